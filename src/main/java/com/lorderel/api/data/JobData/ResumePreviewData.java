/*
 * Gathers one resume into a single object: six step sections of different types, two attachment
 * lists and a SelfImprovement value. Each getter returns the stored reference itself, so a list or
 * section changed through a getter changes this object too. Every field is null until set, so
 * screens that read a partly filled resume have to check each one.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.newapi.model.SelfImprovement;
import java.io.Serializable;
import java.util.ArrayList;

/** A whole resume (20060): every step. */
public class ResumePreviewData extends ExtensionData implements Serializable {
    /**
     * The number in each restepN name gives the step, and the types run 1 basic info, 2 education,
     * 3 job conditions, 4 work experience, 5 talent and 6 autobiography.
     */
    private BasicInfoData restep1;
    private EducationData restep2;
    private JobConditionsData restep3;
    private WorkExperienceData restep4;
    private TalentData restep5;
    private AutobiographyData restep6;
    private ArrayList<FileAttachmentData> attachmentshow;
    /**
     * Named in the singular, though it holds a list of LinkAttachmentItem.
     */
    private ArrayList<LinkAttachmentItem> linkAttachmentItem;
    /**
     * The only field whose type comes from another package, com.lorderel.newapi.model.
     */
    private SelfImprovement selfImprovement;

    public BasicInfoData getRestep1() {
        return restep1;
    }

    public void setRestep1(BasicInfoData restep1) {
        this.restep1 = restep1;
    }

    public EducationData getRestep2() {
        return restep2;
    }

    public void setRestep2(EducationData restep2) {
        this.restep2 = restep2;
    }

    public JobConditionsData getRestep3() {
        return restep3;
    }

    public void setRestep3(JobConditionsData restep3) {
        this.restep3 = restep3;
    }

    public WorkExperienceData getRestep4() {
        return restep4;
    }

    public void setRestep4(WorkExperienceData restep4) {
        this.restep4 = restep4;
    }

    public TalentData getRestep5() {
        return restep5;
    }

    public void setRestep5(TalentData restep5) {
        this.restep5 = restep5;
    }

    public AutobiographyData getRestep6() {
        return restep6;
    }

    public void setRestep6(AutobiographyData restep6) {
        this.restep6 = restep6;
    }

    public ArrayList<FileAttachmentData> getAttachmentshow() {
        return attachmentshow;
    }

    public void setAttachmentshow(ArrayList<FileAttachmentData> attachmentshow) {
        this.attachmentshow = attachmentshow;
    }

    public ArrayList<LinkAttachmentItem> getLinkAttachmentItem() {
        return linkAttachmentItem;
    }

    public void setLinkAttachmentItem(ArrayList<LinkAttachmentItem> linkAttachmentItem) {
        this.linkAttachmentItem = linkAttachmentItem;
    }

    public SelfImprovement getSelfImprovement() {
        return selfImprovement;
    }

    public void setSelfImprovement(SelfImprovement selfImprovement) {
        this.selfImprovement = selfImprovement;
    }
}
