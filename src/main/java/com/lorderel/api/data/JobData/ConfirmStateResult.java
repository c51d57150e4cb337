/*
 * Holds the outcome of a request as a status flag, a message, a strWord text and an int limitTime,
 * with no logic beyond getters and setters.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** Answer of a verification code request (20092/20093). */
public class ConfirmStateResult extends ExtensionData implements Serializable {
    private boolean status;
    private String message;
    private String strWord;
    /**
     * A primitive int, so it reads 0 when the answer did not set it; this class fixes no unit for
     * it.
     */
    private int limitTime;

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

    public String getStrWord() {
        return strWord;
    }

    public void setStrWord(String strWord) {
        this.strWord = strWord;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public void setLimitTime(int limitTime) {
        this.limitTime = limitTime;
    }
}
