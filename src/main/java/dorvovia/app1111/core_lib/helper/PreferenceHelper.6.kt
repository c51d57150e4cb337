package dorvovia.app1111.core_lib.helper

import com.google.gson.Gson
import dorvovia.app1111.core_lib.preference.PreferenceType

// Setters that write single values into the local data and app setting preferences,
// choosing the editor call by the value's type.
class PreferenceHelper {

    /**
     * Keys here and the literal keys inside the setters are the names already on disk; changing
     * any of them makes previously saved values unreachable.
     */
    private val KEY_HOME_ITEM_SWITCH_DATA = "HomeItemSwitchData"
    private val KEY_LOCAL_SEARCH_MAP = "Search_Map_Keyword"


    /**
     * The voice search guide uses three separate keys; the first two are written as literals in
     * their setters and only the third goes through this constant, so all three spellings must be
     * kept consistent with readers.
     */
    private val KEY_GUIDE_VOICE_SEARCH_3 = "guideVoiceSearch3"
    private val KEY_HOME_GRID_MENU = "homeGridMenu"
    private val KEY_HOME_RESUME_TIP = "resume_tip_open"


    private val KEY_JOB_DETAIL = "job_detail_fragment"


    /**
     * This key lives in the app setting preferences, unlike the home and guide keys which are
     * written to local data.
     */
    private val KEY_LAST_CHOSEN_COMPANY_FAVORITE_FOLDER = "last_chosen_company_favorite_folder"

