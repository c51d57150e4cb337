/*
 * Key-value store shared through one lazily created instance. Each read, write or remove goes to
 * an in-memory map, or, when needStore is true and a context has been given, to the private
 * SharedPreferences file "LocalData". The two stores are separate, so a key written to one is not
 * visible through the other. The overloads without needStore and removeAllData only touch the
 * in-memory map.
 */
package com.lorderel.CustomLib.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DataManager {
    private static DataManager dataManager;
    /**
     * Static and replaced on every getInstance call, so stored operations use whichever context
     * was passed last.
     */
    private static Context mContext;
    /**
     * Lives only as long as this instance, and is also used when needStore is true but no context
     * has been set.
     */
    private HashMap<String, Object> datas;
    public DataManager() {
        this.datas = new HashMap<>();
    }
    //Singleton
    public static DataManager getInstance(Context context){
        if(null == dataManager) dataManager = new DataManager();
        mContext = context;
        return dataManager;
    }
    public Object getData(String key){
        return this.getData(key, false);
    }
    public void removeAllData(){
        datas.clear();
    }
    public void removeData(String key){
        this.removeData(key, false);
    }
    public void setData(String key, Object value){
        this.setData(key, value, false);
    }
    /**
     * A stored read returns null when the key is missing or reading throws. Otherwise the value
     * comes back with the type it was saved as, such as Integer or String.
     */
    public Object getData(String key, boolean needStore){
        if(mContext != null && needStore){
            try {
                SharedPreferences sharedPreferences = mContext.getSharedPreferences("LocalData", Context.MODE_PRIVATE);
                boolean isExists=sharedPreferences.contains(key);
                Object result = new Object();
                if (isExists){
                    for (Map.Entry<String, ?> entry : sharedPreferences.getAll().entrySet()){
                        if (entry.getKey().equals(key)){
                            result = entry.getValue();
                        }
                    }
                    return result;
                }
            } catch (Exception e){
                e.getStackTrace();
            }
            return null;
        } else {
            return datas.get(key);
        }
    }
    /**
     * apply() commits the removal asynchronously, so the method returns before the file is
     * written.
     */
    public void removeData(String key, boolean needStore){
        if(mContext != null && needStore){
            try {
                SharedPreferences sharedPreferences = mContext.getSharedPreferences("LocalData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.remove(key).apply();
            } catch (Exception e){
                e.getStackTrace();
            }
        } else {
            datas.remove(key);
        }
    }
    /**
     * In preferences only String, Integer, Long, Boolean, Float and Set values are written; null
     * or any other type leaves the stored entry as it was. The in-memory map accepts any value,
     * null included.
     */
    public void setData(String key, Object value, boolean needStore){
        if(mContext != null && needStore){
            try {
                SharedPreferences sharedPreferences = mContext.getSharedPreferences("LocalData", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();

                if (value!=null){
                    if (value instanceof String) {
                        editor.putString(key, (String) value).apply();
                    } else if (value instanceof Integer) {
                        editor.putInt(key, (int) value).apply();
                    } else if (value instanceof Long) {
                        editor.putLong(key, (long) value).apply();
                    } else if (value instanceof Boolean) {
                        editor.putBoolean(key, (boolean) value).apply();
                    } else if (value instanceof Float) {
                        editor.putFloat(key, (float) value).apply();
                    } else if (value instanceof Set) {
                        editor.putStringSet(key, (Set<String>) value).apply();
                    }
                }
            } catch (Exception e){
                e.getStackTrace();
            }
        } else {
            datas.put(key, value);
        }
    }
}
