package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class WorkExperienceData extends ExtensionData implements Serializable {
    private String detailCorpList;
    private int experience;
    private String experienceN;

    public String getDetailCorpList() {
        return detailCorpList;
    }

    public void setDetailCorpList(String detailCorpList) {
        this.detailCorpList = detailCorpList;
    }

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
}