    /**
     * Each setter takes one typed value, so only one branch of the type switch can match; here
     * value::class is Boolean, so putBoolean runs and the other branches never run for this
     * parameter type.
     */
    fun setGuideMatch2(value: Boolean) {
        // findSp is a safe call, so if it returns null for this preference type the value is
        // silently not written and nothing is thrown.
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            // The editor's apply() writes asynchronously and returns nothing, so a caller that
            // reads the key right after gets the in-memory value, but a crash before the disk
            // write can lose it.
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt("guideMatch_2", value as Int)
                    Long::class -> putLong("guideMatch_2", value as Long)
                    String::class -> putString("guideMatch_2", value as String)
                    Boolean::class -> putBoolean("guideMatch_2", value as Boolean)
                    Float::class -> putFloat("guideMatch_2", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setGuideVoiceSearch1(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt("guideVoiceSearch1", value as Int)
                    Long::class -> putLong("guideVoiceSearch1", value as Long)
                    String::class -> putString("guideVoiceSearch1", value as String)
                    Boolean::class -> putBoolean("guideVoiceSearch1", value as Boolean)
                    Float::class -> putFloat("guideVoiceSearch1", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }
    fun setGuideVoiceSearch2(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt("guideVoiceSearch2", value as Int)
                    Long::class -> putLong("guideVoiceSearch2", value as Long)
                    String::class -> putString("guideVoiceSearch2", value as String)
                    Boolean::class -> putBoolean("guideVoiceSearch2", value as Boolean)
                    Float::class -> putFloat("guideVoiceSearch2", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }
    fun setGuideVoiceSearch3(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt(this@PreferenceHelper.KEY_GUIDE_VOICE_SEARCH_3, value as Int)
                    Long::class -> putLong(this@PreferenceHelper.KEY_GUIDE_VOICE_SEARCH_3, value as Long)
                    String::class -> putString(this@PreferenceHelper.KEY_GUIDE_VOICE_SEARCH_3, value as String)
                    Boolean::class -> putBoolean(this@PreferenceHelper.KEY_GUIDE_VOICE_SEARCH_3, value as Boolean)
                    Float::class -> putFloat(this@PreferenceHelper.KEY_GUIDE_VOICE_SEARCH_3, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setHomeGridMenu(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt(this@PreferenceHelper.KEY_HOME_GRID_MENU, value as Int)
                    Long::class -> putLong(this@PreferenceHelper.KEY_HOME_GRID_MENU, value as Long)
                    String::class -> putString(this@PreferenceHelper.KEY_HOME_GRID_MENU, value as String)
                    Boolean::class -> putBoolean(this@PreferenceHelper.KEY_HOME_GRID_MENU, value as Boolean)
                    Float::class -> putFloat(this@PreferenceHelper.KEY_HOME_GRID_MENU, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }


    /**
     * The home item switch data is kept as one string under this key; any structure inside it is
     * up to the caller, since this setter stores it unchanged.
     */
    fun setHomeItemSwitchData(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {

            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt(this@PreferenceHelper.KEY_HOME_ITEM_SWITCH_DATA, value as Int)
                    Long::class -> putLong(this@PreferenceHelper.KEY_HOME_ITEM_SWITCH_DATA, value as Long)
                    String::class -> putString(this@PreferenceHelper.KEY_HOME_ITEM_SWITCH_DATA, value as String)
                    Boolean::class -> putBoolean(this@PreferenceHelper.KEY_HOME_ITEM_SWITCH_DATA, value as Boolean)
                    Float::class -> putFloat(this@PreferenceHelper.KEY_HOME_ITEM_SWITCH_DATA, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * The resume tip date is stored as a raw string under a literal key rather than a named
     * constant, so the key must match whatever reader uses "resume_tip_date" exactly.
     */
    fun setHomeResumeTipDate(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt("resume_tip_date", value as Int)
                    Long::class -> putLong("resume_tip_date", value as Long)
                    String::class -> putString("resume_tip_date", value as String)
                    Boolean::class -> putBoolean("resume_tip_date", value as Boolean)
                    Float::class -> putFloat("resume_tip_date", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setHomeResumeTipShow(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt(this@PreferenceHelper.KEY_HOME_RESUME_TIP, value as Int)
                    Long::class -> putLong(this@PreferenceHelper.KEY_HOME_RESUME_TIP, value as Long)
                    String::class -> putString(this@PreferenceHelper.KEY_HOME_RESUME_TIP, value as String)
                    Boolean::class -> putBoolean(this@PreferenceHelper.KEY_HOME_RESUME_TIP, value as Boolean)
                    Float::class -> putFloat(this@PreferenceHelper.KEY_HOME_RESUME_TIP, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }


    fun setJobDetailFragmentData(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt(this@PreferenceHelper.KEY_JOB_DETAIL, value as Int)
                    Long::class -> putLong(this@PreferenceHelper.KEY_JOB_DETAIL, value as Long)
                    String::class -> putString(this@PreferenceHelper.KEY_JOB_DETAIL, value as String)
                    Boolean::class -> putBoolean(this@PreferenceHelper.KEY_JOB_DETAIL, value as Boolean)
                    Float::class -> putFloat(this@PreferenceHelper.KEY_JOB_DETAIL, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setKeywordSearchMap(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt(this@PreferenceHelper.KEY_LOCAL_SEARCH_MAP, value as Int)
                    Long::class -> putLong(this@PreferenceHelper.KEY_LOCAL_SEARCH_MAP, value as Long)
                    String::class -> putString(this@PreferenceHelper.KEY_LOCAL_SEARCH_MAP, value as String)
                    Boolean::class -> putBoolean(this@PreferenceHelper.KEY_LOCAL_SEARCH_MAP, value as Boolean)
                    Float::class -> putFloat(this@PreferenceHelper.KEY_LOCAL_SEARCH_MAP, value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    /**
     * This and the language package version setter write to the app setting preferences rather
     * than the local data preferences, so clearing one store does not clear the other.
     */
    fun setLanguagePackageAppVersion(value: String) {
        findSp(PreferenceType.APP_SETTING)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt("language_package_app_version", value as Int)
                    Long::class -> putLong("language_package_app_version", value as Long)
                    String::class -> putString("language_package_app_version", value as String)
                    Boolean::class -> putBoolean("language_package_app_version", value as Boolean)
                    Float::class -> putFloat("language_package_app_version", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }

    fun setLanguagePackageVersion(value: String) {
        findSp(PreferenceType.APP_SETTING)?.apply {
            sharedPreferences.edit().apply {
                when (value::class) {
                    Int::class -> putInt("language_package_version", value as Int)
                    Long::class -> putLong("language_package_version", value as Long)
                    String::class -> putString("language_package_version", value as String)
                    Boolean::class -> putBoolean("language_package_version", value as Boolean)
                    Float::class -> putFloat("language_package_version", value as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }



    /**
     * A null value is still written: Gson serializes null to the string "null", so the key is
     * overwritten rather than removed, and a reader must treat that string as no chosen folder.
     */
    fun setLastChosenCompanyFavoriteFolder(value: Pair<Int, String>?) {
        findSp(PreferenceType.APP_SETTING)?.apply {
            // The Pair is stored as JSON, so a Pair of 3 and "Work" is written as
            // {"first":3,"second":"Work"}; renaming Pair fields is not possible, but changing the
            // parameter type changes the stored shape and older stored values may no longer parse.
            val json = Gson().toJson(value)
            sharedPreferences.edit().apply {
                // Gson.toJson returns a String here, so the String branch is the one that runs and
                // the value is stored with putString.
                when (json!!::class) {
                    Int::class -> putInt(this@PreferenceHelper.KEY_LAST_CHOSEN_COMPANY_FAVORITE_FOLDER, json as Int)
                    Long::class -> putLong(this@PreferenceHelper.KEY_LAST_CHOSEN_COMPANY_FAVORITE_FOLDER, json as Long)
                    String::class -> putString(this@PreferenceHelper.KEY_LAST_CHOSEN_COMPANY_FAVORITE_FOLDER, json as String)
                    Boolean::class -> putBoolean(this@PreferenceHelper.KEY_LAST_CHOSEN_COMPANY_FAVORITE_FOLDER, json as Boolean)
                    Float::class -> putFloat(this@PreferenceHelper.KEY_LAST_CHOSEN_COMPANY_FAVORITE_FOLDER, json as Float)
                    else -> throw IllegalArgumentException("Unsupported type")
                }
            }.apply()
        }
    }
}
