/*
 * Holds a mail ID string and a list of mail entries typed as Object, with plain accessors.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class JobMailDetailData extends ExtensionData implements Serializable {
    /**
     * Elements are untyped, so readers must cast each one.
     */
    private ArrayList<Object> mailList;
    private String mailID;

    public ArrayList<Object> getMailList() {
        return mailList;
    }

    public void setMailList(ArrayList<Object> mailList) {
        this.mailList = mailList;
    }

    public String getMailID() {
        return mailID;
    }

    public void setMailID(String mailID) {
        this.mailID = mailID;
    }
}
