package dorvovia.app1111.core_lib.helper

import dorvovia.app1111.core_lib.preference.PreferenceType

// Setters that write resume, search and app setting values into the shared preferences,
// choosing the put call by the value's type.
class PreferenceHelper private constructor() {

    /**
     * 自動更新履歷
     */
    fun setResumeAutoUpdate(value: Boolean) {
        // The when subject is the fixed class Boolean::class, not the runtime type of value, so
        // only the Boolean branch ever runs and the other casts are never evaluated. Changing the
        // parameter type without changing this subject would select a branch whose cast throws
        // ClassCastException.
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
            when (Boolean::class) {
                Int::class -> putInt("resume_auto_update", value as Int)
                Long::class -> putLong("resume_auto_update", value as Long)
                String::class -> putString("resume_auto_update", value as String)
                Boolean::class -> putBoolean("resume_auto_update", value as Boolean)
                Float::class -> putFloat("resume_auto_update", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            // Inside the scope function, apply() resolves to the Editor's own member apply, which
            // saves the edit asynchronously. A read of this key right after the call in the same
            // process sees the new value, but the disk write may finish later.
            apply()
        }
    }

    /**
     * 國小
     */
    fun setResumeElementary(value: String) {
        // If findSp returns null or has no sharedPreferences, the safe calls skip the whole block
        // and the value is dropped without any error.
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
            // String::class is a constant subject, so putString is the only branch that executes
            // for this setter.
            when (String::class) {
                Int::class -> putInt("resume_elementary", value as Int)
                Long::class -> putLong("resume_elementary", value as Long)
                // The key string must match the one used wherever resume_elementary is read,
                // because SharedPreferences has no schema linking the two.
                String::class -> putString("resume_elementary", value as String)
                Boolean::class -> putBoolean("resume_elementary", value as Boolean)
                Float::class -> putFloat("resume_elementary", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            apply()
        }
    }

    /**
     * 高中
     */
    fun setResumeHighSchool(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
            // As in the other String setters, the constant String::class subject always selects
            // putString.
            when (String::class) {
                Int::class -> putInt("resume_highschool", value as Int)
                Long::class -> putLong("resume_highschool", value as Long)
                String::class -> putString("resume_highschool", value as String)
                Boolean::class -> putBoolean("resume_highschool", value as Boolean)
                Float::class -> putFloat("resume_highschool", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            apply()
        }
    }

    /**
     * 履歷薪資類型
     */
    fun setResumeSalaryType(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
            // Only putString runs here. The stored salary type is kept as the raw string the
            // caller passes in.
            when (String::class) {
                Int::class -> putInt("resume_salary_type", value as Int)
                Long::class -> putLong("resume_salary_type", value as Long)
                String::class -> putString("resume_salary_type", value as String)
                Boolean::class -> putBoolean("resume_salary_type", value as Boolean)
                Float::class -> putFloat("resume_salary_type", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            apply()
        }
    }

    /**
     * 大學
     */
    fun setResumeUniversity(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
            // Only the String branch can match the constant subject String::class.
            when (String::class) {
                Int::class -> putInt("resume_university", value as Int)
                Long::class -> putLong("resume_university", value as Long)
                String::class -> putString("resume_university", value as String)
                Boolean::class -> putBoolean("resume_university", value as Boolean)
                Float::class -> putFloat("resume_university", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            apply()
        }
    }

    /**
     * 學校選單
     */
    fun setSchoolList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
            // The key "SchoolList" uses a different casing style from the resume keys. Readers
            // must use this exact spelling.
            when (String::class) {
                Int::class -> putInt("SchoolList", value as Int)
                Long::class -> putLong("SchoolList", value as Long)
                String::class -> putString("SchoolList", value as String)
                Boolean::class -> putBoolean("SchoolList", value as Boolean)
                Float::class -> putFloat("SchoolList", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            apply()
        }
    }

    /**
     * 搜尋條件區段商圈建檔
     */
    fun setSearchBusinessList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
            // The stored key is "SearchBusinList", which is not the same spelling as the method
            // name. Readers have to use this key exactly.
            when (String::class) {
                Int::class -> putInt("SearchBusinList", value as Int)
                Long::class -> putLong("SearchBusinList", value as Long)
                String::class -> putString("SearchBusinList", value as String)
                Boolean::class -> putBoolean("SearchBusinList", value as Boolean)
                Float::class -> putFloat("SearchBusinList", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            apply()
        }
    }

    /**
     * 搜尋條件類型清單
     */
    fun setSearchConditionTypeList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
            // Only putString is reached. Any list structure in value is stored as one opaque
            // string.
            when (String::class) {
                Int::class -> putInt("SearchConditionTypeList", value as Int)
                Long::class -> putLong("SearchConditionTypeList", value as Long)
                String::class -> putString("SearchConditionTypeList", value as String)
                Boolean::class -> putBoolean("SearchConditionTypeList", value as Boolean)
                Float::class -> putFloat("SearchConditionTypeList", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            apply()
        }
    }

    /**
     * 搜尋條件區段捷運建檔
     */
    fun setSearchMRTList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
            // Only the String branch can match, so putString("SearchMRTList") is the single write.
            when (String::class) {
                Int::class -> putInt("SearchMRTList", value as Int)
                Long::class -> putLong("SearchMRTList", value as Long)
                String::class -> putString("SearchMRTList", value as String)
                Boolean::class -> putBoolean("SearchMRTList", value as Boolean)
                Float::class -> putFloat("SearchMRTList", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            apply()
        }
    }

    /**
     * 搜尋結果頁應徵框提示是否已看過
     */
    fun setSearchResultApplicationBoxHintWatched(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
            // The Boolean::class subject selects putBoolean. A reader calling getInt or getString
            // on this key would get a ClassCastException from SharedPreferences.
            when (Boolean::class) {
                Int::class -> putInt("search_result_application_box_hint_watched", value as Int)
                Long::class -> putLong("search_result_application_box_hint_watched", value as Long)
                String::class -> putString("search_result_application_box_hint_watched", value as String)
                Boolean::class -> putBoolean("search_result_application_box_hint_watched", value as Boolean)
                Float::class -> putFloat("search_result_application_box_hint_watched", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            apply()
        }
    }

    /**
     * 搜尋條件區段學校建檔
     */
    fun setSearchSchoolList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
            // Only putString runs for the constant String::class subject.
            when (String::class) {
                Int::class -> putInt("SearchSchoolList", value as Int)
                Long::class -> putLong("SearchSchoolList", value as Long)
                String::class -> putString("SearchSchoolList", value as String)
                Boolean::class -> putBoolean("SearchSchoolList", value as Boolean)
                Float::class -> putFloat("SearchSchoolList", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            apply()
        }
    }

    /**
     * 搜尋條件區段 train 建檔
     */
    fun setSearchTrainList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
            // Only putString runs, writing under "SearchTrainList".
            when (String::class) {
                Int::class -> putInt("SearchTrainList", value as Int)
                Long::class -> putLong("SearchTrainList", value as Long)
                String::class -> putString("SearchTrainList", value as String)
                Boolean::class -> putBoolean("SearchTrainList", value as Boolean)
                Float::class -> putFloat("SearchTrainList", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            apply()
        }
    }

    /**
     * 目前選取的履歷guid
     */
    fun setSelectedResumeGuid(value: String) {
        // An empty string is written as-is. Nothing here treats it as clearing the selection.
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
            when (String::class) {
                Int::class -> putInt("selected_resume_guid", value as Int)
                Long::class -> putLong("selected_resume_guid", value as Long)
                String::class -> putString("selected_resume_guid", value as String)
                Boolean::class -> putBoolean("selected_resume_guid", value as Boolean)
                Float::class -> putFloat("selected_resume_guid", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            apply()
        }
    }

    /**
     * 是否需要顯示兼職推薦搜尋的彈窗
     */
    fun setShowPartTimeSearchRecommendPopup(value: Boolean) {
        // This flag goes to the APP_SETTING store, not LOCAL_DATA like every other setter in this
        // class. Clearing LOCAL_DATA therefore leaves it untouched, and reads must use
        // APP_SETTING.
        findSp(PreferenceType.APP_SETTING)?.sharedPreferences?.edit()?.apply {
            // Only putBoolean runs, because the subject is the constant Boolean::class.
            when (Boolean::class) {
                Int::class -> putInt("is_show_part_time_search_recommend_popup", value as Int)
                Long::class -> putLong("is_show_part_time_search_recommend_popup", value as Long)
                String::class -> putString("is_show_part_time_search_recommend_popup", value as String)
                Boolean::class -> putBoolean("is_show_part_time_search_recommend_popup", value as Boolean)
                Float::class -> putFloat("is_show_part_time_search_recommend_popup", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            apply()
        }
    }
}
