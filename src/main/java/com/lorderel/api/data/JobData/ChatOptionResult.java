/*
 * Carries one boolean chat notice switch, read with isStatus and changed with setStatus; it starts
 * as false until set.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** The chat notice setting (20100/20101). */
public class ChatOptionResult extends ExtensionData implements Serializable {
    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
