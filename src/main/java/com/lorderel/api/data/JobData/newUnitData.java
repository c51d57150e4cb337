package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** A unit of the work information page: its items. */
public class newUnitData implements Serializable {
    private ArrayList<ContentItemNew> list;

    public ArrayList<ContentItemNew> getList() {
        return list;
    }

    public void setList(ArrayList<ContentItemNew> list) {
        this.list = list;
    }
}
