/*
 * Holds version strings for thirteen lookup categories as a serializable bean that is filled
 * through setters. Most getters turn a null or empty value into "", so callers can compare or send
 * the result without null checks. The garden, grade-employee and grade-up getters return the
 * stored value as it is.
 */
package com.lorderel.api.data.TalentData;

import android.text.TextUtils;

import java.io.Serializable;

public class CategorysVer implements Serializable
{
    /**
     * Every field starts as "", so a new instance reports empty versions, not null, until a setter
     * stores something else.
     */
    private String Grade_Ver = ""; //學歷
    private String Sex_Ver = ""; //性別
    private String MailType_Ver = ""; //郵件類別
    private String ExpYearO_Ver = ""; //該職務年資
    private String ExpUp_Ver = ""; //該職務年資以上
    private String Character1_Ver = ""; //興趣
    private String Character2_Ver = ""; //個人特質
    private String DisabledType_Ver = ""; //身心障礙類別
    private String DisabledLevel_Ver = ""; //身心障礙等級
    private String InterViewMailKind_Ver = ""; //面試邀約之郵件類別
    private String Garden_Ver = ""; //花園種類
    private String GradeEmployee_Ver = ""; //等級圖標
    private String GradeUp_Ver = ""; //學歷以上

    public CategorysVer()
    {
    }

    public String getCharacter1Ver()
    {
        // TextUtils.isEmpty is true for both null and "", so after setCharacter1_Ver(null) this
        // still returns "".
        return (TextUtils.isEmpty(Character1_Ver))? "":(Character1_Ver);
    }

    public String getCharacter2Ver()
    {
        return (TextUtils.isEmpty(Character2_Ver))? "":(Character2_Ver);
    }

    public String getExpUpVer()
    {
        return (TextUtils.isEmpty(ExpUp_Ver))? "":(ExpUp_Ver);
    }

    public String getExpYearOVer()
    {
        return (TextUtils.isEmpty(ExpYearO_Ver))? "":(ExpYearO_Ver);
    }

    /**
     * Unlike the guarded getters, this one and the two below return the raw field, so after
     * setGarden_Ver(null) it returns null.
     */
    public String getGarden_Ver()
    {
        return (Garden_Ver);
    }

    public String getGradeEmployee_Ver()
    {
        return (GradeEmployee_Ver);
    }

    public String getGradeUp_Ver()
    {
        return (GradeUp_Ver);
    }

    public String getGradeVer()
    {
        return (TextUtils.isEmpty(Grade_Ver))? "":(Grade_Ver);
    }

    public String getInviteTypeVer()
    {
        // This getter reads InterViewMailKind_Ver, which is written by setInterViewMailKind_Ver,
        // even though the getter is named getInviteTypeVer.
        return (TextUtils.isEmpty(InterViewMailKind_Ver))? "":(InterViewMailKind_Ver);
    }

    public String getMailTypeVer()
    {
        return (TextUtils.isEmpty(MailType_Ver))? "":(MailType_Ver);
    }

    public String getSexVer()
    {
        return (TextUtils.isEmpty(Sex_Ver))? "":(Sex_Ver);
    }

    /**
     * Setters store the argument unchanged, null included; only the guarded getters normalise it.
     */
    public void setCharacter1_Ver(String version)
    {
        Character1_Ver = version;
    }

    public void setCharacter2_Ver(String version)
    {
        Character2_Ver = version;
    }

    public void setExpUp_Ver(String version)
    {
        ExpUp_Ver = version;
    }

    public void setExpYearO_Ver(String version)
    {
        ExpYearO_Ver = version;
    }

    public void setGarden_Ver(String version)
    {
        Garden_Ver = version;
    }

    public void setGradeEmployee_Ver(String version)
    {
        GradeEmployee_Ver = version;
    }

    public void setGradeUp_Ver(String version)
    {
        GradeUp_Ver = version;
    }

    public void setGrade_Ver(String version)
    {
        Grade_Ver = version;
    }

    public void setInterViewMailKind_Ver(String version)
    {
        InterViewMailKind_Ver = version;
    }

    public void setMailType_Ver(String version)
    {
        MailType_Ver = version;
    }

    public void setSex_Ver(String version)
    {
        Sex_Ver = version;
    }
}
