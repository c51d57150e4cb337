/*
 * Flat, serializable record of one job's full detail. It holds ids, the company name, salary and
 * district text, several contact channels, share texts, map points, flags about saving and
 * applying, a chat state code, a list of Duty items, and text sections such as requirements, work
 * time and vacation. Each accessor only stores or returns its field. The position block flag can
 * be read through two getters that return the same field.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;
import java.util.ArrayList;

/** A job's detail (20014). */
public class JobDetailData extends ExtensionData implements Serializable {
    private String positionID;
    private String position;
    private String companyID;
    private String companyName;
    private String district;
    private String salary;
    /**
     * Integer, so it can be null when not given; unboxing a null value into an int throws
     * NullPointerException.
     */
    private Integer deliveryType;
    /**
     * Three addresses are kept apart and none is derived from another, so any of them may be null
     * on its own.
     */
    private String contactAddress;
    private String mailAddress;
    private String workAddress;
    /**
     * Email, fax, telephone and mobile are independent strings; code that shows a contact method
     * must handle each one being null.
     */
    private String email;
    private String fax;
    private String tel;
    private String mobile;
    /**
     * Both link fields are plain strings, and nothing here checks them as URLs.
     */
    private String interViewFileWeb;
    private String specialTipLinkUrl;
    /**
     * The four share fields are set and read separately, so a share built from them needs all four
     * present.
     */
    private String shareTitle;
    private String shareContent;
    private String shareImg;
    private String shareLink;
    /**
     * Named xpoint and ypoint here but xPoint and yPoint in JobData, so copying between the two
     * classes needs the names mapped by hand.
     */
    private String xpoint;
    private String ypoint;
    /**
     * Read and written through getTType and setTType.
     */
    private String tType;
    /**
     * dutys is a single string, and dutyArrayList holds Duty items; nothing keeps the two in step.
     */
    private String dutys;
    /**
     * An int that reads 0 when never set; no constants here define its values.
     */
    private int isMultiApply;
    /**
     * These boolean fields carry an "is" prefix, but their accessors drop it:
     * isCollect/setCollect, isDeliverFolder/setDeliverFolder and isRecruitFlag/setRecruitFlag.
     */
    private boolean isCollect;
    private boolean isDeliverFolder;
    private boolean isRecruitFlag;
    /** The company's chat state for this seeker (JobOnlineAskMsgEventType.JobStateCode's codes). */
    private Integer companyBlock;
    /**
     * Primitive boolean, so it reads false when never set; isPositionBlock and getPositionBlock
     * both return it.
     */
    private boolean positionBlock;
    /**
     * The list reference is stored as given, and it is null until set.
     */
    private ArrayList<Duty> dutyArrayList;
    /** What the job is about (its description). */
    private String matter;
    /**
     * Requirements, workTime, vacation and educationName are display text only.
     */
    private String requirements;
    private String workTime;
    private String vacation;
    private String educationName;
    /**
     * Benefits are plain strings in the order set, and this class applies no de-duplication.
     */
    private ArrayList<String> benefits;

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

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getInterViewFileWeb() {
        return interViewFileWeb;
    }

    public void setInterViewFileWeb(String interViewFileWeb) {
        this.interViewFileWeb = interViewFileWeb;
    }

    public String getSpecialTipLinkUrl() {
        return specialTipLinkUrl;
    }

    public void setSpecialTipLinkUrl(String specialTipLinkUrl) {
        this.specialTipLinkUrl = specialTipLinkUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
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

    public String getTType() {
        return tType;
    }

    public void setTType(String tType) {
        this.tType = tType;
    }

    public String getDutys() {
        return dutys;
    }

    public void setDutys(String dutys) {
        this.dutys = dutys;
    }

    public int getIsMultiApply() {
        return isMultiApply;
    }

    public void setIsMultiApply(int isMultiApply) {
        this.isMultiApply = isMultiApply;
    }

    public boolean isCollect() {
        return isCollect;
    }

    public void setCollect(boolean isCollect) {
        this.isCollect = isCollect;
    }

    public boolean isDeliverFolder() {
        return isDeliverFolder;
    }

    public void setDeliverFolder(boolean isDeliverFolder) {
        this.isDeliverFolder = isDeliverFolder;
    }

    public boolean isRecruitFlag() {
        return isRecruitFlag;
    }

    public void setRecruitFlag(boolean isRecruitFlag) {
        this.isRecruitFlag = isRecruitFlag;
    }

    /**
     * Returns null when never set. Comparing it with == against an int code unboxes it, so a null
     * value throws NullPointerException.
     */
    public Integer getCompanyBlock() {
        return companyBlock;
    }

    public void setCompanyBlock(Integer companyBlock) {
        this.companyBlock = companyBlock;
    }

    public boolean isPositionBlock() {
        return positionBlock;
    }

    public void setPositionBlock(boolean positionBlock) {
        this.positionBlock = positionBlock;
    }

    public ArrayList<Duty> getDutyArrayList() {
        return dutyArrayList;
    }

    public void setDutyArrayList(ArrayList<Duty> dutyArrayList) {
        this.dutyArrayList = dutyArrayList;
    }

    public String getMatter() {
        return matter;
    }

    public void setMatter(String matter) {
        this.matter = matter;
    }

    public String getRequirements() {
        return requirements;
    }

    public void setRequirements(String requirements) {
        this.requirements = requirements;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public String getVacation() {
        return vacation;
    }

    public void setVacation(String vacation) {
        this.vacation = vacation;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public ArrayList<String> getBenefits() {
        return benefits;
    }

    public void setBenefits(ArrayList<String> benefits) {
        this.benefits = benefits;
    }

    /**
     * Holds only dutyNo, which reads 0 when never set.
     */
    public static class Duty implements Serializable {
        private int dutyNo;

        public int getDutyNo() {
            return dutyNo;
        }

        public void setDutyNo(int dutyNo) {
            this.dutyNo = dutyNo;
        }
    }

    /**
     * Returns the same field as isPositionBlock, so both getters always agree.
     */
    public boolean getPositionBlock() {
        return positionBlock;
    }
}
