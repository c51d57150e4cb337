package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** Answer of a voice search (20213). */
public class SpeechData extends ExtensionData implements Serializable {
    private int type;
    private String message;
    private ArrayList<String> keys;
    private ArrayList<String> supportedApis;
    private Object resultList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<String> getKeys() {
        return keys;
    }

    public void setKeys(ArrayList<String> keys) {
        this.keys = keys;
    }

    public ArrayList<String> getSupportedApis() {
        return supportedApis;
    }

    public void setSupportedApis(ArrayList<String> supportedApis) {
        this.supportedApis = supportedApis;
    }

    public Object getResultList() {
        return resultList;
    }

    public void setResultList(Object resultList) {
        this.resultList = resultList;
    }
}
