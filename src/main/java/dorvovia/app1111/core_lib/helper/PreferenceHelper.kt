/*
 * Keeps one PreferenceUtil store per PreferenceType in a private set filled by initialized, and
 * reads and writes the app's saved values in those stores by key. Every accessor first looks up
 * its store with findSp. When that lookup fails because initialized has not run, reads return a
 * fixed default such as "", false, 0 or -1, and writes are dropped without error. Writes reach the
 * Android editor by several routes: putValue picks the put call from a reified type, many setters
 * branch on a class inside an Editor block, setLocalData and its siblings branch on the runtime
 * class, and others call PreferenceUtil.putData. Reads use the store's SharedPreferences directly,
 * PreferenceUtil.getData or getDataOrNull, or getValue. Beside the stores, the object holds an
 * in-memory map of expiry times and two key arrays that editAppSettingKeySet replaces.
 */
package dorvovia.app1111.core_lib.helper

import android.annotation.SuppressLint
import android.util.Log
import android.content.Context
import android.os.Parcelable
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.core_lib.preference.PreferenceKey
import dorvovia.app1111.core_lib.preference.PreferenceType
import dorvovia.app1111.core_lib.preference.PreferenceUtil
import kotlinx.parcelize.Parcelize
import kotlin.reflect.KClass

/**
 * Reads typed values from, and clears, the shared preferences registered for each [PreferenceType].
 */
@SuppressLint("ApplySharedPref")
@Suppress("UNCHECKED_CAST")
object PreferenceHelper {

    /**
     * Registered stores, shared by every accessor in the object. The set starts empty, so each
     * lookup returns null until initialized fills it. One entry per type is kept by the check in
     * initialized, which adds a store only for a type that findSp cannot already find.
     */
    private var sharedPreferences = mutableSetOf<PreferenceUtil>()

    @PublishedApi
    internal fun findSp(type: PreferenceType): PreferenceUtil? =
        sharedPreferences.find { it.type == type }

    /**
     * Registers one store for every [PreferenceType]; MainApplication calls it once at start.
     */
    fun initialized(context: Context) {
        // A second call adds nothing for types already present, so the stores built from the first
        // context stay in use. Each new store is given the application context rather than the
        // caller's own context.
        PreferenceType.values().forEach { type ->
            if (findSp(type) == null) sharedPreferences.add(PreferenceUtil(context.applicationContext, type))
        }
    }

    /**
     * Does nothing when no store of that type has been registered.
     */
    fun clearAll(type: PreferenceType) {
        sharedPreferences.find { it.type == type }?.clearAll()
    }

    /**
     * getString returns the default "" when the key is absent, so the cast only meets a String. If
     * something other than a String is stored under the key, Android's getString itself throws
     * ClassCastException. The outer elvis covers a LOCAL_DATA store that was never registered.
     */
    fun getCanShowTutorial(): String =
        findSp(PreferenceType.LOCAL_DATA)?.let { it.sharedPreferences.getString("TUTORIAL_CAN_SHOWN", "") as String } ?: ""

    /**
     * Read from APP_SETTING, not LOCAL_DATA. setCustomTheme writes the same "custom_theme" text
     * there through CUSTOM_THEME.
     */
    fun getCustomTheme(): Boolean =
        findSp(PreferenceType.APP_SETTING)?.sharedPreferences?.getBoolean("custom_theme", false) ?: false

    /**
     * Unlike the other flags here, this one defaults to true, both for an absent key and for an
     * unregistered store. The assistant counts as shown until setAiAssistantDisplay(false) has
     * been stored.
     */
    fun getAiAssistantDisplay(): Boolean =
        findSp(PreferenceType.APP_SETTING)?.sharedPreferences?.getBoolean("ai_assistant_display", true) ?: true

    /**
     * Pairs with setCollectionLink, which writes the same text through COLLECTION_LINK. The value
     * is false until something is stored.
     */
    fun getCollectionLink(): Boolean =
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.getBoolean("collectionLink", false) ?: false

    fun getAddResume(): Boolean =
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.getBoolean("addResume", false) ?: false

    /**
     * This literal and COMAPNY_DETAIL_FRAGMENT, which setCompanyDetailFragmentData writes, must
     * stay identical. If they differ, the setter's data is no longer found here.
     */
    fun getCompanyDetailFragmentData(): String =
        findSp(PreferenceType.LOCAL_DATA)?.let { it.sharedPreferences.getString("comapny_detail_fragment", "") as String } ?: ""

    /**
     * These four list getters read what setComputerSkillList, setCityList, setCertifyList and
     * setBenefitList store under COMP_SKILL_LIST, CITY_LIST, CERTIFY_LIST and BENEFIT_LIST, which
     * hold these same literals. An empty string means nothing has been stored yet.
     */
    fun getComputerSkillList(): String =
        findSp(PreferenceType.LOCAL_DATA)?.let { it.sharedPreferences.getString("CompSkillList", "") as String } ?: ""

    fun getCityList(): String =
        findSp(PreferenceType.LOCAL_DATA)?.let { it.sharedPreferences.getString("CityList", "") as String } ?: ""

    fun getCertifyList(): String =
        findSp(PreferenceType.LOCAL_DATA)?.let { it.sharedPreferences.getString("CertifyList", "") as String } ?: ""

    fun getBenefitList(): String =
        findSp(PreferenceType.LOCAL_DATA)?.let { it.sharedPreferences.getString("BenefitList", "") as String } ?: ""

    /**
     * The key is the prefix with the number appended, so type 3 reads "analysisAndSaveToDB3". Each
     * type value gets its own entry, written by setAnalysisAndSaveToDB.
     */
    fun getAnalysisAndSaveToDB(type: Int): String =
        findSp(PreferenceType.LOCAL_DATA)?.let { it.sharedPreferences.getString("analysisAndSaveToDB$type", "") as String } ?: ""

    /**
     * Unlike clearAll(type), this walks every registered store, so LOCAL_DATA, APP_SETTING and all
     * the other types are cleared in one call. With nothing registered it does nothing.
     */
    fun clearAllType() {
        sharedPreferences.forEach { it.clearAll() }
    }

    /**
     * Properties that fetch stored values from the local data and
     * app setting preferences, each with a fallback default when no store is found.
     */

    val deviceId: String
        get() {
            // result starts as "", so an unregistered store and an absent key give the same
            // answer, and callers cannot tell the two apart. "DeviceID" is the text of
            // KEY_DEVICE_ID, which setDeviceId writes.
            var result = ""
            val preference = findSp(PreferenceType.LOCAL_DATA) ?: return result
            result = preference.sharedPreferences.getString("DeviceID", "") as String
            return result
        }

    /**
     * Reads "TokenID", the text of KEY_FCM_TOKEN_ID used by setFcmTokenId.
     */
    val fcmTokenId: String
        get() {
            var result = ""
            val preference = findSp(PreferenceType.LOCAL_DATA) ?: return result
            result = preference.sharedPreferences.getString("TokenID", "") as String
            return result
        }

