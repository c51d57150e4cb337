package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class SimilarJobListData extends ExtensionData implements Serializable {
    private String similar_job_list;

    public String getSimilar_job_list() {
        return similar_job_list;
    }

    public void setSimilar_job_list(String similar_job_list) {
        this.similar_job_list = similar_job_list;
    }
}
