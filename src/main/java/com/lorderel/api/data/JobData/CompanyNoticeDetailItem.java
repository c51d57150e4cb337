package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyNoticeDetailItem extends ExtensionData implements Serializable {
    private ArrayList<Object> calendar_set;
    private String datesend;
    private ArrayList<Object> downloadFile;
    private String mailcontent;
    private String notify_type;
    private String oviewdate;
    private String replydatein;
    private String sendkind;
    private int template;
    private String wishreplydate;
    private boolean timeoverdue;

    public ArrayList<Object> getCalendar_set() {
        return calendar_set;
    }

    public void setCalendar_set(ArrayList<Object> calendar_set) {
        this.calendar_set = calendar_set;
    }

    public String getDatesend() {
        return datesend;
    }

    public void setDatesend(String datesend) {
        this.datesend = datesend;
    }

    public ArrayList<Object> getDownloadFile() {
        return downloadFile;
    }

    public void setDownloadFile(ArrayList<Object> downloadFile) {
        this.downloadFile = downloadFile;
    }

    public String getMailcontent() {
        return mailcontent;
    }

    public void setMailcontent(String mailcontent) {
        this.mailcontent = mailcontent;
    }

    public String getNotify_type() {
        return notify_type;
    }

    public void setNotify_type(String notify_type) {
        this.notify_type = notify_type;
    }

    public String getOviewdate() {
        return oviewdate;
    }

    public void setOviewdate(String oviewdate) {
        this.oviewdate = oviewdate;
    }

    public String getReplydatein() {
        return replydatein;
    }

    public void setReplydatein(String replydatein) {
        this.replydatein = replydatein;
    }

    public String getSendkind() {
        return sendkind;
    }

    public void setSendkind(String sendkind) {
        this.sendkind = sendkind;
    }

    public int getTemplate() {
        return template;
    }

    public void setTemplate(int template) {
        this.template = template;
    }

    public String getWishreplydate() {
        return wishreplydate;
    }

    public void setWishreplydate(String wishreplydate) {
        this.wishreplydate = wishreplydate;
    }

    public boolean isTimeoverdue() {
        return timeoverdue;
    }

    public void setTimeoverdue(boolean timeoverdue) {
        this.timeoverdue = timeoverdue;
    }
}
