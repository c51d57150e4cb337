package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class LanguageData extends ExtensionData implements Serializable {
    private ArrayList<Object> dialect;
    private String foreign;
    private String title;

    public ArrayList<Object> getDialect() {
        return dialect;
    }

    public void setDialect(ArrayList<Object> dialect) {
        this.dialect = dialect;
    }

    public String getForeign() {
        return foreign;
    }

    public void setForeign(String foreign) {
        this.foreign = foreign;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
