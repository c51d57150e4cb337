/*
 * Holds a save answer as a boxed Boolean status, a message and an array of ResumeStep.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** Answer of a resume step save: status, message and the steps still to fill. */
public class ResumeStatusResult extends ExtensionData implements Serializable {
    /**
     * Boxed, so it can be null; isStatus and getStatus both return this field, and unboxing a null
     * into boolean throws NullPointerException.
     */
    private Boolean status;
    private String message;
    /**
     * The getter returns the array itself, so writes to its slots change this object.
     */
    private ResumeStep[] resumeStep;

    public Boolean isStatus() {
        return status;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResumeStep[] getResumeStep() {
        return resumeStep;
    }

    public void setResumeStep(ResumeStep[] resumeStep) {
        this.resumeStep = resumeStep;
    }

    public Boolean getStatus() {
    return status;
    }
}
