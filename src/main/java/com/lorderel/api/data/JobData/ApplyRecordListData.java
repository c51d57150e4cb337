package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** Application records by page (50015). */
public class ApplyRecordListData extends ExtensionData implements Serializable {
    private boolean isSuccess;
    private ArrayList<Data> data;

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private int totalrecord;
        private ArrayList<ApplyRecordData> data_list;

        public int getTotalrecord() {
            return totalrecord;
        }

        public void setTotalrecord(int totalrecord) {
            this.totalrecord = totalrecord;
        }

        public ArrayList<ApplyRecordData> getData_list() {
            return data_list;
        }

        public void setData_list(ArrayList<ApplyRecordData> data_list) {
            this.data_list = data_list;
        }
    }
}
