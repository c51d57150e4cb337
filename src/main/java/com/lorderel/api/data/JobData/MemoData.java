/*
 * Holds one memo as a title, content and number, plus a boolean for delivery notification.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class MemoData extends ExtensionData implements Serializable {
    private String memoContent;
    private String memoTitle;
    /**
     * memoNo is text, so its format is not checked here.
     */
    private String memoNo;
    /**
     * Defaults to false; the setter drops the is prefix, so the pair is isReceiveDeliveNotify()
     * and setReceiveDeliveNotify.
     */
    private boolean isReceiveDeliveNotify;

    public String getMemoContent() {
        return memoContent;
    }

    public void setMemoContent(String memoContent) {
        this.memoContent = memoContent;
    }

    public String getMemoTitle() {
        return memoTitle;
    }

    public void setMemoTitle(String memoTitle) {
        this.memoTitle = memoTitle;
    }

    public String getMemoNo() {
        return memoNo;
    }

    public void setMemoNo(String memoNo) {
        this.memoNo = memoNo;
    }

    public boolean isReceiveDeliveNotify() {
        return isReceiveDeliveNotify;
    }

    public void setReceiveDeliveNotify(boolean isReceiveDeliveNotify) {
        this.isReceiveDeliveNotify = isReceiveDeliveNotify;
    }
}
