package com.lorderel.api.data.JobPost;

import java.io.Serializable;
import java.util.ArrayList;

/** The company conditions of a search: staff size, benefits, capital. */
public class AdvancedCompanyType implements Serializable {
    private ArrayList<BaseMenuType> staffTypeList;
    private ArrayList<BaseMenuType> corpStaffList;
    private ArrayList<BaseMenuType> benefitList;
    private ArrayList<BaseMenuType> capitalTypeList;

    public ArrayList<BaseMenuType> getStaffTypeList() {
        return staffTypeList;
    }

    public void setStaffTypeList(ArrayList<BaseMenuType> staffTypeList) {
        this.staffTypeList = staffTypeList;
    }

    public ArrayList<BaseMenuType> getCorpStaffList() {
        return corpStaffList;
    }

    public void setCorpStaffList(ArrayList<BaseMenuType> corpStaffList) {
        this.corpStaffList = corpStaffList;
    }

    public ArrayList<BaseMenuType> getBenefitList() {
        return benefitList;
    }

    public void setBenefitList(ArrayList<BaseMenuType> benefitList) {
        this.benefitList = benefitList;
    }

    public ArrayList<BaseMenuType> getCapitalTypeList() {
        return capitalTypeList;
    }

    public void setCapitalTypeList(ArrayList<BaseMenuType> capitalTypeList) {
        this.capitalTypeList = capitalTypeList;
    }
}
