/*
 * Holds one letter as strings for its number, send date and content, int kinds, a timeoverdue
 * flag, and optional template, calendar and attachment data. Every date is a raw string that
 * nothing here parses. It does not extend ExtensionData and serves as the element type of
 * CompanyNoticeDetailData's dataList. Every type it holds must stay Serializable so that
 * serializing a whole conversation does not fail.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** One letter of a company notice conversation. */
public class CompanyNoticeDetailItem implements Serializable {
    private String maildetailno;
    private String datesend;
    private String mailcontent;
    /**
     * notify_type and sendkind are ints starting at 0; no code here limits which values they take.
     */
    private int notify_type;
    private String oviewdate;
    /**
     * oviewdate, replydatein and wishreplydate are strings, so an empty or malformed date passes
     * through unchanged.
     */
    private String replydatein;
    private String wishreplydate;
    private int sendkind;
    /**
     * timeoverdue is a stored flag, not computed from wishreplydate or any other field here.
     */
    private boolean timeoverdue;
    private TemplateData template;
    private ArrayList<CalendarSetList> calendar_set;
    /**
     * Each list is returned by reference and stays null until its setter runs, so an item without
     * attachments may give null rather than an empty list.
     */
    private ArrayList<DownloadFile> downloadFile;

    public String getMaildetailno() {
        return maildetailno;
    }

    public void setMaildetailno(String maildetailno) {
        this.maildetailno = maildetailno;
    }

    public String getDatesend() {
        return datesend;
    }

    public void setDatesend(String datesend) {
        this.datesend = datesend;
    }

    public String getMailcontent() {
        return mailcontent;
    }

    public void setMailcontent(String mailcontent) {
        this.mailcontent = mailcontent;
    }

    public int getNotify_type() {
        return notify_type;
    }

    public void setNotify_type(int notify_type) {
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

    public String getWishreplydate() {
        return wishreplydate;
    }

    public void setWishreplydate(String wishreplydate) {
        this.wishreplydate = wishreplydate;
    }

    public int getSendkind() {
        return sendkind;
    }

    public void setSendkind(int sendkind) {
        this.sendkind = sendkind;
    }

    public boolean isTimeoverdue() {
        return timeoverdue;
    }

    public void setTimeoverdue(boolean timeoverdue) {
        this.timeoverdue = timeoverdue;
    }

    public TemplateData getTemplate() {
        return template;
    }

    public void setTemplate(TemplateData template) {
        this.template = template;
    }

    public ArrayList<CalendarSetList> getCalendar_set() {
        return calendar_set;
    }

    public void setCalendar_set(ArrayList<CalendarSetList> calendar_set) {
        this.calendar_set = calendar_set;
    }

    public ArrayList<DownloadFile> getDownloadFile() {
        return downloadFile;
    }

    public void setDownloadFile(ArrayList<DownloadFile> downloadFile) {
        this.downloadFile = downloadFile;
    }

    /**
     * One attachment: a display name, a file URL and its own number, all strings with no checks
     * here.
     */
    public static class DownloadFile implements Serializable {
        private String showfilename;
        private String fileurl;
        private String mailfileno;

        public String getShowfilename() {
            return showfilename;
        }

        public void setShowfilename(String showfilename) {
            this.showfilename = showfilename;
        }

        public String getFileurl() {
            return fileurl;
        }

        public void setFileurl(String fileurl) {
            this.fileurl = fileurl;
        }

        public String getMailfileno() {
            return mailfileno;
        }

        public void setMailfileno(String mailfileno) {
            this.mailfileno = mailfileno;
        }
    }
}
