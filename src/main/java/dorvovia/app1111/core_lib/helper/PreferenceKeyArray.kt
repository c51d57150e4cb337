package dorvovia.app1111.core_lib.helper

import dorvovia.app1111.core_lib.preference.PreferenceKey

/**
 * Key sets that PreferenceHelper keeps as its default data and app setting keys.
 */
object PreferenceKeyArray {
    val LOCAL_DATA_KEYS: Array<String> = arrayOf(
        PreferenceKey.PHONE_MODEL, PreferenceKey.PASSWORD, PreferenceKey.REGISTER_TIME_STAMP,
        PreferenceKey.REQUIRED_RESUME, PreferenceKey.REQUIRED_RESUME2, PreferenceKey.NOTICE_DETAIL,
        PreferenceKey.PASS_INTERVIEW, PreferenceKey.IS_PART_TIME_MODE, PreferenceKey.PARAM_EMP_VISION_JSON,
        PreferenceKey.PARAM_FIND_VISION_JSON, PreferenceKey.PARAM_RESUME_VISION_JSON, PreferenceKey.QUICK_JOB_SEARCH
    )

    val APP_SETTING_KEYS: Array<String> = arrayOf(
        PreferenceKey.CUSTOM_THEME, PreferenceKey.FUNCTION_SWITCH_VERSION, PreferenceKey.FUNCTION_SWITCH_DATA,
        PreferenceKey.AI_ASSISTANT_DISPLAY, PreferenceKey.REMOTE_APP_RESOURCE
    )

    /** The values kept only for the running session: the guest caches. */
    val SINGLE_PROGRESS_KEYS: Array<String> = arrayOf(Constants.KEY_GUEST_POSITION_ID, Constants.KEY_GUEST_TOTOLCOUNT)

    /**
     * Returns [keys] with every [key] replaced by [newKey]; when [key] is not among them, [newKey]
     * is added at the end (once).
     */
    fun editKeys(keys: Array<String>, key: String, newKey: String): Array<String> = when {
        key in keys -> keys.map { if (it == key) newKey else it }.toTypedArray()
        newKey in keys -> keys
        else -> keys + newKey
    }
}
