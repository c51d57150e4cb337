package com.lorderel.api.data.JobPost;

import java.io.Serializable;

public class EducationInfo implements Serializable {
    private int education;
    private String educationN;
    private int educationSystem;
    private String educationSystemN;
    private int educationUp;
    private boolean educationUpN;
    private String education_edate;
    private String education_sdate;
    private String educationDistrict;
    private String educationDistrictN;
    private String educationNote;
    private String major;
    private String majorDes;
    private String majorN;
    private String school;

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public String getEducationN() {
        return educationN;
    }

    public void setEducationN(String educationN) {
        this.educationN = educationN;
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

    public int getEducationUp() {
        return educationUp;
    }

    public void setEducationUp(int educationUp) {
        this.educationUp = educationUp;
    }

    public boolean isEducationUpN() {
        return educationUpN;
    }

    public void setEducationUpN(boolean educationUpN) {
        this.educationUpN = educationUpN;
    }

    public String getEducation_edate() {
        return education_edate;
    }

    public void setEducation_edate(String education_edate) {
        this.education_edate = education_edate;
    }

    public String getEducation_sdate() {
        return education_sdate;
    }

    public void setEducation_sdate(String education_sdate) {
        this.education_sdate = education_sdate;
    }

    public String getEducationDistrict() {
        return educationDistrict;
    }

    public void setEducationDistrict(String educationDistrict) {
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

    public String getMajor() {
        return major;
    }

    public void setMajor(String major) {
        this.major = major;
    }

    public String getMajorDes() {
        return majorDes;
    }

    public void setMajorDes(String majorDes) {
        this.majorDes = majorDes;
    }

    public String getMajorN() {
        return majorN;
    }

    public void setMajorN(String majorN) {
        this.majorN = majorN;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }
}
