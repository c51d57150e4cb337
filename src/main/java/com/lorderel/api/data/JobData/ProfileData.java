/*
 * Wraps a Payload with an availability flag, two int values, days and match, and a list of Exam
 * entries that each hold one exam ID string.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** The talent test profile (40002). */
public class ProfileData extends ExtensionData implements Serializable {
    /**
     * Null until set, so callers must check before reading the payload's fields.
     */
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public static class Payload implements Serializable {
        /**
         * Defaults to false; its accessors are isAvailable() and setAvailable.
         */
        private boolean isAvailable;
        /**
         * days and match are plain ints with no range check and read 0 when unset.
         */
        private int days;
        private int match;
        /**
         * Null until setExams is called; entries are stored as given.
         */
        private ArrayList<Exam> exams;

        public boolean isAvailable() {
            return isAvailable;
        }

        public void setAvailable(boolean isAvailable) {
            this.isAvailable = isAvailable;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getMatch() {
            return match;
        }

        public void setMatch(int match) {
            this.match = match;
        }

        public ArrayList<Exam> getExams() {
            return exams;
        }

        public void setExams(ArrayList<Exam> exams) {
            this.exams = exams;
        }

        public static class Exam implements Serializable {
            private String examID;

            public String getExamID() {
                return examID;
            }

            public void setExamID(String examID) {
                this.examID = examID;
            }
        }
    }
}
