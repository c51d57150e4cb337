package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CompanyMailNo extends ExtensionData implements Serializable {
    private String mailno;

    public String getMailno() {
        return mailno;
    }

    public void setMailno(String mailno) {
        this.mailno = mailno;
    }
}
