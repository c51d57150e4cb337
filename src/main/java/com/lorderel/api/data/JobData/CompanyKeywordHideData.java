package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CompanyKeywordHideData extends ExtensionData implements Serializable {
    private String dataArrayList;

    public String getDataArrayList() {
        return dataArrayList;
    }

    public void setDataArrayList(String dataArrayList) {
        this.dataArrayList = dataArrayList;
    }
}
