/*
 * Plain mutable holder: each getter returns the field as last set and each setter stores its
 * argument with no checks, so every value stays null (0 for verifyType, false for isBind) until
 * some page sets it. Because it implements Serializable, writing it with Java serialization
 * succeeds only if BaseOptionType is serializable too; otherwise it throws
 * NotSerializableException.
 */
package dorvovia.app1111.view.Login.Register;

import com.lorderel.api.data.JobPost.BaseOptionType;

import java.io.Serializable;

/**
 * What a member fills in while registering (RegisterFragment's pages) or binding a phone or
 * e-mail: identity, name, sex, birth date, contact, password, the education chosen and the
 * verification code (strWord) sent to the phone.
 */
public class RegisterUserData implements Serializable {
    /**
     * Held as the option object itself rather than a code, so it is serialized together with the
     * rest of the form.
     */
    private BaseOptionType nationData;
    private String userID;
    private String name;
    private String rSex;
    private String birth;
    private String birthday;
    private String phone;
    private String email;
    private String password;
    private String strWord;
    private String contactArea;
    /**
     * A primitive, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int verifyType;
    /**
     * Boxed, unlike verifyType, so a missing code stays null; unboxing it into an int while null
     * throws NullPointerException.
     */
    private Integer eduUpCode;
    private String eduUpCName;
    private String eduOnTheJobTrainForm;
    private boolean isBind;

    public BaseOptionType getNationData() { return nationData; }
    public void setNationData(BaseOptionType nationData) { this.nationData = nationData; }
    public String getUserID() { return userID; }
    public void setUserID(String userID) { this.userID = userID; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getRSex() { return rSex; }
    public void setrSex(String rSex) { this.rSex = rSex; }
    public String getBirth() { return birth; }
    public void setBirth(String birth) { this.birth = birth; }
    public String getBirthday() { return birthday; }
    public void setBirthday(String birthday) { this.birthday = birthday; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getEmail() { return email; }
    public void setEmail(String email) { this.email = email; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getStrWord() { return strWord; }
    public void setStrWord(String strWord) { this.strWord = strWord; }
    public String getContactArea() { return contactArea; }
    public void setContactArea(String contactArea) { this.contactArea = contactArea; }
    public int getVerifyType() { return verifyType; }
    public void setVerifyType(int verifyType) { this.verifyType = verifyType; }
    public Integer getEduUpCode() { return eduUpCode; }
    public void setEduUpCode(Integer eduUpCode) { this.eduUpCode = eduUpCode; }
    public String getEduUpCName() { return eduUpCName; }
    public void setEduUpCName(String eduUpCName) { this.eduUpCName = eduUpCName; }
    public String getEduOnTheJobTrainForm() { return eduOnTheJobTrainForm; }
    public void setEduOnTheJobTrainForm(String eduOnTheJobTrainForm) { this.eduOnTheJobTrainForm = eduOnTheJobTrainForm; }
    /**
     * Boolean accessors follow the is/set pattern, so bean-style tools see this flag as the
     * property bind.
     */
    public boolean isBind() { return isBind; }
    public void setBind(boolean isBind) { this.isBind = isBind; }
}
