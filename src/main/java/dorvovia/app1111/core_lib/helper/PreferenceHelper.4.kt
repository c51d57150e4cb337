package dorvovia.app1111.core_lib.helper

import android.annotation.SuppressLint
import dorvovia.app1111.core_lib.preference.PreferenceType

// Getters and setters for named preference values, each dispatching on the value's type.
// Uses findSp(type: PreferenceType): PreferenceUtil? to pick the preference store.
@SuppressLint("ApplySharedPref")
class PreferenceHelper {
    companion object {
        // preference
        private const val CUSTOM_THEME = "custom_theme"
        private const val TUTORIAL_CAN_SHOWN = "TUTORIAL_CAN_SHOWN"
        /**
         * The key string keeps the "comapny" spelling; changing it would orphan values already
         * saved under it.
         */
        private const val COMAPNY_DETAIL_FRAGMENT = "comapny_detail_fragment"
        private const val COLLECTION_LINK = "collectionLink"
        private const val ADD_RESUME = "addResume"
        private const val RESUME_AUTO_UPDATE = "resume_auto_update"

        private const val AI_ASSISTANT_DISPLAY = "ai_assistant_display"
        private const val IS_SHOW_PART_TIME_SEARCH_RECOMMEND_POPUP = "is_show_part_time_search_recommend_popup"

        //Localctiy
        private const val CITY_LIST = "CityList"

        //CertifyList
        private const val CERTIFY_LIST = "CertifyList"

        //CompSkillList
        private const val COMP_SKILL_LIST = "CompSkillList"

        //BenefitList
        private const val BENEFIT_LIST = "BenefitList"

        //analysisAndSaveToDB + id
        private const val ANALYSIS_AND_SAVE_TO_DB = "analysisAndSaveToDB"
    }

    /**
     * Each type id gets its own key by appending the id to the prefix, so type 3 is stored under
     * "analysisAndSaveToDB3". Ids are not separated from the prefix, so 1 followed by 2 and 12
     * share no collision only because the whole suffix is the id.
     */
    fun setAnalysisAndSaveToDB(type: Int, json: String) {
        // Every setter silently does nothing when findSp returns null, so a write can be lost
        // without any error.
        findSp(PreferenceType.LOCAL_DATA)?.let {
            it.setValue("$ANALYSIS_AND_SAVE_TO_DB$type", json)
        }
    }

    /**
     * Returns false both when the value was never stored and when no LOCAL_DATA store is found, so
     * callers cannot tell the two apart.
     */
    fun isResumeAutoUpdate(): Boolean {
        var result = false
        findSp(PreferenceType.LOCAL_DATA)?.let {
            result = it.getValue(RESUME_AUTO_UPDATE, false)
        }
        return result
    }

    /**
     * Read from APP_SETTING, not LOCAL_DATA; a value written to the other store is never seen
     * here.
     */
    fun isShowPartTimeSearchRecommendPopup(): Boolean {
        var result = false
        findSp(PreferenceType.APP_SETTING)?.let {
            result = it.getValue(IS_SHOW_PART_TIME_SEARCH_RECOMMEND_POPUP, false)
        }
        return result
    }

    // 設定sp
    fun setAiAssistantDisplay(value: Boolean) {
        findSp(PreferenceType.APP_SETTING)?.let {
            it.setValue(AI_ASSISTANT_DISPLAY, value)
        }
    }

    /**
     * Stored as a String under TUTORIAL_CAN_SHOWN, so readers must fetch it as a String, not a
     * Boolean.
     */
    fun setCanShowTutorial(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            it.setValue(TUTORIAL_CAN_SHOWN, value)
        }
    }

    fun setBenefitList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            it.setValue(BENEFIT_LIST, value)
        }
    }

    fun setCertifyList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            it.setValue(CERTIFY_LIST, value)
        }
    }

    fun setCityList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            it.setValue(CITY_LIST, value)
        }
    }

    fun setComputerSkillList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            it.setValue(COMP_SKILL_LIST, value)
        }
    }

    fun setCollectionLink(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            it.setValue(COLLECTION_LINK, value)
        }
    }

    fun setCompanyDetailFragmentData(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            it.setValue(COMAPNY_DETAIL_FRAGMENT, value)
        }
    }

    fun setAddResume(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            it.setValue(ADD_RESUME, value)
        }
    }

    fun setCustomTheme(value: Boolean) {
        findSp(PreferenceType.APP_SETTING)?.let {
            it.setValue(CUSTOM_THEME, value)
        }
    }

}
