/*
 * Holds five values with plain accessors: three strings and two int counts of companies and
 * trades.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ManageData extends ExtensionData implements Serializable {
    /**
     * bindingFB, emailValid and mobileValid are kept as strings, not booleans, so whatever text
     * arrives is stored and callers must compare the text themselves.
     */
    private String bindingFB;
    /**
     * Both counts default to 0 when absent and are stored without a range check.
     */
    private int companyCount;
    private String emailValid;
    private String mobileValid;
    private int tradeCount;

    public String getBindingFB() {
        return bindingFB;
    }

    public void setBindingFB(String bindingFB) {
        this.bindingFB = bindingFB;
    }

    public int getCompanyCount() {
        return companyCount;
    }

    public void setCompanyCount(int companyCount) {
        this.companyCount = companyCount;
    }

    public String getEmailValid() {
        return emailValid;
    }

    public void setEmailValid(String emailValid) {
        this.emailValid = emailValid;
    }

    public String getMobileValid() {
        return mobileValid;
    }

    public void setMobileValid(String mobileValid) {
        this.mobileValid = mobileValid;
    }

    public int getTradeCount() {
        return tradeCount;
    }

    public void setTradeCount(int tradeCount) {
        this.tradeCount = tradeCount;
    }
}
