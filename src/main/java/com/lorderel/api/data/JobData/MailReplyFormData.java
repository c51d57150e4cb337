/*
 * Holds one reply choice as a title, a content string and an int option code.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** A reply choice of a company notice: its tab title, text and option. */
public class MailReplyFormData implements Serializable {
    private String replyTitle;
    private String replyContent;
    /**
     * The option is a bare int with no range check; it reads 0 when not set, so 0 cannot be told
     * apart from an unset value.
     */
    private int replyOpt;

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

    public int getReplyOpt() {
        return replyOpt;
    }

    public void setReplyOpt(int replyOpt) {
        this.replyOpt = replyOpt;
    }
}
