package dorvovia.app1111.core_lib.helper

import com.google.gson.Gson
import dorvovia.app1111.core_lib.preference.PreferenceType

// Setters that write a single value into the shared preferences, choosing the editor call by
// the value's type.
class PreferenceHelper {

    /**
     * Stores the pair as a Gson JSON string under "last_chosen_job_favorite_folder". A null value
     * becomes the text "null", not a removed key, so readers must treat that string as "no
     * folder".
     */
    fun setLastChosenJobFavoriteFolder(value: Pair<Int, String>?) {
        // When findSp returns null for APP_SETTING, nothing is written and the call returns
        // silently.
        findSp(PreferenceType.APP_SETTING)?.let {
            // Gson writes a Pair as an object with "first" and "second" fields. For example,
            // Pair(3, "Design") becomes {"first":3,"second":"Design"}.
            val json = Gson().toJson(value)
            // The selector is the constant String::class, so only the String branch can run. The
            // casts in the other branches are never evaluated, and the else branch is never
            // reached.
            when(
                String::class
            ) {
                Int::class -> it.sharedPreferences.edit().putInt("last_chosen_job_favorite_folder", json as Int)
                Long::class -> it.sharedPreferences.edit().putLong("last_chosen_job_favorite_folder", json as Long)
                // The value is already a String here, so the cast always succeeds. apply() queues
                // the write to disk asynchronously, and the new value is visible in memory right
                // away.
                String::class -> it.sharedPreferences.edit().putString("last_chosen_job_favorite_folder", json as String)
                Boolean::class -> it.sharedPreferences.edit().putBoolean("last_chosen_job_favorite_folder", json as Boolean)
                Float::class -> it.sharedPreferences.edit().putFloat("last_chosen_job_favorite_folder", json as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    /**
     * Writes to the APP_SETTING store. The key "launch_data_package_app_version" must match
     * exactly whatever reads it back.
     */
    fun setLaunchDataPackageAppVersion(value: String) {
        findSp(PreferenceType.APP_SETTING)?.let {
            // The selector is fixed to the parameter's declared type. If the parameter type
            // changes, this constant must change too, or the chosen branch's cast will throw
            // ClassCastException at runtime.
            when(
                String::class
            ) {
                Int::class -> it.sharedPreferences.edit().putInt("launch_data_package_app_version", value as Int)
                Long::class -> it.sharedPreferences.edit().putLong("launch_data_package_app_version", value as Long)
                String::class -> it.sharedPreferences.edit().putString("launch_data_package_app_version", value as String)
                Boolean::class -> it.sharedPreferences.edit().putBoolean("launch_data_package_app_version", value as Boolean)
                Float::class -> it.sharedPreferences.edit().putFloat("launch_data_package_app_version", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    /**
     * The key "Lineid" uses this exact casing, and keys are case-sensitive. It lives in
     * LOCAL_DATA, not APP_SETTING, so readers must open the same store.
     */
    fun setLineId(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            when(
                String::class
            ) {
                Int::class -> it.sharedPreferences.edit().putInt("Lineid", value as Int)
                Long::class -> it.sharedPreferences.edit().putLong("Lineid", value as Long)
                String::class -> it.sharedPreferences.edit().putString("Lineid", value as String)
                Boolean::class -> it.sharedPreferences.edit().putBoolean("Lineid", value as Boolean)
                Float::class -> it.sharedPreferences.edit().putFloat("Lineid", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    /**
     * Stored with putBoolean under "isLogin". Reading the key back with a different getter type,
     * such as getString, throws ClassCastException.
     */
    fun setLogin(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            when(
                Boolean::class
            ) {
                Int::class -> it.sharedPreferences.edit().putInt("isLogin", value as Int)
                Long::class -> it.sharedPreferences.edit().putLong("isLogin", value as Long)
                String::class -> it.sharedPreferences.edit().putString("isLogin", value as String)
                // This is the only branch Boolean::class selects. The Boolean value is boxed for
                // the cast and unboxed by putBoolean.
                Boolean::class -> it.sharedPreferences.edit().putBoolean("isLogin", value as Boolean)
                Float::class -> it.sharedPreferences.edit().putFloat("isLogin", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    /**
     * The value is stored with putInt under "loginWay" in LOCAL_DATA. Any Int, including zero or a
     * negative number, is written as given.
     */
    fun setLoginWay(value: Int) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            when(
                Int::class
            ) {
                Int::class -> it.sharedPreferences.edit().putInt("loginWay", value as Int)
                Long::class -> it.sharedPreferences.edit().putLong("loginWay", value as Long)
                String::class -> it.sharedPreferences.edit().putString("loginWay", value as String)
                Boolean::class -> it.sharedPreferences.edit().putBoolean("loginWay", value as Boolean)
                Float::class -> it.sharedPreferences.edit().putFloat("loginWay", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    /**
     * The string is stored verbatim under "MajorList". An empty string is stored as an empty
     * value, not removed.
     */
    fun setMajorList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            when(
                String::class
            ) {
                Int::class -> it.sharedPreferences.edit().putInt("MajorList", value as Int)
                Long::class -> it.sharedPreferences.edit().putLong("MajorList", value as Long)
                String::class -> it.sharedPreferences.edit().putString("MajorList", value as String)
                Boolean::class -> it.sharedPreferences.edit().putBoolean("MajorList", value as Boolean)
                Float::class -> it.sharedPreferences.edit().putFloat("MajorList", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    /**
     * This setter and setMarketingListVersion write to separate keys in separate apply() calls, so
     * the two can briefly disagree on disk. In memory, each is updated as soon as its own call
     * returns.
     */
    fun setMarketingListData(value: String) {
        findSp(PreferenceType.APP_SETTING)?.let {
            when(
                String::class
            ) {
                Int::class -> it.sharedPreferences.edit().putInt("marketing_list_data", value as Int)
                Long::class -> it.sharedPreferences.edit().putLong("marketing_list_data", value as Long)
                String::class -> it.sharedPreferences.edit().putString("marketing_list_data", value as String)
                Boolean::class -> it.sharedPreferences.edit().putBoolean("marketing_list_data", value as Boolean)
                Float::class -> it.sharedPreferences.edit().putFloat("marketing_list_data", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    /**
     * Writes "marketing_list_version" in APP_SETTING. The string is stored as given, with no
     * parsing or comparison.
     */
    fun setMarketingListVersion(value: String) {
        findSp(PreferenceType.APP_SETTING)?.let {
            when(
                String::class
            ) {
                Int::class -> it.sharedPreferences.edit().putInt("marketing_list_version", value as Int)
                Long::class -> it.sharedPreferences.edit().putLong("marketing_list_version", value as Long)
                String::class -> it.sharedPreferences.edit().putString("marketing_list_version", value as String)
                Boolean::class -> it.sharedPreferences.edit().putBoolean("marketing_list_version", value as Boolean)
                Float::class -> it.sharedPreferences.edit().putFloat("marketing_list_version", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    /**
     * Writes "MatchConditionTypeList" in LOCAL_DATA. As with the other list setters, the caller
     * supplies the serialized text.
     */
    fun setMatchConditionTypeList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            when(
                String::class
            ) {
                Int::class -> it.sharedPreferences.edit().putInt("MatchConditionTypeList", value as Int)
                Long::class -> it.sharedPreferences.edit().putLong("MatchConditionTypeList", value as Long)
                String::class -> it.sharedPreferences.edit().putString("MatchConditionTypeList", value as String)
                Boolean::class -> it.sharedPreferences.edit().putBoolean("MatchConditionTypeList", value as Boolean)
                Float::class -> it.sharedPreferences.edit().putFloat("MatchConditionTypeList", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    /**
     * The key "NationList" uses capitalized casing, unlike the snake_case keys stored in
     * APP_SETTING.
     */
    fun setNationList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            when(
                String::class
            ) {
                Int::class -> it.sharedPreferences.edit().putInt("NationList", value as Int)
                Long::class -> it.sharedPreferences.edit().putLong("NationList", value as Long)
                String::class -> it.sharedPreferences.edit().putString("NationList", value as String)
                Boolean::class -> it.sharedPreferences.edit().putBoolean("NationList", value as Boolean)
                Float::class -> it.sharedPreferences.edit().putFloat("NationList", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    /**
     * The count is stored under "act_badge_count" as passed. Nothing here clamps negatives or
     * increments an existing value; each call overwrites it.
     */
    fun setNewActBadgeCount(value: Int) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            when(
                Int::class
            ) {
                Int::class -> it.sharedPreferences.edit().putInt("act_badge_count", value as Int)
                Long::class -> it.sharedPreferences.edit().putLong("act_badge_count", value as Long)
                String::class -> it.sharedPreferences.edit().putString("act_badge_count", value as String)
                Boolean::class -> it.sharedPreferences.edit().putBoolean("act_badge_count", value as Boolean)
                Float::class -> it.sharedPreferences.edit().putFloat("act_badge_count", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    /**
     * Writes the flag under "interview_new" with putBoolean. Each call replaces the previous
     * value.
     */
    fun setNewInterviewNotify(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            when(
                Boolean::class
            ) {
                Int::class -> it.sharedPreferences.edit().putInt("interview_new", value as Int)
                Long::class -> it.sharedPreferences.edit().putLong("interview_new", value as Long)
                String::class -> it.sharedPreferences.edit().putString("interview_new", value as String)
                Boolean::class -> it.sharedPreferences.edit().putBoolean("interview_new", value as Boolean)
                Float::class -> it.sharedPreferences.edit().putFloat("interview_new", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    /**
     * Writes the flag under "match_new" in LOCAL_DATA with putBoolean.
     */
    fun setNewJobMatchNotify(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            when(
                Boolean::class
            ) {
                Int::class -> it.sharedPreferences.edit().putInt("match_new", value as Int)
                Long::class -> it.sharedPreferences.edit().putLong("match_new", value as Long)
                String::class -> it.sharedPreferences.edit().putString("match_new", value as String)
                Boolean::class -> it.sharedPreferences.edit().putBoolean("match_new", value as Boolean)
                Float::class -> it.sharedPreferences.edit().putFloat("match_new", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    /**
     * Stored separately from act_badge_count. Updating one badge count never touches the other.
     */
    fun setNewSystemBadgeCount(value: Int) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            when(
                Int::class
            ) {
                Int::class -> it.sharedPreferences.edit().putInt("system_badge_count", value as Int)
                Long::class -> it.sharedPreferences.edit().putLong("system_badge_count", value as Long)
                String::class -> it.sharedPreferences.edit().putString("system_badge_count", value as String)
                Boolean::class -> it.sharedPreferences.edit().putBoolean("system_badge_count", value as Boolean)
                Float::class -> it.sharedPreferences.edit().putFloat("system_badge_count", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

}
