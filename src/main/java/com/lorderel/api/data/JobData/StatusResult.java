/*
 * Holds a status answer as plain fields: status and message are strings, and statusSuccess and
 * taiwanID are booleans that stay false until set.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** A status answer: success, message, whether an ID is a Taiwan ID. */
public class StatusResult extends ExtensionData implements Serializable {
    private String status;
    private String message;
    private boolean statusSuccess;
    private boolean taiwanID;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isStatusSuccess() {
        return statusSuccess;
    }

    public void setStatusSuccess(boolean statusSuccess) {
        this.statusSuccess = statusSuccess;
    }

    public boolean isTaiwanID() {
        return taiwanID;
    }

    public void setTaiwanID(boolean taiwanID) {
        this.taiwanID = taiwanID;
    }

    /**
     * Returns the same message field as getMessage; the two names differ only in case, so both
     * read one value.
     */
    public String getmessage() {
    return message;
    }
}
