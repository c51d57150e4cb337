package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class TemplateData extends ExtensionData implements Serializable {
    private String agree;
    private String cancel_date;
    private String refuse;

    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public String getCancel_date() {
        return cancel_date;
    }

    public void setCancel_date(String cancel_date) {
        this.cancel_date = cancel_date;
    }

    public String getRefuse() {
        return refuse;
    }

    public void setRefuse(String refuse) {
        this.refuse = refuse;
    }
}
