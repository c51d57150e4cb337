package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** The chat list (20097). */
public class GetChatList extends ExtensionData implements Serializable {
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private ArrayList<ChatData> dataList;

        public ArrayList<ChatData> getDataList() {
            return dataList;
        }

        public void setDataList(ArrayList<ChatData> dataList) {
            this.dataList = dataList;
        }

        public static class ChatData implements Serializable {
            private String companyId;

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }
        }
    }
}
