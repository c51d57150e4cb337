/*
 * Holds one set of personal and contact details as plain mutable fields. Each field is read and
 * written only through its own getter and setter, with no checks, no conversion and no coupling
 * between fields. Choices such as nationality, sex, city, marriage, myBlood and military are int
 * fields, while dates, notes and free text are Strings. Because the class is Serializable, an
 * instance can be written whole into a stream or an Android Bundle. Fields that were never set
 * come back as 0, false or null.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/**
 * Most fields are protected, so subclasses can reach them directly; mobileValid and emailValid are
 * private and can be reached only through their accessors.
 */
public class BasicInfoDataWrite implements Serializable
{
    /**
     * Int fields start at 0 and String fields at null until a setter runs, so a reader cannot tell
     * an unset int from an explicit 0.
     */
    protected int nationality;
    protected int sex;
    protected String name;
    protected String birth;
    /**
     * Only stored: setBirth does not consult this flag, so any locking of the birth value has to
     * happen in callers.
     */
    protected boolean birthCanEdit;
    protected String address;
    protected String mobile;
    /**
     * Independent of mobile; setMobile leaves this flag unchanged, so a caller that changes the
     * number must update the flag itself.
     */
    private boolean mobileValid;
    protected String email;
    /**
     * Independent of email in the same way; setEmail never touches it.
     */
    private boolean emailValid;
    protected String telHome;
    protected String military_date;
    protected int city;
    protected int aborigine;
    protected String aborigineNote;
    protected String disabledType;
    protected String disabledAids;
    protected String disabledAidsNote;
    protected int marriage;
    protected int myBlood;
    protected int myHeight;
    protected int myWeight;
    protected String car;
    protected String carLisence;
    protected int military;
    protected String character;
    protected String otherContactInfo;
    protected String timeCall;

    /**
     * nameMsg and birthMsg are separate String slots beside name and birth; nothing here fills
     * them from those values or compares them with those values.
     */
    protected String nameMsg;
    protected String birthMsg;

    public int getAborigine()
    {
        return aborigine;
    }

    public String getAborigineNote()
    {
        return aborigineNote;
    }

    public String getAddress()
    {
        return address;
    }

    public String getBirth()
    {
        return birth;
    }

    public String getBirthMsg()
    {
        return birthMsg;
    }

    public String getCar()
    {
        return car;
    }

    public String getCarLisence()
    {
        return carLisence;
    }

    public String getCharacter()
    {
        return character;
    }

    public int getCity()
    {
        return city;
    }

    public String getDisabledAids()
    {
        return disabledAids;
    }

    public String getDisabledAidsNote()
    {
        return disabledAidsNote;
    }

    public String getDisabledType()
    {
        return disabledType;
    }

    public String getEmail()
    {
        return email;
    }

    public int getMarriage()
    {
        return marriage;
    }

    public int getMilitary()
    {
        return military;
    }

    public String getMilitary_date()
    {
        return military_date;
    }

    public String getMobile()
    {
        return mobile;
    }

    public int getMyBlood()
    {
        return myBlood;
    }

    public int getMyHeight()
    {
        return myHeight;
    }

    public int getMyWeight()
    {
        return myWeight;
    }

    public String getName()
    {
        return name;
    }

    public String getNameMsg()
    {
        return nameMsg;
    }

    public int getNationality()
    {
        return nationality;
    }

    public String getOtherContactInfo()
    {
        return otherContactInfo;
    }

    public int getSex()
    {
        return sex;
    }

    public String getTelHome()
    {
        return telHome;
    }

    public String getTimeCall()
    {
        return timeCall;
    }

    public boolean isBirthCanEdit()
    {
        return birthCanEdit;
    }

    public boolean isEmailValid()
    {
        return emailValid;
    }

    public boolean isMobileValid()
    {
        return mobileValid;
    }

    public void setAborigine(int aborigine)
    {
        this.aborigine = aborigine;
    }

    public void setAborigineNote(String aborigineNote)
    {
        this.aborigineNote = aborigineNote;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    /**
     * Stores the String as given; no date format is parsed or checked, so an empty or malformed
     * value is accepted.
     */
    public void setBirth(String birth)
    {
        this.birth = birth;
    }

    public void setBirthCanEdit(boolean birthCanEdit)
    {
        this.birthCanEdit = birthCanEdit;
    }

    public void setBirthMsg(String birthMsg)
    {
        this.birthMsg = birthMsg;
    }

    public void setCar(String car)
    {
        this.car = car;
    }

    public void setCarLisence(String carLisence)
    {
        this.carLisence = carLisence;
    }

    public void setCharacter(String character)
    {
        this.character = character;
    }

    public void setCity(int city)
    {
        this.city = city;
    }

    public void setDisabledAids(String disabledAids)
    {
        this.disabledAids = disabledAids;
    }

    public void setDisabledAidsNote(String disabledAidsNote)
    {
        this.disabledAidsNote = disabledAidsNote;
    }

    public void setDisabledType(String disabledType) {
        this.disabledType = disabledType;
    }

    /**
     * Leaves emailValid as it was.
     */
    public void setEmail(String email)
    {
        this.email = email;
    }

    public void setEmailValid(boolean emailValid)
    {
        this.emailValid = emailValid;
    }

    public void setMarriage(int marriage) {
        this.marriage = marriage;
    }

    public void setMilitary(int military) {
        this.military = military;
    }

    public void setMilitary_date(String military_date) {
        this.military_date = military_date;
    }

    /**
     * Leaves mobileValid as it was.
     */
    public void setMobile(String mobile)
    {
        this.mobile = mobile;
    }

    public void setMobileValid(boolean mobileValid)
    {
        this.mobileValid = mobileValid;
    }

    public void setMyBlood(int myBlood)
    {
        this.myBlood = myBlood;
    }

    /**
     * Accepts any int, including zero and negative values; no range is enforced, and the same
     * holds for myWeight.
     */
    public void setMyHeight(int myHeight)
    {
        this.myHeight = myHeight;
    }

    public void setMyWeight(int myWeight)
    {
        this.myWeight = myWeight;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setNameMsg(String nameMsg)
    {
        this.nameMsg = nameMsg;
    }

    public void setNationality(int nationality)
    {
        this.nationality = nationality;
    }

    public void setOtherContactInfo(String otherContactInfo)
    {
        this.otherContactInfo = otherContactInfo;
    }

    public void setSex(int sex)
    {
        this.sex = sex;
    }

    public void setTelHome(String telHome)
    {
        this.telHome = telHome;
    }

    public void setTimeCall(String timeCall)
    {
        this.timeCall = timeCall;
    }

}
