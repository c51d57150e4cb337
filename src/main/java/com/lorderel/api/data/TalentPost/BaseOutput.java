package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

/**
 * The base of a talent service answer: isSuccess is 1 when the call succeeded.
 */
public class BaseOutput implements Serializable {
    private int isSuccess;

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }
}
