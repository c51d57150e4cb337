/*
 * Holds one recommendation as five strings (content, imageS, title, appPageName and web) and two
 * long values, timeStamp and deadline. Every accessor only reads or writes its field, and the
 * strings stay null until set.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class RecommendData extends ExtensionData implements Serializable {
    private String content;
    private String imageS;
    private String title;
    private String appPageName;
    private String web;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImageS() {
        return imageS;
    }

    public void setImageS(String imageS) {
        this.imageS = imageS;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * timeStamp and deadline are declared among the accessors, not with the fields above; both are
     * primitive longs, so each reads 0 until set.
     */
    private long timeStamp;

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * No unit or clock is fixed here; the setter stores any long, negative included, without
     * comparing it to timeStamp.
     */
    private long deadline;

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public String getAppPageName() {
        return appPageName;
    }

    public void setAppPageName(String appPageName) {
        this.appPageName = appPageName;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }
}
