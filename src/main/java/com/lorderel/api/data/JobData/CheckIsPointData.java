/*
 * Models a resume check answer as three nested levels: the outer object holds one Result, and each
 * Result holds two message strings plus a list of Data entries. A caller walks getResult, then
 * getData, then each entry's getters. Any level may be null when nothing set it, so each step
 * needs a null check before going deeper. Each nested class implements Serializable too, because
 * Java serialization of the outer object also writes every referenced field and throws
 * NotSerializableException on one that is not serializable.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** Resume check (30016): what still needs filling in. */
public class CheckIsPointData extends ExtensionData implements Serializable {
    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public static class Result implements Serializable {
        private String resumeErrorMessage;
        private String profileTopicMessage;
        /**
         * getData hands back this same list object, not a copy, so adding or removing entries
         * through it changes this Result.
         */
        private ArrayList<Data> data;

        public String getResumeErrorMessage() {
            return resumeErrorMessage;
        }

        public void setResumeErrorMessage(String resumeErrorMessage) {
            this.resumeErrorMessage = resumeErrorMessage;
        }

        public String getProfileTopicMessage() {
            return profileTopicMessage;
        }

        public void setProfileTopicMessage(String profileTopicMessage) {
            this.profileTopicMessage = profileTopicMessage;
        }

        public ArrayList<Data> getData() {
            return data;
        }

        public void setData(ArrayList<Data> data) {
            this.data = data;
        }

        /**
         * Each entry keeps all six values as plain strings with no parsing or checking here, and
         * any of them may be null.
         */
        public static class Data implements Serializable {
            private String sessionID;
            private String sessionName;
            private String viewID;
            private String prompt;
            private String behavior;
            private String viewData;

            public String getSessionID() {
                return sessionID;
            }

            public void setSessionID(String sessionID) {
                this.sessionID = sessionID;
            }

            public String getSessionName() {
                return sessionName;
            }

            public void setSessionName(String sessionName) {
                this.sessionName = sessionName;
            }

            public String getViewID() {
                return viewID;
            }

            public void setViewID(String viewID) {
                this.viewID = viewID;
            }

            public String getPrompt() {
                return prompt;
            }

            public void setPrompt(String prompt) {
                this.prompt = prompt;
            }

            public String getBehavior() {
                return behavior;
            }

            public void setBehavior(String behavior) {
                this.behavior = behavior;
            }

            public String getViewData() {
                return viewData;
            }

            public void setViewData(String viewData) {
                this.viewData = viewData;
            }
        }
    }
}
