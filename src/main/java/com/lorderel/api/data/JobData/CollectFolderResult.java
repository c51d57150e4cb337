/*
 * Answers a folder listing with a boolean status, a message and two separate lists of
 * CollectFolderResultItem, one for jobs and one for companies, both of the same item type.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** The collect folders of jobs and companies (20119). */
public class CollectFolderResult extends ExtensionData implements Serializable {
    private boolean status;
    private String message;
    /**
     * Both lists are returned by reference, not copied; either may be null when it was never set,
     * and an empty list is distinct from null.
     */
    private ArrayList<CollectFolderResultItem> jobList;
    private ArrayList<CollectFolderResultItem> corpList;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<CollectFolderResultItem> getJobList() {
        return jobList;
    }

    public void setJobList(ArrayList<CollectFolderResultItem> jobList) {
        this.jobList = jobList;
    }

    public ArrayList<CollectFolderResultItem> getCorpList() {
        return corpList;
    }

    public void setCorpList(ArrayList<CollectFolderResultItem> corpList) {
        this.corpList = corpList;
    }
}
