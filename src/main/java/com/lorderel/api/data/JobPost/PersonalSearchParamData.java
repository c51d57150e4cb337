/*
 * Stores one set of search parameters as five Strings: a tab key id, a user id, a job type, a job
 * category and a location. Each value is stored and returned as given, with no parsing or
 * validation.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

/** The personal search parameters kept on the device. */
public class PersonalSearchParamData implements Serializable {
    /**
     * tabKeyId and userId are null until set; nothing here requires either before the parameters
     * are used.
     */
    private String tabKeyId;
    private String userId;
    private String jobType;
    private String jobCategory;
    private String location;

    public String getTabKeyId() {
        return tabKeyId;
    }

    public void setTabKeyId(String tabKeyId) {
        this.tabKeyId = tabKeyId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getJobCategory() {
        return jobCategory;
    }

    public void setJobCategory(String jobCategory) {
        this.jobCategory = jobCategory;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
