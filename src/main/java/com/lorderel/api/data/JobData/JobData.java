package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class JobData extends ExtensionData implements Serializable {
    private String collectTime;
    private String companyID;
    private String companyLogo;
    private String companyName;
    private String deliveryType;
    private String district;
    private String experience;
    private String fastOnJobTime;
    private String firstMailTime;
    private String handpickedUrl;
    private String position;
    private int positionID;
    private String postTime;
    private String role;
    private String salary;
    private String totalCount;
    private boolean collected;
    private boolean deliverFolder;
    private boolean jobValid;
    private boolean multiApply;
    private boolean read;
    private boolean recruitFlag;
    private boolean remind;
    private boolean rinitiative;
    private boolean showLinkPlaceImage;
    private boolean top;
    private String matter;
    private String salaryCommit;
    private String searchConditionInfo;
    private String companyTradeID;
    private String companyValid;
    private String deliver;
    private String isMultiApply;
    private String isRinitiative;
    private String mailtime;
    private String positionViews;
    private String selected;

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public String getCompanyID() {
        return companyID;
    }

    public void setCompanyID(String companyID) {
        this.companyID = companyID;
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

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getFastOnJobTime() {
        return fastOnJobTime;
    }

    public void setFastOnJobTime(String fastOnJobTime) {
        this.fastOnJobTime = fastOnJobTime;
    }

    public String getFirstMailTime() {
        return firstMailTime;
    }

    public void setFirstMailTime(String firstMailTime) {
        this.firstMailTime = firstMailTime;
    }

    public String getHandpickedUrl() {
        return handpickedUrl;
    }

    public void setHandpickedUrl(String handpickedUrl) {
        this.handpickedUrl = handpickedUrl;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public int getPositionID() {
        return positionID;
    }

    public void setPositionID(int positionID) {
        this.positionID = positionID;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public boolean isCollected() {
        return collected;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    public boolean isDeliverFolder() {
        return deliverFolder;
    }

    public void setDeliverFolder(boolean deliverFolder) {
        this.deliverFolder = deliverFolder;
    }

    public boolean isJobValid() {
        return jobValid;
    }

    public void setJobValid(boolean jobValid) {
        this.jobValid = jobValid;
    }

    public boolean isMultiApply() {
        return multiApply;
    }

    public void setMultiApply(boolean multiApply) {
        this.multiApply = multiApply;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public boolean isRecruitFlag() {
        return recruitFlag;
    }

    public void setRecruitFlag(boolean recruitFlag) {
        this.recruitFlag = recruitFlag;
    }

    public boolean isRemind() {
        return remind;
    }

    public void setRemind(boolean remind) {
        this.remind = remind;
    }

    public boolean isRinitiative() {
        return rinitiative;
    }

    public void setRinitiative(boolean rinitiative) {
        this.rinitiative = rinitiative;
    }

    public boolean isShowLinkPlaceImage() {
        return showLinkPlaceImage;
    }

    public void setShowLinkPlaceImage(boolean showLinkPlaceImage) {
        this.showLinkPlaceImage = showLinkPlaceImage;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getMatter() {
        return matter;
    }

    public void setMatter(String matter) {
        this.matter = matter;
    }

    public String getSalaryCommit() {
        return salaryCommit;
    }

    public void setSalaryCommit(String salaryCommit) {
        this.salaryCommit = salaryCommit;
    }

    public String getSearchConditionInfo() {
        return searchConditionInfo;
    }

    public void setSearchConditionInfo(String searchConditionInfo) {
        this.searchConditionInfo = searchConditionInfo;
    }

    public String getCompanyTradeID() {
        return companyTradeID;
    }

    public void setCompanyTradeID(String companyTradeID) {
        this.companyTradeID = companyTradeID;
    }

    public String getCompanyValid() {
        return companyValid;
    }

    public void setCompanyValid(String companyValid) {
        this.companyValid = companyValid;
    }

    public String getDeliver() {
        return deliver;
    }

    public void setDeliver(String deliver) {
        this.deliver = deliver;
    }

    public String getIsMultiApply() {
        return isMultiApply;
    }

    public void setIsMultiApply(String isMultiApply) {
        this.isMultiApply = isMultiApply;
    }

    public String getIsRinitiative() {
        return isRinitiative;
    }

    public void setIsRinitiative(String isRinitiative) {
        this.isRinitiative = isRinitiative;
    }

    public String getMailtime() {
        return mailtime;
    }

    public void setMailtime(String mailtime) {
        this.mailtime = mailtime;
    }

    public String getPositionViews() {
        return positionViews;
    }

    public void setPositionViews(String positionViews) {
        this.positionViews = positionViews;
    }

    public String getSelected() {
        return selected;
    }

    public void setSelected(String selected) {
        this.selected = selected;
    }
}
