package dorvovia.app1111.core_lib.helper

import android.util.Log
import dorvovia.app1111.core_lib.preference.PreferenceType
import dorvovia.app1111.core_lib.preference.PreferenceUtil

// Reads and writes app values in the shared preferences found by findSp,
// choosing the put/get call by the value's type.
class PreferenceHelper private constructor() {
    private val cachingTimeHashMap: HashMap<String, String> = HashMap()
    var defaultDataKeys: Array<String> = PreferenceKeyArray.LOCAL_DATA_KEYS
    var defaultAppSettingKeys: Array<String> = PreferenceKeyArray.APP_SETTING_KEYS

    //固定屬性值

    //region 共用自訂屬性
    var phoneModel: String
        get() = getLocalData(PREFERENCE_PHONE_MODEL)
        set(value) {
            setLocalData("PhoneModel", value)
        }

    var password: String
        get() = getLocalData(PREFERENCE_PASSWORD)
        set(value) {
            setLocalData("password", value)
        }

    var registerTimeStamp: String
        get() = getLocalData(PREFERENCE_REGISTER_TIME_STAMP)
        set(value) {
            setLocalData("Register_time_stamp", value)
        }

    var requiredResume2: Boolean
        get() = getLocalData(PREFERENCE_REQUIRED_RESUME2)
        set(value) {
            setLocalData("requiredResume2", value)
        }

    var requiredResume: Boolean
        get() = getLocalData(PREFERENCE_REQUIRED_RESUME)
        set(value) {
            setLocalData("requiredResume", value)
        }

    var noticeDetail: Boolean
        get() = getLocalData(PREFERENCE_NOTICE_DETAIL)
        set(value) {
            setLocalData("noticeDetail", value)
        }

    var passInterview: Boolean
        get() = getLocalData(PREFERENCE_PASS_INTERVIEW)
        set(value) {
            setLocalData("pass_interview", value)
        }

    // A null value removes the stored mode
    var isPartTimeMode: Boolean?
        get() = getLocalData(PREFERENCE_PART_TIME_MODE)
        set(value) {
            // No store means the assignment is silently dropped.
            val prefer = findSp(PreferenceType.LOCAL_DATA)
            prefer?.let {
                val editor = it.sharedPreferences.edit()
                if (value == null) {
                    editor.remove("is_part_time_mode")
                } else {
                    it.sharedPreferences.edit().putBoolean("is_part_time_mode", value).apply()
                }
                editor.apply()
            }
        }
    //endregion

    var __BASE_VALUE__ = 0

    //region 參數-履歷刊登
    var paramEMPVersionJson: String
        //智徵
        get() = getLocalData(PREFERENCE_PARAM_EMPVISION_JSON)
        set(value) {
            setLocalData("paramEmpVisionJson", value)
        }

    var paramFindVersionJson: String
        get() = getLocalData(PREFERENCE_PARAM_FINDVISION_JSON)
        set(value) {
            setLocalData("paramFindVisionJson", value)
        }

    var paramResumeVersionJson: String
        get() = getLocalData(PREFERENCE_PARAM_RESUMEVISION_JSON)
        set(value) {
            setLocalData("paramResumeVisionJson", value)
        }
    //endregion

    //region 系統
    var remoteAppResource: String
        get() = getAppSettingData(PREFERENCE_REMOTE_APP_RESOURCE)
        set(value) {
            setAppSettingData("remote_app_resource", value)
        }
    //endregion

    //固定邏輯值

    //region 求職-日為單位log
    //每日搜尋
    var quickJobSearch: String
        get() = getLocalData(PREFERENCE_START_JOB_SEARCH)
        set(value) {
            setLocalData("everyDayJobSearch", value)
        }
    //endregion

    //region 狀態-可多程序-緩存/刪除
    fun setCachingTimeMap(cachingTimeMap: HashMap<String, String>?) {
        // The map is cleared before the argument is unwrapped, so a null argument throws and
        // leaves the cache empty.
        cachingTimeHashMap.clear()
        cachingTimeHashMap.putAll(cachingTimeMap!!)
    }

    /**
     * This returns the live map, not a copy, so changes by the caller change what
     * isCachingTimeExceed sees.
     */
    fun getCachingTimeMap(): HashMap<String, String> {
        return cachingTimeHashMap
    }

    /**
     * Entries hold an expiry time in epoch milliseconds stored as text and parsed as a double. An
     * expired entry is removed on its first check, so a second call for the same id returns false.
     * A value that does not parse throws NumberFormatException.
     */
    fun isCachingTimeExceed(id: String): Boolean {
        return if (cachingTimeHashMap.containsKey(id)) {
            val curTime = System.currentTimeMillis()
            val cachingTime = cachingTimeHashMap[id]!!.toDouble()
            if (cachingTime < curTime) {
                cachingTimeHashMap.remove(id)
                Log.e("CachingTime", "Time :$cachingTime  $curTime")
                return true
            }
            false
        } else {
            false
        }
    }

