/*
 * Declares no fields of its own; its only content is the static nested ResumeCollection, which
 * holds a JobResumeBriefEdit, which in turn holds the string sno.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** A resume as shown. */
public class ResumeDisplayResult extends ExtensionData implements Serializable {
    /**
     * Static and Serializable, so it can be created and serialized without a ResumeDisplayResult;
     * its briefEdit stays null until set.
     */
    public static class ResumeCollection implements Serializable {
        private JobResumeBriefEdit briefEdit;

        public JobResumeBriefEdit getBriefEdit() {
            return briefEdit;
        }

        public void setBriefEdit(JobResumeBriefEdit briefEdit) {
            this.briefEdit = briefEdit;
        }

        public static class JobResumeBriefEdit implements Serializable {
            private String sno;

            public String getSno() {
                return sno;
            }

            public void setSno(String sno) {
                this.sno = sno;
            }
        }
    }
}
