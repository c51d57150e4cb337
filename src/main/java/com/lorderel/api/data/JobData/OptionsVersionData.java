/*
 * Holds one int version number for each of nineteen option sets, from array items and benefits to
 * trades and work abilities. Each field has a getter and setter named after it exactly, including
 * the fields spelled with Vision, so getFindVision and getMatchVision are the real accessor names.
 * Nothing here compares or updates versions; values are stored as given.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class OptionsVersionData extends ExtensionData implements Serializable {
    /**
     * Every field is a primitive int, so a value missing from the input reads as 0 and cannot be
     * told apart from a real version 0.
     */
    private int arrayItemVersion;
    private int benefitVersion;
    private int certifyVersion;
    private int cityVersion;
    private int computerSkillVersion;
    private int dutyVersion;
    /**
     * findVision, matchVision, mrtVision, paramEmpVision, paramResumeVision, shopVision, traVision
     * and workAbilityVision use Vision where the rest use Version; code that looks fields up by
     * name must use these spellings.
     */
    private int findVision;
    private int majorVersion;
    private int matchVision;
    private int mrtVision;
    private int nationVersion;
    private int paramEmpVision;
    /**
     * paramEmpVision and paramResumeVision are two separate values, each set on its own.
     */
    private int paramResumeVision;
    private int schoolVersion;
    private int searchVersion;
    private int shopVision;
    private int traVision;
    private int tradeVersion;
    private int workAbilityVision;

    public int getArrayItemVersion() {
        return arrayItemVersion;
    }

    public void setArrayItemVersion(int arrayItemVersion) {
        this.arrayItemVersion = arrayItemVersion;
    }

    public int getBenefitVersion() {
        return benefitVersion;
    }

    public void setBenefitVersion(int benefitVersion) {
        this.benefitVersion = benefitVersion;
    }

    public int getCertifyVersion() {
        return certifyVersion;
    }

    public void setCertifyVersion(int certifyVersion) {
        this.certifyVersion = certifyVersion;
    }

    public int getCityVersion() {
        return cityVersion;
    }

    public void setCityVersion(int cityVersion) {
        this.cityVersion = cityVersion;
    }

    public int getComputerSkillVersion() {
        return computerSkillVersion;
    }

    public void setComputerSkillVersion(int computerSkillVersion) {
        this.computerSkillVersion = computerSkillVersion;
    }

    public int getDutyVersion() {
        return dutyVersion;
    }

    public void setDutyVersion(int dutyVersion) {
        this.dutyVersion = dutyVersion;
    }

    /**
     * The accessor follows the field spelling, so there is no getFindVersion.
     */
    public int getFindVision() {
        return findVision;
    }

    public void setFindVision(int findVision) {
        this.findVision = findVision;
    }

    public int getMajorVersion() {
        return majorVersion;
    }

    public void setMajorVersion(int majorVersion) {
        this.majorVersion = majorVersion;
    }

    public int getMatchVision() {
        return matchVision;
    }

    public void setMatchVision(int matchVision) {
        this.matchVision = matchVision;
    }

    public int getMrtVision() {
        return mrtVision;
    }

    public void setMrtVision(int mrtVision) {
        this.mrtVision = mrtVision;
    }

    public int getNationVersion() {
        return nationVersion;
    }

    public void setNationVersion(int nationVersion) {
        this.nationVersion = nationVersion;
    }

    public int getParamEmpVision() {
        return paramEmpVision;
    }

    public void setParamEmpVision(int paramEmpVision) {
        this.paramEmpVision = paramEmpVision;
    }

    public int getParamResumeVision() {
        return paramResumeVision;
    }

    public void setParamResumeVision(int paramResumeVision) {
        this.paramResumeVision = paramResumeVision;
    }

    /**
     * Setters take any int, including negatives, with no check against the value already held, so
     * a lower version can replace a higher one.
     */
    public int getSchoolVersion() {
        return schoolVersion;
    }

    public void setSchoolVersion(int schoolVersion) {
        this.schoolVersion = schoolVersion;
    }

    public int getSearchVersion() {
        return searchVersion;
    }

    public void setSearchVersion(int searchVersion) {
        this.searchVersion = searchVersion;
    }

    public int getShopVision() {
        return shopVision;
    }

    public void setShopVision(int shopVision) {
        this.shopVision = shopVision;
    }

    public int getTraVision() {
        return traVision;
    }

    public void setTraVision(int traVision) {
        this.traVision = traVision;
    }

    public int getTradeVersion() {
        return tradeVersion;
    }

    public void setTradeVersion(int tradeVersion) {
        this.tradeVersion = tradeVersion;
    }

    /**
     * Last pair; a new option set needs its own field, getter and setter in the same pattern,
     * since nothing in this class maps names to values generically.
     */
    public int getWorkAbilityVision() {
        return workAbilityVision;
    }

    public void setWorkAbilityVision(int workAbilityVision) {
        this.workAbilityVision = workAbilityVision;
    }
}
