/*
 * Holds four lists of menu entries for company search conditions and turns two of them into
 * display strings. getStaffNameList and getBenefitNameListString both delegate to one static
 * joiner that writes each entry's des text, with the given separator between entries.
 * corpStaffList and capitalTypeList have plain accessors only and feed no string.
 */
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

    /** The chosen staff sizes' names, joined with the separator ("" for none). */
    public String getStaffNameList(String separation) {
        return getNameListString(staffTypeList, separation);
    }

    /** The chosen benefits' names, joined with the separator ("" for none). */
    public String getBenefitNameListString(String separation) {
        return getNameListString(benefitList, separation);
    }

    /**
     * Puts the separator before an entry only when the builder already holds text. For entries
     * "A", "B" and "C" with ", " this gives "A, B, C". If an entry's des is empty, nothing is
     * appended, so the next entry gets no separator: "", "B" yields "B".
     */
    private static String getNameListString(ArrayList<BaseMenuType> list, String separation) {
        StringBuilder builder = new StringBuilder();
        // A null list skips the loop and returns "", the same as an empty list.
        if (list != null) {
            for (BaseMenuType type : list) {
                if (builder.length() > 0) {
                    builder.append(separation);
                }
                // A null element in the list makes type.getDes() throw NullPointerException.
                builder.append(type.getDes());
            }
        }
        return builder.toString();
    }
}
