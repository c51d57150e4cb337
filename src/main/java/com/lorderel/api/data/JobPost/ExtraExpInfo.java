/*
 * Holds one extra experience entry: a name, a position name and a length in months as an int.
 */
package com.lorderel.api.data.JobPost;

import java.io.Serializable;

public class ExtraExpInfo implements Serializable {
    /**
     * Reads 0 until set. No range is enforced, so a negative value is stored as given.
     */
    private int expMonths;
    private String expName;
    private String expPositionName;

    public int getExpMonths() {
        return expMonths;
    }

    public void setExpMonths(int expMonths) {
        this.expMonths = expMonths;
    }

    public String getExpName() {
        return expName;
    }

    public void setExpName(String expName) {
        this.expName = expName;
    }

    public String getExpPositionName() {
        return expPositionName;
    }

    public void setExpPositionName(String expPositionName) {
        this.expPositionName = expPositionName;
    }
}
