package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class SpecialActivityData extends ExtensionData implements Serializable {
    private ArrayList<Object> result;

    public ArrayList<Object> getResult() {
        return result;
    }

    public void setResult(ArrayList<Object> result) {
        this.result = result;
    }
}
