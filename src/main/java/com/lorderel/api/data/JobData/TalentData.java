package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class TalentData extends ExtensionData implements Serializable {
    private String certify;
    private String certifyN;
    private String compSkill;
    private boolean compSkillN;
    private String gettDetail1Dialect;
    private String gettDetail1Lang;
    private String keyMethod;
    private String keyMethodN;
    private int keyinC;
    private String keyinE;
    private String otherCertify;
    private String otherCompSkill;
    private String otherSkill;
    private String tDetail1Dialect;
    private String tDetail1Lang;
    private String workAbility;
    private String workAbiltiyN;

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

    public boolean isCompSkillN() {
        return compSkillN;
    }

    public void setCompSkillN(boolean compSkillN) {
        this.compSkillN = compSkillN;
    }

    public String getGettDetail1Dialect() {
        return gettDetail1Dialect;
    }

    public void setGettDetail1Dialect(String gettDetail1Dialect) {
        this.gettDetail1Dialect = gettDetail1Dialect;
    }

    public String getGettDetail1Lang() {
        return gettDetail1Lang;
    }

    public void setGettDetail1Lang(String gettDetail1Lang) {
        this.gettDetail1Lang = gettDetail1Lang;
    }

    public String getKeyMethod() {
        return keyMethod;
    }

    public void setKeyMethod(String keyMethod) {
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

    public String getKeyinE() {
        return keyinE;
    }

    public void setKeyinE(String keyinE) {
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

    public String getTDetail1Dialect() {
        return tDetail1Dialect;
    }

    public void setTDetail1Dialect(String tDetail1Dialect) {
        this.tDetail1Dialect = tDetail1Dialect;
    }

    public String getTDetail1Lang() {
        return tDetail1Lang;
    }

    public void setTDetail1Lang(String tDetail1Lang) {
        this.tDetail1Lang = tDetail1Lang;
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
}
