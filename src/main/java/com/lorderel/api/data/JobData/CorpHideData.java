/*
 * Holds the key of a company to hide, starting as an empty string, and can be copied through
 * clone().
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/**
 * 隱藏企業物件
 *
 */

public class CorpHideData extends ExtensionData implements Serializable, Cloneable {

    private String CompanyKey;

    public CorpHideData() {
        CompanyKey = "";
    }

    public String getCompanyKey() {
        return CompanyKey;
    }

    public void setCompanyKey(String Key) {
        CompanyKey = Key;
    }

    /**
     * The covariant return type spares callers a cast.
     */
    @Override
    public CorpHideData clone() throws CloneNotSupportedException {
        return (CorpHideData) super.clone();
    }
}
