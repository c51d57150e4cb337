/*
 * Nests two separate trees under one answer. data holds Data pages, each with a totalrecord count
 * and a data_list of ApplyRecordData; jobDataList holds JobItem entries, each listing Host
 * companies whose posList holds Position pairs of a Current deliver flag and a Local id. Nothing
 * here links the two trees, and every accessor stores or returns references unchanged, so readers
 * walk each chain themselves and must check each level for null.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** Application records by page (50015): the records, and the applied jobs with their hosts' positions. */
public class ApplyRecordListData extends ExtensionData implements Serializable {
    /**
     * Defaults to false until setSuccess runs; the lists keep whatever was set whatever this flag
     * says.
     */
    private boolean isSuccess;
    /**
     * A list of Data, each carrying its own totalrecord; nothing here sums them or picks one.
     */
    private ArrayList<Data> data;
    private ArrayList<JobItem> jobDataList;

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

    public ArrayList<JobItem> getJobDataList() {
        return jobDataList;
    }

    public void setJobDataList(ArrayList<JobItem> jobDataList) {
        this.jobDataList = jobDataList;
    }

    public static class Data implements Serializable {
        /**
         * Stored as given rather than counted from data_list, so it need not equal
         * data_list.size().
         */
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

    public static class JobItem implements Serializable {
        /**
         * JobItem and Host each keep their own unixApplyTime; setting one does not change the
         * other.
         */
        private String unixApplyTime;
        private ArrayList<Host> applyhost;

        public String getUnixApplyTime() {
            return unixApplyTime;
        }

        public void setUnixApplyTime(String unixApplyTime) {
            this.unixApplyTime = unixApplyTime;
        }

        public ArrayList<Host> getApplyhost() {
            return applyhost;
        }

        public void setApplyhost(ArrayList<Host> applyhost) {
            this.applyhost = applyhost;
        }
    }

    public static class Host implements Serializable {
        private String unixApplyTime;
        private String name;
        private ArrayList<Position> posList;

        /** The company the positions belong to. */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnixApplyTime() {
            return unixApplyTime;
        }

        public void setUnixApplyTime(String unixApplyTime) {
            this.unixApplyTime = unixApplyTime;
        }

        public ArrayList<Position> getPosList() {
            return posList;
        }

        public void setPosList(ArrayList<Position> posList) {
            this.posList = posList;
        }
    }

    public static class Position implements Serializable {
        /**
         * Both parts start null, so calling getCurr().isDeliver() or getLocal().getId() throws
         * NullPointerException when that part was never set.
         */
        private Current curr;
        private Local local;

        /** The position's own record (its job number). */
        public Local getLocal() {
            return local;
        }

        public void setLocal(Local local) {
            this.local = local;
        }

        public Current getCurr() {
            return curr;
        }

        public void setCurr(Current curr) {
            this.curr = curr;
        }
    }

    public static class Current implements Serializable {
        /**
         * A primitive boolean, so an unset flag reads as false.
         */
        private boolean deliver;

        public boolean isDeliver() {
            return deliver;
        }

        public void setDeliver(boolean deliver) {
            this.deliver = deliver;
        }
    }

    public static class Local implements Serializable {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
