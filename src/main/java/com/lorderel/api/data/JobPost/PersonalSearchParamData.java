package com.lorderel.api.data.JobPost;

import java.io.Serializable;

public class PersonalSearchParamData implements Serializable {
    private String tabKeyId;

    public String getTabKeyId() {
        return tabKeyId;
    }

    public void setTabKeyId(String tabKeyId) {
        this.tabKeyId = tabKeyId;
    }
}
