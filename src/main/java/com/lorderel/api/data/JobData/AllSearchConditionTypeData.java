package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.BaseMenuType;
import java.io.Serializable;
import java.util.ArrayList;

/** The option lists of the search conditions (20090). */
public class AllSearchConditionTypeData extends ExtensionData implements Serializable {
    private ArrayList<BaseMenuType> arrFieldSort;
    private ArrayList<BaseMenuType> arrFieldSortCompany;
    private ArrayList<BaseMenuType> arrJobExp0;
    private ArrayList<BaseMenuType> arrJobExp1;
    private ArrayList<BaseMenuType> arrRole;
    private ArrayList<SalaryTypeData> arrSalaryType;
    private ArrayList<BaseMenuType> arrWorktime;
    private ArrayList<BaseMenuType> arrXJT;
    private String salaryTip;
    private String industry;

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
}
