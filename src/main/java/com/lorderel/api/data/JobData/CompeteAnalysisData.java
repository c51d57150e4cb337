/*
 * Holds one section of a competition analysis as a title, a claim text, a list of scored items and
 * a list of language entries. It does not extend ExtensionData, so it carries no response info of
 * its own; it is the element type of CompeteAnalysisReturnData.Result's list.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** One part of the competition analysis of a job. */
public class CompeteAnalysisData implements Serializable {
    private String title;
    private String claim;
    private ArrayList<CompeteAnalysisItem> data;
    private ArrayList<LanguageData> language;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getClaim() {
        return claim;
    }

    public void setClaim(String claim) {
        this.claim = claim;
    }

    public ArrayList<CompeteAnalysisItem> getData() {
        return data;
    }

    public void setData(ArrayList<CompeteAnalysisItem> data) {
        this.data = data;
    }

    public ArrayList<LanguageData> getLanguage() {
        return language;
    }

    public void setLanguage(ArrayList<LanguageData> language) {
        this.language = language;
    }
}
