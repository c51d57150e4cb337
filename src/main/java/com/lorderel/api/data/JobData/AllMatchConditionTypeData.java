/*
 * Holds sixteen option lists, fifteen of BaseMenuType and one of SalaryTypeData, each behind a
 * plain getter and setter pair. No method copies, checks or combines the lists: a setter stores
 * the caller's list reference and the matching getter hands that same list back, so the object
 * shares state with whoever filled it. Every list is null until its setter runs, and nothing
 * orders the calls.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.BaseMenuType;
import java.io.Serializable;
import java.util.ArrayList;

/** The option lists of the match conditions (30026). */
public class AllMatchConditionTypeData extends ExtensionData implements Serializable {
    /**
     * Each field below starts null, so a reader that loops over a getter's result must handle null
     * as well as an empty list.
     */
    private ArrayList<BaseMenuType> arrCar;
    private ArrayList<BaseMenuType> arrCorpStaff;
    private ArrayList<BaseMenuType> arrEducation;
    private ArrayList<BaseMenuType> arrExperience;
    private ArrayList<BaseMenuType> arrFeature;
    /**
     * arrJobExp0 and arrJobExp1 are independent lists; no code here relates one to the other or
     * keeps their sizes in step.
     */
    private ArrayList<BaseMenuType> arrJobExp0;
    private ArrayList<BaseMenuType> arrJobExp1;
    private ArrayList<BaseMenuType> arrLang;
    private ArrayList<BaseMenuType> arrRole;
    /**
     * The only list typed by SalaryTypeData rather than BaseMenuType, so it cannot be swapped with
     * the other lists.
     */
    private ArrayList<SalaryTypeData> arrSalaryType;
    private ArrayList<BaseMenuType> arrSpecial;
    private ArrayList<BaseMenuType> arrStaff;
    private ArrayList<BaseMenuType> arrVacation;
    private ArrayList<BaseMenuType> arrWorkFromHome;
    private ArrayList<BaseMenuType> arrWorktime;
    private ArrayList<BaseMenuType> arrWorktype;

    /**
     * Returns the stored list itself, not a copy: adding to or clearing the result changes this
     * object, as it does for every getter here.
     */
    public ArrayList<BaseMenuType> getArrCar() {
        return arrCar;
    }

    /**
     * Stores the reference as given, so later edits to the caller's list show through this object;
     * passing null sets the field back to null.
     */
    public void setArrCar(ArrayList<BaseMenuType> arrCar) {
        this.arrCar = arrCar;
    }

    public ArrayList<BaseMenuType> getArrCorpStaff() {
        return arrCorpStaff;
    }

    public void setArrCorpStaff(ArrayList<BaseMenuType> arrCorpStaff) {
        this.arrCorpStaff = arrCorpStaff;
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

    public ArrayList<BaseMenuType> getArrLang() {
        return arrLang;
    }

    public void setArrLang(ArrayList<BaseMenuType> arrLang) {
        this.arrLang = arrLang;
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
     * Java serialization writes each element of the list, so serializing this object fails with
     * NotSerializableException if an element's class is not Serializable; the same holds for the
     * BaseMenuType lists.
     */
    public void setArrSalaryType(ArrayList<SalaryTypeData> arrSalaryType) {
        this.arrSalaryType = arrSalaryType;
    }

    public ArrayList<BaseMenuType> getArrSpecial() {
        return arrSpecial;
    }

    public void setArrSpecial(ArrayList<BaseMenuType> arrSpecial) {
        this.arrSpecial = arrSpecial;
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

    public ArrayList<BaseMenuType> getArrWorkFromHome() {
        return arrWorkFromHome;
    }

    public void setArrWorkFromHome(ArrayList<BaseMenuType> arrWorkFromHome) {
        this.arrWorkFromHome = arrWorkFromHome;
    }

    public ArrayList<BaseMenuType> getArrWorktime() {
        return arrWorktime;
    }

    public void setArrWorktime(ArrayList<BaseMenuType> arrWorktime) {
        this.arrWorktime = arrWorktime;
    }

    public ArrayList<BaseMenuType> getArrWorktype() {
        return arrWorktype;
    }

    public void setArrWorktype(ArrayList<BaseMenuType> arrWorktype) {
        this.arrWorktype = arrWorktype;
    }
}
