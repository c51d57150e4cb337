/*
 * Holds the reply texts of a company notice, one string each for agree, refuse, cancel_date,
 * select_date and change_date, plus an int kind. Unlike most holders here, it does not extend
 * ExtensionData; it only implements Serializable.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** The reply templates of a company notice. */
public class TemplateData implements Serializable {
    /**
     * An int that reads 0 until set; its values are not defined in this class.
     */
    private int kind;
    private String agree;
    private String refuse;
    private String cancel_date;
    private String select_date;
    private String change_date;

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public String getAgree() {
        return agree;
    }

    public void setAgree(String agree) {
        this.agree = agree;
    }

    public String getRefuse() {
        return refuse;
    }

    public void setRefuse(String refuse) {
        this.refuse = refuse;
    }

    public String getCancel_date() {
        return cancel_date;
    }

    public void setCancel_date(String cancel_date) {
        this.cancel_date = cancel_date;
    }

    public String getSelect_date() {
        return select_date;
    }

    public void setSelect_date(String select_date) {
        this.select_date = select_date;
    }

    public String getChange_date() {
        return change_date;
    }

    public void setChange_date(String change_date) {
        this.change_date = change_date;
    }
}
