/*
 * Holds one subscription entry as plain fields with no logic: positionIDs, title, type and
 * updateTime are strings, and read is a flag.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class SubscribeData extends ExtensionData implements Serializable {
    private String positionIDs;
    private String title;
    private String type;
    /**
     * Kept as a raw string; no date parsing happens here.
     */
    private String updateTime;
    /**
     * A primitive, so it reads false until setRead(true) is called.
     */
    private boolean read;

    public String getPositionIDs() {
        return positionIDs;
    }

    public void setPositionIDs(String positionIDs) {
        this.positionIDs = positionIDs;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }
}