    var guestPositionId: String
        get() = getLocalData(CACHE_KEY_GUEST_POSITION_ID)
        set(value) {
            setLocalData(CACHE_KEY_GUEST_POSITION_ID, value)
        }

    var guestTotolcount: String
        get() = getLocalData(CACHE_KEY_GUEST_TOTOLCOUNT)
        set(value) {
            setLocalData(CACHE_KEY_GUEST_TOTOLCOUNT, value)
        }
    //endregion

    fun setOptionDataVersion(value: String){setLocalData("option_data_version",value)}

    private fun findSp(type: PreferenceType): PreferenceUtil? = null

    //永久-存取
    fun<T: Any> setLocalData(key: String, value: T?) {
        // When no store is found, nothing is written. When one is found, a null value throws
        // NullPointerException, and any type other than Int, Long, String, Boolean or Float throws
        // IllegalArgumentException.
        val prefer = findSp(PreferenceType.LOCAL_DATA)
        prefer?.get {
            val type = value!!::class
            when {
                (type == Int::class) -> putInt(key, value as Int)
                (type == Long::class) -> putLong(key, value as Long)
                (type == String::class) -> putString(key, value as String)
                (type == Boolean::class) -> putBoolean(key, value as Boolean)
                (type == Float::class) -> putFloat(key, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
        }


    }

    //暫時存取
    fun<T: Any> setFunctionData(function: String? = null, key: String, value: T?) {
        // The stored key is function + key, so the FUNCTION_DATA_GET store is read by
        // getFunctionData under that joined key.
        val prefer = findSp(PreferenceType.FUNCTION_DATA_SET)
        prefer?.get {
            val key2 = getFunctionKey(function, key)
            val type = value!!::class
            when {
                (type == Int::class) -> putInt(key2, value as Int)
                (type == Long::class) -> putLong(key2, value as Long)
                (type == String::class) -> putString(key2, value as String)
                (type == Boolean::class) -> putBoolean(key2, value as Boolean)
                (type == Float::class) -> putFloat(key2, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
        }
    }

    //暫時存取
    fun<T: Any> setFilter(function: String? = null, key: String, value: T?) {
        // Same key joining as setFunctionData, written to the FILTER store.
        val prefer = findSp(PreferenceType.FILTER)
        prefer?.get {
            val key2 = getFunctionKey(function, key)
            val type = value!!::class
            when {
                (type == Int::class) -> putInt(key2, value as Int)
                (type == Long::class) -> putLong(key2, value as Long)
                (type == String::class) -> putString(key2, value as String)
                (type == Boolean::class) -> putBoolean(key2, value as Boolean)
                (type == Float::class) -> putFloat(key2, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
        }
    }

    //每次登入需要的資料: 密碼/公式/驗證 等 靜態資料
    fun<T: Any> setAuthData(key: String, value: T?) {
        // Same type rules as setLocalData, written to the AUTH store.
        val prefer = findSp(PreferenceType.AUTH)
        prefer?.get {
            val type = value!!::class
            when {
                (type == Int::class) -> putInt(key, value as Int)
                (type == Long::class) -> putLong(key, value as Long)
                (type == String::class) -> putString(key, value as String)
                (type == Boolean::class) -> putBoolean(key, value as Boolean)
                (type == Float::class) -> putFloat(key, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
        }
    }

    //修仙遊戲資料
    fun<T: Any> setGameData(key: String, value: T?) {
        // Same type rules as setLocalData, written to the GAME_SET store.
        val prefer = findSp(PreferenceType.GAME_SET)
        prefer?.get {
            val type = value!!::class
            when {
                (type == Int::class) -> putInt(key, value as Int)
                (type == Long::class) -> putLong(key, value as Long)
                (type == String::class) -> putString(key, value as String)
                (type == Boolean::class) -> putBoolean(key, value as Boolean)
                (type == Float::class) -> putFloat(key, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
        }
    }


    //開關設定
    fun<T: Any> setAppSettingData(key: String, value: T?) {
        // Same type rules as setLocalData, written to the APP_SETTING store.
        val prefer = findSp(PreferenceType.APP_SETTING)
        prefer?.get {
            val type = value!!::class
            when {
                (type == Int::class) -> putInt(key, value as Int)
                (type == Long::class) -> putLong(key, value as Long)
                (type == String::class) -> putString(key, value as String)
                (type == Boolean::class) -> putBoolean(key, value as Boolean)
                (type == Float::class) -> putFloat(key, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
        }

    }

    fun<T: Any> getLocalData(key: String): T? {
        // A missing store returns null instead of the type's default.
        val prefer = findSp(PreferenceType.LOCAL_DATA) ?: return null
        return getValue(prefer, key)
    }

    /**
     * Reads the FUNCTION_DATA_GET store first. A stored empty string returns null at once, with no
     * fallback. Any other non-null value wins. Only when that store is missing or gives null is
     * FUNCTION_DATA_SET read.
     */
    fun<T: Any> getFunctionData(key: String): T? {
        var value: T? = null
        var prefer = findSp(PreferenceType.FUNCTION_DATA_GET)
        prefer?.let {
            value = getValue(prefer, key)
            if(value is String){
                var stringTemp = value as String? ?: ""
                if(stringTemp.isEmpty()){return null}
            }
            if (value != null) {
                return value
            }
        }

        prefer = findSp(PreferenceType.FUNCTION_DATA_SET)
        prefer?.let { value = getValue(prefer, key) }
        return value
    }

    //每次登入需要的資料: 密碼/公式/驗證 等 靜態資料
    fun<T: Any> getAuthData(key: String): T? {
        val prefer = findSp(PreferenceType.AUTH) ?: return null
        return getValue(prefer, key)
    }

    //修仙遊戲資料
    fun<T: Any> getGameData(key: String): T? {
        val prefer = findSp(PreferenceType.GAME_SET) ?: return null
        return getValue(prefer,key)
    }

    //開關設定
    fun<T: Any> getAppSettingData(key: String): T? {
        val prefer = findSp(PreferenceType.APP_SETTING) ?: return null
        return getValue(prefer,key)
    }

    /**
     * Missing keys come back as the type's default (0, 0L, "", false, 0F), so a stored default
     * cannot be told apart from an absent key. T is resolved by preferenceDataTypeHandler, and the
     * cast to T only fails later at the use site.
     */
    inline fun<reified T: Any> getValue(prefer: PreferenceUtil, key: String): T? {
        val kClass = T::class
        return preferenceDataTypeHandler(
            kClass,
            {prefer.getInt(key, 0) as T},
            {prefer.getLong(key, 0L) as T},
            {prefer.getString(key, "") as T},
            {prefer.getBoolean(key, false) as T},
            {prefer.getFloat(key, 0F) as T}
        )
    }

    /**
     * Returns the key unchanged. The type parameter is not used.
     */
    fun<T: Any> getKey(key: String): String {
        return key
    }

    /**
     * Joins without a separator, for example "search" + "City" gives "searchCity". A null function
     * throws NullPointerException.
     */
    protected fun getFunctionKey(function: String?, key: String): String {
        return function!! + key
    }


    /**
     * The result of editKeySet is assigned to defaultDataKeys, so on the non-default path both
     * arrays end up holding the same edited set.
     */
    fun editAppSettingKeySet(key: String, newKey: String, isDefaultValue: Boolean) {
        defaultDataKeys = editKeySet(defaultDataKeys, key, newKey, isDefaultValue)
    }


    /**
     * With isDefaultValue set, only the passed array is edited and returned. Otherwise an empty
     * key first resets both default arrays. A clone is then edited, so the passed array itself is
     * not changed in place. The result is stored in defaultAppSettingKeys and also returned.
     */
    private fun editKeySet(
        defaultKeys: Array<String>,
        key: String,
        newKey: String,
        isDefaultValue: Boolean
    ): Array<String> {
        if (isDefaultValue) {
            return PreferenceKeyArray.editKeys(
                defaultKeys,
                key,
                newKey
            )
        }
        if (key.isEmpty()) {
            defaultDataKeys = PreferenceKeyArray.SINGLE_PROGRESS_KEYS
            defaultAppSettingKeys = PreferenceKeyArray.APP_SETTING_KEYS
        }
        val keys = defaultKeys.clone()
        val newKeySet = PreferenceKeyArray.editKeys(
            keys,
            key,
            newKey
        )
        defaultAppSettingKeys = newKeySet
        return newKeySet
    }

    /**
     * Reads a String from the LOCAL_DATA store. Absent keys give "", not null, whenever the store
     * is present.
     */
    fun getEditString(key: String): String? {
        return getLocalData(key)
    }


    companion object {
        //暫存格式: 參數
        //開關設定: 資料,接碼, 時間
        val CACHE_KEY_GUEST_POSITION_ID = getKey(Constants.KEY_GUEST_POSITION_ID)
        val CACHE_KEY_GUEST_TOTOLCOUNT = getKey(Constants.KEY_GUEST_TOTOLCOUNT)

        val PREFERENCE_USER_PARAM = getKey(KEY_JOB_SEARCH_USER_PARAM)

        //參數-智徵
        val PREFERENCE_PARAM_EMPVISION_JSON = getKey(InterviewParamUtil.PARAM_EMPVISION_JSON)

        //參數-FindVisionJson
        val PREFERENCE_PARAM_FINDVISION_JSON = getKey(InterviewParamUtil.PARAM_FINDVISION_JSON)

        //參數-RESUME
        val PREFERENCE_PARAM_RESUMEVISION_JSON = getKey(InterviewParamUtil.PARAM_RESUMEVISION_JSON)

        /**
         * Kotlin's default lazy is synchronized, so every thread gets this one instance, and the
         * private constructor keeps it the only one.
         */
        val INST: PreferenceHelper by lazy {
            PreferenceHelper()
        }
    }
}
