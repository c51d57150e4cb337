package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class JobConditionsData extends ExtensionData implements Serializable {
    private boolean city;
    private int cityN;
    private int dispatch;
    private String dispatchN;
    private boolean duty;
    private String dutyN;
    private String expire;
    private String fastOnJob;
    private String hireToOnboard;
    private String mnd;
    private int jobType;
    private String jobTypeN;
    private String position0;
    private String position0_des;
    private int role;
    private String roleN;
    private int salary0;
    private String salaryType;
    private String salaryTypeN;
    private boolean trade;
    private String tradeN;
    private boolean vacation;
    private String vacationN;
    private boolean worktime;
    private String worktimeN;

    public boolean isCity() {
        return city;
    }

    public void setCity(boolean city) {
        this.city = city;
    }

    public int getCityN() {
        return cityN;
    }

    public void setCityN(int cityN) {
        this.cityN = cityN;
    }

    public int getDispatch() {
        return dispatch;
    }

    public void setDispatch(int dispatch) {
        this.dispatch = dispatch;
    }

    public String getDispatchN() {
        return dispatchN;
    }

    public void setDispatchN(String dispatchN) {
        this.dispatchN = dispatchN;
    }

    public boolean isDuty() {
        return duty;
    }

    public void setDuty(boolean duty) {
        this.duty = duty;
    }

    public String getDutyN() {
        return dutyN;
    }

    public void setDutyN(String dutyN) {
        this.dutyN = dutyN;
    }

    public String getExpire() {
        return expire;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public String getFastOnJob() {
        return fastOnJob;
    }

    public void setFastOnJob(String fastOnJob) {
        this.fastOnJob = fastOnJob;
    }

    public String getHireToOnboard() {
        return hireToOnboard;
    }

    public void setHireToOnboard(String hireToOnboard) {
        this.hireToOnboard = hireToOnboard;
    }

    public String getMnd() {
        return mnd;
    }

    public void setMnd(String mnd) {
        this.mnd = mnd;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public String getJobTypeN() {
        return jobTypeN;
    }

    public void setJobTypeN(String jobTypeN) {
        this.jobTypeN = jobTypeN;
    }

    public String getPosition0() {
        return position0;
    }

    public void setPosition0(String position0) {
        this.position0 = position0;
    }

    public String getPosition0_des() {
        return position0_des;
    }

    public void setPosition0_des(String position0_des) {
        this.position0_des = position0_des;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public String getRoleN() {
        return roleN;
    }

    public void setRoleN(String roleN) {
        this.roleN = roleN;
    }

    public int getSalary0() {
        return salary0;
    }

    public void setSalary0(int salary0) {
        this.salary0 = salary0;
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

    public boolean isTrade() {
        return trade;
    }

    public void setTrade(boolean trade) {
        this.trade = trade;
    }

    public String getTradeN() {
        return tradeN;
    }

    public void setTradeN(String tradeN) {
        this.tradeN = tradeN;
    }

    public boolean isVacation() {
        return vacation;
    }

    public void setVacation(boolean vacation) {
        this.vacation = vacation;
    }

    public String getVacationN() {
        return vacationN;
    }

    public void setVacationN(String vacationN) {
        this.vacationN = vacationN;
    }

    public boolean isWorktime() {
        return worktime;
    }

    public void setWorktime(boolean worktime) {
        this.worktime = worktime;
    }

    public String getWorktimeN() {
        return worktimeN;
    }

    public void setWorktimeN(String worktimeN) {
        this.worktimeN = worktimeN;
    }
}
