/*
 * Holds one employer notice, mixing values parsed from snake_case JSON keys with fields keyed by
 * their own names. Every field starts as an empty string, false or 0, so an absent key leaves that
 * default rather than null. Getters and setters pass values straight through without checks.
 * clone() builds a copy by passing each field declared in this class through its setter on a new
 * instance.
 */
package com.lorderel.api.data.JobData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 企業通知物件
 */
public class CompanyNoticeData extends CompanyNoticeListData implements Serializable {
    //寄送時間
    private String date = "";

    //是否是選中的狀態
    private boolean star = false;

    /** 狀態(回應狀態) */
    @SerializedName("reply_status")
    private int replyStatus = 0;

    /**
     * 職缺編號
     */
    @SerializedName("job_no")
    private String jobNo = "";

    //序號
    @SerializedName("row_num")
    private int rowNum = 0;

    private boolean without = false;

    private String sid = "";

    private String mailno = "";

    /**
     * Kept as a raw int; this class attaches no meaning to its values.
     */
    @SerializedName("notify_type")
    private int notifyType = 0;

    /**
     * 公司名稱
     */
    @SerializedName("organ_name")
    private String organName = "";

    @SerializedName("organ_url")
    private String organUrl = "";

    @SerializedName("job_name")
    private String jobName = "";

    /**
     * 是否收藏
     */
    private boolean favorate = false;
    /**
     * 公司Id
     */
    @SerializedName("organ_no")
    private String organNo = "";

    /**
     * 是否認證
     */
    private boolean corpvalid = false;

    /**
     * 是否過期
     */
    private boolean timeoverdue = false;

    private boolean empvalid = false;

    /**
     * 是否有面試紀錄
     */
    private boolean tviewed = false;

    public String getDate() {
        return date;
    }

    public String getJobName() {
        return jobName;
    }

    public String getJobNo() {
        return jobNo;
    }

    public String getMailno() {
        return mailno;
    }

    public int getNotifyType() {
        return notifyType;
    }

    public String getOrganName() {
        return organName;
    }

    public String getOrganNo() {
        return organNo;
    }

    /** @return 企業首頁網址 */
    public String getOrganUrl() {
        return organUrl;
    }

    public int getReplyStatus() {
        return replyStatus;
    }

    public int getRowNum() {
        return rowNum;
    }

    public String getSid() {
        return sid;
    }

    public boolean isCorpvalid() {
        return corpvalid;
    }

    public boolean isEmpvalid() {
        return empvalid;
    }

    public boolean isFavorate() {
        return favorate;
    }

    public boolean isStar() {
        return star;
    }

    public boolean isTimeoverdue() {
        return timeoverdue;
    }

    /** @return 是否有面試紀錄 */
    public boolean isTviewed() {
        return tviewed;
    }

    public boolean isWithout() {
        return without;
    }

    public void setCorpvalid(boolean corpvalid) {
        this.corpvalid = corpvalid;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEmpvalid(boolean empvalid) {
        this.empvalid = empvalid;
    }

    public void setFavorate(boolean favorate) {
        this.favorate = favorate;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public void setMailno(String mailno) {
        this.mailno = mailno;
    }

    public void setNotifyType(int notifyType) {
        this.notifyType = notifyType;
    }

    public void setOrganName(String organName) {
        this.organName = organName;
    }

    public void setOrganNo(String organNo) {
        this.organNo = organNo;
    }

    public void setOrganUrl(String organUrl) {
        this.organUrl = organUrl;
    }

    public void setReplyStatus(int replyStatus) {
        this.replyStatus = replyStatus;
    }

    public void setRowNum(int rowNum) {
        this.rowNum = rowNum;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setStar(boolean star) {
        this.star = star;
    }

    public void setTimeoverdue(boolean timeoverdue) {
        this.timeoverdue = timeoverdue;
    }

    public void setTviewed(boolean tviewed) {
        this.tviewed = tviewed;
    }

    public void setWithout(boolean without) {
        this.without = without;
    }

    /**
     * Creates a fresh object with new and copies the 18 fields declared here through their setters
     * instead of calling super.clone(), so no CloneNotSupportedException can arise. This method
     * sets none of the fields inherited from CompanyNoticeListData; the copy holds whatever the
     * constructor gives them. Strings are immutable, so sharing their references still leaves the
     * two objects independent when one is changed through a setter.
     */
    @Override
    public CompanyNoticeData clone() {
        CompanyNoticeData newData = new CompanyNoticeData();
        newData.setDate(date);
        newData.setStar(this.star);
        newData.setReplyStatus(replyStatus);
        newData.setJobNo(jobNo);
        newData.setRowNum(rowNum);
        newData.setWithout(without);
        newData.setSid(sid);
        newData.setMailno(mailno);
        newData.setNotifyType(notifyType);
        newData.setOrganName(organName);
        newData.setOrganUrl(organUrl);
        newData.setJobName(jobName);
        newData.setFavorate(favorate);
        newData.setOrganNo(organNo);
        newData.setCorpvalid(corpvalid);
        newData.setTimeoverdue(timeoverdue);
        newData.setEmpvalid(empvalid);
        // A field added to this class needs its own setter call here, or every clone quietly falls
        // back to that field's default.
        newData.setTviewed(tviewed);
        return newData;
    }
}
