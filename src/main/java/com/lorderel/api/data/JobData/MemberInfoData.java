package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class MemberInfoData extends ExtensionData implements Serializable {
    private String notifications;

    public String getNotifications() {
        return notifications;
    }

    public void setNotifications(String notifications) {
        this.notifications = notifications;
    }
}
