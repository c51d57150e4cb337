package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class ScoreData extends ExtensionData implements Serializable {
    private String item;
    private String score;

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
