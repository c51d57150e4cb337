package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** A result kept for a later screen: the answer's text and what was read from it. */
public class HttpResultData implements Serializable {
    private String resultStr;
    private Object data;

    public String getResultStr() {
        return resultStr;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
