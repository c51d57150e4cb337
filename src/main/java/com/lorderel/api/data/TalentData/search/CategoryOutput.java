/*
 * Response bean that Gson fills from JSON on top of whatever BaseOutput carries, mapping the key
 * "tCode" to a CategoryTCodeOutput and "Version" to a string.
 */
package com.lorderel.api.data.TalentData.search;

import com.lorderel.api.data.TalentPost.BaseOutput;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CategoryOutput extends BaseOutput
        implements Serializable
{
    @SerializedName("tCode")
    private CategoryTCodeOutput categoryTCodeOutput;
    @SerializedName("Version")
    private String version;

    public CategoryOutput()
    {
    }

    public CategoryTCodeOutput getCategoryTCodeOutput()
    {
        return this.categoryTCodeOutput;
    }

    /**
     * Returns the constant 1 instead of any value held by BaseOutput, so a success check made
     * through this method passes for every instance.
     */
    @Override
    public int getIsSuccess()
    {
        int isSuccess = 1;
        return isSuccess;
    }

    public String getVersion()
    {
        return this.version;
    }

    public void setCategoryTCodeOutput(CategoryTCodeOutput categoryTCodeOutput)
    {
        this.categoryTCodeOutput = categoryTCodeOutput;
    }

    public void setVersion(String version)
    {
        this.version = version;
    }

}
