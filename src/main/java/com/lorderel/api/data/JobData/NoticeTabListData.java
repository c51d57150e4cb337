/*
 * Gathers three typed lists, of SystemActData, SubscribeData and CompanyNoticeData, plus one
 * boolean status, each with a plain getter and setter.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** The notice tabs: system and activity notices, subscriptions and filters (20130). */
public class NoticeTabListData extends ExtensionData implements Serializable {
    /**
     * The three lists have no initializer and read as null until set; getters return the stored
     * list itself, not a copy.
     */
    private ArrayList<SystemActData> declareList;
    private ArrayList<SubscribeData> subscribeList;
    /**
     * The field is named mailList but holds CompanyNoticeData entries.
     */
    private ArrayList<CompanyNoticeData> mailList;
    /**
     * Defaults to false, so an unset status looks the same as an explicit false.
     */
    private boolean deliverListFilterStatus;

    public ArrayList<SystemActData> getDeclareList() {
        return declareList;
    }

    public void setDeclareList(ArrayList<SystemActData> declareList) {
        this.declareList = declareList;
    }

    public ArrayList<SubscribeData> getSubscribeList() {
        return subscribeList;
    }

    public void setSubscribeList(ArrayList<SubscribeData> subscribeList) {
        this.subscribeList = subscribeList;
    }

    public ArrayList<CompanyNoticeData> getMailList() {
        return mailList;
    }

    public void setMailList(ArrayList<CompanyNoticeData> mailList) {
        this.mailList = mailList;
    }

    public boolean isDeliverListFilterStatus() {
        return deliverListFilterStatus;
    }

    public void setDeliverListFilterStatus(boolean deliverListFilterStatus) {
        this.deliverListFilterStatus = deliverListFilterStatus;
    }
}
