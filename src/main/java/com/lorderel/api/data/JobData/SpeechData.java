package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Answer of a voice search (20213): the reply (message), the keys found in what was said, the APIs
 * the answer supports with their parameters, and the jobs found (resultList).
 */
public class SpeechData extends ExtensionData implements Serializable {
    private int type;
    private String message;
    private ArrayList<String> keys;
    private ArrayList<SupportedApi> supportedApis;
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

    public ArrayList<SupportedApi> getSupportedApis() {
        return supportedApis;
    }

    public void setSupportedApis(ArrayList<SupportedApi> supportedApis) {
        this.supportedApis = supportedApis;
    }

    public Object getResultList() {
        return resultList;
    }

    public void setResultList(Object resultList) {
        this.resultList = resultList;
    }

    /** An API the answer can be used with (e.g. "search") and the parameters it takes. */
    public static class SupportedApi implements Serializable {
        private String name;
        private ArrayList<Param> params;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public ArrayList<Param> getParams() {
            return params;
        }

        public void setParams(ArrayList<Param> params) {
            this.params = params;
        }
    }

    /** A parameter of a supported API (e.g. "keyword", "combineWord"). */
    public static class Param implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
