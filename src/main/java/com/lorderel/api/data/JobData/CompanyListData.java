package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class CompanyListData extends ExtensionData implements Serializable {
    private ArrayList<Object> list;

    public ArrayList<Object> getList() {
        return list;
    }

    public void setList(ArrayList<Object> list) {
        this.list = list;
    }
}
