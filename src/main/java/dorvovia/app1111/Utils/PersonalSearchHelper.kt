/*
 * Caches personal job-search data as Gson JSON in three private SharedPreferences files: a
 * timestamped hot-key tab list, search results keyed by the search parameters' string form, and
 * one saved set of search parameters. updatePersonalSearchParam merges fields into the saved
 * parameters, and getPersonalSearchParam reads them back stamped with a tab id. That object's
 * toString() is the key under which setPersonalSearchData and getPersonalSearchData store and
 * fetch results.
 */
package dorvovia.app1111.Utils

import android.content.Context
import android.content.SharedPreferences

import com.lorderel.api.data.JobData.HomeRecommedDataNew
import com.lorderel.api.data.JobData.PersonalHotKeyData
import com.lorderel.api.data.JobPost.PersonalSearchParamData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Calendar

class PersonalSearchHelper(val context: Context) {
    companion object{
        const val PERSONAL_HOT_KEY_DATA_NAME = "PERSONAL_HOT_KEY_DATA_NAME"
        const val PERSONAL_HOT_KEY_DATA = "PERSONAL_HOT_KEY_DATA"
        const val PERSONAL_SEARCH_DATA_NAME = "PERSONAL_SEARCH_DATA_NAME"
        const val PERSONAL_SEARCH_DATA_KEY_NAME = "PERSONAL_SEARCH_DATA_KEY_NAME"
        const val PERSONAL_SEARCH_PARAM_DATA_KEY = "PERSONAL_SEARCH_PARAM_DATA_KEY"

        /**
         * Keeps, in their original order, only entries whose type is "1" or "2"; an empty input
         * gives an empty list.
         */
        fun getFilterTabsList(tabsData : List<PersonalHotKeyData>) : List<PersonalHotKeyData>{
            val filterTabsList = arrayListOf<PersonalHotKeyData>()
            tabsData.forEach {
                if(it.type == "1" || it.type == "2")
                    filterTabsList.add(it)
            }
            return filterTabsList.toMutableList()
        }

        /**
         * Returns "" when the list is empty or its first entry has no ext data, otherwise that
         * entry's key id.
         */
        fun getDefaultKeyIdFromList(tabsList: List<PersonalHotKeyData>): String {
            return if(tabsList.isNotEmpty() && tabsList[0].ext.isNotEmpty())
                getKeyId(tabsList[0])
            else
                ""
        }

        @JvmStatic
        fun getKeyId(personalHotKeyData: PersonalHotKeyData): String {
            var keyId: String = ""
            if (!personalHotKeyData.ext.isNullOrEmpty()){
                // Only the first ext element is read, and it is cast to ExtData, so any other
                // element type there throws ClassCastException.
                keyId = (personalHotKeyData.ext[0] as PersonalHotKeyData.ExtData).keyID
            }
            return keyId
        }
    }

    val gson: Gson by lazy { Gson() }

    private val personalHotKeySharedPref: SharedPreferences
        get() = context.getSharedPreferences(
            PERSONAL_HOT_KEY_DATA_NAME,
            Context.MODE_PRIVATE
        )
    private val psSharedPref: SharedPreferences
        get() = context.getSharedPreferences(
                PERSONAL_SEARCH_DATA_NAME,
                Context.MODE_PRIVATE
        )
    private val psKeySharedPref: SharedPreferences
        get() = context.getSharedPreferences(
                PERSONAL_SEARCH_DATA_KEY_NAME,
                Context.MODE_PRIVATE
        )

    /**
     * Stores the list in a Gson Pair with the current time in epoch milliseconds, so a reader can
     * tell how old the list is.
     */
    fun setPersonalHotKeyData(dataList: List<PersonalHotKeyData>){
        personalHotKeySharedPref.edit().putString(
                PERSONAL_HOT_KEY_DATA,
                gson.toJson(Pair(Calendar.getInstance().time.time, dataList))
        ).apply()
    }

    fun setPersonalSearchData(param: PersonalSearchParamData, data: HomeRecommedDataNew){
        val key = param.toString()
        // Clearing the tab's earlier entry first means a new parameter combination for the same
        // tab replaces the old result instead of piling up beside it.
        deletePersonalSearchDataByTabId(param.tabKeyId)
        psSharedPref.edit().putString(
                key,
                gson.toJson(data)
        ).apply()
    }

    fun getPersonalHotKeyData(): Pair<Long, List<PersonalHotKeyData>>? {
        val json = personalHotKeySharedPref.getString(PERSONAL_HOT_KEY_DATA, null)
        val dataType = object : TypeToken<Pair<Long, List<PersonalHotKeyData>>>() {}.type

        // With nothing stored, json is null and Gson returns null, so callers must handle a
        // missing list.
        return gson.fromJson<Pair<Long, List<PersonalHotKeyData>>>(json, dataType)
    }

    fun getPersonalSearchData(param: PersonalSearchParamData): HomeRecommedDataNew? {
        val key = param.toString()
        val data = psSharedPref.getString(key, null)
                ?: return null

        return gson.fromJson(data, HomeRecommedDataNew::class.java)
    }

    /**
     * Falls back to a fresh PersonalSearchParamData when nothing is saved; the tab id is set only
     * on the returned object and is not written back.
     */
    fun getPersonalSearchParam(tabKeyId: String): PersonalSearchParamData{
        return (Gson().fromJson(
            psKeySharedPref.getString(PERSONAL_SEARCH_PARAM_DATA_KEY, null),
            PersonalSearchParamData::class.java
        ) ?: PersonalSearchParamData()).apply {
            this.tabKeyId = tabKeyId
        }
    }

    fun isHasPersonalSearchParam(): Boolean{
        val data = psKeySharedPref.getString(PERSONAL_SEARCH_PARAM_DATA_KEY, null)
        return if (data.isNullOrEmpty())
            false
        else
            true
    }

    fun updatePersonalSearchParam(
            userId: String = "",
            jobType: String = "",
            jobCategory: String = "",
            location: String = ""){
        val gson = Gson()
        val data = gson.fromJson(psKeySharedPref.getString(PERSONAL_SEARCH_PARAM_DATA_KEY, null), PersonalSearchParamData::class.java)
                ?: PersonalSearchParamData()

        // Empty arguments leave the stored value unchanged, so this method can add or overwrite
        // fields but never clear one.
        if (userId.isNotEmpty()) data.userId = userId
        if (jobType.isNotEmpty()) data.jobType = jobType
        if (jobCategory.isNotEmpty()) data.jobCategory = jobCategory
        if (location.isNotEmpty()) data.location = location

        return psKeySharedPref.edit().putString(
            PERSONAL_SEARCH_PARAM_DATA_KEY,
            gson.toJson(data)
        ).apply()
    }

    private fun deletePersonalSearchDataByTabId(tabKeyId: String){
        val mapAll: Map<String, *> = psSharedPref.all
        var editKeyStr = ""
        for (entry in mapAll.entries) {
            val key: String = entry.key
            // Matching relies on the key text from param.toString() containing "tabKeyId="
            // followed by the id; if several keys match, only the last one seen is removed.
            if (key.contains("tabKeyId=$tabKeyId")) {
                editKeyStr = entry.key
            }
        }
        psSharedPref.edit().remove(editKeyStr).apply()
    }
}
