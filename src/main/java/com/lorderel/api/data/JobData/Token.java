package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class Token extends ExtensionData implements Serializable {
    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
