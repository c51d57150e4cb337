/*
 * Carries a list of special activities, each with its own list of missions, as a tree of three
 * nested holders. ResultData describes one activity and its missions; Struct describes one mission
 * and the user's state on it. Each class only stores and returns fields. Every nested class is
 * static and Serializable, so the whole tree can go through Java serialization together with its
 * parent.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** Special activities (30028). */
public class SpecialActivityData extends ExtensionData implements Serializable {
    /**
     * Stays null until setResult is called, since no constructor fills it.
     */
    private ArrayList<ResultData> result;

    public ArrayList<ResultData> getResult() {
        return result;
    }

    public void setResult(ArrayList<ResultData> result) {
        this.result = result;
    }

    /**
     * One activity; sdate and edate are kept as raw strings, so any date parsing or comparing
     * happens in the code that reads them.
     */
    public static class ResultData implements Serializable {
        private String sid;
        private String title;
        private String sdate;
        private String edate;
        /**
         * A primitive, so it reads false until it is set.
         */
        private boolean has_signup;
        /**
         * The activity's missions; the getter hands out this list itself, so changes made through
         * it show in this object.
         */
        private ArrayList<Struct> mission;

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSdate() {
            return sdate;
        }

        public void setSdate(String sdate) {
            this.sdate = sdate;
        }

        public String getEdate() {
            return edate;
        }

        public void setEdate(String edate) {
            this.edate = edate;
        }

        public boolean isHas_signup() {
            return has_signup;
        }

        public void setHas_signup(boolean has_signup) {
            this.has_signup = has_signup;
        }

        public ArrayList<Struct> getMission() {
            return mission;
        }

        public void setMission(ArrayList<Struct> mission) {
            this.mission = mission;
        }

        /**
         * One mission of an activity: type, userStatus and completeStatus are ints that read 0
         * until set, and their meanings are not defined in this class.
         */
        public static class Struct implements Serializable {
            private int type;
            private String title;
            private String content;
            private String action;
            private String url;
            private int userStatus;
            private int completeStatus;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAction() {
                return action;
            }

            public void setAction(String action) {
                this.action = action;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getUserStatus() {
                return userStatus;
            }

            public void setUserStatus(int userStatus) {
                this.userStatus = userStatus;
            }

            public int getCompleteStatus() {
                return completeStatus;
            }

            public void setCompleteStatus(int completeStatus) {
                this.completeStatus = completeStatus;
            }
        }
    }
}
