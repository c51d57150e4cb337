/*
 * Holds three lists of ContentItemNew and a version string; the third list sits one level down,
 * inside UtilizeList, as othersUnit. Reaching it takes getUtilizeList().getOthersUnit(), and each
 * step returns null until its setter has run.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class UsefullyData extends ExtensionData implements Serializable {
    private ArrayList<ContentItemNew> analyzeList;
    private ArrayList<ContentItemNew> examineList;
    /**
     * Null until setVersion is called.
     */
    private String version;
    /**
     * Unlike analyzeList and examineList, this is a wrapper object, not a list, so its items are
     * reached through one more getter.
     */
    private UtilizeList utilizeList;

    public ArrayList<ContentItemNew> getAnalyzeList() {
        return analyzeList;
    }

    public void setAnalyzeList(ArrayList<ContentItemNew> analyzeList) {
        this.analyzeList = analyzeList;
    }

    public ArrayList<ContentItemNew> getExamineList() {
        return examineList;
    }

    public void setExamineList(ArrayList<ContentItemNew> examineList) {
        this.examineList = examineList;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public UtilizeList getUtilizeList() {
        return utilizeList;
    }

    public void setUtilizeList(UtilizeList utilizeList) {
        this.utilizeList = utilizeList;
    }

    /** The "utilize" group of the job box: its other units. */
    public static class UtilizeList implements Serializable {
        private ArrayList<ContentItemNew> othersUnit;

        public ArrayList<ContentItemNew> getOthersUnit() {
            return othersUnit;
        }

        public void setOthersUnit(ArrayList<ContentItemNew> othersUnit) {
            this.othersUnit = othersUnit;
        }
    }
}
