package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** A collected job (20129). */
public class CollectListByPageResult extends ExtensionData implements Serializable {
    /**
     * Describes one collected job as a flat record: identifying and display strings, a run of
     * boolean flags, and one boxed deliveryType. No method does more than read or write its own
     * field, so what the values mean comes from whoever fills and reads them. Booleans start as
     * false, while strings and deliveryType start as null. The boolean fields carry an is prefix
     * and their accessors drop it; for example, the field isTop is read by isTop() and written by
     * setTop(), so the bean property name is top rather than isTop.
     */
    private String positionID;
    private String position;
    private String companyName;
    private String companyLogo;
    private String district;
    private String salary;
    /**
     * Both collectTime and updateTime are raw strings; nothing here parses, compares or orders
     * them.
     */
    private String collectTime;
    private String updateTime;
    /**
     * Kept as an untyped string; no code here checks or converts it.
     */
    private String rinitiative;
    /**
     * xpoint and ypoint are held as strings, not numbers, so a caller has to parse them before any
     * arithmetic and handle a null or non-numeric value.
     */
    private String xpoint;
    private String ypoint;
    private boolean isCompanyStatus;
    private boolean isJobDeliver;
    private boolean isRemind;
    private boolean isSelected;
    private boolean isTop;
    private boolean isValid;
    private boolean isDeliverFolder;
    private boolean isRead;
    /**
     * An Integer rather than an int, so an absent delivery type stays null, and unboxing it into
     * an int throws NullPointerException; compare with null before using it.
     */
    private Integer deliveryType;

    public String getPositionID() {
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public String getRinitiative() {
        return rinitiative;
    }

    public void setRinitiative(String rinitiative) {
        this.rinitiative = rinitiative;
    }

    public String getXpoint() {
        return xpoint;
    }

    public void setXpoint(String xpoint) {
        this.xpoint = xpoint;
    }

    public String getYpoint() {
        return ypoint;
    }

    public void setYpoint(String ypoint) {
        this.ypoint = ypoint;
    }

    public boolean isCompanyStatus() {
        return isCompanyStatus;
    }

    public void setCompanyStatus(boolean isCompanyStatus) {
        this.isCompanyStatus = isCompanyStatus;
    }

    public boolean isJobDeliver() {
        return isJobDeliver;
    }

    public void setJobDeliver(boolean isJobDeliver) {
        this.isJobDeliver = isJobDeliver;
    }

    public boolean isRemind() {
        return isRemind;
    }

    public void setRemind(boolean isRemind) {
        this.isRemind = isRemind;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean isTop) {
        this.isTop = isTop;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean isValid) {
        this.isValid = isValid;
    }

    public boolean isDeliverFolder() {
        return isDeliverFolder;
    }

    public void setDeliverFolder(boolean isDeliverFolder) {
        this.isDeliverFolder = isDeliverFolder;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean isRead) {
        this.isRead = isRead;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }
}
