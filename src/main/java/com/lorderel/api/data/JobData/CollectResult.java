/*
 * Holds two independent status and message pairs: a boolean status with message, and an int
 * renameStatus with renameMessage.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** Answer of a collect, rename or setting call. */
public class CollectResult extends ExtensionData implements Serializable {
    private boolean status;
    private String message;
    /**
     * An int, unlike the boolean status, so it can hold more than two outcomes; it starts at 0.
     */
    private int renameStatus;
    private String renameMessage;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRenameStatus() {
        return renameStatus;
    }

    public void setRenameStatus(int renameStatus) {
        this.renameStatus = renameStatus;
    }

    public String getRenameMessage() {
        return renameMessage;
    }

    public void setRenameMessage(String renameMessage) {
        this.renameMessage = renameMessage;
    }

    /**
     * Returns the same field as isStatus, so both accessors give one value.
     */
    public boolean getStatus() {
    return status;
    }
}
