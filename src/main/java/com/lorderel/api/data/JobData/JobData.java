/*
 * Flat, serializable record for one job entry in a list. It holds identifiers and names for the
 * position and the company, display text such as district, salary and several times, int counters
 * and codes, many boolean flags, a list of SearchConditionInfo, and two map-point strings. There
 * is no computation: each setter stores its argument and each getter returns its field. One
 * constructor takes no arguments and the other fills only positionID. The point values can be read
 * through two spellings of getter.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.newapi.model.SearchConditionInfo;
import java.io.Serializable;
import java.util.List;

/** A job as lists show it. */
public class JobData extends ExtensionData implements Serializable {
    /**
     * Ids are strings, so "007" and "7" are different values here.
     */
    private String positionID;
    private String position;
    private String companyID;
    private String companyName;
    private String companyLogo;
    private String companyTradeID;
    private String district;
    /**
     * Salary, salaryCommit and experience are display text and are never parsed here.
     */
    private String salary;
    private String salaryCommit;
    private String experience;
    private String fastOnJobTime;
    /**
     * firstMailTime, postTime, mailtime and collectTime are strings with no time parsing, so
     * comparing them compares text.
     */
    private String firstMailTime;
    private String handpickedUrl;
    private String matter;
    private String postTime;
    private String mailtime;
    private String collectTime;
    private int role;
    /**
     * The only Integer wrapper among the numbers, so unlike role or totalCount it can be null to
     * mean "not given". Unboxing a null value into an int throws NullPointerException.
     */
    private Integer deliveryType;
    /**
     * totalCount is stored on each item, and nothing here keeps it equal across items.
     */
    private int totalCount;
    private int positionViews;
    /**
     * isRinitiative and isMultiApply are ints despite the "is" prefix and are read through
     * getIsRinitiative and getIsMultiApply; no constants here name their values.
     */
    private int isRinitiative;
    private int isMultiApply;
    /**
     * Every boolean below reads false when never set, so a job built from partial data counts as
     * not collected, not read and not valid.
     */
    private boolean collected;
    private boolean deliverFolder;
    private boolean read;
    private boolean recruitFlag;
    private boolean remind;
    private boolean showLinkPlaceImage;
    private boolean top;
    private boolean jobValid;
    private boolean companyValid;
    private boolean deliver;
    /**
     * selected has a setter like the other flags, so it holds whatever value setSelected last
     * stored.
     */
    private boolean selected;
    private boolean KKLab;
    /**
     * Stores the list reference it is given; it is null until set.
     */
    private List<SearchConditionInfo> searchConditionInfo;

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

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyTradeID() {
        return companyTradeID;
    }

    public void setCompanyTradeID(String companyTradeID) {
        this.companyTradeID = companyTradeID;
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

    public String getSalaryCommit() {
        return salaryCommit;
    }

    public void setSalaryCommit(String salaryCommit) {
        this.salaryCommit = salaryCommit;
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

    public String getMatter() {
        return matter;
    }

    public void setMatter(String matter) {
        this.matter = matter;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public String getMailtime() {
        return mailtime;
    }

    public void setMailtime(String mailtime) {
        this.mailtime = mailtime;
    }

    public String getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(String collectTime) {
        this.collectTime = collectTime;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getPositionViews() {
        return positionViews;
    }

    public void setPositionViews(int positionViews) {
        this.positionViews = positionViews;
    }

    public int getIsRinitiative() {
        return isRinitiative;
    }

    public void setIsRinitiative(int isRinitiative) {
        this.isRinitiative = isRinitiative;
    }

    public int getIsMultiApply() {
        return isMultiApply;
    }

    public void setIsMultiApply(int isMultiApply) {
        this.isMultiApply = isMultiApply;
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

    public boolean isJobValid() {
        return jobValid;
    }

    public void setJobValid(boolean jobValid) {
        this.jobValid = jobValid;
    }

    public boolean isCompanyValid() {
        return companyValid;
    }

    public void setCompanyValid(boolean companyValid) {
        this.companyValid = companyValid;
    }

    public boolean isDeliver() {
        return deliver;
    }

    public void setDeliver(boolean deliver) {
        this.deliver = deliver;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isKKLab() {
        return KKLab;
    }

    public void setKKLab(boolean KKLab) {
        this.KKLab = KKLab;
    }

    public List<SearchConditionInfo> getSearchConditionInfo() {
        return searchConditionInfo;
    }

    public void setSearchConditionInfo(List<SearchConditionInfo> searchConditionInfo) {
        this.searchConditionInfo = searchConditionInfo;
    }

    /**
     * Map coordinates are kept as text, and nothing here parses them or checks their range.
     */
    private String xPoint;
    private String yPoint;

    /**
     * Leaves every field at its default: null for references, 0 for ints, false for booleans.
     */
    public JobData() {
    }

    /**
     * Sets only positionID. For example, new JobData("123") has a null companyName, a totalCount
     * of 0 and a collected value of false.
     */
    public JobData(String positionID) {
    this.positionID = positionID;
    }

    /**
     * getxPoint and getXPoint both return xPoint, just as getyPoint and getYPoint both return
     * yPoint; only the lower-case spelling has setters.
     */
    public String getxPoint() {
    return xPoint;
    }

    public void setxPoint(String xPoint) {
    this.xPoint = xPoint;
    }

    public String getyPoint() {
    return yPoint;
    }

    public void setyPoint(String yPoint) {
    this.yPoint = yPoint;
    }

    /**
     * Returns the same field as getxPoint.
     */
    public String getXPoint() {
        return xPoint;
    }

    /**
     * Returns the same field as getyPoint.
     */
    public String getYPoint() {
        return yPoint;
    }
}
