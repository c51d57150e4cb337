package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class MailReplyFormData extends ExtensionData implements Serializable {
    private String replyTitle;
    private String replyContent;

    public String getReplyTitle() {
        return replyTitle;
    }

    public void setReplyTitle(String replyTitle) {
        this.replyTitle = replyTitle;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }
}
