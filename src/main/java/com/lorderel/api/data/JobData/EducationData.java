package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class EducationData extends ExtensionData implements Serializable {
    private ArrayList<Object> detailEducation;
    private boolean detailExtraExp;
    private String practice;
    private boolean practiceN;

    public ArrayList<Object> getDetailEducation() {
        return detailEducation;
    }

    public void setDetailEducation(ArrayList<Object> detailEducation) {
        this.detailEducation = detailEducation;
    }

    public boolean isDetailExtraExp() {
        return detailExtraExp;
    }

    public void setDetailExtraExp(boolean detailExtraExp) {
        this.detailExtraExp = detailExtraExp;
    }

    public String getPractice() {
        return practice;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }

    public boolean isPracticeN() {
        return practiceN;
    }

    public void setPracticeN(boolean practiceN) {
        this.practiceN = practiceN;
    }
}
