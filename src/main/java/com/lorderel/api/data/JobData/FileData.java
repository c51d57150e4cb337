package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class FileData extends ExtensionData implements Serializable {
    private boolean name;
    private String uri;

    public boolean isName() {
        return name;
    }

    public void setName(boolean name) {
        this.name = name;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
