package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class RecommendData extends ExtensionData implements Serializable {
    private String content;
    private String imageS;
    private String title;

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
}
