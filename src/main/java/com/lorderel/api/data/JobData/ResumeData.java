/*
 * Holds one resume entry as Gson maps it from JSON, plus a few client-only flags (selected,
 * expanded, not completed) that setters change after parsing. As an IResumeOption it reports
 * itself as a parent item, while ResumeChildStep reports false, so a list holding both kinds can
 * tell a resume row from its step rows. The steps of this resume are kept in mStepsList. Apart
 * from clone, every method only reads or writes one field, so each value comes either from
 * deserialization or from an explicit setter call.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.ResumeChildStep;
import com.lorderel.interaction.IResumeOption;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResumeData extends ExtensionData implements Serializable, IResumeOption, Cloneable {
    private String attachCount;
    private String dateChange;
    @SerializedName("isCityMatch")
    private boolean isCityMatch;
    @SerializedName("isDutyMatch")
    private boolean isDutyMatch;
    private String matchGuid;
    @SerializedName("newJobCount")
    private int newJobCount;
    private boolean resumeOpened;
    private String resumeErrMsg;
    private String resumeGuid;
    @SerializedName("resumeGuidNew")
    private String resumeGuidNew;
    private int resumeMatch;
    private String resumeMsg;
    private String resumeName;
    private String resumeRole;
    private String resumeTipMsg;
    private String sumOptional;
    private String sumRequired;
    /**
     * Both list fields are stored by reference: the setters keep the caller's list and the getters
     * return it, so changes made through either side show on both.
     */
    private ArrayList<ResumeStep> resumeStep;
    /**
     * Read through two getters, getChildStepList and getmStepsList, which return this same field;
     * setChildStepList is its only setter.
     */
    private ArrayList<ResumeChildStep> mStepsList;
    private int resume_type;
    /**
     * Boxed, so setSelected can store null; getSelected then returns null, and unboxing that
     * result throws NullPointerException.
     */
    private Boolean selected = false;

    private boolean isExpandInfo=false;
    private boolean isResumeNotCompleted=false;
    /**
     * Starts at 1 rather than 0; the class has a no-arg constructor, so Gson runs this initializer
     * and the value stays 1 when the JSON has no noJobNotify key.
     */
    private int noJobNotify=1;

    /**
     * Returns whatever super.clone yields, cast to ResumeData, and copies no field itself, so this
     * method does not duplicate the two ArrayList fields; to keep the source unchanged, replace a
     * clone's step lists rather than editing them in place.
     */
    @Override
    public ResumeData clone() throws CloneNotSupportedException {
        return (ResumeData) super.clone();
    }

    public String getAttachCount() {
        return attachCount;
    }

    public ArrayList<ResumeChildStep> getChildStepList() {
        return mStepsList;
    }

    public String getDateChange() {
        return dateChange;
    }

    public String getMatchGuid() {
        return matchGuid;
    }

    public int getNewJobCount() {
        return newJobCount;
    }

    public int getNoJobNotify() {
        return noJobNotify;
    }

    public String getResumeErrMsg() {
        return resumeErrMsg;
    }

    public String getResumeGuid() {
        return resumeGuid;
    }
    public String getResumeGuidNew() {
        return resumeGuidNew;
    }

    public int getResumeMatch() {
        return resumeMatch;
    }

    public String getResumeMsg() {
        return resumeMsg;
    }

    public String getResumeName() {
        return resumeName;
    }

    public String getResumeRole() {
        return resumeRole;
    }

    public ArrayList<ResumeStep> getResumeStep() {
        return resumeStep;
    }

    public String getResumeTipMsg() {
        return resumeTipMsg;
    }

    public int getResume_type() {
        return resume_type;
    }

    public Boolean getSelected() {
        return selected;
    }

    public String getSumOptional() {
        return sumOptional;
    }

    public String getSumRequired() {
        return sumRequired;
    }

    public ArrayList<ResumeChildStep> getmStepsList() {
        return mStepsList;
    }

    /**
     * Always true here, which is how IResumeOption consumers tell a resume apart from its
     * ResumeChildStep entries.
     */
    @Override
    public boolean IsParentItem() {
        return true;
    }

    public boolean isCityMatch() {
        return isCityMatch;
    }

    public boolean isDutyMatch() {
        return isDutyMatch;
    }

    public boolean isExpandInfo() {
        return isExpandInfo;
    }

    public boolean isResumeNotCompleted() {
        return isResumeNotCompleted;
    }

    public boolean isResumeOpened() {
        return resumeOpened;
    }

    public void setAttachCount(String attachCount) {
        this.attachCount = attachCount;
    }

    public void setChildStepList(ArrayList<ResumeChildStep> mStepsList) {
        this.mStepsList = mStepsList;
    }

    public void setCityMatch(boolean cityMatch) {
        isCityMatch = cityMatch;
    }

    public void setDateChange(String dateChange) {
        this.dateChange = dateChange;
    }

    public void setDutyMatch(boolean dutyMatch) {
        isDutyMatch = dutyMatch;
    }

    public void setExpandInfo(boolean expandInfo) {
        isExpandInfo = expandInfo;
    }

    public void setMatchGuid(String matchGuid) {
        this.matchGuid = matchGuid;
    }

    public void setNewJobCount(int newJobCount) {
        this.newJobCount = newJobCount;
    }

    public void setNoJobNotify(int noJobNotify) {
        this.noJobNotify = noJobNotify;
    }

    public void setResumeErrMsg(String resumeErrMsg) {
        this.resumeErrMsg = resumeErrMsg;
    }

    public void setResumeGuid(String resumeGuid) {
        this.resumeGuid = resumeGuid;
    }

    public void setResumeGuidNew(String resumeGuidNew) {
        this.resumeGuidNew = resumeGuidNew;
    }


    public void setResumeMatch(int resumeMatch) {
        this.resumeMatch = resumeMatch;
    }

    public void setResumeMsg(String resumeMsg) {
        this.resumeMsg = resumeMsg;
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
    }

    public void setResumeNotCompleted(boolean resumeNotCompleted) {
        isResumeNotCompleted = resumeNotCompleted;
    }

    public void setResumeOpened(boolean resumeOpened) {
        this.resumeOpened = resumeOpened;
    }

    public void setResumeRole(String resumeRole) {
        this.resumeRole = resumeRole;
    }

    public void setResumeStep(ArrayList<ResumeStep> resumeStep) {
        this.resumeStep = resumeStep;
    }

    public void setResumeTipMsg(String resumeTipMsg) {
        this.resumeTipMsg = resumeTipMsg;
    }

    public void setResume_type(int resume_type) {
        this.resume_type = resume_type;
    }

    public void setSelected(Boolean selected) {
        this.selected = selected;
    }
}
