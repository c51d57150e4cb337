/*
 * Keeps a list of CompanyData as one JSON string in the "CompanySearchRecordSet" preferences file.
 * The constructor loads that string, setRecordList only replaces it in memory, and saveSet must be
 * called afterwards to write it back. getRecordList parses the cached string on every call, so
 * each call returns a new list.
 */
package com.lorderel.api.data.JobPost.dataSet;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorderel.api.data.JobData.CompanyData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class CompanySearchRecordSet {
    private String recordListStr;
    private Context mContext;

    public CompanySearchRecordSet(Context mContext) {
        this.mContext = mContext;
        loadSet();
    }

    public ArrayList<CompanyData> getRecordList() {
        Gson gson = new Gson();
        ArrayList<CompanyData> recordList = new ArrayList<CompanyData>();
        try {
            // With the stored default "[]" this yields an empty list. If parsing throws, the empty
            // list made before the try is returned. After setRecordList(null) the string is
            // "null", and Gson then returns null.
            recordList = gson.fromJson(this.recordListStr, new TypeToken<ArrayList<CompanyData>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return recordList;
    }

    public void loadSet() {
        SharedPreferences pref = mContext.getSharedPreferences("CompanySearchRecordSet", Context.MODE_PRIVATE);
        this.recordListStr = pref.getString("recordListStr", "[]");
    }

    public boolean saveSet() {
        SharedPreferences pref = mContext.getSharedPreferences("CompanySearchRecordSet", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString("recordListStr", this.recordListStr);
        // commit writes synchronously and returns whether the write succeeded.
        return editor.commit();
    }

    public void setRecordList(ArrayList<CompanyData> data) {
        this.recordListStr = new Gson().toJson(data);
    }
}
