/*
 * Holds the talent part of a resume as flat fields plus two lists. Most entries come as a pair,
 * such as certify with certifyN or compSkill with compSkillN. The plain field and its N twin are
 * stored separately, and nothing here keeps the two in step. The lists of languages and dialects
 * use LanguageInfo and DialectInfo from the JobPost package and, unlike the other fields, are
 * public.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.DialectInfo;
import com.lorderel.api.data.JobPost.LanguageInfo;
import java.io.Serializable;
import java.util.ArrayList;

/** Resume step 5: languages, dialects, skills and certificates (20073/20074). */
public class TalentData extends ExtensionData implements Serializable {
    private String certify;
    private String certifyN;
    private String compSkill;
    private String compSkillN;
    private String workAbility;
    private String workAbiltiyN;
    /**
     * An int, unlike its String twin keyMethodN; it reads 0 until set, so a 0 cannot be told apart
     * from a value never set.
     */
    private int keyMethod;
    private String keyMethodN;
    /**
     * Both are ints that read 0 until set, and neither has an N twin.
     */
    private int keyinC;
    private int keyinE;
    /**
     * These three are separate strings with no link, in this class, to the paired fields above.
     */
    private String otherCertify;
    private String otherCompSkill;
    private String otherSkill;

    public String getCertify() {
        return certify;
    }

    public void setCertify(String certify) {
        this.certify = certify;
    }

    public String getCertifyN() {
        return certifyN;
    }

    public void setCertifyN(String certifyN) {
        this.certifyN = certifyN;
    }

    public String getCompSkill() {
        return compSkill;
    }

    public void setCompSkill(String compSkill) {
        this.compSkill = compSkill;
    }

    public String getCompSkillN() {
        return compSkillN;
    }

    public void setCompSkillN(String compSkillN) {
        this.compSkillN = compSkillN;
    }

    public String getWorkAbility() {
        return workAbility;
    }

    public void setWorkAbility(String workAbility) {
        this.workAbility = workAbility;
    }

    public String getWorkAbiltiyN() {
        return workAbiltiyN;
    }

    public void setWorkAbiltiyN(String workAbiltiyN) {
        this.workAbiltiyN = workAbiltiyN;
    }

    public int getKeyMethod() {
        return keyMethod;
    }

    public void setKeyMethod(int keyMethod) {
        this.keyMethod = keyMethod;
    }

    public String getKeyMethodN() {
        return keyMethodN;
    }

    public void setKeyMethodN(String keyMethodN) {
        this.keyMethodN = keyMethodN;
    }

    public int getKeyinC() {
        return keyinC;
    }

    public void setKeyinC(int keyinC) {
        this.keyinC = keyinC;
    }

    public int getKeyinE() {
        return keyinE;
    }

    public void setKeyinE(int keyinE) {
        this.keyinE = keyinE;
    }

    public String getOtherCertify() {
        return otherCertify;
    }

    public void setOtherCertify(String otherCertify) {
        this.otherCertify = otherCertify;
    }

    public String getOtherCompSkill() {
        return otherCompSkill;
    }

    public void setOtherCompSkill(String otherCompSkill) {
        this.otherCompSkill = otherCompSkill;
    }

    public String getOtherSkill() {
        return otherSkill;
    }

    public void setOtherSkill(String otherSkill) {
        this.otherSkill = otherSkill;
    }

    /** Public so that Kotlin reads them under their own names; Java uses gett... / sett... */
    public ArrayList<LanguageInfo> tDetail1Lang;
    /**
     * Like tDetail1Lang above, this field is public, so code can replace it directly without
     * calling settDetail1Dialect.
     */
    public ArrayList<DialectInfo> tDetail1Dialect;

    /**
     * Returns the list itself, so edits to it change this object.
     */
    public ArrayList<LanguageInfo> gettDetail1Lang() {
    return tDetail1Lang;
    }

    public void settDetail1Lang(ArrayList<LanguageInfo> tDetail1Lang) {
    this.tDetail1Lang = tDetail1Lang;
    }

    public ArrayList<DialectInfo> gettDetail1Dialect() {
    return tDetail1Dialect;
    }

    public void settDetail1Dialect(ArrayList<DialectInfo> tDetail1Dialect) {
    this.tDetail1Dialect = tDetail1Dialect;
    }
}
