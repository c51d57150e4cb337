package dorvovia.app1111.core_lib.helper

import dorvovia.app1111.core_lib.preference.PreferenceType

/**
 * Reads flags, counts and strings from the LOCAL_DATA store. Each getter returns its default both
 * when the key is absent and when findSp yields null.
 */
class PreferenceHelper {

    fun getNewInterviewNotify(): Boolean {
        return findSp(PreferenceType.LOCAL_DATA)
            ?.getData<Boolean>("interview_new", false) ?: false
    }

    fun getNewJobMatchNotify(): Boolean {
        return findSp(PreferenceType.LOCAL_DATA)
            ?.getData<Boolean>("match_new", false) ?: false
    }

    /**
     * Unlike its neighbours this is a property, so each access queries the store again. It falls
     * back to 0.
     */
    val newSystemBadgeCount: Int
        get() = findSp(PreferenceType.LOCAL_DATA)
            ?.getData<Int>("system_badge_count", 0) ?: 0

    fun getNoticeDetail(): Boolean {
        return findSp(PreferenceType.LOCAL_DATA)
            ?.getData<Boolean>("noticeDetail", false) ?: false
    }

    fun getOptionDataVersion(): String {
        return findSp(PreferenceType.LOCAL_DATA)
            ?.getData<String>("option_data_version", "") ?: ""
    }

    fun getPassInterview(): Boolean {
        return findSp(PreferenceType.LOCAL_DATA)
            ?.getData<Boolean>("pass_interview", false) ?: false
    }

    fun getPassword(): String {
        return findSp(PreferenceType.LOCAL_DATA)
            ?.getData<String>("password", "") ?: ""
    }

    /**
     * The stored key reads "paramResumeVisionJson", not "Version". Renaming it would make values
     * already saved under this key read back as "".
     */
    fun getParamResumeVersionJson(): String {
        return findSp(PreferenceType.LOCAL_DATA)
            ?.getData<String>("paramResumeVisionJson", "") ?: ""
    }

    fun getParamFindVersionJson(): String {
        return findSp(PreferenceType.LOCAL_DATA)
            ?.getData<String>("paramFindVisionJson", "") ?: ""
    }

    fun getParamEMPVersionJson(): String {
        return findSp(PreferenceType.LOCAL_DATA)
            ?.getData<String>("paramEmpVisionJson", "") ?: ""
    }

    fun getNewActBadgeCount(): Int {
        return findSp(PreferenceType.LOCAL_DATA)
            ?.getData<Int>("act_badge_count", 0) ?: 0
    }
}
