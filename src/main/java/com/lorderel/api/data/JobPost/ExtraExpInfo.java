package com.lorderel.api.data.JobPost;

import java.io.Serializable;

public class ExtraExpInfo implements Serializable {
    private String expMonths;
    private String expName;
    private String expPositionName;

    public String getExpMonths() {
        return expMonths;
    }

    public void setExpMonths(String expMonths) {
        this.expMonths = expMonths;
    }

    public String getExpName() {
        return expName;
    }

    public void setExpName(String expName) {
        this.expName = expName;
    }

    public String getExpPositionName() {
        return expPositionName;
    }

    public void setExpPositionName(String expPositionName) {
        this.expPositionName = expPositionName;
    }
}
