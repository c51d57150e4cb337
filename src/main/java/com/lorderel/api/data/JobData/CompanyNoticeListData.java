package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** Company mails by page (50002): the first element holds the total, the page's mails and the filter flag. */
public class CompanyNoticeListData extends ExtensionData implements Serializable {
    private ArrayList<Data> data;
    private boolean success;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public static class Data implements Serializable {
        private int totalrecord;
        private ArrayList<CompanyNoticeData> dataList;
        private boolean isWithout;

        public int getTotalrecord() {
            return totalrecord;
        }

        public void setTotalrecord(int totalrecord) {
            this.totalrecord = totalrecord;
        }

        public ArrayList<CompanyNoticeData> getDataList() {
            return dataList;
        }

        public void setDataList(ArrayList<CompanyNoticeData> dataList) {
            this.dataList = dataList;
        }

        /** Whether the member filters out the mails of companies that no longer recruit. */
        public boolean isWithout() {
            return isWithout;
        }

        public void setWithout(boolean isWithout) {
            this.isWithout = isWithout;
        }
    }
}
