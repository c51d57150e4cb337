package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ResumePreviewData extends ExtensionData implements Serializable {
    private boolean attachmentshow;
    private boolean linkAttachmentItem;
    private String restep1;
    private String restep2;
    private String restep3;
    private String restep4;
    private String restep5;
    private String restep6;
    private String selfImprovement;

    public boolean isAttachmentshow() {
        return attachmentshow;
    }

    public void setAttachmentshow(boolean attachmentshow) {
        this.attachmentshow = attachmentshow;
    }

    public boolean isLinkAttachmentItem() {
        return linkAttachmentItem;
    }

    public void setLinkAttachmentItem(boolean linkAttachmentItem) {
        this.linkAttachmentItem = linkAttachmentItem;
    }

    public String getRestep1() {
        return restep1;
    }

    public void setRestep1(String restep1) {
        this.restep1 = restep1;
    }

    public String getRestep2() {
        return restep2;
    }

    public void setRestep2(String restep2) {
        this.restep2 = restep2;
    }

    public String getRestep3() {
        return restep3;
    }

    public void setRestep3(String restep3) {
        this.restep3 = restep3;
    }

    public String getRestep4() {
        return restep4;
    }

    public void setRestep4(String restep4) {
        this.restep4 = restep4;
    }

    public String getRestep5() {
        return restep5;
    }

    public void setRestep5(String restep5) {
        this.restep5 = restep5;
    }

    public String getRestep6() {
        return restep6;
    }

    public void setRestep6(String restep6) {
        this.restep6 = restep6;
    }

    public String getSelfImprovement() {
        return selfImprovement;
    }

    public void setSelfImprovement(String selfImprovement) {
        this.selfImprovement = selfImprovement;
    }
}
