/*
 * Holds a company view record with snake_case names: organ_name and organ_no strings, a date
 * string, a job count and two flags. Strings start as null, job_count as 0, and both flags as
 * false, so an unset flag reads as false.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CompanyViewData extends ExtensionData implements Serializable {
    private String organ_name;
    /**
     * date is a raw string; nothing here parses or formats it.
     */
    private String date;
    private String handpickedUrl;
    private int job_count;
    /**
     * organ_no is a string, the same type as organNo in CompanyMailNo, so the value can be passed
     * across without conversion.
     */
    private String organ_no;
    private boolean collected;
    private boolean read;

    public String getHandpickedUrl() {
        return handpickedUrl;
    }

    public void setHandpickedUrl(String handpickedUrl) {
        this.handpickedUrl = handpickedUrl;
    }

    public int getJob_count() {
        return job_count;
    }

    public void setJob_count(int job_count) {
        this.job_count = job_count;
    }

    public String getOrgan_no() {
        return organ_no;
    }

    public void setOrgan_no(String organ_no) {
        this.organ_no = organ_no;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getOrgan_name() {
        return organ_name;
    }

    public void setOrgan_name(String organ_name) {
        this.organ_name = organ_name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
