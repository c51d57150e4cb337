/*
 * Bean for the personal-details step: thirty-seven fields, each with one getter and setter that
 * store and return values unchanged. Many codes come paired with a text field ending in N, such as
 * sex and sexN or city and cityN, and nameMsg, birthMsg and the boolean flags are separate fields
 * too. No method derives one field from another, so keeping a pair consistent is up to whoever
 * fills the object.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** Resume step 1: the personal details (20065/20066). */
public class BasicInfoData extends ExtensionData implements Serializable {
    private String name;
    /**
     * nameMsg is a separate string; setName does not clear or update it.
     */
    private String nameMsg;
    /**
     * sex is an int and sexN a String, stored apart: after setSex(2), getSexN() still returns
     * whatever was last set, not text for 2.
     */
    private int sex;
    private String sexN;
    private String birth;
    private String birthMsg;
    /**
     * Only data: setBirth stores a new date whether this flag is true or false, and the flag
     * defaults to false.
     */
    private boolean birthCanEdit;
    /**
     * nationality has no paired text field, unlike sex, city, marriage and military.
     */
    private int nationality;
    private String email;
    /**
     * setEmail leaves emailValid as it was; both flags here default to false and change only
     * through their own setters.
     */
    private boolean emailValid;
    private String mobile;
    private boolean mobileValid;
    private String telHome;
    private String timeCall;
    private String address;
    /**
     * addressPreview is kept apart from address, so changing one leaves the other stale until it
     * is also set.
     */
    private String addressPreview;
    private int city;
    private String cityN;
    private String otherContactInfo;
    private int marriage;
    private String marriageN;
    private int military;
    private String militaryN;
    /**
     * A String, not parsed here, so its format is whatever the setter received.
     */
    private String military_date;
    /**
     * Primitive ints: an unset height or weight reads as 0, the same as an explicit 0.
     */
    private int myHeight;
    private int myWeight;
    /**
     * Unlike the int codes above, car, carLisence, character, disabledType and disabledAids are
     * Strings, so each can be null as well as empty, and each has its own N text field.
     */
    private String car;
    private String carN;
    private String carLisence;
    private String carLisenceN;
    private String character;
    private String characterN;
    private String disabledType;
    private String disabledTypeN;
    private String disabledAids;
    private String disabledAidsN;
    /**
     * disabledAidsNote has no paired code and is independent of disabledAids and disabledAidsN.
     */
    private String disabledAidsNote;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameMsg() {
        return nameMsg;
    }

    public void setNameMsg(String nameMsg) {
        this.nameMsg = nameMsg;
    }

    /**
     * Returns the stored code only; the text form lives in sexN and is never derived from it.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getSexN() {
        return sexN;
    }

    public void setSexN(String sexN) {
        this.sexN = sexN;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getBirthMsg() {
        return birthMsg;
    }

    public void setBirthMsg(String birthMsg) {
        this.birthMsg = birthMsg;
    }

    public boolean isBirthCanEdit() {
        return birthCanEdit;
    }

    public void setBirthCanEdit(boolean birthCanEdit) {
        this.birthCanEdit = birthCanEdit;
    }

    public int getNationality() {
        return nationality;
    }

    public void setNationality(int nationality) {
        this.nationality = nationality;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isEmailValid() {
        return emailValid;
    }

    public void setEmailValid(boolean emailValid) {
        this.emailValid = emailValid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public boolean isMobileValid() {
        return mobileValid;
    }

    public void setMobileValid(boolean mobileValid) {
        this.mobileValid = mobileValid;
    }

    public String getTelHome() {
        return telHome;
    }

    public void setTelHome(String telHome) {
        this.telHome = telHome;
    }

    public String getTimeCall() {
        return timeCall;
    }

    public void setTimeCall(String timeCall) {
        this.timeCall = timeCall;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressPreview() {
        return addressPreview;
    }

    public void setAddressPreview(String addressPreview) {
        this.addressPreview = addressPreview;
    }

    /**
     * Returns 0 when setCity was never called, so 0 cannot tell an unset city from one stored as
     * 0.
     */
    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public String getCityN() {
        return cityN;
    }

    public void setCityN(String cityN) {
        this.cityN = cityN;
    }

    public String getOtherContactInfo() {
        return otherContactInfo;
    }

    public void setOtherContactInfo(String otherContactInfo) {
        this.otherContactInfo = otherContactInfo;
    }

    public int getMarriage() {
        return marriage;
    }

    public void setMarriage(int marriage) {
        this.marriage = marriage;
    }

    public String getMarriageN() {
        return marriageN;
    }

    public void setMarriageN(String marriageN) {
        this.marriageN = marriageN;
    }

    public int getMilitary() {
        return military;
    }

    public void setMilitary(int military) {
        this.military = military;
    }

    public String getMilitaryN() {
        return militaryN;
    }

    public void setMilitaryN(String militaryN) {
        this.militaryN = militaryN;
    }

    public String getMilitary_date() {
        return military_date;
    }

    public void setMilitary_date(String military_date) {
        this.military_date = military_date;
    }

    public int getMyHeight() {
        return myHeight;
    }

    public void setMyHeight(int myHeight) {
        this.myHeight = myHeight;
    }

    public int getMyWeight() {
        return myWeight;
    }

    public void setMyWeight(int myWeight) {
        this.myWeight = myWeight;
    }

    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    public String getCarN() {
        return carN;
    }

    public void setCarN(String carN) {
        this.carN = carN;
    }

    public String getCarLisence() {
        return carLisence;
    }

    public void setCarLisence(String carLisence) {
        this.carLisence = carLisence;
    }

    public String getCarLisenceN() {
        return carLisenceN;
    }

    public void setCarLisenceN(String carLisenceN) {
        this.carLisenceN = carLisenceN;
    }

    public String getCharacter() {
        return character;
    }

    public void setCharacter(String character) {
        this.character = character;
    }

    public String getCharacterN() {
        return characterN;
    }

    public void setCharacterN(String characterN) {
        this.characterN = characterN;
    }

    public String getDisabledType() {
        return disabledType;
    }

    public void setDisabledType(String disabledType) {
        this.disabledType = disabledType;
    }

    public String getDisabledTypeN() {
        return disabledTypeN;
    }

    public void setDisabledTypeN(String disabledTypeN) {
        this.disabledTypeN = disabledTypeN;
    }

    public String getDisabledAids() {
        return disabledAids;
    }

    public void setDisabledAids(String disabledAids) {
        this.disabledAids = disabledAids;
    }

    public String getDisabledAidsN() {
        return disabledAidsN;
    }

    public void setDisabledAidsN(String disabledAidsN) {
        this.disabledAidsN = disabledAidsN;
    }

    /**
     * Returns null until setDisabledAidsNote runs; nothing here trims or limits the text.
     */
    public String getDisabledAidsNote() {
        return disabledAidsNote;
    }

    public void setDisabledAidsNote(String disabledAidsNote) {
        this.disabledAidsNote = disabledAidsNote;
    }
}
