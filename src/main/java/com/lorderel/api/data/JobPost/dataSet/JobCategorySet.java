/*
 * Caches category lists (four duty groups, majors, nations and schools) as JSON strings in the
 * "JobCategorySet" preferences file, together with a dataDate string. Only dataDate is read at
 * construction. Each list string is read from preferences when its parsing getter runs, and that
 * getter also stores the raw string in the matching field. Setters change only these fields, and
 * saveSet writes dataDate and all seven list strings back in one commit, so each field must be
 * filled first, by a setter or by a getter.
 */
package com.lorderel.api.data.JobPost.dataSet;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorderel.api.data.JobData.DutyTypeData;
import com.lorderel.api.data.JobData.SchoolTypeData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class JobCategorySet {
    /**
     * These keys equal the literal strings that saveSet writes, so reads and writes address the
     * same entries; renaming one means renaming the other.
     */
    private final String KEY_NATION_LIST = "strNationList";
    private final String KEY_MAJOR_LIST = "strMajorList";
    private final String KEY_SCHOOL_LIST = "strSchoolList";

    /**
     * Empty string when nothing has been saved yet.
     */
    private String dataDate;
    private String strMajorList, strNationList, strSchoolList;
    private String strDutyTypeList_1, strDutyTypeList_2, strDutyTypeList_3, strDutyTypeList_4;
    private Gson gson;
    Context context;

    public JobCategorySet(Context applicationContext) {
        this.gson = new Gson();
        this.context = applicationContext;
        loadSet();
    }

    private void loadSet() {
        SharedPreferences pref = context.getSharedPreferences("JobCategorySet", Context.MODE_PRIVATE);
        this.dataDate = pref.getString("dataDate", "");
    }

    public String getDataDate() {
        return this.dataDate;
    }

    /**
     * Only parentID 1 to 4 is handled; any other value returns null without touching preferences.
     * A missing key reads as "[]" and gives an empty list, e.g. parentID 2 before any save returns
     * an empty list and sets strDutyTypeList_2 to "[]".
     */
    public List<DutyTypeData> getDutyTypeDataList(int parentID) {
        List<DutyTypeData> tmpList = null;

        SharedPreferences pref = context.getSharedPreferences("JobCategorySet", Context.MODE_PRIVATE);
        Gson tmpGson = new Gson();
        Type listType = new TypeToken<List<DutyTypeData>>() {
        }.getType();

        if (parentID == 1) {
            this.strDutyTypeList_1 = pref.getString("strDutyTypeList_1", "[]");
            tmpList = tmpGson.fromJson(this.strDutyTypeList_1, listType);
        } else if (parentID == 2) {
            this.strDutyTypeList_2 = pref.getString("strDutyTypeList_2", "[]");
            tmpList = tmpGson.fromJson(this.strDutyTypeList_2, listType);
        } else if (parentID == 3) {
            this.strDutyTypeList_3 = pref.getString("strDutyTypeList_3", "[]");
            tmpList = tmpGson.fromJson(this.strDutyTypeList_3, listType);
        } else if (parentID == 4) {
            this.strDutyTypeList_4 = pref.getString("strDutyTypeList_4", "[]");
            tmpList = tmpGson.fromJson(this.strDutyTypeList_4, listType);
        }

        return tmpList;
    }

    /**
     * Majors and nations are parsed as DutyTypeData, while schools are parsed as SchoolTypeData.
     */
    public List<DutyTypeData> getMajorTypeDataList() {
        SharedPreferences pref = context.getSharedPreferences("JobCategorySet", Context.MODE_PRIVATE);
        this.strMajorList = pref.getString(KEY_MAJOR_LIST, "[]");
        Type listType = new TypeToken<List<DutyTypeData>>() {
        }.getType();
        return gson.fromJson(this.strMajorList, listType);
    }

    public List<DutyTypeData> getNationTypeDataList() {
        SharedPreferences pref = context.getSharedPreferences("JobCategorySet", Context.MODE_PRIVATE);
        this.strNationList = pref.getString(KEY_NATION_LIST, "[]");
        Type listType = new TypeToken<List<DutyTypeData>>() {
        }.getType();
        return gson.fromJson(this.strNationList, listType);
    }

    public List<SchoolTypeData> getSchoolTypeDataList() {
        SharedPreferences pref = context.getSharedPreferences("JobCategorySet", Context.MODE_PRIVATE);
        this.strSchoolList = pref.getString(KEY_SCHOOL_LIST, "[]");
        Gson tmpGson = new Gson();
        Type listType = new TypeToken<List<SchoolTypeData>>() {
        }.getType();
        return tmpGson.fromJson(this.strSchoolList, listType);
    }

    /**
     * Returns null until getDutyTypeDataList(1) or setStrDutyTypeList_1 has filled the field; the
     * other raw-string getters behave the same way for their own lists.
     */
    public String getStrDutyTypeList_1() {
        return strDutyTypeList_1;
    }

    public String getStrDutyTypeList_2() {
        return strDutyTypeList_2;
    }

    public String getStrDutyTypeList_3() {
        return strDutyTypeList_3;
    }

    public String getStrDutyTypeList_4() {
        return strDutyTypeList_4;
    }

    public String getStrMajorList() {
        return strMajorList;
    }

    public String getStrNationList() {
        return strNationList;
    }

    public String getStrSchoolList() {
        return strSchoolList;
    }

    /**
     * Any field still null is passed to putString, which the SharedPreferences editor treats as
     * removing that key, so saving before a list has been read or set deletes its stored value.
     * The result of commit is not returned to the caller.
     */
    public void saveSet() {
        SharedPreferences pref = context.getSharedPreferences("JobCategorySet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("dataDate", this.dataDate);
        editor.putString("strDutyTypeList_1", this.strDutyTypeList_1);
        editor.putString("strDutyTypeList_2", this.strDutyTypeList_2);
        editor.putString("strDutyTypeList_3", this.strDutyTypeList_3);
        editor.putString("strDutyTypeList_4", this.strDutyTypeList_4);
        editor.putString("strSchoolList", this.strSchoolList);
        editor.putString("strNationList", this.strNationList);
        editor.putString("strMajorList", this.strMajorList);
        editor.commit();
    }

    public void setDataDate(String date) {
        this.dataDate = date;
    }

    public void setStrDutyTypeList_1(String type) {
        this.strDutyTypeList_1 = type;
    }

    public void setStrDutyTypeList_2(String type) {
        this.strDutyTypeList_2 = type;
    }

    public void setStrDutyTypeList_3(String type) {
        this.strDutyTypeList_3 = type;
    }

    public void setStrDutyTypeList_4(String type) {
        this.strDutyTypeList_4 = type;
    }

    public void setStrMajorList(String major) {
        this.strMajorList = major;
    }

    public void setStrNationList(String nation) {
        this.strNationList = nation;
    }

    public void setStrSchoolList(String school) {
        this.strSchoolList = school;
    }
}
