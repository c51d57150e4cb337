package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class SubjectsData extends ExtensionData implements Serializable {
    private String payload;

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }
}
