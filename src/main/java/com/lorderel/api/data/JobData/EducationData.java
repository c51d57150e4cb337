/*
 * Holds the education step of a resume: lists of EducationInfo and ExtraExpInfo entries plus two
 * practice strings. Both lists start empty rather than null, so a new object can be iterated over
 * or appended to at once.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.EducationInfo;
import com.lorderel.api.data.JobPost.ExtraExpInfo;
import java.io.Serializable;
import java.util.ArrayList;

/** Resume step 2: schooling, internship wish and school experience (20067/20068). */
public class EducationData extends ExtensionData implements Serializable {
    /**
     * The setters replace the list outright, so setDetailEducation(null) makes the getter return
     * null again.
     */
    private ArrayList<EducationInfo> detailEducation = new ArrayList<>();
    private ArrayList<ExtraExpInfo> detailExtraExp = new ArrayList<>();
    private String practice;
    private String practiceN;

    public ArrayList<EducationInfo> getDetailEducation() {
        // Returns the stored list itself, so adding to it changes this object.
        return detailEducation;
    }

    public void setDetailEducation(ArrayList<EducationInfo> detailEducation) {
        this.detailEducation = detailEducation;
    }

    public ArrayList<ExtraExpInfo> getDetailExtraExp() {
        return detailExtraExp;
    }

    public void setDetailExtraExp(ArrayList<ExtraExpInfo> detailExtraExp) {
        this.detailExtraExp = detailExtraExp;
    }

    public String getPractice() {
        return practice;
    }

    public void setPractice(String practice) {
        this.practice = practice;
    }

    public String getPracticeN() {
        return practiceN;
    }

    public void setPracticeN(String practiceN) {
        this.practiceN = practiceN;
    }
}
