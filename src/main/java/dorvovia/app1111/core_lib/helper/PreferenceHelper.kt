package dorvovia.app1111.core_lib.helper

import dorvovia.app1111.core_lib.preference.PreferenceType
import dorvovia.app1111.core_lib.preference.PreferenceUtil

/**
 * Reads typed values from, and clears, the shared preferences registered for each [PreferenceType].
 */
object PreferenceHelper {

    /**
     * Starts empty; until a PreferenceUtil for a type is added, every getter for that type returns
     * its default and clearing it does nothing.
     */
    private var sharedPreferences = mutableSetOf<PreferenceUtil>()

    /**
     * If several entries share a type, the first one the set yields is used.
     */
    private fun findSp(type: PreferenceType): PreferenceUtil? =
        sharedPreferences.find { it.type == type }

    fun clearAll(type: PreferenceType) {
        sharedPreferences.find { it.type == type }?.clearAll()
    }

    fun getCanShowTutorial(): String =
        findSp(PreferenceType.LOCAL_DATA)?.let { it.sharedPreferences.getString("TUTORIAL_CAN_SHOWN", "") as String } ?: ""

    fun getCustomTheme(): Boolean =
        findSp(PreferenceType.APP_SETTING)?.sharedPreferences?.getBoolean("custom_theme", false) ?: false

    /**
     * Unlike the other flags, this one defaults to true, both when the key is absent and when no
     * APP_SETTING store exists.
     */
    fun getAiAssistantDisplay(): Boolean =
        findSp(PreferenceType.APP_SETTING)?.sharedPreferences?.getBoolean("ai_assistant_display", true) ?: true

    fun getCollectionLink(): Boolean =
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.getBoolean("collectionLink", false) ?: false

    fun getAddResume(): Boolean =
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.getBoolean("addResume", false) ?: false

    fun getCompanyDetailFragmentData(): String =
        findSp(PreferenceType.LOCAL_DATA)?.let { it.sharedPreferences.getString("comapny_detail_fragment", "") as String } ?: ""

    fun getComputerSkillList(): String =
        findSp(PreferenceType.LOCAL_DATA)?.let { it.sharedPreferences.getString("CompSkillList", "") as String } ?: ""

    fun getCityList(): String =
        findSp(PreferenceType.LOCAL_DATA)?.let { it.sharedPreferences.getString("CityList", "") as String } ?: ""

    fun getCertifyList(): String =
        findSp(PreferenceType.LOCAL_DATA)?.let { it.sharedPreferences.getString("CertifyList", "") as String } ?: ""

    fun getBenefitList(): String =
        findSp(PreferenceType.LOCAL_DATA)?.let { it.sharedPreferences.getString("BenefitList", "") as String } ?: ""

    /**
     * The key is the prefix plus the number, so type 3 reads "analysisAndSaveToDB3".
     */
    fun getAnalysisAndSaveToDB(type: Int): String =
        findSp(PreferenceType.LOCAL_DATA)?.let { it.sharedPreferences.getString("analysisAndSaveToDB$type", "") as String } ?: ""

    fun clearAllType() {
        sharedPreferences.forEach { it.clearAll() }
    }

}
