package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class JobListData extends ExtensionData implements Serializable {
    private ArrayList<Object> list;
    private int totalCount;

    public ArrayList<Object> getList() {
        return list;
    }

    public void setList(ArrayList<Object> list) {
        this.list = list;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
