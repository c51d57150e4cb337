/*
 * Holds two autobiography strings and a list of ReferenceData entries, all null until set and
 * stored without checks.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** Resume step 6: autobiography and referees (20075/20076). */
public class AutobiographyData extends ExtensionData implements Serializable {
    private String autobiography;
    /**
     * A separate field: setAutobiography does not touch it, so the two texts can differ or one can
     * be null.
     */
    private String autobiographyENG;
    /**
     * The getter returns this stored list itself, so edits through it change this object.
     */
    private ArrayList<ReferenceData> detail1Propose;

    public String getAutobiography() {
        return autobiography;
    }

    public void setAutobiography(String autobiography) {
        this.autobiography = autobiography;
    }

    public String getAutobiographyENG() {
        return autobiographyENG;
    }

    public void setAutobiographyENG(String autobiographyENG) {
        this.autobiographyENG = autobiographyENG;
    }

    public ArrayList<ReferenceData> getDetail1Propose() {
        return detail1Propose;
    }

    public void setDetail1Propose(ArrayList<ReferenceData> detail1Propose) {
        this.detail1Propose = detail1Propose;
    }
}
