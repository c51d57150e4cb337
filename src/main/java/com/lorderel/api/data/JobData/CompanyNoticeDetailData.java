/*
 * Describes one company notice conversation: a BottonModel for the reply bar, a list of
 * CompanyNoticeDetailItem letters, and numbers, names and flags for the mail, the job and the
 * company. Values reach it through its setters and leave through its getters; no method combines
 * or checks them. The nested BottonModel reuses TemplateData and CalendarSetList, the same types
 * each CompanyNoticeDetailItem holds for its own template and calendar_set.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyNoticeDetailData extends ExtensionData implements Serializable {
    private BottonModel bottonModel;
    /**
     * dataList is returned by reference, so changes made through getDataList alter this object; it
     * is null until set.
     */
    private ArrayList<CompanyNoticeDetailItem> dataList;
    private String isApplyAvailableMessage;
    private String jobName;
    private String jobNo;
    /**
     * job_matching, lastmailtype and tlastreplywishmsg are plain ints that start at 0 and are not
     * range checked here.
     */
    private int job_matching;
    private int lastmailtype;
    /**
     * mailno and organNo have the same types as the pair CompanyMailNo holds, so one can be built
     * from them with new CompanyMailNo(getMailno(), getOrganNo()).
     */
    private String mailno;
    private String organName;
    private String organNo;
    private int tlastreplywishmsg;
    /**
     * The four flags start as false and none is derived from another field;
     * isApplyAvailableMessage is a separate string that nothing here sets from isapplyavailable.
     */
    private boolean corpvalid;
    private boolean empvalid;
    private boolean isapplyavailable;
    private boolean user_without;

    public BottonModel getBottonModel() {
        return bottonModel;
    }

    public void setBottonModel(BottonModel bottonModel) {
        this.bottonModel = bottonModel;
    }

    public ArrayList<CompanyNoticeDetailItem> getDataList() {
        return dataList;
    }

    public void setDataList(ArrayList<CompanyNoticeDetailItem> dataList) {
        this.dataList = dataList;
    }

    public String getIsApplyAvailableMessage() {
        return isApplyAvailableMessage;
    }

    public void setIsApplyAvailableMessage(String isApplyAvailableMessage) {
        this.isApplyAvailableMessage = isApplyAvailableMessage;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public int getJob_matching() {
        return job_matching;
    }

    public void setJob_matching(int job_matching) {
        this.job_matching = job_matching;
    }

    public int getLastmailtype() {
        return lastmailtype;
    }

    public void setLastmailtype(int lastmailtype) {
        this.lastmailtype = lastmailtype;
    }

    public String getMailno() {
        return mailno;
    }

    public void setMailno(String mailno) {
        this.mailno = mailno;
    }

    public String getOrganName() {
        return organName;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public String getOrganNo() {
        return organNo;
    }

    public void setOrganNo(String organNo) {
        this.organNo = organNo;
    }

    public int getTlastreplywishmsg() {
        return tlastreplywishmsg;
    }

    public void setTlastreplywishmsg(int tlastreplywishmsg) {
        this.tlastreplywishmsg = tlastreplywishmsg;
    }

    public boolean isCorpvalid() {
        return corpvalid;
    }

    public void setCorpvalid(boolean corpvalid) {
        this.corpvalid = corpvalid;
    }

    public boolean isEmpvalid() {
        return empvalid;
    }

    public void setEmpvalid(boolean empvalid) {
        this.empvalid = empvalid;
    }

    /**
     * The getter for the field isapplyavailable adds another is prefix in front of the name,
     * giving isIsapplyavailable.
     */
    public boolean isIsapplyavailable() {
        return isapplyavailable;
    }

    public void setIsapplyavailable(boolean isapplyavailable) {
        this.isapplyavailable = isapplyavailable;
    }

    public boolean isUser_without() {
        return user_without;
    }

    public void setUser_without(boolean user_without) {
        this.user_without = user_without;
    }

    /** The reply bar of the mail: the mail detail replied to, its reply templates and the dates offered. */
    public static class BottonModel implements Serializable {
        /**
         * Held as a string, like maildetailno in CompanyNoticeDetailItem, so the two can be
         * compared with equals.
         */
        private String mailDetailNo;
        private TemplateData template;
        /**
         * calendar_set is returned by reference and may be null when no dates were set.
         */
        private ArrayList<CalendarSetList> calendar_set;

        public String getMailDetailNo() {
            return mailDetailNo;
        }

        public void setMailDetailNo(String mailDetailNo) {
            this.mailDetailNo = mailDetailNo;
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
    }
}
