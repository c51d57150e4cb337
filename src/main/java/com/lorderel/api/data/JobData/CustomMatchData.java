/*
 * Holds a set of match criteria as a flat bean of 53 fields, most of them strings paired by name,
 * such as city and cityN or role and roleN. Five setters come in two overloads: one takes a
 * String, and the other takes an int that it stores through String.valueOf, so either form leaves
 * the getter returning text. Three values are kept as ints instead (management, vacation and
 * showField), and these read 0 when unset while the string fields read null. A status flag and a
 * message sit beside the criteria.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CustomMatchData extends ExtensionData implements Serializable {
    private String attribute;
    private String attributeN;
    /**
     * avoidcorp and avoidemp have no N partner, unlike most criteria here; both are plain strings.
     */
    private String avoidcorp;
    private String car;
    private String carN;
    private String certification;
    private String certificationN;
    private String character;
    private String characterN;
    private String city;
    private String cityN;
    private String compskill;
    private String compskillN;
    private String duty;
    private String dutyN;
    private String education;
    private String educationN;
    private String efeature;
    /**
     * exp0 and exp1 are text even though they accept ints: after setExp0(3), getExp0() yields "3",
     * so any numeric comparison needs parsing back.
     */
    private String exp0;
    private String exp1;
    private String experience;
    private String experienceN;
    private String avoidemp;
    private String efeatureN;
    private String keyword;
    private String langN;
    private String majorsN;
    private String managementN;
    private String matchName;
    private String role;
    private String roleN;
    /**
     * Unlike exp0 and exp1, salary0 and salary1 have only String setters, so the caller must
     * convert an int amount, for example with String.valueOf(5000).
     */
    private String salary0;
    private String salary1;
    private String salaryType;
    private String salaryTypeN;
    /**
     * Named with an underscore, unlike its neighbours; it also accepts an int through a second
     * setter.
     */
    private String salary_filter;
    /**
     * One of three int criteria; like management and vacation, it reads 0 when unset, so a real 0
     * cannot be told apart from a missing value.
     */
    private int showField;
    private String specialN;
    private String trade;
    private String tradeN;
    private String vacationN;
    private String workFromHome;
    private String worktimeN;
    private String jobtype;
    private String lang;
    private String majors;
    /**
     * An int, while managementN beside it is a String, so the two halves of a pair need not share
     * a type.
     */
    private int management;
    private String message;
    private String special;
    /**
     * Same split as management: an int here, a String in vacationN.
     */
    private int vacation;
    private String workFromHomeN;
    private String worktime;
    /**
     * A primitive, so it reads false until setStatus runs; message sits beside it as text.
     */
    private boolean status;

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public String getAttributeN() {
        return attributeN;
    }

    public void setAttributeN(String attributeN) {
        this.attributeN = attributeN;
    }

    public String getAvoidcorp() {
        return avoidcorp;
    }

    public void setAvoidcorp(String avoidcorp) {
        this.avoidcorp = avoidcorp;
    }

    /**
     * Returns whatever text either setCar overload stored, or null if neither ran.
     */
    public String getCar() {
        return car;
    }

    public void setCar(String car) {
        this.car = car;
    }

    /**
     * Overload resolution picks this version for an int argument, so setCar(1) stores "1"; a
     * negative value keeps its sign, so -1 becomes "-1".
     */
    public void setCar(int car) {
        this.car = String.valueOf(car);
    }

    public String getCarN() {
        return carN;
    }

    public void setCarN(String carN) {
        this.carN = carN;
    }

    public String getCertification() {
        return certification;
    }

    public void setCertification(String certification) {
        this.certification = certification;
    }

    public String getCertificationN() {
        return certificationN;
    }

    public void setCertificationN(String certificationN) {
        this.certificationN = certificationN;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityN() {
        return cityN;
    }

    public void setCityN(String cityN) {
        this.cityN = cityN;
    }

    public String getCompskill() {
        return compskill;
    }

    public void setCompskill(String compskill) {
        this.compskill = compskill;
    }

    public String getCompskillN() {
        return compskillN;
    }

    public void setCompskillN(String compskillN) {
        this.compskillN = compskillN;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getDutyN() {
        return dutyN;
    }

    public void setDutyN(String dutyN) {
        this.dutyN = dutyN;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getEducationN() {
        return educationN;
    }

    public void setEducationN(String educationN) {
        this.educationN = educationN;
    }

    public String getEfeature() {
        return efeature;
    }

    public void setEfeature(String efeature) {
        this.efeature = efeature;
    }

    public String getExp0() {
        return exp0;
    }

    public void setExp0(String exp0) {
        this.exp0 = exp0;
    }

    /**
     * Stores String.valueOf(exp0), so the int 10 and the string "10" leave the same field value.
     */
    public void setExp0(int exp0) {
        this.exp0 = String.valueOf(exp0);
    }

    public String getExp1() {
        return exp1;
    }

    public void setExp1(String exp1) {
        this.exp1 = exp1;
    }

    /**
     * Mirrors setExp1(String); an int such as 0 is stored as "0", never as null.
     */
    public void setExp1(int exp1) {
        this.exp1 = String.valueOf(exp1);
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public String getExperienceN() {
        return experienceN;
    }

    public void setExperienceN(String experienceN) {
        this.experienceN = experienceN;
    }

    public String getAvoidemp() {
        return avoidemp;
    }

    public void setAvoidemp(String avoidemp) {
        this.avoidemp = avoidemp;
    }

    public String getEfeatureN() {
        return efeatureN;
    }

    public void setEfeatureN(String efeatureN) {
        this.efeatureN = efeatureN;
    }

    /**
     * keyword has no N partner and no int overload; it is stored exactly as passed, including
     * null.
     */
    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getLangN() {
        return langN;
    }

    public void setLangN(String langN) {
        this.langN = langN;
    }

    public String getMajorsN() {
        return majorsN;
    }

    public void setMajorsN(String majorsN) {
        this.majorsN = majorsN;
    }

    public String getManagementN() {
        return managementN;
    }

    public void setManagementN(String managementN) {
        this.managementN = managementN;
    }

    /**
     * matchName is free text with no paired field; this class does no trimming or checking on it.
     */
    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getRoleN() {
        return roleN;
    }

    public void setRoleN(String roleN) {
        this.roleN = roleN;
    }

    public String getSalary0() {
        return salary0;
    }

    public void setSalary0(String salary0) {
        this.salary0 = salary0;
    }

    public String getSalary1() {
        return salary1;
    }

    public void setSalary1(String salary1) {
        this.salary1 = salary1;
    }

    public String getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(String salaryType) {
        this.salaryType = salaryType;
    }

    public String getSalaryTypeN() {
        return salaryTypeN;
    }

    public void setSalaryTypeN(String salaryTypeN) {
        this.salaryTypeN = salaryTypeN;
    }

    /**
     * Returns text even when the value came through the int setter below.
     */
    public String getSalary_filter() {
        return salary_filter;
    }

    public void setSalary_filter(String salary_filter) {
        this.salary_filter = salary_filter;
    }

    /**
     * The int form of the filter setter: 1 is stored as "1", and the String getter above then
     * returns that text.
     */
    public void setSalary_filter(int salary_filter) {
        this.salary_filter = String.valueOf(salary_filter);
    }

    public int getShowField() {
        return showField;
    }

    public void setShowField(int showField) {
        this.showField = showField;
    }

    public String getSpecialN() {
        return specialN;
    }

    public void setSpecialN(String specialN) {
        this.specialN = specialN;
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
    }

    public String getTradeN() {
        return tradeN;
    }

    public void setTradeN(String tradeN) {
        this.tradeN = tradeN;
    }

    public String getVacationN() {
        return vacationN;
    }

    public void setVacationN(String vacationN) {
        this.vacationN = vacationN;
    }

    public String getWorkFromHome() {
        return workFromHome;
    }

    public void setWorkFromHome(String workFromHome) {
        this.workFromHome = workFromHome;
    }

    public String getWorktimeN() {
        return worktimeN;
    }

    public void setWorktimeN(String worktimeN) {
        this.worktimeN = worktimeN;
    }

    /**
     * jobtype has no N partner and only a String setter.
     */
    public String getJobtype() {
        return jobtype;
    }

    public void setJobtype(String jobtype) {
        this.jobtype = jobtype;
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getMajors() {
        return majors;
    }

    public void setMajors(String majors) {
        this.majors = majors;
    }

    /**
     * Returns 0 on a new object, since the field is a primitive int.
     */
    public int getManagement() {
        return management;
    }

    public void setManagement(int management) {
        this.management = management;
    }

    /**
     * Null until setMessage runs; nothing here ties its value to status.
     */
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSpecial() {
        return special;
    }

    public void setSpecial(String special) {
        this.special = special;
    }

    /**
     * Returns 0 when setVacation was never called.
     */
    public int getVacation() {
        return vacation;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    /**
     * workFromHomeN is a String like workFromHome, unlike the management and vacation pairs.
     */
    public String getWorkFromHomeN() {
        return workFromHomeN;
    }

    public void setWorkFromHomeN(String workFromHomeN) {
        this.workFromHomeN = workFromHomeN;
    }

    public String getWorktime() {
        return worktime;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
    }

    /**
     * The last of the five int overloads; the value goes through String.valueOf like the others,
     * so getWorktime returns either text or null.
     */
    public void setWorktime(int worktime) {
        this.worktime = String.valueOf(worktime);
    }

    public boolean isStatus() {
        return status;
    }

    /**
     * Takes a primitive, so null cannot be passed in here.
     */
    public void setStatus(boolean status) {
        this.status = status;
    }
}
