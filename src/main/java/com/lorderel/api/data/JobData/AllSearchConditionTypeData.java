/*
 * Holds eighteen option lists, seventeen of BaseMenuType and one of SalaryTypeData, plus two
 * strings, salaryTip and industry. Each field has only a getter and setter that store and return
 * the reference unchanged, so no value is copied, checked or derived. Several field names match
 * AllMatchConditionTypeData, but the two classes are separate types: filling one leaves the other
 * untouched, and neither can stand in for the other.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.BaseMenuType;
import java.io.Serializable;
import java.util.ArrayList;

/** The option lists of the search conditions (20090). */
public class AllSearchConditionTypeData extends ExtensionData implements Serializable {
    private ArrayList<BaseMenuType> arrAttribute;
    private ArrayList<BaseMenuType> arrBenefit;
    private ArrayList<BaseMenuType> arrCapital;
    private ArrayList<BaseMenuType> arrCharacter;
    private ArrayList<BaseMenuType> arrEducation;
    private ArrayList<BaseMenuType> arrExperience;
    private ArrayList<BaseMenuType> arrFeature;
    private ArrayList<BaseMenuType> arrLang;
    private ArrayList<BaseMenuType> arrStaff;
    private ArrayList<BaseMenuType> arrVacation;
    /**
     * arrFieldSort and arrFieldSortCompany are two independent lists; nothing here merges them or
     * keeps them in step.
     */
    private ArrayList<BaseMenuType> arrFieldSort;
    private ArrayList<BaseMenuType> arrFieldSortCompany;
    private ArrayList<BaseMenuType> arrJobExp0;
    private ArrayList<BaseMenuType> arrJobExp1;
    private ArrayList<BaseMenuType> arrRole;
    private ArrayList<SalaryTypeData> arrSalaryType;
    private ArrayList<BaseMenuType> arrWorktime;
    /**
     * arrXJT is, like the rest, null until set and returned as the same list instance it was
     * given.
     */
    private ArrayList<BaseMenuType> arrXJT;
    /**
     * Unlike the fields above, these two are single Strings, not lists, so a reader gets one value
     * or null rather than entries to iterate.
     */
    private String salaryTip;
    private String industry;

    /**
     * The getter returns the live list; sorting or filtering the result in place changes what
     * every later caller of this getter sees.
     */
    public ArrayList<BaseMenuType> getArrFieldSort() {
        return arrFieldSort;
    }

    public void setArrFieldSort(ArrayList<BaseMenuType> arrFieldSort) {
        this.arrFieldSort = arrFieldSort;
    }

    public ArrayList<BaseMenuType> getArrFieldSortCompany() {
        return arrFieldSortCompany;
    }

    public void setArrFieldSortCompany(ArrayList<BaseMenuType> arrFieldSortCompany) {
        this.arrFieldSortCompany = arrFieldSortCompany;
    }

    /**
     * arrJobExp0 and arrJobExp1 share no code, so anything that needs both must read each getter
     * on its own.
     */
    public ArrayList<BaseMenuType> getArrJobExp0() {
        return arrJobExp0;
    }

    public void setArrJobExp0(ArrayList<BaseMenuType> arrJobExp0) {
        this.arrJobExp0 = arrJobExp0;
    }

    public ArrayList<BaseMenuType> getArrJobExp1() {
        return arrJobExp1;
    }

    public void setArrJobExp1(ArrayList<BaseMenuType> arrJobExp1) {
        this.arrJobExp1 = arrJobExp1;
    }

    public ArrayList<BaseMenuType> getArrRole() {
        return arrRole;
    }

    public void setArrRole(ArrayList<BaseMenuType> arrRole) {
        this.arrRole = arrRole;
    }

    public ArrayList<SalaryTypeData> getArrSalaryType() {
        return arrSalaryType;
    }

    /**
     * Stores the caller's list without copying; if that list is later cleared, getArrSalaryType
     * returns the emptied list.
     */
    public void setArrSalaryType(ArrayList<SalaryTypeData> arrSalaryType) {
        this.arrSalaryType = arrSalaryType;
    }

    public ArrayList<BaseMenuType> getArrWorktime() {
        return arrWorktime;
    }

    public void setArrWorktime(ArrayList<BaseMenuType> arrWorktime) {
        this.arrWorktime = arrWorktime;
    }

    public ArrayList<BaseMenuType> getArrXJT() {
        return arrXJT;
    }

    public void setArrXJT(ArrayList<BaseMenuType> arrXJT) {
        this.arrXJT = arrXJT;
    }

    /**
     * Returns null until setSalaryTip runs; an empty string and null stay distinct, since nothing
     * here converts one into the other.
     */
    public String getSalaryTip() {
        return salaryTip;
    }

    public void setSalaryTip(String salaryTip) {
        this.salaryTip = salaryTip;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    /**
     * Each list getter from here on behaves alike: null until its setter runs, then the same
     * instance the setter received.
     */
    public ArrayList<BaseMenuType> getArrAttribute() {
        return arrAttribute;
    }

    public void setArrAttribute(ArrayList<BaseMenuType> arrAttribute) {
        this.arrAttribute = arrAttribute;
    }

    public ArrayList<BaseMenuType> getArrBenefit() {
        return arrBenefit;
    }

    public void setArrBenefit(ArrayList<BaseMenuType> arrBenefit) {
        this.arrBenefit = arrBenefit;
    }

    public ArrayList<BaseMenuType> getArrCapital() {
        return arrCapital;
    }

    public void setArrCapital(ArrayList<BaseMenuType> arrCapital) {
        this.arrCapital = arrCapital;
    }

    public ArrayList<BaseMenuType> getArrCharacter() {
        return arrCharacter;
    }

    public void setArrCharacter(ArrayList<BaseMenuType> arrCharacter) {
        this.arrCharacter = arrCharacter;
    }

    public ArrayList<BaseMenuType> getArrEducation() {
        return arrEducation;
    }

    public void setArrEducation(ArrayList<BaseMenuType> arrEducation) {
        this.arrEducation = arrEducation;
    }

    public ArrayList<BaseMenuType> getArrExperience() {
        return arrExperience;
    }

    public void setArrExperience(ArrayList<BaseMenuType> arrExperience) {
        this.arrExperience = arrExperience;
    }

    public ArrayList<BaseMenuType> getArrFeature() {
        return arrFeature;
    }

    public void setArrFeature(ArrayList<BaseMenuType> arrFeature) {
        this.arrFeature = arrFeature;
    }

    public ArrayList<BaseMenuType> getArrLang() {
        return arrLang;
    }

    public void setArrLang(ArrayList<BaseMenuType> arrLang) {
        this.arrLang = arrLang;
    }

    public ArrayList<BaseMenuType> getArrStaff() {
        return arrStaff;
    }

    public void setArrStaff(ArrayList<BaseMenuType> arrStaff) {
        this.arrStaff = arrStaff;
    }

    public ArrayList<BaseMenuType> getArrVacation() {
        return arrVacation;
    }

    public void setArrVacation(ArrayList<BaseMenuType> arrVacation) {
        this.arrVacation = arrVacation;
    }
}
