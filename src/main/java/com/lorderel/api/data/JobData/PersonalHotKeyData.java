package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class PersonalHotKeyData extends ExtensionData implements Serializable {
    private ArrayList<Object> ext;
    private String keyName;
    private String type;
    private boolean KKLab;

    public ArrayList<Object> getExt() {
        return ext;
    }

    public void setExt(ArrayList<Object> ext) {
        this.ext = ext;
    }

    public String getKeyName() {
        return keyName;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isKKLab() {
        return KKLab;
    }

    public void setKKLab(boolean KKLab) {
        this.KKLab = KKLab;
    }
}
