package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CollectResult extends ExtensionData implements Serializable {
    private String message;
    private String renameMessage;
    private String renameStatus;
    private boolean status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getRenameMessage() {
        return renameMessage;
    }

    public void setRenameMessage(String renameMessage) {
        this.renameMessage = renameMessage;
    }

    public String getRenameStatus() {
        return renameStatus;
    }

    public void setRenameStatus(String renameStatus) {
        this.renameStatus = renameStatus;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
