/*
 * Login request bean that describes the device, the app platform and the user's credentials,
 * filled through setters because only the implicit constructor exists. clone builds a separate
 * object by copying each field through its getter and setter pair.
 */
package com.lorderel.api.data.TalentPost;

import java.io.Serializable;

public class LoginDataPost implements Serializable
{
    private String DeviceID; //裝置id
    private String DeviceVer; //系統版本
    private String Model; //機型
    /**
     * NeedCheck and OS are ints and read 0 if never set; the string fields read null.
     */
    private int NeedCheck;
    private int OS;
    private String PassWord; //密碼
    private String PlatForm; //App版本
    private String TokenID; //網友操作的通行證
    private String UserID; //信箱用以識別此登入工作
    private String uRow; //網友編碼

    public String getDeviceID()
    {
        return DeviceID;
    }

    public String getDeviceVer()
    {
        return DeviceVer;
    }

    public String getModel()
    {
        return Model;
    }

    public int getNeedCheck()
    {
        return NeedCheck;
    }

    public int getOS()
    {
        return OS;
    }

    public String getPassWord()
    {
        return PassWord;
    }

    public String getPlatForm()
    {
        return PlatForm;
    }

    public String getTokenID()
    {
        return TokenID;
    }

    public String getUserID()
    {
        return UserID;
    }

    public String getuRow()
    {
        return uRow;
    }

    public void setDeviceID(String deviceID)
    {
        DeviceID = deviceID;
    }

    public void setDeviceVer(String deviceVer)
    {
        DeviceVer = deviceVer;
    }

    public void setModel(String model)
    {
        Model = model;
    }

    public void setNeedCheck(int needCheck)
    {
        NeedCheck = needCheck;
    }

    public void setOS(int os)
    {
        OS = os;
    }

    public void setPassWord(String passWord)
    {
        PassWord = passWord;
    }

    public void setPlatForm(String platForm)
    {
        PlatForm = platForm;
    }

    public void setTokenID(String tokenID)
    {
        TokenID = tokenID;
    }

    public void setUserID(String userID)
    {
        UserID = userID;
    }

    public void setuRow(String uRow)
    {
        this.uRow = uRow;
    }

    /**
     * Overrides Object.clone with a public method and a covariant return type, so callers get a
     * LoginDataPost without a cast. It never calls super.clone, so the class needs no Cloneable
     * and no CloneNotSupportedException can arise.
     */
    @Override
    public LoginDataPost clone()
    {
        // All ten fields are copied below, so a field added to the class must be copied here too
        // or the copy keeps its default value. Strings are immutable, so sharing their references
        // keeps the copy independent.
        LoginDataPost post = new LoginDataPost();
        post.setDeviceID(getDeviceID());
        post.setDeviceVer(getDeviceVer());
        post.setModel(getModel());
        post.setNeedCheck(getNeedCheck());
        post.setOS(getOS());
        post.setPassWord(getPassWord());
        post.setPlatForm(getPlatForm());
        post.setTokenID(getTokenID());
        post.setuRow(getuRow());
        post.setUserID(getUserID());
        return post;
    }
}
