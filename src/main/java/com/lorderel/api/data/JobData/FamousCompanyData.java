/*
 * Holds one company's logo, name and total count, plus timestamp and deadline longs declared after
 * the first accessors; the order of declarations has no effect in Java.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class FamousCompanyData extends ExtensionData implements Serializable {
    private String companyLogo;
    private String companyName;
    private int totalCount;

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * A long, so it reads 0 when unset and can hold values beyond the int range; this class does
     * not convert it.
     */
    private long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Also 0 when unset; nothing here compares it with timestamp.
     */
    private long deadline;

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }
}
