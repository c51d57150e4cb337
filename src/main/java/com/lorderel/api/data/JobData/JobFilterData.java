/*
 * Holds two lists of BaseMenuType entries, one for districts and one for duties, as a serializable
 * data object with plain getters and setters.
 */
package com.lorderel.api.data.JobData;

import com.lorderel.api.data.JobPost.BaseMenuType;
import java.io.Serializable;
import java.util.ArrayList;

/** The area and duty menus of a company's jobs (20017), and the ones chosen. */
public class JobFilterData extends ExtensionData implements Serializable {
    /**
     * Both lists start empty, so a new object returns non-null lists; a setter can still replace
     * them with null, and each getter hands out the stored list itself, not a copy.
     */
    private ArrayList<BaseMenuType> districtMenuList = new ArrayList<>();
    private ArrayList<BaseMenuType> dutyMenuList = new ArrayList<>();

    public ArrayList<BaseMenuType> getDistrictMenuList() {
        return districtMenuList;
    }

    public void setDistrictMenuList(ArrayList<BaseMenuType> districtMenuList) {
        this.districtMenuList = districtMenuList;
    }

    public ArrayList<BaseMenuType> getDutyMenuList() {
        return dutyMenuList;
    }

    public void setDutyMenuList(ArrayList<BaseMenuType> dutyMenuList) {
        this.dutyMenuList = dutyMenuList;
    }
}
