/*
 * Carries one member's account record: identity and contact details, device and token fields, the
 * ids of linked outside accounts with a linked flag for each, and confirmation flags. Every field
 * is a plain value behind a getter and setter, and no method checks, converts or derives anything.
 * An unset String stays null, an unset number stays 0 and an unset flag stays false. Several flags
 * have two readers that return the same field, so either name gives the same answer after the
 * single setter runs.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** The member as log-in answers him (20000/20008), kept while he is logged in. */
public class UserData extends ExtensionData implements Serializable {
    /**
     * False on a new object, so an instance never filled in reads as a failed log-in.
     */
    private boolean loginSuccess;
    private String userID;
    private String userPwd;
    private String name;
    /**
     * sex and age are ints that read 0 until set, and nothing here gives the codes a meaning or
     * checks their range.
     */
    private int sex;
    private int age;
    private String email;
    private String mobilePhone;
    private String photoUrl;
    private String guidNo;
    private String talentNo;
    private String loginGuid;
    /**
     * Kept as text; nothing here parses it or checks its format.
     */
    private String dateFail;
    /**
     * tokenJson and ncTokenJson hold JSON as raw Strings; nothing in this class parses them, so a
     * malformed value is stored and returned as given.
     */
    private String tokenJson;
    private String ncTokenJson;
    /**
     * Because the field's own name begins with "get", its accessors are getGetTokenTime and
     * setGetTokenTime; it reads 0 until set.
     */
    private long getTokenTime;
    private String deviceid;
    private String tokenId;
    private String model;
    private String versionCode;
    /**
     * fbid, googleid and lineid each pair with a linked flag below, but setting an id leaves its
     * flag unchanged; the two are written separately.
     */
    private String fbid;
    private String googleid;
    private String lineid;
    private boolean fbLinkedStatus;
    /**
     * The capital first letter carries into the accessors as isGLinkedStatus, isGLinked and
     * setGLinkedStatus.
     */
    private boolean GLinkedStatus;
    private boolean lineLinkedStatus;
    private boolean partTimeJobVip;
    private boolean emailConfirmed;
    private boolean mobileConfirmed;
    private String city;
    private String address;

    public boolean isLoginSuccess() {
        return loginSuccess;
    }

    public void setLoginSuccess(boolean loginSuccess) {
        this.loginSuccess = loginSuccess;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getGuidNo() {
        return guidNo;
    }

    public void setGuidNo(String guidNo) {
        this.guidNo = guidNo;
    }

    public String getTalentNo() {
        return talentNo;
    }

    public void setTalentNo(String talentNo) {
        this.talentNo = talentNo;
    }

    public String getLoginGuid() {
        return loginGuid;
    }

    public void setLoginGuid(String loginGuid) {
        this.loginGuid = loginGuid;
    }

    public String getDateFail() {
        return dateFail;
    }

    public void setDateFail(String dateFail) {
        this.dateFail = dateFail;
    }

    public String getTokenJson() {
        return tokenJson;
    }

    public void setTokenJson(String tokenJson) {
        this.tokenJson = tokenJson;
    }

    public String getNcTokenJson() {
        return ncTokenJson;
    }

    public void setNcTokenJson(String ncTokenJson) {
        this.ncTokenJson = ncTokenJson;
    }

    public long getGetTokenTime() {
        return getTokenTime;
    }

    public void setGetTokenTime(long getTokenTime) {
        this.getTokenTime = getTokenTime;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getTokenId() {
        return tokenId;
    }

    public void setTokenId(String tokenId) {
        this.tokenId = tokenId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getFbid() {
        return fbid;
    }

    public void setFbid(String fbid) {
        this.fbid = fbid;
    }

    public String getGoogleid() {
        return googleid;
    }

    public void setGoogleid(String googleid) {
        this.googleid = googleid;
    }

    public String getLineid() {
        return lineid;
    }

    public void setLineid(String lineid) {
        this.lineid = lineid;
    }

    public boolean isFbLinkedStatus() {
        return fbLinkedStatus;
    }

    /**
     * Reads the same field as isFbLinkedStatus, so both reflect the last setFbLinkedStatus call.
     */
    public boolean isFbLinked() {
        return fbLinkedStatus;
    }

    public void setFbLinkedStatus(boolean fbLinkedStatus) {
        this.fbLinkedStatus = fbLinkedStatus;
    }

    public boolean isGLinkedStatus() {
        return GLinkedStatus;
    }

    /**
     * Same field as isGLinkedStatus, written only by setGLinkedStatus.
     */
    public boolean isGLinked() {
        return GLinkedStatus;
    }

    public void setGLinkedStatus(boolean GLinkedStatus) {
        this.GLinkedStatus = GLinkedStatus;
    }

    public boolean isLineLinkedStatus() {
        return lineLinkedStatus;
    }

    /**
     * Same field as isLineLinkedStatus, written only by setLineLinkedStatus.
     */
    public boolean isLineLinked() {
        return lineLinkedStatus;
    }

    public void setLineLinkedStatus(boolean lineLinkedStatus) {
        this.lineLinkedStatus = lineLinkedStatus;
    }

    public boolean isPartTimeJobVip() {
        return partTimeJobVip;
    }

    public void setPartTimeJobVip(boolean partTimeJobVip) {
        this.partTimeJobVip = partTimeJobVip;
    }

    public boolean isEmailConfirmed() {
        return emailConfirmed;
    }

    /**
     * Returns the same field as isEmailConfirmed; the two names never disagree.
     */
    public boolean getEmailConfirmed() {
        return emailConfirmed;
    }

    public void setEmailConfirmed(boolean emailConfirmed) {
        this.emailConfirmed = emailConfirmed;
    }

    public boolean isMobileConfirmed() {
        return mobileConfirmed;
    }

    /**
     * Returns the same field as isMobileConfirmed; the two names never disagree.
     */
    public boolean getMobileConfirmed() {
        return mobileConfirmed;
    }

    public void setMobileConfirmed(boolean mobileConfirmed) {
        this.mobileConfirmed = mobileConfirmed;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
