/*
 * Pairs a mail number with a company number as two strings, and does not extend ExtensionData.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** A company notice letter by its number and the company's. */
public class CompanyMailNo implements Serializable {
    private String mailno;
    private String organNo;

    public String getMailno() {
        return mailno;
    }

    public void setMailno(String mailno) {
        this.mailno = mailno;
    }

    public String getOrganNo() {
        return organNo;
    }

    public void setOrganNo(String organNo) {
        this.organNo = organNo;
    }

    /**
     * Leaves both strings null, so the setters must fill them before use.
     */
    public CompanyMailNo() {
    }

    /**
     * Stores both arguments as given, including null.
     */
    public CompanyMailNo(String mailno, String organNo) {
    this.mailno = mailno;
    this.organNo = organNo;
    }
}
