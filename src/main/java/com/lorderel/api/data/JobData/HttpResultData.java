package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class HttpResultData extends ExtensionData implements Serializable {
    private String resultStr;

    public String getResultStr() {
        return resultStr;
    }

    public void setResultStr(String resultStr) {
        this.resultStr = resultStr;
    }
}
