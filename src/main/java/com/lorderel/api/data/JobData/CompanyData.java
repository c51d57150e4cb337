/*
 * Describes one company as a flat record of strings, flags and two int counts, with each getter
 * and setter touching only its own field. It is the element type of CompanyKeywordHideData's list.
 * Strings start as null, flags as false and counts as 0, so an unset value reads the same as a
 * real false or zero.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CompanyData extends ExtensionData implements Serializable {
    /**
     * companyId uses a lower-case d, while CollectCompanyData spells its field companyID, so code
     * moving values between the two must match each spelling.
     */
    private String companyId;
    /**
     * companyLogoURL is only a string; nothing here checks that it is a well-formed URL.
     */
    private String companyLogoURL;
    private String companyName;
    private String companyTrade;
    private String district;
    private String handpickedUrl;
    /**
     * positionCount and totalCount are separate ints that no code here keeps in step; each is read
     * and written on its own.
     */
    private int positionCount;
    /**
     * collected is a plain boolean, so false means either not collected or never set.
     */
    private boolean collected;
    private boolean foreign;
    private boolean happiness;
    private boolean ltd;
    private boolean read;
    private boolean science;
    private boolean top;
    private int totalCount;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyLogoURL() {
        return companyLogoURL;
    }

    public void setCompanyLogoURL(String companyLogoURL) {
        this.companyLogoURL = companyLogoURL;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyTrade() {
        return companyTrade;
    }

    public void setCompanyTrade(String companyTrade) {
        this.companyTrade = companyTrade;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getHandpickedUrl() {
        return handpickedUrl;
    }

    public void setHandpickedUrl(String handpickedUrl) {
        this.handpickedUrl = handpickedUrl;
    }

    public int getPositionCount() {
        return positionCount;
    }

    public void setPositionCount(int positionCount) {
        this.positionCount = positionCount;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isForeign() {
        return foreign;
    }

    public void setForeign(boolean foreign) {
        this.foreign = foreign;
    }

    public boolean isHappiness() {
        return happiness;
    }

    public void setHappiness(boolean happiness) {
        this.happiness = happiness;
    }

    public boolean isLtd() {
        return ltd;
    }

    public void setLtd(boolean ltd) {
        this.ltd = ltd;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isScience() {
        return science;
    }

    public void setScience(boolean science) {
        this.science = science;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
