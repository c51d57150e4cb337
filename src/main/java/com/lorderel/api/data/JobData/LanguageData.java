/*
 * Combines a title, a list of ScoreData for dialects and one Language object for foreign language
 * scores.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** The language part of the competition analysis. */
public class LanguageData implements Serializable {
    private String title;
    /**
     * dialect is a flat score list, while foreign nests four per-skill lists inside Language; both
     * are null until set.
     */
    private ArrayList<ScoreData> dialect;
    private Language foreign;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<ScoreData> getDialect() {
        return dialect;
    }

    public void setDialect(ArrayList<ScoreData> dialect) {
        this.dialect = dialect;
    }

    public Language getForeign() {
        return foreign;
    }

    public void setForeign(Language foreign) {
        this.foreign = foreign;
    }
}