    /**
     * The getter reads the literal "Googleid" and the setter writes KEY_GOOGLE_ID, which holds the
     * same text. The setter's putValue call is inlined with T = String, so it ends in putString.
     */
    var googleId: String
        get() {
            var result = ""
            val preference = findSp(PreferenceType.LOCAL_DATA) ?: return result
            result = preference.sharedPreferences.getString("Googleid", "") as String
            return result
        }
        set(value) {
            findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_GOOGLE_ID, value)
        }


    /**
     * guideMatch_1, guideHome_2 and guideHome_3 are written by setGuideMatch1, setGuideHome2 and
     * setGuideHome3 through the KEY_GUIDE_* constants, which hold these same literals. Each reads
     * false until set.
     */
    fun getGuideMatch1(): Boolean {
        val preference = findSp(PreferenceType.LOCAL_DATA) ?: return false
        return preference.sharedPreferences.getBoolean("guideMatch_1", false)
    }

    fun getGuideHome2(): Boolean {
        val preference = findSp(PreferenceType.LOCAL_DATA) ?: return false
        return preference.sharedPreferences.getBoolean("guideHome_2", false)
    }

    val guideHome3: Boolean
        get() {
            val preference = findSp(PreferenceType.LOCAL_DATA) ?: return false
            return preference.sharedPreferences.getBoolean("guideHome_3", false)
        }

    /**
     * "delivery" and "future_interview" are the texts of KEY_DELIVERY and KEY_FUTURE_INTERVIEW,
     * written by setDelivery and setFutureInterview. Both read false when unset.
     */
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
     * -1 comes back both when no LOCAL_DATA store exists and when nothing is stored, so -1 is the
     * only "not set" marker. setDeclarationHideTime writes through putValue with T = Int, so the
     * entry holds an Int and getInt can read it.
     */
    val declarationHideTime: Int
        get() {
            val preference = findSp(PreferenceType.LOCAL_DATA) ?: return -1
            return preference.sharedPreferences.getInt("DECLARATION_HIDE_TIME", -1)
        }

    /**
     * This value lives in APP_SETTING. The setter goes through putValue with T = String, and the
     * getter's literal matches KEY_FUNCTION_SWITCH_DATA.
     */
    var functionSwitchData: String
        get() {
            var result = ""
            val preference = findSp(PreferenceType.APP_SETTING) ?: return result
            result = preference.sharedPreferences.getString("function_switch_data", "") as String
            return result
        }
        set(value) {
            findSp(PreferenceType.APP_SETTING)?.putValue(KEY_FUNCTION_SWITCH_DATA, value)
        }

    /**
     * setFunctionSwitchVersion writes KEY_FUNCTION_SWITCH_VERSION, the same literal, into
     * APP_SETTING.
     */
    val functionSwitchVersion: String
        get() {
            var result = ""
            val preference = findSp(PreferenceType.APP_SETTING) ?: return result
            result = preference.sharedPreferences.getString("function_switch_version", "") as String
            return result
        }

    /**
     * "Fbid" is the text of KEY_FBID, so the getter and the setter share one entry.
     */
    var fbId: String
        get() {
            var result = ""
            val preference = findSp(PreferenceType.LOCAL_DATA) ?: return result
            result = preference.sharedPreferences.getString("Fbid", "") as String
            return result
        }
        set(value) {
            findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_FBID, value)
        }


    /**
     * From here on, reads go through PreferenceUtil.getData with a default, and the trailing elvis
     * supplies the same default when LOCAL_DATA is not registered. setNewInterviewNotify writes
     * "interview_new".
     */
    val newInterviewNotify: Boolean
        get() = findSp(PreferenceType.LOCAL_DATA)
            ?.getData<Boolean>("interview_new", false) ?: false

    /**
     * setNewJobMatchNotify writes "match_new" with putBoolean, which matches this read.
     */
    fun getNewJobMatchNotify(): Boolean {
        return findSp(PreferenceType.LOCAL_DATA)
            ?.getData<Boolean>("match_new", false) ?: false
    }

    /**
     * setNewSystemBadgeCount writes "system_badge_count" with putInt. A value of 0 is returned
     * both for no count stored and for an unregistered store.
     */
    val newSystemBadgeCount: Int
        get() = findSp(PreferenceType.LOCAL_DATA)
            ?.getData<Int>("system_badge_count", 0) ?: 0


    /**
     * The setter goes through setLocalData, which picks putString from the runtime class of the
     * value.
     */
    var optionDataVersion: String
        get() = findSp(PreferenceType.LOCAL_DATA)
            ?.getData<String>("option_data_version", "") ?: ""
        set(value) {
            setLocalData("option_data_version", value)
        }

    /**
     * setPassword writes the same "password" key through setLocalData, so both sides use the
     * LOCAL_DATA store.
     */
    val password: String
        get() = findSp(PreferenceType.LOCAL_DATA)
            ?.getData<String>("password", "") ?: ""

    fun setPassword(value: String) {
        setLocalData("password", value)
    }

    /**
     * These three getters read the keys that setParamResumeVersionJson, setParamFindVersionJson
     * and setParamEMPVersionJson write using the same "param...VisionJson" literals. Each pair
     * must change together.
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

    /**
     * setNewActBadgeCount writes this "act_badge_count" key with putInt.
     */
    fun getNewActBadgeCount(): Int {
        return findSp(PreferenceType.LOCAL_DATA)
            ?.getData<Int>("act_badge_count", 0) ?: 0
    }

    // Getters and setters for named preference values, each dispatching on the value's type.
    // Uses findSp(type: PreferenceType): PreferenceUtil? to pick the preference store.
    // preference
    private const val CUSTOM_THEME = "custom_theme"
    /**
     * These are the key texts used by the setters below. Each one equals a literal read by a
     * getter above; for example, TUTORIAL_CAN_SHOWN matches getCanShowTutorial. Changing only one
     * side splits reads from writes.
     */
    private const val TUTORIAL_CAN_SHOWN = "TUTORIAL_CAN_SHOWN"
    private const val COMAPNY_DETAIL_FRAGMENT = "comapny_detail_fragment"
    private const val COLLECTION_LINK = "collectionLink"
    private const val ADD_RESUME = "addResume"
    /**
     * Read by isResumeAutoUpdate. setResumeAutoUpdate writes the literal "resume_auto_update",
     * which has the same text.
     */
    private const val RESUME_AUTO_UPDATE = "resume_auto_update"

    private const val AI_ASSISTANT_DISPLAY = "ai_assistant_display"
    /**
     * Read by isShowPartTimeSearchRecommendPopup and written with the same text by
     * setShowPartTimeSearchRecommendPopup, both in APP_SETTING.
     */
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

    /**
     * Builds the key by appending type to the prefix. For example, type 7 gives
     * "analysisAndSaveToDB7", the key getAnalysisAndSaveToDB(7) reads. If LOCAL_DATA is not
     * registered, the call does nothing.
     */
    fun setAnalysisAndSaveToDB(type: Int, json: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            it.putData("$ANALYSIS_AND_SAVE_TO_DB$type", json)
        }
    }

    /**
     * result stays false when the LOCAL_DATA store is not registered. Otherwise, getData's own
     * default of false covers an absent key.
     */
    fun isResumeAutoUpdate(): Boolean {
        var result = false
        findSp(PreferenceType.LOCAL_DATA)?.let {
            result = it.getData(RESUME_AUTO_UPDATE, false)
        }
        return result
    }

    /**
     * Same shape as isResumeAutoUpdate, but reading from APP_SETTING.
     */
    fun isShowPartTimeSearchRecommendPopup(): Boolean {
        var result = false
        findSp(PreferenceType.APP_SETTING)?.let {
            result = it.getData(IS_SHOW_PART_TIME_SEARCH_RECOMMEND_POPUP, false)
        }
        return result
    }

    // 設定sp
    fun setAiAssistantDisplay(value: Boolean) {
        // The setters from here to setCustomTheme hand the value to PreferenceUtil.putData. Each
        // writes the constant whose text the matching getter above uses as a literal.
        findSp(PreferenceType.APP_SETTING)?.let {
            it.putData(AI_ASSISTANT_DISPLAY, value)
        }
    }

    fun setCanShowTutorial(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            it.putData(TUTORIAL_CAN_SHOWN, value)
        }
    }

    fun setBenefitList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            it.putData(BENEFIT_LIST, value)
        }
    }

    fun setCertifyList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            it.putData(CERTIFY_LIST, value)
        }
    }

    fun setCityList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            it.putData(CITY_LIST, value)
        }
    }

    fun setComputerSkillList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            it.putData(COMP_SKILL_LIST, value)
        }
    }

    fun setCollectionLink(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            it.putData(COLLECTION_LINK, value)
        }
    }

    fun setCompanyDetailFragmentData(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            it.putData(COMAPNY_DETAIL_FRAGMENT, value)
        }
    }

    fun setAddResume(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            it.putData(ADD_RESUME, value)
        }
    }

    /**
     * Writes to APP_SETTING, the store getCustomTheme reads.
     */
    fun setCustomTheme(value: Boolean) {
        findSp(PreferenceType.APP_SETTING)?.let {
            it.putData(CUSTOM_THEME, value)
        }
    }

    /**
     * The setters from here to setGuideMatch1 use the private putValue. Its reified T is the
     * declared type of the parameter, so an Int reaches putInt, a Boolean reaches putBoolean and a
     * String reaches putString.
     */
    fun setDeclarationHideTime(value: Int) {
        findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_DECLARATION_HIDE_TIME, value)
    }

    fun setDelivery(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_DELIVERY, value)
    }

    fun setDeviceId(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_DEVICE_ID, value)
    }


    fun setFcmTokenId(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_FCM_TOKEN_ID, value)
    }

    fun setFcmTokenRefresh(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_FCM_TOKEN_REFRESH, value)
    }

    /**
     * The value is a String, stored with putString by putValue. It reads back as "" both for an
     * absent key and for an unregistered store.
     */
    var isFirstToStartAppDate: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.getData(KEY_FIRST_TO_START_APP_DATE, "") ?: ""
        set(value) {
            findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_FIRST_TO_START_APP_DATE, value)
        }


    fun setFunctionSwitchVersion(value: String) {
        findSp(PreferenceType.APP_SETTING)?.putValue(KEY_FUNCTION_SWITCH_VERSION, value)
    }

    fun setFutureInterview(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.putValue(KEY_FUTURE_INTERVIEW, value)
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
        // T is fixed at compile time from the argument's static type, because the function is
        // inline with a reified parameter. Each branch returns the same Editor, so the when is an
        // Editor expression, and the trailing no-argument apply() is Editor.apply(), which updates
        // memory at once and writes to disk in the background. An unsupported T throws
        // IllegalArgumentException before apply(), so nothing is written.
        val editor = sharedPreferences.edit()
        when (T::class) {
            Int::class -> editor.putInt(key, value as Int)
            Long::class -> editor.putLong(key, value as Long)
            String::class -> editor.putString(key, value as String)
            Boolean::class -> editor.putBoolean(key, value as Boolean)
            Float::class -> editor.putFloat(key, value as Float)
            else -> throw IllegalArgumentException("Unsupported type")
        }.apply()
    }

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

    // Setters that write single values into the local data and app setting preferences,
    // choosing the editor call by the value's type.

    private val KEY_HOME_ITEM_SWITCH_DATA = "HomeItemSwitchData"
    /**
     * These keys are plain private vals, not const. The setters below reach them through
     * this@PreferenceHelper, so the name is resolved on this object while a PreferenceUtil and an
     * Editor are the implicit receivers.
     */
    private val KEY_LOCAL_SEARCH_MAP = "Search_Map_Keyword"


    private val KEY_GUIDE_VOICE_SEARCH_3 = "guideVoiceSearch3"
    private val KEY_HOME_GRID_MENU = "homeGridMenu"
    private val KEY_HOME_RESUME_TIP = "resume_tip_open"


    private val KEY_JOB_DETAIL = "job_detail_fragment"


    private val KEY_LAST_CHOSEN_COMPANY_FAVORITE_FOLDER = "last_chosen_company_favorite_folder"

    fun setGuideMatch2(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.apply {
            // The lambda form apply { } is Kotlin's scope function: it runs with the Editor as
            // receiver and returns that Editor. The trailing apply() with no argument is
            // Editor.apply(), which stores the put. At run time value::class is Boolean::class, so
            // only putBoolean runs and its cast always holds.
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

    /**
     * Same pattern as setGuideMatch2: writes "guideVoiceSearch1" into LOCAL_DATA with putBoolean.
     */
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
    /**
     * Uses KEY_GUIDE_VOICE_SEARCH_3, whose text is "guideVoiceSearch3", so setGuideVoiceSearch1
     * through 3 write three sibling keys.
     */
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

    /**
     * Writes KEY_HOME_GRID_MENU with putBoolean, since the runtime class of a Boolean parameter is
     * Boolean::class.
     */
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
     * Here value::class is String::class, so putString stores the value. getHomeItemSwitchData
     * reads the same KEY_HOME_ITEM_SWITCH_DATA.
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
     * Writes "resume_tip_date" as a String. setHomeResumeTipShow keeps its Boolean under a
     * different key, KEY_HOME_RESUME_TIP.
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


    /**
     * Writes KEY_JOB_DETAIL with putString.
     */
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

    /**
     * The getter and setter share KEY_LOCAL_SEARCH_MAP. An unregistered store makes the getter
     * return "" and the setter do nothing.
     */
    var keywordSearchMap: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.getData(KEY_LOCAL_SEARCH_MAP, "") ?: ""
        set(value) {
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
     * Both language package versions live in APP_SETTING. readLanguagePackageAppVersion further
     * down returns this property for JVM callers.
     */
    var languagePackageAppVersion: String
        get() = findSp(PreferenceType.APP_SETTING)?.getData("language_package_app_version", "") ?: ""
        set(value) {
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

    var languagePackageVersion: String
        get() = findSp(PreferenceType.APP_SETTING)?.getData("language_package_version", "") ?: ""
        set(value) {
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
     * Gson turns a null Pair into the text "null", so json is never null and the !! holds;
     * json::class is String, so putString runs. For example, Pair(3, "Saved") is stored as
     * {"first":3,"second":"Saved"}, and readPair parses a stored "null" back to null.
     */
    fun setLastChosenCompanyFavoriteFolder(value: Pair<Int, String>?) {
        findSp(PreferenceType.APP_SETTING)?.apply {
            val json = Gson().toJson(value)
            sharedPreferences.edit().apply {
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

    // Setters that write a single value into the shared preferences, choosing the editor call by
    // the value's type.

    fun setLastChosenJobFavoriteFolder(value: Pair<Int, String>?) {
        // The when subject is the literal String::class, so only the putString branch runs. json
        // is the Gson text, as in setLastChosenCompanyFavoriteFolder. Each branch opens its own
        // editor, and apply() commits the Editor returned by the branch that ran.
        findSp(PreferenceType.APP_SETTING)?.let {
            val json = Gson().toJson(value)
            when(
                String::class
            ) {
                Int::class -> it.sharedPreferences.edit().putInt("last_chosen_job_favorite_folder", json as Int)
                Long::class -> it.sharedPreferences.edit().putLong("last_chosen_job_favorite_folder", json as Long)
                String::class -> it.sharedPreferences.edit().putString("last_chosen_job_favorite_folder", json as String)
                Boolean::class -> it.sharedPreferences.edit().putBoolean("last_chosen_job_favorite_folder", json as Boolean)
                Float::class -> it.sharedPreferences.edit().putFloat("last_chosen_job_favorite_folder", json as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    /**
     * Same constant-subject shape with String::class: putString writes
     * "launch_data_package_app_version" into APP_SETTING, where the getter reads it.
     */
    var launchDataPackageAppVersion: String
        get() = findSp(PreferenceType.APP_SETTING)?.getData("launch_data_package_app_version", "") ?: ""
        set(value) {
            findSp(PreferenceType.APP_SETTING)?.let {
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
     * Both sides use the literal "Lineid" in LOCAL_DATA, and the String::class subject always
     * selects putString.
     */
    var lineId: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.getData("Lineid", "") ?: ""
        set(value) {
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
     * The subject is Boolean::class, so putBoolean writes "isLogin". The isLogin property's setter
     * further down calls this function.
     */
    fun setLogin(value: Boolean) {
        findSp(PreferenceType.LOCAL_DATA)?.let {
            when(
                Boolean::class
            ) {
                Int::class -> it.sharedPreferences.edit().putInt("isLogin", value as Int)
                Long::class -> it.sharedPreferences.edit().putLong("isLogin", value as Long)
                String::class -> it.sharedPreferences.edit().putString("isLogin", value as String)
                Boolean::class -> it.sharedPreferences.edit().putBoolean("isLogin", value as Boolean)
                Float::class -> it.sharedPreferences.edit().putFloat("isLogin", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }.apply()
        }
    }

    /**
     * -1 is the default both when nothing is stored and when the store is not registered. The
     * setter always takes the Int branch.
     */
    var loginWay: Int
        get() = findSp(PreferenceType.LOCAL_DATA)?.getData("loginWay", -1) ?: -1
        set(value) {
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
     * The setters from here to setNewSystemBadgeCount use the same constant-subject when, written
     * to match each one's declared parameter type. Here putString writes "MajorList"; getMajorList
     * reads PreferenceKey.MAJOR_LIST.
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
     * Writes to APP_SETTING, the store that getMarketingListData and marketingListVersion read.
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
     * Writes the "act_badge_count" key that getNewActBadgeCount and the newActBadgeCount property
     * read.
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
     * "interview_new" is the key that newInterviewNotify reads.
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
     * "match_new" matches getNewJobMatchNotify and the newJobMatchNotify property.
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
     * "system_badge_count" matches newSystemBadgeCount and getNewSystemBadgeCount.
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

    // Reads and writes app values in the shared preferences found by findSp,
    // choosing the put/get call by the value's type.
    private val cachingTimeHashMap: HashMap<String, String> = HashMap()
    /**
     * Both arrays start from PreferenceKeyArray's lists and are later replaced, never edited in
     * place here. editAppSettingKeySet and editKeySet assign new arrays, and an empty key passed
     * to editKeySet resets both.
     */
    var defaultDataKeys: Array<String> = PreferenceKeyArray.LOCAL_DATA_KEYS
    var defaultAppSettingKeys: Array<String> = PreferenceKeyArray.APP_SETTING_KEYS

    //固定屬性值

    //region 共用自訂屬性
    var phoneModel: String
        get() = getLocalData(PREFERENCE_PHONE_MODEL) ?: ""
        set(value) {
            // The getter reads PREFERENCE_PHONE_MODEL through getLocalData, whose String reader
            // returns "" for an absent key, so the elvis only matters when LOCAL_DATA is not
            // registered. The setter writes the literal "PhoneModel".
            setLocalData("PhoneModel", value)
        }


    /**
     * T is inferred as String from the return type, so getValue calls getString with "" as the
     * default.
     */
    fun getRegisterTimeStamp(): String = getLocalData(PREFERENCE_REGISTER_TIME_STAMP) ?: ""

    fun setRegisterTimeStamp(value: String) {
        setLocalData("Register_time_stamp", value)
    }

    /**
     * For these Boolean properties, getLocalData infers T = Boolean and reads with a default of
     * false. setLocalData stores through putBoolean because the runtime class is Boolean.
     */
    var requiredResume2: Boolean
        get() = getLocalData(PREFERENCE_REQUIRED_RESUME2) ?: false
        set(value) {
            setLocalData("requiredResume2", value)
        }

    var requiredResume: Boolean
        get() = getLocalData(PREFERENCE_REQUIRED_RESUME) ?: false
        set(value) {
            setLocalData("requiredResume", value)
        }

    var noticeDetail: Boolean
        get() = getLocalData(PREFERENCE_NOTICE_DETAIL) ?: false
        set(value) {
            setLocalData("noticeDetail", value)
        }

    var passInterview: Boolean
        get() = getLocalData(PREFERENCE_PASS_INTERVIEW) ?: false
        set(value) {
            setLocalData("pass_interview", value)
        }

    // A null value removes the stored mode
    var isPartTimeMode: Boolean?
        get() = findSp(PreferenceType.LOCAL_DATA)?.getDataOrNull<Boolean>(PREFERENCE_PART_TIME_MODE)
        set(value) {
            // There are two editors. For null, the first editor removes the key and is applied at
            // the end. For a non-null value, a second editor puts and applies the Boolean, and
            // then the first editor is applied with no changes. Reads use getDataOrNull with
            // PREFERENCE_PART_TIME_MODE.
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
    //智徵
    fun setParamEMPVersionJson(value: String) {
        // Writes "paramEmpVisionJson", the literal getParamEMPVersionJson reads. The two setters
        // below likewise match getParamFindVersionJson and getParamResumeVersionJson.
        setLocalData("paramEmpVisionJson", value)
    }

    fun setParamFindVersionJson(value: String) {
        setLocalData("paramFindVisionJson", value)
    }

    fun setParamResumeVersionJson(value: String) {
        setLocalData("paramResumeVisionJson", value)
    }
    //endregion

    //region 系統
    fun getRemoteAppResource(): String = getAppSettingData(PREFERENCE_REMOTE_APP_RESOURCE) ?: ""

    /**
     * Writes to APP_SETTING. getRemoteAppResource reads PREFERENCE_REMOTE_APP_RESOURCE through
     * getAppSettingData as a String.
     */
    fun setRemoteAppResource(value: String) {
        setAppSettingData("remote_app_resource", value)
    }
    //endregion

    //固定邏輯值

    //region 求職-日為單位log
    //每日搜尋
    var quickJobSearch: String
        get() = getLocalData(PREFERENCE_START_JOB_SEARCH) ?: ""
        set(value) {
            // The setter writes "everyDayJobSearch", while the getter reads
            // PREFERENCE_START_JOB_SEARCH through getLocalData.
            setLocalData("everyDayJobSearch", value)
        }
    //endregion

    //region 狀態-可多程序-緩存/刪除
    fun setCachingTimeMap(cachingTimeMap: HashMap<String, String>?) {
        // Replaces the whole map rather than merging into it. A null argument throws
        // NullPointerException at !! after the clear has already run, which leaves the map empty.
        cachingTimeHashMap.clear()
        cachingTimeHashMap.putAll(cachingTimeMap!!)
    }

    /**
     * Returns the live map, not a copy, so a caller's changes are seen by isCachingTimeExceed.
     * Nothing in this object writes the map to a store.
     */
    fun getCachingTimeMap(): HashMap<String, String> {
        return cachingTimeHashMap
    }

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

    /**
     * Read and written under CACHE_KEY_GUEST_POSITION_ID, which equals
     * Constants.KEY_GUEST_POSITION_ID because getKey returns its argument. guestTotolcount works
     * the same way with its own key.
     */
    var guestPositionId: String
        get() = getLocalData(CACHE_KEY_GUEST_POSITION_ID) ?: ""
        set(value) {
            setLocalData(CACHE_KEY_GUEST_POSITION_ID, value)
        }

    var guestTotolcount: String
        get() = getLocalData(CACHE_KEY_GUEST_TOTOLCOUNT) ?: ""
        set(value) {
            setLocalData(CACHE_KEY_GUEST_TOTOLCOUNT, value)
        }
    //endregion


    //永久-存取
    fun<T: Any> setLocalData(key: String, value: T?) {
        // core-ktx edit { } runs the block and then apply(); if the block throws, apply is never
        // reached and nothing is written. The put call follows the runtime class of the value, so
        // setLocalData("requiredResume", true) uses putBoolean. A Double throws
        // IllegalArgumentException, and a null value throws NullPointerException at !!. With no
        // LOCAL_DATA store the block is skipped, so even null passes without error.
        val prefer = findSp(PreferenceType.LOCAL_DATA)
        prefer?.sharedPreferences?.edit {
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
        // Writes to FUNCTION_DATA_SET under the function name joined to the key; for example,
        // ("search", "City") gives "searchCity". getFunctionData takes the already-joined key, so
        // reading this value back means passing "searchCity", not "City".
        val prefer = findSp(PreferenceType.FUNCTION_DATA_SET)
        prefer?.sharedPreferences?.edit {
            val functionKey = getFunctionKey(function, key)
            val type = value!!::class
            when {
                (type == Int::class) -> putInt(functionKey, value as Int)
                (type == Long::class) -> putLong(functionKey, value as Long)
                (type == String::class) -> putString(functionKey, value as String)
                (type == Boolean::class) -> putBoolean(functionKey, value as Boolean)
                (type == Float::class) -> putFloat(functionKey, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
        }
    }

    //暫時存取
    fun<T: Any> setFilter(function: String? = null, key: String, value: T?) {
        // Uses the same joined key as setFunctionData, but in the FILTER store.
        val prefer = findSp(PreferenceType.FILTER)
        prefer?.sharedPreferences?.edit {
            val functionKey = getFunctionKey(function, key)
            val type = value!!::class
            when {
                (type == Int::class) -> putInt(functionKey, value as Int)
                (type == Long::class) -> putLong(functionKey, value as Long)
                (type == String::class) -> putString(functionKey, value as String)
                (type == Boolean::class) -> putBoolean(functionKey, value as Boolean)
                (type == Float::class) -> putFloat(functionKey, value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
        }
    }

    //每次登入需要的資料: 密碼/公式/驗證 等 靜態資料
    fun<T: Any> setAuthData(key: String, value: T?) {
        // Same runtime-class dispatch as setLocalData, writing into the AUTH store that
        // getAuthData reads.
        val prefer = findSp(PreferenceType.AUTH)
        prefer?.sharedPreferences?.edit {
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
        // Writes into the GAME_SET store, which getGameData reads back.
        val prefer = findSp(PreferenceType.GAME_SET)
        prefer?.sharedPreferences?.edit {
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
        // Writes into the APP_SETTING store, which getAppSettingData reads back;
        // setRemoteAppResource and getRemoteAppResource are one such pair.
        val prefer = findSp(PreferenceType.APP_SETTING)
        prefer?.sharedPreferences?.edit {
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

    /**
     * Returns null only when the LOCAL_DATA store is not registered. An absent key yields
     * getValue's type default (0, 0L, "", false or 0F), not null. T must be known at the call
     * site, either given explicitly or inferred from the expected type.
     */
    inline fun <reified T : Any> getLocalData(key: String): T? {
        val prefer = findSp(PreferenceType.LOCAL_DATA) ?: return null
        return getValue(prefer, key)
    }

    /**
     * Reads the FUNCTION_DATA_GET store first. A stored empty string returns null at once, with no
     * fallback. Any other stored value wins. Only when that store is missing or lacks the key is
     * FUNCTION_DATA_SET read.
     */
    inline fun <reified T : Any> getFunctionData(key: String): T? {
        var value: T? = null
        // takeIf turns a store that lacks the key into null, so the first block is skipped just as
        // if the store were not registered.
        var prefer = findSp(PreferenceType.FUNCTION_DATA_GET)?.takeIf { it.sharedPreferences.contains(key) }
        prefer?.let {
            value = getValue(prefer, key)
            if(value is String){
                var stringTemp = value as String? ?: ""
                if(stringTemp.isEmpty()){return null}
            }
            // For a key that exists, getValue always returns a non-null value, so any stored value
            // that is not an empty string returns here.
            if (value != null) {
                return value
            }
        }

        // The fallback reads FUNCTION_DATA_SET. An absent key there gives the type default, such
        // as "" for String, so the result is null only when that store is not registered either.
        prefer = findSp(PreferenceType.FUNCTION_DATA_SET)
        prefer?.let { value = getValue(prefer, key) }
        return value
    }

    //每次登入需要的資料: 密碼/公式/驗證 等 靜態資料
    inline fun <reified T : Any> getAuthData(key: String): T? {
        // getAuthData, getGameData and getAppSettingData behave like getLocalData: they return
        // null only when their store is not registered, and type defaults otherwise.
        val prefer = findSp(PreferenceType.AUTH) ?: return null
        return getValue(prefer, key)
    }

    //修仙遊戲資料
    inline fun <reified T : Any> getGameData(key: String): T? {
        val prefer = findSp(PreferenceType.GAME_SET) ?: return null
        return getValue(prefer,key)
    }

    //開關設定
    inline fun <reified T : Any> getAppSettingData(key: String): T? {
        val prefer = findSp(PreferenceType.APP_SETTING) ?: return null
        return getValue(prefer,key)
    }

    /**
     * Runs the reader that matches [kClass]: Int, Long, String, Boolean or Float; any other type
     * throws IllegalArgumentException.
     */
    fun <T : Any> preferenceDataTypeHandler(
        kClass: KClass<T>,
        intValue: () -> T,
        longValue: () -> T,
        stringValue: () -> T,
        booleanValue: () -> T,
        floatValue: () -> T
    ): T? = when (kClass) {
        // Only the lambda for the matching class runs, so the store is read once, with the getter
        // for that type. Calling getInt on a key that holds a String would throw
        // ClassCastException, so the chosen class must match how the value was written.
        Int::class -> intValue()
        Long::class -> longValue()
        String::class -> stringValue()
        Boolean::class -> booleanValue()
        Float::class -> floatValue()
        else -> throw IllegalArgumentException("Unsupported type")
    }

    /**
     * T::class is the reified type at the call site. For example, getValue<Int>(prefer,
     * "loginWay") on an absent key returns 0, while getValue<String> returns "". Each cast to T
     * holds because each lambda reads the type its branch was chosen for.
     */
    inline fun<reified T: Any> getValue(prefer: PreferenceUtil, key: String): T? {
        val kClass = T::class
        return preferenceDataTypeHandler(
            kClass,
            {prefer.sharedPreferences.getInt(key, 0) as T},
            {prefer.sharedPreferences.getLong(key, 0L) as T},
            {prefer.sharedPreferences.getString(key, "") as T},
            {prefer.sharedPreferences.getBoolean(key, false) as T},
            {prefer.sharedPreferences.getFloat(key, 0F) as T}
        )
    }

    /**
     * Returns the key unchanged.
     */
    fun getKey(key: String): String {
        return key
    }

    /**
     * Joins without a separator, for example "search" + "City" gives "searchCity". A null function
     * adds nothing, so the key is used alone.
     */
    private fun getFunctionKey(function: String?, key: String): String {
        return (function ?: "") + key
    }


    /**
     * The result of editKeySet is assigned to defaultAppSettingKeys.
     */
    fun editAppSettingKeySet(key: String, newKey: String, isDefaultValue: Boolean) {
        // On its non-default path, editKeySet already assigns defaultAppSettingKeys, so there this
        // line stores the same array again. On the default path, this line is the only assignment.
        defaultAppSettingKeys = editKeySet(defaultAppSettingKeys, key, newKey, isDefaultValue)
    }


    private fun editKeySet(
        defaultKeys: Array<String>,
        key: String,
        newKey: String,
        isDefaultValue: Boolean
    ): Array<String> {
        // On this path the passed array goes to editKeys as it is, without the copy made below,
        // and neither default array is reassigned inside editKeySet.
        if (isDefaultValue) {
            return PreferenceKeyArray.editKeys(
                defaultKeys,
                key,
                newKey
            )
        }
        // defaultKeys was read before this reset, so an empty key still edits a copy of the old
        // array. The APP_SETTING_KEYS set here is then overwritten by the assignment further down.
        if (key.isEmpty()) {
            defaultDataKeys = PreferenceKeyArray.SINGLE_PROGRESS_KEYS
            defaultAppSettingKeys = PreferenceKeyArray.APP_SETTING_KEYS
        }
        // editKeys receives a copy, so nothing it does to its argument can reach the caller's
        // array.
        val keys = defaultKeys.clone()
        val newKeySet = PreferenceKeyArray.editKeys(
            keys,
            key,
            newKey
        )
        // The result goes to defaultAppSettingKeys whichever array was passed in.
        defaultAppSettingKeys = newKeySet
        return newKeySet
    }

    /**
     * The return type fixes T as String, so an absent key reads as "", and null comes only from an
     * unregistered LOCAL_DATA store.
     */
    fun getEditString(key: String): String? {
        return getLocalData(key)
    }


    //暫存格式: 參數
    //開關設定: 資料,接碼, 時間
    val CACHE_KEY_GUEST_POSITION_ID = getKey(Constants.KEY_GUEST_POSITION_ID)
    /**
     * These vals are set when the object is first initialised. Since getKey returns its argument,
     * each equals the Constants or PreferenceKey value it wraps.
     */
    val CACHE_KEY_GUEST_TOTOLCOUNT = getKey(Constants.KEY_GUEST_TOTOLCOUNT)

    private const val KEY_JOB_SEARCH_USER_PARAM = "job_search_user_param"
    /**
     * Built from the private const on the line above, using the same getKey pass-through as the
     * other keys.
     */
    val PREFERENCE_USER_PARAM = getKey(KEY_JOB_SEARCH_USER_PARAM)

    //參數-智徵
    val PREFERENCE_PARAM_EMPVISION_JSON = getKey(PreferenceKey.PARAM_EMP_VISION_JSON)

    //參數-FindVisionJson
    val PREFERENCE_PARAM_FINDVISION_JSON = getKey(PreferenceKey.PARAM_FIND_VISION_JSON)

    //參數-RESUME
    val PREFERENCE_PARAM_RESUMEVISION_JSON = getKey(PreferenceKey.PARAM_RESUME_VISION_JSON)

    // the keys that the properties above read, the same ones their setters write
    private val PREFERENCE_PHONE_MODEL = getKey(PreferenceKey.PHONE_MODEL)
    private val PREFERENCE_REGISTER_TIME_STAMP = getKey(PreferenceKey.REGISTER_TIME_STAMP)
    private val PREFERENCE_REQUIRED_RESUME2 = getKey(PreferenceKey.REQUIRED_RESUME2)
    private val PREFERENCE_REQUIRED_RESUME = getKey(PreferenceKey.REQUIRED_RESUME)
    private val PREFERENCE_NOTICE_DETAIL = getKey(PreferenceKey.NOTICE_DETAIL)
    private val PREFERENCE_PASS_INTERVIEW = getKey(PreferenceKey.PASS_INTERVIEW)
    private val PREFERENCE_PART_TIME_MODE = getKey(PreferenceKey.IS_PART_TIME_MODE)
    private val PREFERENCE_REMOTE_APP_RESOURCE = getKey(PreferenceKey.REMOTE_APP_RESOURCE)
    private val PREFERENCE_START_JOB_SEARCH = getKey(PreferenceKey.QUICK_JOB_SEARCH)

    // Setters that write resume, search and app setting values into the shared preferences,
    // choosing the put call by the value's type.

    /**
     * 自動更新履歷
     */
    fun setResumeAutoUpdate(value: Boolean) {
        // edit()?.apply { } runs the puts with the Editor as receiver, and the apply() inside it
        // is Editor.apply(), which stores them. The subject is Boolean::class, so putBoolean
        // writes "resume_auto_update", the text of RESUME_AUTO_UPDATE that isResumeAutoUpdate
        // reads.
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
            when (Boolean::class) {
                Int::class -> putInt("resume_auto_update", value as Int)
                Long::class -> putLong("resume_auto_update", value as Long)
                String::class -> putString("resume_auto_update", value as String)
                Boolean::class -> putBoolean("resume_auto_update", value as Boolean)
                Float::class -> putFloat("resume_auto_update", value as Float)
                else -> throw IllegalArgumentException("Unsupported type")
            }
            apply()
        }
    }

    /**
     * 國小
     */
    var resumeElementary: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.getData("resume_elementary", "") ?: ""
        set(value) {
            // The subject is String::class, so putString writes "resume_elementary", the key the
            // getter reads. An unregistered store skips the whole block; resumeHighSchool and
            // resumeUniversity follow the same steps.
            findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
                when (String::class) {
                    Int::class -> putInt("resume_elementary", value as Int)
                    Long::class -> putLong("resume_elementary", value as Long)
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
    var resumeHighSchool: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.getData("resume_highschool", "") ?: ""
        set(value) {
            findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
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
    var resumeUniversity: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.getData("resume_university", "") ?: ""
        set(value) {
            findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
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
        // Each String setter from here to setSelectedResumeGuid branches on String::class and
        // reaches putString with its own key. setSearchResultApplicationBoxHintWatched, the one
        // Boolean setter among them, branches on Boolean::class instead.
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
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
        // Writes "SearchBusinList". The searchBusinessList property's setter delegates here.
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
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
        // The Boolean::class subject selects putBoolean. getSearchResultApplicationBoxHintWatched
        // returns false until a value has been stored.
        findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit()?.apply {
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
        // Writes to APP_SETTING under the same text as IS_SHOW_PART_TIME_SEARCH_RECOMMEND_POPUP,
        // which isShowPartTimeSearchRecommendPopup reads.
        findSp(PreferenceType.APP_SETTING)?.sharedPreferences?.edit()?.apply {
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

    // Values that the app reads and writes beside the setters above, in the forms its callers use.
    // Where a caller uses both a property and a get/set function for one value, the added form
    // carries its own JVM name.

    @JvmName("readDeviceId")
    fun getDeviceId(): String = deviceId

    @JvmName("readFcmTokenId")
    fun getFcmTokenId(): String = fcmTokenId

    fun isFcmTokenRefresh(): Boolean =
        findSp(PreferenceType.LOCAL_DATA)?.getData(PreferenceKey.FLAG_FCM_TOKEN_ID_REFRESH, false) ?: false

    /**
     * This avoids the same clash with the getter of the phoneModel property.
     */
    @JvmName("readPhoneModel")
    fun getPhoneModel(): String = phoneModel

    /**
     * This function and the property below share a name. In Kotlin, isLogin() with parentheses
     * resolves to this function, because the Boolean property cannot be invoked.
     */
    fun isLogin(): Boolean = findSp(PreferenceType.LOCAL_DATA)?.getData(PreferenceKey.IS_LOGIN, false) ?: false

    /**
     * On the JVM, this property's getter would be isLogin() and its setter setLogin(boolean),
     * clashing with the function above and with setLogin; the two JvmName overrides avoid that.
     * Reads and writes both go through those same functions.
     */
    @get:JvmName("isLoginValue")
    @set:JvmName("putLogin")
    var isLogin: Boolean
        get() = isLogin()
        set(value) = setLogin(value)

    /**
     * Stored with PreferenceUtil.putData under PreferenceKey.USER_ID, and "" until set.
     */
    var userId: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.getData(PreferenceKey.USER_ID, "") ?: ""
        set(value) {
            findSp(PreferenceType.LOCAL_DATA)?.putData(PreferenceKey.USER_ID, value)
        }

    /**
     * Renamed on the JVM because the userId property's setter already compiles to setUserId. It
     * assigns the property, so both forms write the same entry.
     */
    @JvmName("putUserId")
    fun setUserId(value: String) {
        userId = value
    }

    /** The logged-in user's data as JSON. */
    var userData: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.getData(PreferenceKey.USER_DATA, "") ?: ""
        set(value) {
            findSp(PreferenceType.LOCAL_DATA)?.putData(PreferenceKey.USER_DATA, value)
        }

    @JvmName("readUserData")
    fun getUserData(): String = userData

    /** -1 until a login has stored the user's age. */
    var userAge: Int
        get() = findSp(PreferenceType.LOCAL_DATA)?.getData(PreferenceKey.USER_AGE, -1) ?: -1
        set(value) {
            findSp(PreferenceType.LOCAL_DATA)?.putData(PreferenceKey.USER_AGE, value)
        }

    /** -1 until a login has stored the user's sex. */
    var userSex: Int
        get() = findSp(PreferenceType.LOCAL_DATA)?.getData(PreferenceKey.USER_SEX, -1) ?: -1
        set(value) {
            findSp(PreferenceType.LOCAL_DATA)?.putData(PreferenceKey.USER_SEX, value)
        }

    /** The chosen language as (name shown, language code); both empty until one is chosen. */
    var systemLanguage: Pair<String, String>
        get() = findSp(PreferenceType.APP_SETTING)?.getDataOrNull<String>(PreferenceKey.SYSTEM_LANGUAGE)
            ?.let { Gson().fromJson<Pair<String, String>>(it, object : TypeToken<Pair<String, String>>() {}.type) }
            ?: Pair("", "")
        set(value) {
            // Stored as Gson JSON of the Pair; for example, Pair("English", "en") becomes
            // {"first":"English","second":"en"}. The getter's anonymous TypeToken subclass keeps
            // the generic type, so Gson rebuilds a Pair<String, String>. With no stored text, the
            // getter falls back to Pair("", "").
            findSp(PreferenceType.APP_SETTING)?.putData(PreferenceKey.SYSTEM_LANGUAGE, Gson().toJson(value))
        }

    @JvmName("readSystemLanguage")
    fun getSystemLanguage(): Pair<String, String> = systemLanguage

    /** An AppCompatDelegate night mode; dark mode is off until the user turns it on. */
    fun getSystemTheme(): Int =
        findSp(PreferenceType.APP_SETTING)?.getData(PreferenceKey.SYSTEM_THEME, AppCompatDelegate.MODE_NIGHT_NO)
            ?: AppCompatDelegate.MODE_NIGHT_NO

    /**
     * Stores the mode number unchanged under PreferenceKey.SYSTEM_THEME. Nothing here passes it to
     * AppCompatDelegate.
     */
    fun setSystemTheme(value: Int) {
        findSp(PreferenceType.APP_SETTING)?.putData(PreferenceKey.SYSTEM_THEME, value)
    }

    /**
     * These JVM names avoid clashing with getCanShowTutorial and setCanShowTutorial. Both
     * accessors route to those functions, so the key stays TUTORIAL_CAN_SHOWN.
     */
    @get:JvmName("canShowTutorialValue")
    @set:JvmName("putCanShowTutorial")
    var canShowTutorial: String
        get() = getCanShowTutorial()
        set(value) = setCanShowTutorial(value)

    /**
     * Only the getter is renamed, because a getCityList function already exists and a val has no
     * setter that could clash. certifyList and computerSkillList follow the same rule.
     */
    @get:JvmName("cityListValue")
    val cityList: String
        get() = getCityList()

    @get:JvmName("certifyListValue")
    val certifyList: String
        get() = getCertifyList()

    @get:JvmName("computerSkillListValue")
    val computerSkillList: String
        get() = getComputerSkillList()

    var tradeList: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.getData(PreferenceKey.TRADE_LIST, "") ?: ""
        set(value) {
            findSp(PreferenceType.LOCAL_DATA)?.putData(PreferenceKey.TRADE_LIST, value)
        }

    /**
     * The tradeList property already compiles to getTradeList and setTradeList, so these two
     * functions take the JVM names readTradeList and writeTradeList. readNewSystemBadgeCount and
     * readLanguagePackageAppVersion below are renamed for the same reason.
     */
    @JvmName("readTradeList")
    fun getTradeList(): String = tradeList

    @JvmName("writeTradeList")
    fun setTradeList(value: String) {
        tradeList = value
    }

    val workabilityList: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.getData(PreferenceKey.WORKABILITY_LIST, "") ?: ""

    fun setWorkabilityList(value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.putData(PreferenceKey.WORKABILITY_LIST, value)
    }

    /** Work type options are kept per kind: the key is "WorkType_" plus the kind. */
    fun getWorkTypeList(key: Int): String =
        findSp(PreferenceType.LOCAL_DATA)?.getData(PreferenceKey.WORK_TYPE + key, "") ?: ""

    /**
     * The key is PreferenceKey.WORK_TYPE with the Int appended as text, the same expression
     * getWorkTypeList uses, so each kind gets its own entry.
     */
    fun setWorkTypeList(key: Int, value: String) {
        findSp(PreferenceType.LOCAL_DATA)?.putData(PreferenceKey.WORK_TYPE + key, value)
    }

    fun getMajorList(): String = findSp(PreferenceType.LOCAL_DATA)?.getData(PreferenceKey.MAJOR_LIST, "") ?: ""

    fun getNationList(): String = findSp(PreferenceType.LOCAL_DATA)?.getData(PreferenceKey.NATION_LIST, "") ?: ""

    fun getSearchConditionTypeList(): String =
        findSp(PreferenceType.LOCAL_DATA)?.getData(PreferenceKey.SEARCH_CONDITION_TYPE_LIST, "") ?: ""

    /**
     * The getter is renamed because getSearchConditionTypeList already exists as a function.
     */
    @get:JvmName("searchConditionTypeListValue")
    val searchConditionTypeList: String
        get() = getSearchConditionTypeList()

    fun getSearchSchoolList(): String =
        findSp(PreferenceType.LOCAL_DATA)?.getData(PreferenceKey.SEARCH_SCHOOL_LIST, "") ?: ""

    /**
     * Both accessors route to the functions around them: reads use
     * PreferenceKey.SEARCH_SCHOOL_LIST, and writes go through setSearchSchoolList with the literal
     * "SearchSchoolList".
     */
    @get:JvmName("searchSchoolListValue")
    @set:JvmName("putSearchSchoolList")
    var searchSchoolList: String
        get() = getSearchSchoolList()
        set(value) = setSearchSchoolList(value)

    /**
     * Only the setter needs a JVM name, since setSearchBusinessList exists but there is no
     * getSearchBusinessList function. The MRT and train list properties below follow the same
     * rule.
     */
    @set:JvmName("putSearchBusinessList")
    var searchBusinessList: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.getData(PreferenceKey.SEARCH_BUSINESS_LIST, "") ?: ""
        set(value) = setSearchBusinessList(value)

    @set:JvmName("putSearchMRTList")
    var searchMRTList: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.getData(PreferenceKey.SEARCH_MRT_LIST, "") ?: ""
        set(value) = setSearchMRTList(value)

    @set:JvmName("putSearchTrainList")
    var searchTrainList: String
        get() = findSp(PreferenceType.LOCAL_DATA)?.getData(PreferenceKey.SEARCH_TRAIN_LIST, "") ?: ""
        set(value) = setSearchTrainList(value)

    fun getSearchResultApplicationBoxHintWatched(): Boolean =
        findSp(PreferenceType.LOCAL_DATA)?.getData(PreferenceKey.SEARCH_RESULT_APPLICATION_BOX_HINT_WATCHED, false) ?: false

    fun getSelectedResumeGuid(): String =
        findSp(PreferenceType.LOCAL_DATA)?.getData(PreferenceKey.SELECTED_RESUME_GUID, "") ?: ""

    fun getGuideMatch2(): Boolean =
        findSp(PreferenceType.LOCAL_DATA)?.getData(PreferenceKey.GUIDE_MATCH_2, false) ?: false

    /**
     * Reads the same KEY_HOME_ITEM_SWITCH_DATA that setHomeItemSwitchData writes.
     */
    fun getHomeItemSwitchData(): String =
        findSp(PreferenceType.LOCAL_DATA)?.getData(KEY_HOME_ITEM_SWITCH_DATA, "") ?: ""

    @get:JvmName("newJobMatchNotifyValue")
    val newJobMatchNotify: Boolean
        get() = getNewJobMatchNotify()

    @JvmName("readNewSystemBadgeCount")
    fun getNewSystemBadgeCount(): Int = newSystemBadgeCount

    @get:JvmName("newActBadgeCountValue")
    val newActBadgeCount: Int
        get() = getNewActBadgeCount()

    @JvmName("readLanguagePackageAppVersion")
    fun getLanguagePackageAppVersion(): String = languagePackageAppVersion

    fun getMarketingListData(): String =
        findSp(PreferenceType.APP_SETTING)?.getData(PreferenceKey.MARKETING_LIST_DATA, "") ?: ""

    val marketingListVersion: String
        get() = findSp(PreferenceType.APP_SETTING)?.getData(PreferenceKey.MARKETING_LIST_VERSION, "") ?: ""

    /** The folder last chosen, as its setter stored it (a Gson Pair); null when none. */
    fun getLastChosenJobFavoriteFolder(): Pair<Int, String>? =
        readPair(PreferenceKey.LAST_CHOSEN_JOB_FAVORITE_FOLDER)

    /**
     * Uses the same private key as setLastChosenCompanyFavoriteFolder, so a stored "null" comes
     * back as null.
     */
    fun getLastChosenCompanyFavoriteFolder(): Pair<Int, String>? =
        readPair(KEY_LAST_CHOSEN_COMPANY_FAVORITE_FOLDER)

    @get:JvmName("lastChosenCompanyFavoriteFolderValue")
    @set:JvmName("putLastChosenCompanyFavoriteFolder")
    var lastChosenCompanyFavoriteFolder: Pair<Int, String>?
        get() = getLastChosenCompanyFavoriteFolder()
        set(value) = setLastChosenCompanyFavoriteFolder(value)

    /**
     * getDataOrNull fetches the raw text, and Gson parses it into a Pair<Int, String>; the
     * TypeToken subclass is what carries the generic type to Gson. When getDataOrNull yields null,
     * or no APP_SETTING store is registered, Gson is not called and the result is null.
     */
    private fun readPair(key: String): Pair<Int, String>? =
        findSp(PreferenceType.APP_SETTING)?.getDataOrNull<String>(key)
            ?.let { Gson().fromJson<Pair<Int, String>?>(it, object : TypeToken<Pair<Int, String>>() {}.type) }

    /** The resume being imported at sign-up, as (import source, resume id); (0, "") when none. */
    fun getSignupImportingResume(): Pair<Int, String> =
        findSp(PreferenceType.LOCAL_DATA)?.getDataOrNull<String>(PreferenceKey.SIGNUP_IMPORTING_RESUME)
            ?.let { Gson().fromJson<Pair<Int, String>?>(it, object : TypeToken<Pair<Int, String>>() {}.type) }
            ?: Pair(0, "")

    /**
     * Serialised by Gson; for example, Pair(1, "abc") is stored as {"first":1,"second":"abc"}, the
     * form that getSignupImportingResume parses.
     */
    fun setSignupImportingResume(value: Pair<Int, String>) {
        findSp(PreferenceType.LOCAL_DATA)?.putData(PreferenceKey.SIGNUP_IMPORTING_RESUME, Gson().toJson(value))
    }

    /** GUIDs of the voice resumes whose creation succeeded. */
    var successfulVoiceResumeGuidSet: Set<String>
        get() = findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences
            ?.getStringSet(PreferenceKey.SUCCESSFUL_VOICE_RESUME_GUID_SET, null)?.toSet() ?: emptySet()
        set(value) {
            // The getter copies the stored set with toSet, so a caller changing the result does
            // not touch the set SharedPreferences returned. An absent key or an unregistered store
            // gives an empty set. The setter's edit { } applies the new set, which replaces the
            // old one entirely.
            findSp(PreferenceType.LOCAL_DATA)?.sharedPreferences?.edit {
                putStringSet(PreferenceKey.SUCCESSFUL_VOICE_RESUME_GUID_SET, value)
            }
        }

    /**
     * The search histories, each a JSON list kept in LOCAL_DATA under its own key.
     */
    @Parcelize
    enum class RecordDataType(val key: String) : Parcelable {
        /**
         * Each entry carries its PreferenceKey text as key, and getRecordData and setRecordData
         * use it to choose the LOCAL_DATA entry. Two entries given the same key text would
         * therefore share one history.
         */
        SearchWork(PreferenceKey.SEARCH_RECORD_WORK),
        SearchJob(PreferenceKey.SEARCH_RECORD_JOB),
        SearchCompany(PreferenceKey.SEARCH_RECORD_COMPANY),
        KeywordMain(PreferenceKey.KEYWORD_RECORD_MAIN),
        KeywordJob(PreferenceKey.KEYWORD_RECORD_JOB),
        KeywordCompany(PreferenceKey.KEYWORD_RECORD_COMPANY),
        KeywordMap(PreferenceKey.KEYWORD_RECORD_MAP),
        FullTimeSearchFastOnJob(PreferenceKey.FULL_TIME_SEARCH_RECORD_FAST_ON_JOB),
        PartTimeSearchFastOnJob(PreferenceKey.PART_TIME_SEARCH_RECORD_FAST_ON_JOB);

        companion object {
            /** The stored JSON of [type], or null when nothing is stored. */
            @JvmStatic
            fun getRecordData(type: RecordDataType): String? =
                findSp(PreferenceType.LOCAL_DATA)?.getDataOrNull<String>(type.key)

            @JvmStatic
            fun setRecordData(type: RecordDataType, json: String) {
                findSp(PreferenceType.LOCAL_DATA)?.putData(type.key, json)
            }

            /**
             * Each function returns its enum entry, giving JVM callers a static method to call in
             * place of the constant.
             */
            @JvmStatic fun searchWork() = SearchWork
            @JvmStatic fun searchJob() = SearchJob
            @JvmStatic fun keywordJob() = KeywordJob
            @JvmStatic fun keywordMain() = KeywordMain
            @JvmStatic fun keywordMap() = KeywordMap
        }
    }
}
