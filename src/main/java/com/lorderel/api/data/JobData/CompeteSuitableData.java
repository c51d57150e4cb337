package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CompeteSuitableData extends ExtensionData implements Serializable {
    private String imbolden;
    private String mySelf;
    private String others;
    private String result;
    private String resumeName;
    private String style;

    public String getImbolden() {
        return imbolden;
    }

    public void setImbolden(String imbolden) {
        this.imbolden = imbolden;
    }

    public String getMySelf() {
        return mySelf;
    }

    public void setMySelf(String mySelf) {
        this.mySelf = mySelf;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResumeName() {
        return resumeName;
    }

    public void setResumeName(String resumeName) {
        this.resumeName = resumeName;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
