package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyViewListData extends ExtensionData implements Serializable {
    private ArrayList<Object> data;

    public ArrayList<Object> getData() {
        return data;
    }

    public void setData(ArrayList<Object> data) {
        this.data = data;
    }
}
