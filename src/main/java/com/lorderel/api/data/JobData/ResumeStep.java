package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** A step of a resume and what it still requires. */
public class ResumeStep implements Serializable {
    private String setpRequired;

    public String getSetpRequired() {
        return setpRequired;
    }

    public void setSetpRequired(String setpRequired) {
        this.setpRequired = setpRequired;
    }
}
