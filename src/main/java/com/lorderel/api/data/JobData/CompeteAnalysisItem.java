package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CompeteAnalysisItem extends ExtensionData implements Serializable {
    private String item;
    private int score;
    private boolean position;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public boolean isPosition() {
        return position;
    }

    public void setPosition(boolean position) {
        this.position = position;
    }
}
