/*
 * Wraps the list of similar jobs in an ExtensionData subclass. The getter returns the list itself,
 * so changes made through it change this object, and it is null until setSimilar_job_list is
 * called.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** Jobs like a given one (50011). */
public class SimilarJobListData extends ExtensionData implements Serializable {
    private ArrayList<SimilarJobData> similar_job_list;

    public ArrayList<SimilarJobData> getSimilar_job_list() {
        return similar_job_list;
    }

    public void setSimilar_job_list(ArrayList<SimilarJobData> similar_job_list) {
        this.similar_job_list = similar_job_list;
    }
}
