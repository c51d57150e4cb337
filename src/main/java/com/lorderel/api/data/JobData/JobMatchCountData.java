package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class JobMatchCountData extends ExtensionData implements Serializable {
    private ArrayList<Object> arrCount;

    public ArrayList<Object> getArrCount() {
        return arrCount;
    }

    public void setArrCount(ArrayList<Object> arrCount) {
        this.arrCount = arrCount;
    }
}
