package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** Companies found (20002). */
public class CompanyListData extends ExtensionData implements Serializable {
    private int count;
    private ArrayList<CompanyData> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public ArrayList<CompanyData> getList() {
        return list;
    }

    public void setList(ArrayList<CompanyData> list) {
        this.list = list;
    }
}
