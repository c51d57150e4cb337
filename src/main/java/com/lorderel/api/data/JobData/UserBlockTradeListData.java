/*
 * Holds a success flag, a message and a list of Data groups. Each group has a blockMax limit, a
 * tradeBlock code with its name, and a list of Item entries that pair a title with a boolean
 * status. Item is nested in the outer class, not in Data, though only Data refers to it.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** The trades the user hides from (50028). */
public class UserBlockTradeListData extends ExtensionData implements Serializable {
    private boolean isSuccess;
    private String message;
    private ArrayList<Data> data;

    /**
     * With this isSuccess and setSuccess pair, JavaBeans naming sees a property called success,
     * not isSuccess.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        /**
         * An int that reads 0 until set; nothing in this class enforces it.
         */
        private int blockMax;
        private String tradeBlock;
        private String tradeBlockName;
        /**
         * Returned by reference, and null until setDataList runs.
         */
        private ArrayList<Item> dataList;

        public int getBlockMax() {
            return blockMax;
        }

        public void setBlockMax(int blockMax) {
            this.blockMax = blockMax;
        }

        public String getTradeBlock() {
            return tradeBlock;
        }

        public void setTradeBlock(String tradeBlock) {
            this.tradeBlock = tradeBlock;
        }

        public String getTradeBlockName() {
            return tradeBlockName;
        }

        public void setTradeBlockName(String tradeBlockName) {
            this.tradeBlockName = tradeBlockName;
        }

        public ArrayList<Item> getDataList() {
            return dataList;
        }

        public void setDataList(ArrayList<Item> dataList) {
            this.dataList = dataList;
        }
    }

    public static class Item implements Serializable {
        private String title;
        /**
         * A primitive, so it reads false until setStatus(true) is called.
         */
        private boolean status;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
