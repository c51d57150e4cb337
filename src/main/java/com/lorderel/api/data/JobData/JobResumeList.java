/*
 * Adds no fields of its own and only nests ViewResumeAll, which holds one
 * ResumeDisplayResult.ResumeCollection.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** The resumes of a member. */
public class JobResumeList extends ExtensionData implements Serializable {
    public static class ViewResumeAll implements Serializable {
        /**
         * Starts as a newly built collection, so getListResumeCollection() is non-null unless a
         * setter passes null.
         */
        private ResumeDisplayResult.ResumeCollection listResumeCollection = new ResumeDisplayResult.ResumeCollection();

        public ResumeDisplayResult.ResumeCollection getListResumeCollection() {
            return listResumeCollection;
        }

        public void setListResumeCollection(ResumeDisplayResult.ResumeCollection listResumeCollection) {
            this.listResumeCollection = listResumeCollection;
        }
    }
}
