package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class JobFilterData extends ExtensionData implements Serializable {
    private String districtMenuList;
    private String dutyMenuList;

    public String getDistrictMenuList() {
        return districtMenuList;
    }

    public void setDistrictMenuList(String districtMenuList) {
        this.districtMenuList = districtMenuList;
    }

    public String getDutyMenuList() {
        return dutyMenuList;
    }

    public void setDutyMenuList(String dutyMenuList) {
        this.dutyMenuList = dutyMenuList;
    }
}
