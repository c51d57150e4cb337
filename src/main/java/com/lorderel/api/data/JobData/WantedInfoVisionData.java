/*
 * Holds one version value per home list, all fetched in one answer. Four versions are Strings, two
 * are ints and one is a boxed Long, so any comparison has to fit each field's type. When absent, a
 * String version is null, an int version is 0 and the Long is null.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/**
 * The versions of the home lists (30022). The famous-company and top lists' versions are numbers: they
 * are stored as Int beside their cached lists (WantedVersionHelper compares them so).
 */
public class WantedInfoVisionData extends ExtensionData implements Serializable {
    /**
     * The String versions default to null, so an answer that leaves one out yields null rather
     * than an empty string.
     */
    private String campaignVision;
    /**
     * The int versions read 0 when absent, which cannot be told apart from a real version of 0.
     */
    private int famousCompanyListVision;
    private String supplyVision;
    private int topVision;
    private String trainingVision;
    private String usefullyVision;

    public String getCampaignVision() {
        return campaignVision;
    }

    public void setCampaignVision(String campaignVision) {
        this.campaignVision = campaignVision;
    }

    public int getFamousCompanyListVision() {
        return famousCompanyListVision;
    }

    public void setFamousCompanyListVision(int famousCompanyListVision) {
        this.famousCompanyListVision = famousCompanyListVision;
    }

    public String getSupplyVision() {
        return supplyVision;
    }

    public void setSupplyVision(String supplyVision) {
        this.supplyVision = supplyVision;
    }

    public int getTopVision() {
        return topVision;
    }

    public void setTopVision(int topVision) {
        this.topVision = topVision;
    }

    public String getTrainingVision() {
        return trainingVision;
    }

    public void setTrainingVision(String trainingVision) {
        this.trainingVision = trainingVision;
    }

    public String getUsefullyVision() {
        return usefullyVision;
    }

    public void setUsefullyVision(String usefullyVision) {
        this.usefullyVision = usefullyVision;
    }

    /**
     * Unlike the others this is a boxed Long that stays null until set, so unboxing it into a long
     * without a null check throws NullPointerException.
     */
    private Long showVision;

    public Long getShowVision() {
        return showVision;
    }

    public void setShowVision(Long showVision) {
        this.showVision = showVision;
    }
}
