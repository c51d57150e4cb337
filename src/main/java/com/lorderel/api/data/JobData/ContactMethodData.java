/*
 * Holds one email and one mobile number as plain strings, both null until their setters run.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ContactMethodData extends ExtensionData implements Serializable {
    private String email;
    private String mobile;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
