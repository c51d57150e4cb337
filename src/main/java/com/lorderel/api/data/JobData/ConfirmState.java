/*
 * Holds the member's email and mobile number, each paired with a boolean telling whether it has
 * been confirmed. The flags are primitives, so they read false until set, while the strings read
 * null.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ConfirmState extends ExtensionData implements Serializable {
    private String email;
    private boolean emailConfirmed;
    /**
     * Kept apart from the mobile string, so a number can be present while this flag is still
     * false.
     */
    private boolean mobileConfirmed;
    private String mobile;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isEmailConfirmed() {
        return emailConfirmed;
    }

    public void setEmailConfirmed(boolean emailConfirmed) {
        this.emailConfirmed = emailConfirmed;
    }

    public boolean isMobileConfirmed() {
        return mobileConfirmed;
    }

    public void setMobileConfirmed(boolean mobileConfirmed) {
        this.mobileConfirmed = mobileConfirmed;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
