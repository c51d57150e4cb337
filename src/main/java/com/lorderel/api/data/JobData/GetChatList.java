/*
 * Holds a chat list in two levels: an outer list of Data entries, each with its own list of
 * ChatData rows, one row per conversation about a company and a job. The outer class and both
 * nested types are Serializable, so the whole tree can travel as one object. Nothing here computes
 * or checks values, so a level that was never set stays null rather than empty.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** The chat list (20097). */
public class GetChatList extends ExtensionData implements Serializable {
    /**
     * Outer level of the tree; it is null until setData runs, so a reader must check it before
     * looping.
     */
    private ArrayList<Data> data;

    /**
     * Returns the stored list itself, so a caller that adds or removes entries changes this
     * object's contents too.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private ArrayList<ChatData> dataList;

        public ArrayList<ChatData> getDataList() {
            return dataList;
        }

        public void setDataList(ArrayList<ChatData> dataList) {
            this.dataList = dataList;
        }

        /**
         * One conversation: company and job ids with their names, the latest message text, its
         * send time as text, and the unread count.
         */
        public static class ChatData implements Serializable {
            private String companyId;
            private String job_id;
            private String company_name;
            private String job_name;
            private String last_msg;
            private String date_send;
            /**
             * Primitive int, so it reads 0 when never set; 0 cannot tell "none unread" apart from
             * "not given".
             */
            private int unread;

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getJob_id() {
                return job_id;
            }

            public void setJob_id(String job_id) {
                this.job_id = job_id;
            }

            public String getCompany_name() {
                return company_name;
            }

            public void setCompany_name(String company_name) {
                this.company_name = company_name;
            }

            public String getJob_name() {
                return job_name;
            }

            public void setJob_name(String job_name) {
                this.job_name = job_name;
            }

            public String getLast_msg() {
                return last_msg;
            }

            public void setLast_msg(String last_msg) {
                this.last_msg = last_msg;
            }

            public String getDate_send() {
                return date_send;
            }

            public void setDate_send(String date_send) {
                this.date_send = date_send;
            }

            public int getUnread() {
                return unread;
            }

            public void setUnread(int unread) {
                this.unread = unread;
            }
        }
    }
}
