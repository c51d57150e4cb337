/*
 * Holds a pushed news item: the app page name, a title, a web link, text content and an image
 * address. Title, link and page name have both setters and getters. Content and imageSUrl have
 * getters only, so no method in this class assigns them.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class InfoNewsPushData extends ExtensionData implements Serializable {
    private String appPageName;
    private String title;
    private String webLink;
    private String content;
    private String imageSUrl;

    public String getAppPageName() {
        return appPageName;
    }

    public void setAppPageName(String appPageName) {
        this.appPageName = appPageName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }

    public String getContent() {
        return content;
    }

    public String getImageSUrl() {
        return imageSUrl;
    }
}
