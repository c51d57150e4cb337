/*
 * Wraps a list of CompanyNoticeDetailData, which getData returns as the same list object, not a
 * copy, and which is null until set.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** Company notice details (50008). */
public class CompanyNoticeDetailListData extends ExtensionData implements Serializable {
    private ArrayList<CompanyNoticeDetailData> data;

    public ArrayList<CompanyNoticeDetailData> getData() {
        return data;
    }

    public void setData(ArrayList<CompanyNoticeDetailData> data) {
        this.data = data;
    }
}
