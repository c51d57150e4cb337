package com.lorderel.api.data.JobData;

import java.io.Serializable;

/** The option lists of the resume menus (20208), kept whole by the start page. */
public class AllResumeMenuTypeData extends ExtensionData implements Serializable {
    /** Every menu's entries (type: which menu, e.g. 13 education level, 14 its status, 15 day or night school). */
    private java.util.List<dorvovia.app1111.Type.ResumeMenuType> menus;

    public java.util.List<dorvovia.app1111.Type.ResumeMenuType> getMenus() {
        return menus;
    }
}
