/*
 * Serializable holder for four version strings, written through setters and read through getters
 * that turn null or empty into "".
 */
package com.lorderel.api.data.TalentData;

import android.text.TextUtils;

import java.io.Serializable;

public class SCodeVer implements Serializable
{
    /**
     * Unlike CategorysVer, these fields have no initial value and stay null until set; the getters
     * hide that by returning "".
     */
    private String City_Ver; //城市
    private String Duty_Ver; //職務
    private String Major_Ver; //科系
    private String Trade_Ver; //行業

    public SCodeVer() {}

    public String getCityVer()
    {
        return (TextUtils.isEmpty(City_Ver))? "":(City_Ver);
    }

    public String getDutyVer()
    {
        return (TextUtils.isEmpty(Duty_Ver))? "":(Duty_Ver);
    }

    public String getMajorVer()
    {
        return (TextUtils.isEmpty(Major_Ver))? "":(Major_Ver);
    }

    public String getTradeVer()
    {
        return (TextUtils.isEmpty(Trade_Ver))? "":(Trade_Ver);
    }

    public void setCity_Ver(String version)
    {
        City_Ver = version;
    }

    public void setDuty_Ver(String version)
    {
        Duty_Ver = version;
    }

    public void setMajor_Ver(String version)
    {
        Major_Ver = version;
    }

    public void setTrade_Ver(String version)
    {
        Trade_Ver = version;
    }
}
