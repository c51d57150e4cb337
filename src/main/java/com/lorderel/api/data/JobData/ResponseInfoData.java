/*
 * Holds a reply's message, an int status, a boolean success and an Integer code, each behind a
 * plain getter and setter.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ResponseInfoData extends ExtensionData implements Serializable {
    private String message;
    private int status;
    private boolean success;
    /**
     * Boxed, unlike status, so an absent code reads as null rather than 0; unboxing it into an int
     * while it is null throws NullPointerException.
     */
    private Integer code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
