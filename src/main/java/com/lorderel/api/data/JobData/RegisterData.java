/*
 * Holds a registration answer as a boolean status, a message, an int limitTime and a UserData
 * result; the accessors only read and write these fields.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** Answer of a registration (20038). */
public class RegisterData extends ExtensionData implements Serializable {
    private boolean status;
    private String message;
    /**
     * No unit is fixed for limitTime, and as a primitive int it reads 0 when not set.
     */
    private int limitTime;
    private UserData result;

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

    public int getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }

    public UserData getResult() {
        return result;
    }

    public void setResult(UserData result) {
        this.result = result;
    }
}
