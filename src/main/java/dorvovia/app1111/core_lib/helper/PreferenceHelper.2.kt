package dorvovia.app1111.core_lib.helper

import dorvovia.app1111.core_lib.preference.PreferenceType

/**
 * Read-only properties that fetch stored values from the local data and
 * app setting preferences, each with a fallback default when no store is found.
 */
class PreferenceHelper {

    /**
     * Nothing is cached: every property access looks up the store and reads the key again.
     */
    val deviceId: String
        get() {
            // Empty string is the result both when no LOCAL_DATA store is found and when the key
            // is absent, so callers cannot tell these two cases apart.
            var result = ""
            val preference = findSp(PreferenceType.LOCAL_DATA) ?: return result
            // Key spellings are mixed-case and exact ("DeviceID", "TokenID", "Googleid", "Fbid");
            // renaming one here without the writer makes the getter return empty.
            result = preference.sharedPreferences.getString("DeviceID", "") as String
            return result
        }

    val fcmTokenId: String
        get() {
            var result = ""
            val preference = findSp(PreferenceType.LOCAL_DATA) ?: return result
            result = preference.sharedPreferences.getString("TokenID", "") as String
            return result
        }

    val googleId: String
        get() {
            var result = ""
            val preference = findSp(PreferenceType.LOCAL_DATA) ?: return result
            result = preference.sharedPreferences.getString("Googleid", "") as String
            return result
        }


    /**
     * Guide and feature flags default to false both without a store and without a key.
     */
    val guideMatch1: Boolean
        get() {
            val preference = findSp(PreferenceType.LOCAL_DATA) ?: return false
            return preference.sharedPreferences.getBoolean("guideMatch_1", false)
        }

    val guideHome2: Boolean
        get() {
            val preference = findSp(PreferenceType.LOCAL_DATA) ?: return false
            return preference.sharedPreferences.getBoolean("guideHome_2", false)
        }

    val guideHome3: Boolean
        get() {
            val preference = findSp(PreferenceType.LOCAL_DATA) ?: return false
            return preference.sharedPreferences.getBoolean("guideHome_3", false)
        }

    val delivery: Boolean
        get() {
            val preference = findSp(PreferenceType.LOCAL_DATA) ?: return false
            return preference.sharedPreferences.getBoolean("delivery", false)
        }

    val futureInterview: Boolean
        get() {
            val preference = findSp(PreferenceType.LOCAL_DATA) ?: return false
            return preference.sharedPreferences.getBoolean("future_interview", false)
        }

    /**
     * -1 marks "no value" in both fallback paths, so a stored -1 reads the same as nothing stored.
     */
    val declarationHideTime: Int
        get() {
            val preference = findSp(PreferenceType.LOCAL_DATA) ?: return -1
            return preference.sharedPreferences.getInt("DECLARATION_HIDE_TIME", -1)
        }

    /**
     * The function switch values come from APP_SETTING, not LOCAL_DATA, so they follow a different
     * store from the other getters.
     */
    val functionSwitchData: String
        get() {
            var result = ""
            val preference = findSp(PreferenceType.APP_SETTING) ?: return result
            result = preference.sharedPreferences.getString("function_switch_data", "") as String
            return result
        }

    val functionSwitchVersion: String
        get() {
            var result = ""
            val preference = findSp(PreferenceType.APP_SETTING) ?: return result
            result = preference.sharedPreferences.getString("function_switch_version", "") as String
            return result
        }

    val fbId: String
        get() {
            var result = ""
            val preference = findSp(PreferenceType.LOCAL_DATA) ?: return result
            result = preference.sharedPreferences.getString("Fbid", "") as String
            return result
        }
}
