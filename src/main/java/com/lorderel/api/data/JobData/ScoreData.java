package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** One item of a score list: its name and its score ("35%"). */
public class ScoreData implements Serializable {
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
