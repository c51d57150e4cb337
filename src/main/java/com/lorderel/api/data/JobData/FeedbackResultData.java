/*
 * Holds a status flag, a message, a matchGuid and two collection lists, all plain fields with
 * accessors and no logic.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class FeedbackResultData extends ExtensionData implements Serializable {
    /**
     * Kept as a String here, while CropAndJobStatusData holds lists of the same name as
     * ArrayList<Type>, so values cannot pass between the two without conversion.
     */
    private String companyCollectionList;
    private String matchGuid;
    private String message;
    private boolean status;
    private String jobCollectionList;

    public String getCompanyCollectionList() {
        return companyCollectionList;
    }

    public void setCompanyCollectionList(String companyCollectionList) {
        this.companyCollectionList = companyCollectionList;
    }

    public String getMatchGuid() {
        return matchGuid;
    }

    public void setMatchGuid(String matchGuid) {
        this.matchGuid = matchGuid;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Named getStatus instead of the isStatus form used by other boolean getters in this package.
     */
    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getJobCollectionList() {
        return jobCollectionList;
    }

    public void setJobCollectionList(String jobCollectionList) {
        this.jobCollectionList = jobCollectionList;
    }
}
