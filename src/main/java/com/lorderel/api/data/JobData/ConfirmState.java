package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ConfirmState extends ExtensionData implements Serializable {
    private boolean email;
    private boolean emailConfirmed;
    private boolean mobileConfirmed;
    private boolean mobile;

    public boolean isEmail() {
        return email;
    }

    public void setEmail(boolean email) {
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

    public boolean isMobile() {
        return mobile;
    }

    public void setMobile(boolean mobile) {
        this.mobile = mobile;
    }

    public boolean getEmail() {
        return email;
    }

    public boolean getMobile() {
        return mobile;
    }
}
