/*
 * Represents one coded category with a number, a name, a type and a selection flag, and defines
 * equality by number, name and type only. The constructors chain down to the four-argument one,
 * which defaults type to 0 and selected to false.
 */
package com.lorderel.api.data.JobData;

import java.io.Serializable;

public class CategoryData implements Serializable
{
    private boolean selected;
    private int codeType;
    private String codeName;
    private String codeNo;

    /**
     * Uses empty strings rather than null, so this instance equals one built with two empty
     * strings.
     */
    public CategoryData()
    {
        selected = false;
        codeType = 0;
        codeName = "";
        codeNo = "";
    }

    public CategoryData(String codeNo, String codeName)
    {
        this(codeNo, codeName, 0);
    }

    public CategoryData(String codeNo, String codeName, int codeType)
    {
        this(codeNo, codeName, codeType, false);
    }

    public CategoryData(String codeNo, String codeName, int codeType, boolean selected)
    {
        this.codeNo = codeNo;
        this.codeName = codeName;
        this.codeType = codeType;
        this.selected = selected;
    }

    /**
     * selected is left out, so new CategoryData("A", "X") equals new CategoryData("A", "X", 0,
     * true). Comparing with getClass rather than instanceof means a subclass instance never equals
     * a base one.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CategoryData that = (CategoryData) o;

        if (codeType != that.codeType) return false;
        if (codeName != null ? !codeName.equals(that.codeName) : that.codeName != null) return false;
        return codeNo != null ? codeNo.equals(that.codeNo) : that.codeNo == null;

    }

    public String getCodeName()
    {
        return codeName;
    }

    public String getCodeNo()
    {
        return codeNo;
    }

    public int getCodeType()
    {
        return codeType;
    }

    public boolean getSelected()
    {
        return selected;
    }

    /**
     * Uses the same three fields as equals, with null strings adding 0. Changing any of these
     * fields while the object sits in a hash set, or serves as a map key, leaves it in the wrong
     * bucket.
     */
    @Override
    public int hashCode() {
        int result = codeType;
        result = 31 * result + (codeName != null ? codeName.hashCode() : 0);
        result = 31 * result + (codeNo != null ? codeNo.hashCode() : 0);
        return result;
    }

    public void setCodeName(String codeName)
    {
        this.codeName = codeName;
    }

    public void setCodeNo(String codeNo)
    {
        this.codeNo = codeNo;
    }

    public void setCodeType(int codeType)
    {
        this.codeType = codeType;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "CategoryData [selected=" + selected + ", codeType=" + codeType + ", codeName=" + codeName + ", codeNo="
                + codeNo + "]";
    }
}
