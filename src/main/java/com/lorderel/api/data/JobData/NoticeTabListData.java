package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class NoticeTabListData extends ExtensionData implements Serializable {
    private ArrayList<Object> declareList;
    private String mailList;
    private String subscribeList;
    private boolean deliverListFilterStatus;

    public ArrayList<Object> getDeclareList() {
        return declareList;
    }

    public void setDeclareList(ArrayList<Object> declareList) {
        this.declareList = declareList;
    }

    public String getMailList() {
        return mailList;
    }

    public void setMailList(String mailList) {
        this.mailList = mailList;
    }

    public String getSubscribeList() {
        return subscribeList;
    }

    public void setSubscribeList(String subscribeList) {
        this.subscribeList = subscribeList;
    }

    public boolean isDeliverListFilterStatus() {
        return deliverListFilterStatus;
    }

    public void setDeliverListFilterStatus(boolean deliverListFilterStatus) {
        this.deliverListFilterStatus = deliverListFilterStatus;
    }
}
