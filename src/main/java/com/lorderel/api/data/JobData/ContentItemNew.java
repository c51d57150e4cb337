package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ContentItemNew extends ExtensionData implements Serializable {
    private boolean content;
    private String dateChangeLast;
    private String discussCount;
    private String image;
    private String title;
    private String video;
    private String web;
    private String keyName;
    private String list;
    private String pressCount;
    private String sn;
    private String viewedCount;

    public boolean isContent() {
        return content;
    }

    public void setContent(boolean content) {
        this.content = content;
    }

    public String getDateChangeLast() {
        return dateChangeLast;
    }

    public void setDateChangeLast(String dateChangeLast) {
        this.dateChangeLast = dateChangeLast;
    }

    public String getDiscussCount() {
        return discussCount;
    }

    public void setDiscussCount(String discussCount) {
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

    public String getPressCount() {
        return pressCount;
    }

    public void setPressCount(String pressCount) {
        this.pressCount = pressCount;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getViewedCount() {
        return viewedCount;
    }

    public void setViewedCount(String viewedCount) {
        this.viewedCount = viewedCount;
    }

    public boolean getContent() {
        return content;
    }
}
