/*
 * Wraps the "UserDefaultSet" preferences file behind a process-wide singleton, with typed get and
 * put methods keyed by the public KEY_ constants. The preferences object and a single shared
 * editor are static and are set by instance, which refreshes them on every call. All put methods
 * and cleanData commit at once through that editor, and string lists are stored as JSON through
 * the string methods.
 */
package com.lorderel.api.data.JobPost.dataSet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 配置文件 class
 */
public class UserDefaultSet {
    /**
     * One editor shared by every caller; each put method commits right after writing its value.
     */
    private static SharedPreferences.Editor mEditor;
    private static Context mContext;
    private static SharedPreferences mSharedPreferences;
    private static UserDefaultSet mSet;
    private static final String NAME = "UserDefaultSet";
    public static final String KEY_ACTIVITY_NAME = "key_activity_name";
    public static final String KEY_CORGI = "key_corgi";
    public static final String KEY_GET_COMPANY_EMAIL = "key_get_company_email";
    public static final String KEY_GET_SEARCH_HISTORY_KEYWORDS_COMPANY = "key_get_search_history_keywords_company";
    public static final String KEY_GET_SEARCH_HISTORY_KEYWORDS_JOB = "key_get_search_history_keywords_job";
    public static final String KEY_HAS_DELIVERED_RESUME_TO_JOB = "key_has_delivered_resume_to_job";
    public static final String KEY_IS_APP_VERSION = "key_is_app_version";
    public static final String KEY_IS_FIRST_TO_IM_OPTION = "key_is_first_to_im_option";
    public static final String KEY_IS_FIRST_TO_START_APP = "key_is_start_app_first";
    public static final String KEY_IS_HAVE_AGENT = "key_is_have_agent";
    public static final String KEY_IS_JOB_FAVORITE_CHANGED = "key_is_job_favorite_changed";
    public static final String KEY_IS_COMPANY_FAVORITE_CHANGED = "key_is_company_favorite_changed";
    public static final String KEY_RECORD_DELIVER_MEMO_NO = "key_record_deliver_memo_no";
    public static final String KEY_RECORD_DELIVER_RESUME_GUID = "key_record_deliver_resume_guid";
    public static final String KEY_RECORD_INDEX_SELECT = "key_record_index_select";
    public static final String KEY_RECORD_SEARCH_TIME = "key_record_search_time";
    public static final String KEY_FREEMYCARD_PERMISSION_NEED_TIMES = "key_freemycard_permission_need_times";
    public static final String KEY_ACTIVITY_EXPAND_DATE = "key_activity_expand_date";

    /**
     * Reassigns the static context, preferences and editor on every call, even when the singleton
     * already exists, and creates the instance only on first use. Until this has run once the
     * statics are null, so the accessor methods would throw NullPointerException.
     */
    public static UserDefaultSet instance(Context context) {
        setContext(context);
        if (mSet == null)
            mSet = new UserDefaultSet();
        return mSet;
    }

    /**
     * Stores the application context rather than the one passed in, and creates the editor that
     * the put methods later commit.
     */
    @SuppressLint({"CommitPrefEdits"})
    private static void setContext(Context context) {
        mContext = context.getApplicationContext();
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        mSharedPreferences = sharedPreferences;
        mEditor = sharedPreferences.edit();
    }


    public void cleanData(String key) {
        mEditor.remove(key).commit();
    }

    /**
     * A missing key reads as "", for which Gson returns null rather than an empty list. If parsing
     * throws, the empty list made before the try is returned.
     */
    public ArrayList<String> getArrayString(String key) {
        String strList = getString(key);
        Gson gson = new Gson();
        ArrayList<String> strings = new ArrayList<String>();
        try {
            strings = gson.fromJson(strList, new TypeToken<ArrayList<String>>() {
            }.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strings;
    }

    /**
     * Missing keys default to true for KEY_IS_FIRST_TO_START_APP and KEY_RECORD_INDEX_SELECT and
     * to false for every other key. A null key makes the string switch throw NullPointerException,
     * as it also does in getInt and getString.
     */
    public boolean getBoolean(String key) {
        boolean isAppStartFirst;
        switch (key) {
            case KEY_IS_FIRST_TO_START_APP:
                isAppStartFirst = mSharedPreferences.getBoolean(key, true);
                break;
            case KEY_RECORD_INDEX_SELECT:
                isAppStartFirst = mSharedPreferences.getBoolean(key, true);
                break;
            default:
                isAppStartFirst = mSharedPreferences.getBoolean(key, false);
                break;
        }
        return isAppStartFirst;
    }

    /**
     * The switch has only a default branch, so every key reads with a default of 0.
     */
    public int getInt(String key) {
        int isAppStartFirst;
        switch (key) {

            default:
                isAppStartFirst = mSharedPreferences.getInt(key, 0);
                break;
        }
        return isAppStartFirst;
    }

    /**
     * Returns -1 when the key is absent.
     */
    public long getLong(String key) {
        return mSharedPreferences.getLong(key, -1L);
    }

    public String getString(String key) {
        String isAppStartFirst;
        switch (key) {
            default:
                isAppStartFirst = mSharedPreferences.getString(key, "");
                break;
        }
        return isAppStartFirst;
    }

    /**
     * Serializes the list with Gson and stores it through putString, so getArrayString can read it
     * back; a null list is stored as "null".
     */
    public boolean putArrayString(String key, ArrayList<String> value) {
        Gson gson = new Gson();
        String strValue = gson.toJson(value);
        return putString(key, strValue);
    }

    public boolean putBoolean(String key, boolean value) {
        mEditor.putBoolean(key, value);
        return mEditor.commit();
    }

    public boolean putInt(String key, int value) {
        mEditor.putInt(key, value);
        return mEditor.commit();
    }

    public boolean putLong(String key, long value) {
        mEditor.putLong(key, value);
        return mEditor.commit();
    }

    public boolean putString(String key, String value) {
        mEditor.putString(key, value);
        return mEditor.commit();
    }
}
