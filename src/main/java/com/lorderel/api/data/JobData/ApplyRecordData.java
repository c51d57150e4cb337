package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** One online application record. */
public class ApplyRecordData implements Serializable {
    private String sid;
    private String eno;
    private int group;
    private String employeeno;
    private String organno;
    private String datesend;
    private boolean isReaded;
    private ArrayList<TrackDetail> track_detail;

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getEno() {
        return eno;
    }

    public void setEno(String eno) {
        this.eno = eno;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getEmployeeno() {
        return employeeno;
    }

    public void setEmployeeno(String employeeno) {
        this.employeeno = employeeno;
    }

    public String getOrganno() {
        return organno;
    }

    public void setOrganno(String organno) {
        this.organno = organno;
    }

    public String getDatesend() {
        return datesend;
    }

    public void setDatesend(String datesend) {
        this.datesend = datesend;
    }

    public boolean isReaded() {
        return isReaded;
    }

    public void setReaded(boolean isReaded) {
        this.isReaded = isReaded;
    }

    public ArrayList<TrackDetail> getTrack_detail() {
        return track_detail;
    }

    public void setTrack_detail(ArrayList<TrackDetail> track_detail) {
        this.track_detail = track_detail;
    }

    public static class TrackDetail implements Serializable {
    }
}
