/*
 * A boolean status defaulting to false and a message string defaulting to null, set and read
 * without checks; it shares its shape, not its type, with BaseResumeResult.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** A status and its message. */
public class BaseStatusResult extends ExtensionData implements Serializable {
    private boolean status;
    private String message;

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
}
