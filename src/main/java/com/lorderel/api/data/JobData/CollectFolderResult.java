package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CollectFolderResult extends ExtensionData implements Serializable {
    private String corpList;
    private String jobList;
    private String message;
    private String status;

    public String getCorpList() {
        return corpList;
    }

    public void setCorpList(String corpList) {
        this.corpList = corpList;
    }

    public String getJobList() {
        return jobList;
    }

    public void setJobList(String jobList) {
        this.jobList = jobList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
