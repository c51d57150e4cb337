package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class JobDetailData extends ExtensionData implements Serializable {
    private String companyBlock;
    private String companyID;
    private String companyName;
    private String contactAddress;
    private String deliveryType;
    private String district;
    private String email;
    private String fax;
    private String interViewFileWeb;
    private String isMultiApply;
    private String mobile;
    private String positionID;
    private String specialTipLinkUrl;
    private String tel;
    private boolean collect;
    private boolean deliverFolder;
    private boolean multiApply;
    private boolean recruitFlag;
    private String mailAddress;
    private String position;
    private String positionBlock;
    private String result;
    private String salary;
    private String shareContent;
    private String shareImg;
    private String shareLink;
    private String shareTitle;
    private String workAddress;
    private String xpoint;
    private String ypoint;

    public String getCompanyBlock() {
        return companyBlock;
    }

    public void setCompanyBlock(String companyBlock) {
        this.companyBlock = companyBlock;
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

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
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

    public String getInterViewFileWeb() {
        return interViewFileWeb;
    }

    public void setInterViewFileWeb(String interViewFileWeb) {
        this.interViewFileWeb = interViewFileWeb;
    }

    public String getIsMultiApply() {
        return isMultiApply;
    }

    public void setIsMultiApply(String isMultiApply) {
        this.isMultiApply = isMultiApply;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPositionID() {
        return positionID;
    }

    public void setPositionID(String positionID) {
        this.positionID = positionID;
    }

    public String getSpecialTipLinkUrl() {
        return specialTipLinkUrl;
    }

    public void setSpecialTipLinkUrl(String specialTipLinkUrl) {
        this.specialTipLinkUrl = specialTipLinkUrl;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public boolean isCollect() {
        return collect;
    }

    public void setCollect(boolean collect) {
        this.collect = collect;
    }

    public boolean isDeliverFolder() {
        return deliverFolder;
    }

    public void setDeliverFolder(boolean deliverFolder) {
        this.deliverFolder = deliverFolder;
    }

    public boolean isMultiApply() {
        return multiApply;
    }

    public void setMultiApply(boolean multiApply) {
        this.multiApply = multiApply;
    }

    public boolean isRecruitFlag() {
        return recruitFlag;
    }

    public void setRecruitFlag(boolean recruitFlag) {
        this.recruitFlag = recruitFlag;
    }

    public String getMailAddress() {
        return mailAddress;
    }

    public void setMailAddress(String mailAddress) {
        this.mailAddress = mailAddress;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getPositionBlock() {
        return positionBlock;
    }

    public void setPositionBlock(String positionBlock) {
        this.positionBlock = positionBlock;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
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

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getWorkAddress() {
        return workAddress;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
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
