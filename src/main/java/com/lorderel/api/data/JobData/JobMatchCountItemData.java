/*
 * Pairs a match ID string with an int count of new jobs, stored as given.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** New jobs of one match condition. */
public class JobMatchCountItemData implements Serializable {
    private String matchGuid;
    /**
     * Defaults to 0, the same as a reported count of zero.
     */
    private int newJobCount;

    public String getMatchGuid() {
        return matchGuid;
    }

    public void setMatchGuid(String matchGuid) {
        this.matchGuid = matchGuid;
    }

    public int getNewJobCount() {
        return newJobCount;
    }

    public void setNewJobCount(int newJobCount) {
        this.newJobCount = newJobCount;
    }
}
