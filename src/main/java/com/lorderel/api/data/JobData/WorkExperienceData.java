/*
 * Carries the work-experience part of a resume: an int experience code, a String beside it, and
 * the list of past jobs as WorkDetailInfo entries.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.WorkDetailInfo;
import java.io.Serializable;
import java.util.ArrayList;

/** Resume step 4: the work experience (20071). */
public class WorkExperienceData extends ExtensionData implements Serializable {
    private int experience;
    private String experienceN;
    /**
     * Stored and returned by reference, so changes made to the returned list show up in this
     * object; the list is null until set.
     */
    private ArrayList<WorkDetailInfo> detailCorpList;

    public int getExperience() {
        return experience;
    }

    public void setExperience(int experience) {
        this.experience = experience;
    }

    public String getExperienceN() {
        return experienceN;
    }

    public void setExperienceN(String experienceN) {
        this.experienceN = experienceN;
    }

    public ArrayList<WorkDetailInfo> getDetailCorpList() {
        return detailCorpList;
    }

    public void setDetailCorpList(ArrayList<WorkDetailInfo> detailCorpList) {
        this.detailCorpList = detailCorpList;
    }
}
