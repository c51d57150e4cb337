/*
 * Wraps interviews in two levels: a list of Page objects, each with its own data_list of
 * InterviewDataNew records. To visit every interview, loop over getData() and then over each
 * page's getData_list(). Either list may be null until it is set.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** The member's interviews (50016): pages, each holding its interviews. */
public class InterviewDataList extends ExtensionData implements Serializable {
    private ArrayList<Page> data;

    public ArrayList<Page> getData() {
        return data;
    }

    public void setData(ArrayList<Page> data) {
        this.data = data;
    }

    public static class Page implements Serializable {
        private ArrayList<InterviewDataNew> data_list;

        public ArrayList<InterviewDataNew> getData_list() {
            return data_list;
        }

        public void setData_list(ArrayList<InterviewDataNew> data_list) {
            this.data_list = data_list;
        }
    }
}
