/*
 * Carries six string values under two-letter names, each with a getter that returns the stored
 * reference and a setter that stores what it is given, with no checks or conversion. Every field
 * stays null until its setter runs. The class extends ExtensionData and is marked Serializable.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class PushSetData extends ExtensionData implements Serializable {
    private String AT;
    private String CV;
    private String IV;
    private String MP;
    private String NP;
    private String OB;

    public String getAT() {
        return AT;
    }

    public void setAT(String AT) {
        this.AT = AT;
    }

    public String getCV() {
        return CV;
    }

    public void setCV(String CV) {
        this.CV = CV;
    }

    public String getIV() {
        return IV;
    }

    public void setIV(String IV) {
        this.IV = IV;
    }

    public String getMP() {
        return MP;
    }

    public void setMP(String MP) {
        this.MP = MP;
    }

    public String getNP() {
        return NP;
    }

    public void setNP(String NP) {
        this.NP = NP;
    }

    public String getOB() {
        return OB;
    }

    public void setOB(String OB) {
        this.OB = OB;
    }
}
