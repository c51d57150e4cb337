/*
 * Groups ScoreData lists for four skills: hearing, speaking, reading and writing. Each list is
 * separate, null until set, and stored by reference.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** Foreign language scores by skill. */
public class Language implements Serializable {
    /**
     * Each getter returns the stored list itself, so a caller that edits it changes this object; a
     * skill never set reads as null rather than an empty list.
     */
    private ArrayList<ScoreData> hear;
    private ArrayList<ScoreData> say;
    private ArrayList<ScoreData> read;
    private ArrayList<ScoreData> write;

    public ArrayList<ScoreData> getHear() {
        return hear;
    }

    public void setHear(ArrayList<ScoreData> hear) {
        this.hear = hear;
    }

    public ArrayList<ScoreData> getSay() {
        return say;
    }

    public void setSay(ArrayList<ScoreData> say) {
        this.say = say;
    }

    public ArrayList<ScoreData> getRead() {
        return read;
    }

    public void setRead(ArrayList<ScoreData> read) {
        this.read = read;
    }

    public ArrayList<ScoreData> getWrite() {
        return write;
    }

    public void setWrite(ArrayList<ScoreData> write) {
        this.write = write;
    }
}
