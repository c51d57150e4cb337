/*
 * Wraps a list of JobMatchCountItemData, each pairing a match ID with its new job count.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** New jobs by match condition (30024). */
public class JobMatchCountData extends ExtensionData implements Serializable {
    /**
     * Null until setArrCount is called.
     */
    private ArrayList<JobMatchCountItemData> arrCount;

    public ArrayList<JobMatchCountItemData> getArrCount() {
        return arrCount;
    }

    public void setArrCount(ArrayList<JobMatchCountItemData> arrCount) {
        this.arrCount = arrCount;
    }
}
