/*
 * Describes one collected company as a flat record of strings, flags and a count, filled through
 * setters and read back through getters with no logic between them. The flags start as false and
 * totalCount as 0, so an unset value cannot be told apart from a real false or zero, while the
 * strings start as null. collectTime and updateTime are kept as raw strings, so any date parsing
 * or ordering happens in the caller.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CollectCompanyData extends ExtensionData implements Serializable {
    /**
     * companyID is a string, so leading zeros or non-digit characters survive exactly as given.
     */
    private String companyID;
    private String companyName;
    private String district;
    private String handpickedUrl;
    /**
     * Each boolean below is read through an is-prefixed getter and written through a matching
     * setter, the pair that the JavaBeans naming convention expects.
     */
    private boolean foreign;
    private boolean happiness;
    private boolean ltd;
    private boolean newPosition;
    private boolean read;
    private boolean science;
    private boolean select;
    private boolean top;
    private boolean valid;
    /**
     * A plain int, so values beyond the int range cannot be held, and 0 is both the default and a
     * possible real count.
     */
    private int totalCount;
    private String trade;
    private String collectTime;
    private String updateTime;

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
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

    public boolean isNewPosition() {
        return newPosition;
    }

    public void setNewPosition(boolean newPosition) {
        this.newPosition = newPosition;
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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public boolean isValid() {
        return valid;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    /**
     * Returns the same newPosition field as isNewPosition, so either accessor gives one value and
     * only setNewPosition changes it.
     */
    public boolean getNewPosition() {
        return newPosition;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
