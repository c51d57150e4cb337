/*
 * Extends the written school entry with the Strings shown beside its codes and with more school
 * fields. The level codes and dates live in the parent, while their Strings educationN and
 * educationUpN live here, so filling a full entry needs the setters of both classes. Nothing keeps
 * a code and its String in step: setting one leaves the other as it was.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

/** A school entry of the resume with the texts shown for it. */
public class EducationInfo extends EducationInfoWrite implements Serializable {
    /**
     * educationN and educationUpN pair with the parent's education and educationUp codes but are
     * stored on their own, not derived from them.
     */
    private String educationN;
    private String educationUpN;
    /**
     * educationSystem and educationDistrict are int codes that read 0 until set, each with its own
     * N String set separately.
     */
    private int educationSystem;
    private String educationSystemN;
    private int educationDistrict;
    private String educationDistrictN;
    private String educationNote;
    /**
     * school is a bare String with no code beside it.
     */
    private String school;
    /**
     * Unlike the int codes above, major is a String, and majorN and majorDes are two further
     * Strings set on their own.
     */
    private String major;
    private String majorN;
    private String majorDes;

    public String getEducationN() {
        return educationN;
    }

    public void setEducationN(String educationN) {
        this.educationN = educationN;
    }

    public String getEducationUpN() {
        return educationUpN;
    }

    public void setEducationUpN(String educationUpN) {
        this.educationUpN = educationUpN;
    }

    public int getEducationSystem() {
        return educationSystem;
    }

    public void setEducationSystem(int educationSystem) {
        this.educationSystem = educationSystem;
    }

    public String getEducationSystemN() {
        return educationSystemN;
    }

    public void setEducationSystemN(String educationSystemN) {
        this.educationSystemN = educationSystemN;
    }

    public int getEducationDistrict() {
        return educationDistrict;
    }

    public void setEducationDistrict(int educationDistrict) {
        this.educationDistrict = educationDistrict;
    }

    public String getEducationDistrictN() {
        return educationDistrictN;
    }

    public void setEducationDistrictN(String educationDistrictN) {
        this.educationDistrictN = educationDistrictN;
    }

    public String getEducationNote() {
        return educationNote;
    }

    public void setEducationNote(String educationNote) {
        this.educationNote = educationNote;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMajorN() {
        return majorN;
    }

    public void setMajorN(String majorN) {
        this.majorN = majorN;
    }

    public String getMajorDes() {
        return majorDes;
    }

    public void setMajorDes(String majorDes) {
        this.majorDes = majorDes;
    }
}
