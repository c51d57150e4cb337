/*
 * Carries the reply to one update request as two plain fields, a success flag and a message, each
 * with a getter and a setter and no checks. The flag reads false until it is set.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** Answer of a hidden trades update (50029). */
public class UserBlockTradeUpdate extends ExtensionData implements Serializable {
    private boolean isSuccess;
    private String message;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
