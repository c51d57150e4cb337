package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** Jobs found (20003). */
public class JobListData extends ExtensionData implements Serializable {
    private ArrayList<JobData> list;

    public ArrayList<JobData> getList() {
        return list;
    }

    public void setList(ArrayList<JobData> list) {
        this.list = list;
    }

    private int totalCount;

    /** How many jobs the search found in all. */
    public int totalCount() {
    return totalCount;
    }

    public void setTotalCount(int totalCount) {
    this.totalCount = totalCount;
    }
}
