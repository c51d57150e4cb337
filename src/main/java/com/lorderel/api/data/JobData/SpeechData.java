package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class SpeechData extends ExtensionData implements Serializable {
    private String message;
    private String resultList;
    private ArrayList<Object> supportedApis;
    private String type;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResultList() {
        return resultList;
    }

    public void setResultList(String resultList) {
        this.resultList = resultList;
    }

    public ArrayList<Object> getSupportedApis() {
        return supportedApis;
    }

    public void setSupportedApis(ArrayList<Object> supportedApis) {
        this.supportedApis = supportedApis;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
