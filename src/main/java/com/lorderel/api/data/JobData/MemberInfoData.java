/*
 * Wraps a Notifications object of four int counters, which only the outer class can replace as a
 * whole.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class MemberInfoData extends ExtensionData implements Serializable {
    /**
     * Null until setNotifications is called.
     */
    private Notifications notifications;

    public Notifications getNotifications() {
        return notifications;
    }

    public void setNotifications(Notifications notifications) {
        this.notifications = notifications;
    }

    /** The member's unread counts: interview invitations, filtered mails, chats, resume views. */
    public static class Notifications implements Serializable {
        /**
         * Notifications has getters but no setters, so no code here can change the counts; each is
         * 0 unless its private field is filled directly, for instance by deserialization.
         */
        private int invite;
        private int mailfiltercount;
        private int chatcount;
        private int viewedcount;

        public int getInvite() {
            return invite;
        }

        public int getMailfiltercount() {
            return mailfiltercount;
        }

        public int getChatcount() {
            return chatcount;
        }

        public int getViewedcount() {
            return viewedcount;
        }
    }
}
