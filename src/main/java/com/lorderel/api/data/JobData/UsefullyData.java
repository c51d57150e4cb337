package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class UsefullyData extends ExtensionData implements Serializable {
    private ArrayList<Object> analyzeList;
    private ArrayList<Object> examineList;
    private String version;
    private String utilizeList;

    public ArrayList<Object> getAnalyzeList() {
        return analyzeList;
    }

    public void setAnalyzeList(ArrayList<Object> analyzeList) {
        this.analyzeList = analyzeList;
    }

    public ArrayList<Object> getExamineList() {
        return examineList;
    }

    public void setExamineList(ArrayList<Object> examineList) {
        this.examineList = examineList;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUtilizeList() {
        return utilizeList;
    }

    public void setUtilizeList(String utilizeList) {
        this.utilizeList = utilizeList;
    }
}
