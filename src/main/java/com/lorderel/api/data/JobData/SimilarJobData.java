/*
 * Holds one similar job as plain strings plus one flag, with no logic: each getter returns its
 * field and each setter overwrites it. Nothing is checked, so any String may be null, and deliver
 * stays false until setDeliver is called.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** A job like a given one: its number, title, company, area, salary, and the kind of likeness (type). */
public class SimilarJobData implements Serializable {
    private String job_id;
    private String job_name;
    private String corp_name;
    private String area;
    private String salary;
    private String type;
    /**
     * A primitive, so a missing value reads as false rather than null; its getter is named
     * getDeliver, not isDeliver.
     */
    private boolean deliver;

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public String getJob_name() {
        return job_name;
    }

    public void setJob_name(String job_name) {
        this.job_name = job_name;
    }

    public String getCorp_name() {
        return corp_name;
    }

    public void setCorp_name(String corp_name) {
        this.corp_name = corp_name;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean getDeliver() {
        return deliver;
    }

    public void setDeliver(boolean deliver) {
        this.deliver = deliver;
    }
}
