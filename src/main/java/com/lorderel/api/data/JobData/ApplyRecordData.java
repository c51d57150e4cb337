/*
 * Bean for one application record: eleven fields read and written through getters and setters,
 * with the progress steps held as a nested TrackDetail list. No method validates or converts
 * values; datesend, like TrackDetail's time, stays a String and is never parsed here. Fields start
 * null, false or 0 until set.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** One online application record. */
public class ApplyRecordData implements Serializable {
    private String sid;
    private String eno;
    /**
     * A primitive int, so an unset group reads as 0 and cannot be told apart from an explicit 0.
     */
    private int group;
    private String employeeno;
    private String organno;
    private String datesend;
    /**
     * For JavaBeans introspection the accessors isReaded and setReaded form a boolean property
     * named readed, while the field itself is named isReaded.
     */
    private boolean isReaded;
    private ArrayList<TrackDetail> track_detail;
    private String position0;
    private String organ;
    private String snapshotUrl;

    /** The job applied to. */
    public String getPosition0() {
        return position0;
    }

    public void setPosition0(String position0) {
        this.position0 = position0;
    }

    /** The company of the job. */
    public String getOrgan() {
        return organ;
    }

    public void setOrgan(String organ) {
        this.organ = organ;
    }

    /** The resume as the company received it, when the server keeps a snapshot. */
    public String getSnapshotUrl() {
        return snapshotUrl;
    }

    public void setSnapshotUrl(String snapshotUrl) {
        this.snapshotUrl = snapshotUrl;
    }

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

    /**
     * Returns the stored list, or null when none was set; callers that show the steps must handle
     * null as well as empty.
     */
    public ArrayList<TrackDetail> getTrack_detail() {
        return track_detail;
    }

    public void setTrack_detail(ArrayList<TrackDetail> track_detail) {
        this.track_detail = track_detail;
    }

    /** One step of the application's progress: what happened and when. */
    public static class TrackDetail implements Serializable {
        /**
         * title and time are plain Strings; nothing here sorts the steps, so they stay in the
         * order the list holds them.
         */
        private String title;
        private String time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
