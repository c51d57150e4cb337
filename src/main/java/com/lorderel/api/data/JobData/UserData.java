package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class UserData extends ExtensionData implements Serializable {
    private String accessToken;
    private String deviceid;
    private String email;
    private boolean fbid;
    private String age;
    private String googleid;
    private String guidNo;
    private String lineid;
    private String name;
    private String photoUrl;
    private String sex;
    private String talentNo;
    private String tokenJson;
    private String userID;
    private String userPwd;
    private boolean loginSuccess;
    private boolean partTimeJobVip;
    private String mobilePhone;
    private String model;
    private String ncAccessToken;
    private String ncTokenJson;
    private boolean fbLinkedStatus;
    private boolean GLinkedStatus;
    private String getTokenTime;
    private boolean lineLinkedStatus;
    private String tokenId;
    private String versionCode;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isFbid() {
        return fbid;
    }

    public void setFbid(boolean fbid) {
        this.fbid = fbid;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getGoogleid() {
        return googleid;
    }

    public void setGoogleid(String googleid) {
        this.googleid = googleid;
    }

    public String getGuidNo() {
        return guidNo;
    }

    public void setGuidNo(String guidNo) {
        this.guidNo = guidNo;
    }

    public String getLineid() {
        return lineid;
    }

    public void setLineid(String lineid) {
        this.lineid = lineid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getTalentNo() {
        return talentNo;
    }

    public void setTalentNo(String talentNo) {
        this.talentNo = talentNo;
    }

    public String getTokenJson() {
        return tokenJson;
    }

    public void setTokenJson(String tokenJson) {
        this.tokenJson = tokenJson;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
    }

    public boolean isPartTimeJobVip() {
        return partTimeJobVip;
    }

    public void setPartTimeJobVip(boolean partTimeJobVip) {
        this.partTimeJobVip = partTimeJobVip;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNcAccessToken() {
        return ncAccessToken;
    }

    public void setNcAccessToken(String ncAccessToken) {
        this.ncAccessToken = ncAccessToken;
    }

    public String getNcTokenJson() {
        return ncTokenJson;
    }

    public void setNcTokenJson(String ncTokenJson) {
        this.ncTokenJson = ncTokenJson;
    }

    public boolean isFbLinkedStatus() {
        return fbLinkedStatus;
    }

    public void setFbLinkedStatus(boolean fbLinkedStatus) {
        this.fbLinkedStatus = fbLinkedStatus;
    }

    public boolean isGLinkedStatus() {
        return GLinkedStatus;
    }

    public void setGLinkedStatus(boolean GLinkedStatus) {
        this.GLinkedStatus = GLinkedStatus;
    }

    public String getGetTokenTime() {
        return getTokenTime;
    }

    public void setGetTokenTime(String getTokenTime) {
        this.getTokenTime = getTokenTime;
    }

    public boolean isLineLinkedStatus() {
        return lineLinkedStatus;
    }

    public void setLineLinkedStatus(boolean lineLinkedStatus) {
        this.lineLinkedStatus = lineLinkedStatus;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
