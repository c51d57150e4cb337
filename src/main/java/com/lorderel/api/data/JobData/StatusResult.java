package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class StatusResult extends ExtensionData implements Serializable {
    private String status;
    private boolean statusSuccess;
    private boolean taiwanID;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
}
