package com.lorderel.api.data.JobPost;

import java.io.Serializable;

public class AdvancedCompanyType implements Serializable {
    private String corpStaffList;
    private String staffTypeList;

    public String getCorpStaffList() {
        return corpStaffList;
    }

    public void setCorpStaffList(String corpStaffList) {
        this.corpStaffList = corpStaffList;
    }

    public String getStaffTypeList() {
        return staffTypeList;
    }

    public void setStaffTypeList(String staffTypeList) {
        this.staffTypeList = staffTypeList;
    }
}
