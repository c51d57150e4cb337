/*
 * Nests the test questions two levels deep: the payload holds a list of SubjectsList entries, and
 * each entry pairs an int sn with the question text in subject. Reaching a question takes
 * getPayload().getSubjects().get(i), and each of the first two steps returns null until its setter
 * has run.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** The questions of the talent test (40003). */
public class SubjectsData extends ExtensionData implements Serializable {
    private Playload payload;

    public Playload getPayload() {
        return payload;
    }

    public void setPayload(Playload payload) {
        this.payload = payload;
    }

    public static class Playload implements Serializable {
        private ArrayList<SubjectsList> subjects;

        public ArrayList<SubjectsList> getSubjects() {
            return subjects;
        }

        public void setSubjects(ArrayList<SubjectsList> subjects) {
            this.subjects = subjects;
        }

        public static class SubjectsList implements Serializable {
            /**
             * An int, so it reads 0 when it is never set.
             */
            private int sn;
            private String subject;

            public int getSn() {
                return sn;
            }

            public void setSn(int sn) {
                this.sn = sn;
            }

            public String getSubject() {
                return subject;
            }

            public void setSubject(String subject) {
                this.subject = subject;
            }
        }
    }
}
