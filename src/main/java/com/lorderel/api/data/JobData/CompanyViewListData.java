/*
 * Holds a paged list of company views as nested beans: the outer object keeps a list of Data, and
 * each Data pairs a total record count with its own list of CompanyViewData, all read and written
 * through plain getters and setters.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** Companies that viewed the member's resumes, by page (50013): the first element holds the total and the page. */
public class CompanyViewListData extends ExtensionData implements Serializable {
    /**
     * Null until setData runs; getData returns this same list, not a copy, so changes made through
     * it show here.
     */
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * Serializable as well, because Java serialization of the outer object would throw on a nested
     * value that is not.
     */
    public static class Data implements Serializable {
        private int totalrecord;
        private ArrayList<CompanyViewData> data_list;

        public int getTotalrecord() {
            return totalrecord;
        }

        public void setTotalrecord(int totalrecord) {
            this.totalrecord = totalrecord;
        }

        public ArrayList<CompanyViewData> getData_list() {
            return data_list;
        }

        public void setData_list(ArrayList<CompanyViewData> data_list) {
            this.data_list = data_list;
        }
    }
}
