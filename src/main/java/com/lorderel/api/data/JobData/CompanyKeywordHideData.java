/*
 * Wraps one list of CompanyData. getDataArrayList returns that same list, not a copy, and it is
 * null until setDataArrayList runs.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** The company keywords the user hides from (20096). */
public class CompanyKeywordHideData extends ExtensionData implements Serializable {
    private ArrayList<CompanyData> dataArrayList;

    public ArrayList<CompanyData> getDataArrayList() {
        return dataArrayList;
    }

    public void setDataArrayList(ArrayList<CompanyData> dataArrayList) {
        this.dataArrayList = dataArrayList;
    }
}
