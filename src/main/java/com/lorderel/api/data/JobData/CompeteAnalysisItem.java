/*
 * Holds one scored line of a competition analysis section: an item label, a score kept as text and
 * a position flag.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CompeteAnalysisItem extends ExtensionData implements Serializable {
    private String item;
    /** The share of the applicants, as the backend writes it ("75%"). */
    private String score;
    /**
     * A primitive, so it reads false whenever the value was never set.
     */
    private boolean position;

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

    public boolean isPosition() {
        return position;
    }

    public void setPosition(boolean position) {
        this.position = position;
    }
}
