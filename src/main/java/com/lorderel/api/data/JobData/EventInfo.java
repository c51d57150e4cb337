/*
 * Holds a single version string beside the inherited responseInfo; the string is null until
 * setVersion runs.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class EventInfo extends ExtensionData implements Serializable {

    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
