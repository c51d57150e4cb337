package com.lorderel.api.data.JobData;

import java.io.Serializable;

/**
 * What every answer may carry beside its data: the server's response info, whose code 0 marks
 * an account that may not use the service (JobBaseFragment shows the permission dialog for it).
 */
public class ExtensionData implements Serializable {
    private ResponseInfoData responseInfo;

    public ResponseInfoData getResponseInfo() {
        return responseInfo;
    }

    public void setResponseInfo(ResponseInfoData responseInfo) {
        this.responseInfo = responseInfo;
    }
}
