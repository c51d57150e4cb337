/*
 * Keeps six strings that together describe one proposer: email, mobile, name, organ, tel and
 * title, each behind a plain getter and setter. Nothing checks the format of the email or the
 * phone values, and each reads null until set.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ReferenceData extends ExtensionData implements Serializable {
    /**
     * All six fields share the propose prefix; mobile and tel are kept apart, so a caller that
     * wants any phone number has to look at both.
     */
    private String proposeEmail;
    private String proposeMobile;
    private String proposeName;
    private String proposeOrgan;
    private String proposeTel;
    private String proposeTitle;

    public String getProposeEmail() {
        return proposeEmail;
    }

    public void setProposeEmail(String proposeEmail) {
        this.proposeEmail = proposeEmail;
    }

    public String getProposeMobile() {
        return proposeMobile;
    }

    public void setProposeMobile(String proposeMobile) {
        this.proposeMobile = proposeMobile;
    }

    public String getProposeName() {
        return proposeName;
    }

    public void setProposeName(String proposeName) {
        this.proposeName = proposeName;
    }

    public String getProposeOrgan() {
        return proposeOrgan;
    }

    public void setProposeOrgan(String proposeOrgan) {
        this.proposeOrgan = proposeOrgan;
    }

    public String getProposeTel() {
        return proposeTel;
    }

    public void setProposeTel(String proposeTel) {
        this.proposeTel = proposeTel;
    }

    public String getProposeTitle() {
        return proposeTitle;
    }

    public void setProposeTitle(String proposeTitle) {
        this.proposeTitle = proposeTitle;
    }
}
