/*
 * Holds one content entry: eight text fields (content, title, media and others), a last-change
 * time as a long, and three counts as ints. It has no logic; every getter returns its field as
 * stored, so unset strings read null and unset numbers read 0.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ContentItemNew extends ExtensionData implements Serializable {
    private String content;
    /**
     * A long rather than an int, so values past 2147483647 fit without overflow; this class does
     * no conversion on it.
     */
    private long dateChangeLast;
    private int discussCount;
    private String image;
    private String title;
    private String video;
    private String web;
    private String keyName;
    /**
     * Plain text despite its name; this class does no parsing into a collection.
     */
    private String list;
    private int pressCount;
    /**
     * Stored and returned as text with no format check.
     */
    private String sn;
    /**
     * Like discussCount and pressCount, an int that this class never increments; it changes only
     * through its setter.
     */
    private int viewedCount;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getDateChangeLast() {
        return dateChangeLast;
    }

    public void setDateChangeLast(long dateChangeLast) {
        this.dateChangeLast = dateChangeLast;
    }

    public int getDiscussCount() {
        return discussCount;
    }

    public void setDiscussCount(int discussCount) {
        this.discussCount = discussCount;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public int getPressCount() {
        return pressCount;
    }

    public void setPressCount(int pressCount) {
        this.pressCount = pressCount;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getViewedCount() {
        return viewedCount;
    }

    public void setViewedCount(int viewedCount) {
        this.viewedCount = viewedCount;
    }
}
