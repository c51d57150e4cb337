package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ConfirmStateResult extends ExtensionData implements Serializable {
    private boolean status;
    private boolean message;
    private boolean strWord;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean isMessage() {
        return message;
    }

    public void setMessage(boolean message) {
        this.message = message;
    }

    public boolean isStrWord() {
        return strWord;
    }

    public void setStrWord(boolean strWord) {
        this.strWord = strWord;
    }
}
