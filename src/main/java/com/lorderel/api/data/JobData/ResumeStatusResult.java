package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ResumeStatusResult extends ExtensionData implements Serializable {
    private String message;
    private String resumeStep;
    private boolean status;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResumeStep() {
        return resumeStep;
    }

    public void setResumeStep(String resumeStep) {
        this.resumeStep = resumeStep;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
