package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

public class CropAndJobStatusData extends ExtensionData implements Serializable {
    private String collectTime;
    private String companyLogo;
    private String companyName;
    private String district;
    private ArrayList<Object> companyCollectionList;
    private ArrayList<Object> jobCollectionList;
    private int id;
    private boolean companyStatus;
    private boolean jobDeliver;
    private boolean remind;
    private boolean selected;
    private boolean top;
    private boolean valid;
    private String jobDeliverHashSet;
    private String jobDeliverList;
    private String position;
    private String positionID;
    private String rinitiative;
    private String salary;
    private String xpoint;
    private String ypoint;

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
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

    public ArrayList<Object> getCompanyCollectionList() {
        return companyCollectionList;
    }

    public void setCompanyCollectionList(ArrayList<Object> companyCollectionList) {
        this.companyCollectionList = companyCollectionList;
    }

    public ArrayList<Object> getJobCollectionList() {
        return jobCollectionList;
    }

    public void setJobCollectionList(ArrayList<Object> jobCollectionList) {
        this.jobCollectionList = jobCollectionList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isCompanyStatus() {
        return companyStatus;
    }

    public void setCompanyStatus(boolean companyStatus) {
        this.companyStatus = companyStatus;
    }

    public boolean isJobDeliver() {
        return jobDeliver;
    }

    public void setJobDeliver(boolean jobDeliver) {
        this.jobDeliver = jobDeliver;
    }

    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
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

    public String getJobDeliverHashSet() {
        return jobDeliverHashSet;
    }

    public void setJobDeliverHashSet(String jobDeliverHashSet) {
        this.jobDeliverHashSet = jobDeliverHashSet;
    }

    public String getJobDeliverList() {
        return jobDeliverList;
    }

    public void setJobDeliverList(String jobDeliverList) {
        this.jobDeliverList = jobDeliverList;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositionID() {
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public String getRinitiative() {
        return rinitiative;
    }

    public void setRinitiative(String rinitiative) {
        this.rinitiative = rinitiative;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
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
}
