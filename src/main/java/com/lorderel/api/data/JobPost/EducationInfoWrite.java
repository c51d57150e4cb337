/*
 * Holds the school entry's two int codes and two date Strings, each read and written directly with
 * no checks.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

/** The school entry as it is written: level, status and dates. */
public class EducationInfoWrite implements Serializable {
    /**
     * education and educationUp read 0 until set.
     */
    private int education;
    private int educationUp;
    /**
     * Dates are Strings; nothing here parses them or checks that the end date follows the start
     * date.
     */
    private String education_sdate;
    private String education_edate;

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getEducationUp() {
        return educationUp;
    }

    public void setEducationUp(int educationUp) {
        this.educationUp = educationUp;
    }

    public String getEducation_sdate() {
        return education_sdate;
    }

    public void setEducation_sdate(String education_sdate) {
        this.education_sdate = education_sdate;
    }

    public String getEducation_edate() {
        return education_edate;
    }

    public void setEducation_edate(String education_edate) {
        this.education_edate = education_edate;
    }
}
