package dorvovia.app1111.core_lib.helper

import dorvovia.app1111.core_lib.preference.PreferenceType
import dorvovia.app1111.core_lib.preference.PreferenceUtil

/**
 * Suppresses warnings from the casts inside putValue, each guarded by the matching type branch.
 */
@Suppress("UNCHECKED_CAST")
class PreferenceHelper {

    fun setDeclarationHideTime(value: Int) {
        // findSp may return null, in which case the write is silently skipped and the caller gets
        // no signal.
        findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_DECLARATION_HIDE_TIME, value)
    }

    fun setDelivery(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_DELIVERY, value)
    }

    fun setDeviceId(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_DEVICE_ID, value)
    }

    fun setFbId(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_FBID, value)
    }

    fun setFcmTokenId(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_FCM_TOKEN_ID, value)
    }

    fun setFcmTokenRefresh(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_FCM_TOKEN_REFRESH, value)
    }

    fun setFirstToStartAppDate(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_FIRST_TO_START_APP_DATE, value)
    }

    fun setFunctionSwitchData(value: String) {
        // Function-switch data and version go to APP_SETTING, not LOCAL_DATA, so clearing one
        // store leaves the other intact.
        findSp(PreferenceType.APP_SETTING)?.putValue(KEY_FUNCTION_SWITCH_DATA, value)
    }

    fun setFunctionSwitchVersion(value: String) {
        findSp(PreferenceType.APP_SETTING)?.putValue(KEY_FUNCTION_SWITCH_VERSION, value)
    }

    fun setFutureInterview(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_FUTURE_INTERVIEW, value)
    }

    fun setGoogleId(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_GOOGLE_ID, value)
    }

    fun setGuideHome2(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_GUIDE_HOME_2, value)
    }

    fun setGuideHome3(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_GUIDE_HOME_3, value)
    }

    fun setGuideMatch1(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_GUIDE_MATCH_1, value)
    }

    // Writes the value under the key with the editor method matching its type.
    private inline fun <reified T> PreferenceUtil.putValue(key: String, value: T) {
        val editor = sharedPreferences.edit()
        // T is reified, so the branch follows the static type at the call site, not the runtime
        // value; an Int passed where Long is expected will not compile, and any other type throws
        // before anything is written.
        when (T::class) {
            Int::class -> editor.putInt(key, value as Int)
            Long::class -> editor.putLong(key, value as Long)
            String::class -> editor.putString(key, value as String)
            Boolean::class -> editor.putBoolean(key, value as Boolean)
            Float::class -> editor.putFloat(key, value as Float)
            else -> throw IllegalArgumentException("Unsupported type")
        }.apply()
    }

    /**
     * These strings are the stored keys; renaming one orphans existing saved values, and reading a
     * key with a different type than it was written with fails in SharedPreferences.
     */
    companion object {
        private const val KEY_DELIVERY = "delivery"
        private const val KEY_DEVICE_ID = "DeviceID"
        private const val KEY_FBID = "Fbid"
        private const val KEY_GOOGLE_ID = "Googleid"
        private const val KEY_FCM_TOKEN_ID = "TokenID"
        private const val KEY_FCM_TOKEN_REFRESH = "flag_refresh_new_token_id"
        private const val KEY_DECLARATION_HIDE_TIME = "DECLARATION_HIDE_TIME"
        private const val KEY_FIRST_TO_START_APP_DATE = "IS_FIRST_TO_START_APP_DATE"
        private const val KEY_FUNCTION_SWITCH_DATA = "function_switch_data"
        private const val KEY_FUNCTION_SWITCH_VERSION = "function_switch_version"
        private const val KEY_FUTURE_INTERVIEW = "future_interview"
        private const val KEY_GUIDE_HOME_2 = "guideHome_2"
        private const val KEY_GUIDE_HOME_3 = "guideHome_3"
        private const val KEY_GUIDE_MATCH_1 = "guideMatch_1"
    }
}
