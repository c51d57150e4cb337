package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class WantedInfoVisionData extends ExtensionData implements Serializable {
    private String campaignVision;
    private String famousCompanyListVision;
    private String supplyVision;
    private String topVision;
    private String trainingVision;
    private String usefullyVision;

    public String getCampaignVision() {
        return campaignVision;
    }

    public void setCampaignVision(String campaignVision) {
        this.campaignVision = campaignVision;
    }

    public String getFamousCompanyListVision() {
        return famousCompanyListVision;
    }

    public void setFamousCompanyListVision(String famousCompanyListVision) {
        this.famousCompanyListVision = famousCompanyListVision;
    }

    public String getSupplyVision() {
        return supplyVision;
    }

    public void setSupplyVision(String supplyVision) {
        this.supplyVision = supplyVision;
    }

    public String getTopVision() {
        return topVision;
    }

    public void setTopVision(String topVision) {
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

    private Long showVision;

    public Long getShowVision() {
        return showVision;
    }

    public void setShowVision(Long showVision) {
        this.showVision = showVision;
    }
}
