/*
 * Holds a message and a boolean status; the status getter is named getStatus, and an unset status
 * reads false.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class Result extends ExtensionData implements Serializable {
    private String message;
    private boolean status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
