/*
 * Holds one system message: its title, content, time and type as strings, an ID in uniqeID, a list
 * of actions, and a localRead flag. Like the other holders, it only stores and returns these
 * values.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class SystemActData extends ExtensionData implements Serializable {
    /**
     * The element type is the nested action class of DeclarationData, so a change to that class
     * changes what this list holds.
     */
    private ArrayList<DeclarationData.action> actions;
    private String content;
    private String time;
    private String title;
    private String type;
    private String uniqeID;
    /**
     * A primitive, so it reads false until it is set.
     */
    private boolean localRead;

    public ArrayList<DeclarationData.action> getActions() {
        return actions;
    }

    public void setActions(ArrayList<DeclarationData.action> actions) {
        this.actions = actions;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public String getUniqeID() {
        return uniqeID;
    }

    public void setUniqeID(String uniqeID) {
        this.uniqeID = uniqeID;
    }

    public boolean isLocalRead() {
        return localRead;
    }

    public void setLocalRead(boolean localRead) {
        this.localRead = localRead;
    }
}
