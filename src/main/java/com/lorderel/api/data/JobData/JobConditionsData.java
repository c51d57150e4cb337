/*
 * Holds a resume's job-wish conditions. Most values come in pairs, a field plus its N-suffixed
 * partner (role/roleN, jobType/jobTypeN and so on), alongside two salary bounds and a few single
 * values. Every setter first stores its value and then calls changed with that field's exact name,
 * and changed passes the name to onValueUpdated if a callback is set. The callback is transient,
 * so it is dropped when the object is serialized and has to be set again on a deserialized copy;
 * until then, setters only store. Setters notify even when the new value equals the old one.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** Resume step 3: the job wished for (20069/20070). Each setter tells onValueUpdated the field it changed. */
public class JobConditionsData extends ExtensionData implements Serializable {
    /**
     * Each field and its N partner are set separately, and neither setter updates the other.
     * Changing a choice fully takes two calls and produces two callbacks, for example "role" then
     * "roleN".
     */
    private int role;
    private String roleN;
    private int jobType;
    private String jobTypeN;
    private String duty;
    private String dutyN;
    private String city;
    private String cityN;
    private String trade;
    private String tradeN;
    private String position0;
    private String position0_des;
    /**
     * salaryType is an int, and its N partner holds a separate string; nothing here keeps the two
     * consistent.
     */
    private int salaryType;
    private String salaryTypeN;
    /**
     * salary0 and salary1 are two independent ints that start at 0; no code here orders them or
     * checks a range.
     */
    private int salary0;
    private int salary1;
    private String worktime;
    private String worktimeN;
    private String vacation;
    private String vacationN;
    private int dispatch;
    private String dispatchN;
    /**
     * fastOnJob and hireToOnboard are unpaired ints that read 0 until set.
     */
    private int fastOnJob;
    private int hireToOnboard;
    /**
     * expire and mnd are free strings with no format enforced.
     */
    private String expire;
    private String mnd;

    public int getRole() {
        return role;
    }

    /**
     * Example: setRole(2) assigns 2 first and then calls changed("role"), so a listener that calls
     * getRole() already sees 2.
     */
    public void setRole(int role) {
        this.role = role;
        changed("role");
    }

    public String getRoleN() {
        return roleN;
    }

    public void setRoleN(String roleN) {
        this.roleN = roleN;
        changed("roleN");
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
        changed("jobType");
    }

    public String getJobTypeN() {
        return jobTypeN;
    }

    public void setJobTypeN(String jobTypeN) {
        this.jobTypeN = jobTypeN;
        changed("jobTypeN");
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
        changed("duty");
    }

    public String getDutyN() {
        return dutyN;
    }

    public void setDutyN(String dutyN) {
        this.dutyN = dutyN;
        changed("dutyN");
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
        changed("city");
    }

    public String getCityN() {
        return cityN;
    }

    public void setCityN(String cityN) {
        this.cityN = cityN;
        changed("cityN");
    }

    public String getTrade() {
        return trade;
    }

    public void setTrade(String trade) {
        this.trade = trade;
        changed("trade");
    }

    public String getTradeN() {
        return tradeN;
    }

    public void setTradeN(String tradeN) {
        this.tradeN = tradeN;
        changed("tradeN");
    }

    public String getPosition0() {
        return position0;
    }

    public void setPosition0(String position0) {
        this.position0 = position0;
        changed("position0");
    }

    public String getPosition0_des() {
        return position0_des;
    }

    public void setPosition0_des(String position0_des) {
        this.position0_des = position0_des;
        changed("position0_des");
    }

    public int getSalaryType() {
        return salaryType;
    }

    public void setSalaryType(int salaryType) {
        this.salaryType = salaryType;
        changed("salaryType");
    }

    public String getSalaryTypeN() {
        return salaryTypeN;
    }

    public void setSalaryTypeN(String salaryTypeN) {
        this.salaryTypeN = salaryTypeN;
        changed("salaryTypeN");
    }

    public int getSalary0() {
        return salary0;
    }

    /**
     * Event names are literal strings, so renaming a field does not rename its event; a listener
     * that matches on "salary0" stops matching if only one side is renamed.
     */
    public void setSalary0(int salary0) {
        this.salary0 = salary0;
        changed("salary0");
    }

    public int getSalary1() {
        return salary1;
    }

    public void setSalary1(int salary1) {
        this.salary1 = salary1;
        changed("salary1");
    }

    public String getWorktime() {
        return worktime;
    }

    public void setWorktime(String worktime) {
        this.worktime = worktime;
        changed("worktime");
    }

    public String getWorktimeN() {
        return worktimeN;
    }

    public void setWorktimeN(String worktimeN) {
        this.worktimeN = worktimeN;
        changed("worktimeN");
    }

    public String getVacation() {
        return vacation;
    }

    public void setVacation(String vacation) {
        this.vacation = vacation;
        changed("vacation");
    }

    public String getVacationN() {
        return vacationN;
    }

    public void setVacationN(String vacationN) {
        this.vacationN = vacationN;
        changed("vacationN");
    }

    public int getDispatch() {
        return dispatch;
    }

    public void setDispatch(int dispatch) {
        this.dispatch = dispatch;
        changed("dispatch");
    }

    public String getDispatchN() {
        return dispatchN;
    }

    public void setDispatchN(String dispatchN) {
        this.dispatchN = dispatchN;
        changed("dispatchN");
    }

    public int getFastOnJob() {
        return fastOnJob;
    }

    public void setFastOnJob(int fastOnJob) {
        this.fastOnJob = fastOnJob;
        changed("fastOnJob");
    }

    public int getHireToOnboard() {
        return hireToOnboard;
    }

    public void setHireToOnboard(int hireToOnboard) {
        this.hireToOnboard = hireToOnboard;
        changed("hireToOnboard");
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
        changed("expire");
    }

    public String getMnd() {
        return mnd;
    }

    public void setMnd(String mnd) {
        this.mnd = mnd;
        changed("mnd");
    }

    /** Told the name of each field a setter changes. */
    private transient kotlin.jvm.functions.Function1<String, kotlin.Unit> onValueUpdated;

    /**
     * One slot: a second registration replaces the first. Passing null stops notifications,
     * because changed skips a null callback.
     */
    public void setOnValueUpdated(kotlin.jvm.functions.Function1<String, kotlin.Unit> onValueUpdated) {
        this.onValueUpdated = onValueUpdated;
    }

    /**
     * The null check lets setters run before any listener is set. Nothing catches what invoke
     * throws, so an exception from the listener leaves the setter after the field has already been
     * assigned.
     */
    private void changed(String name) {
        if (onValueUpdated != null) onValueUpdated.invoke(name);
    }
}
