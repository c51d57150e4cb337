/*
 * Holds two strings, dateFail and loginGuid, with plain accessors; dateFail is kept as text, so
 * nothing here parses it or checks that it is a date.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class RefreshSaltData extends ExtensionData implements Serializable {
    private String dateFail;
    private String loginGuid;

    public String getDateFail() {
        return dateFail;
    }

    public void setDateFail(String dateFail) {
        this.dateFail = dateFail;
    }

    public String getLoginGuid() {
        return loginGuid;
    }

    public void setLoginGuid(String loginGuid) {
        this.loginGuid = loginGuid;
    }
}
