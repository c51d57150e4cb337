package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** A job like a given one. */
public class SimilarJobData implements Serializable {
    private String job_id;

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }
}
