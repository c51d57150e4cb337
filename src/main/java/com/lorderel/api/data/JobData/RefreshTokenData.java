package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class RefreshTokenData extends ExtensionData implements Serializable {
    private String code;
    private String convertToToken;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getConvertToToken() {
        return convertToToken;
    }

    public void setConvertToToken(String convertToToken) {
        this.convertToToken = convertToToken;
    }
}
