/*
 * Supports a launch screen by holding its activity through a weak reference; each method that
 * needs a Context reads it and falls back to null, an empty result or doing nothing once it is
 * gone. Saved state lives in PreferenceHelper as Gson JSON: a map of language to version string,
 * the option version data and the first-launch date. Each save method has a matching read that
 * parses the same key back. Other methods turn network results or version data into JSON or typed
 * lists, read raw JSON resources, clear Google Maps cache files once, test screen size and show a
 * one-button dialog.
 */
package dorvovia.app1111.helper

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration

import androidx.fragment.app.FragmentActivity

import com.lorderel.CustomLib.utils.LogInfo
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.JobData.OptionsVersionData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.Data.OptionsVersionTypeData
import dorvovia.app1111.DataEnum.OptionsVersionType
import dorvovia.app1111.RemoteConfig.AppConfigClient
import dorvovia.app1111.RemoteConfig.AppConfigUtils
import dorvovia.app1111.Utils.JsonParserUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper

import java.io.File
import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The weak reference keeps this helper from holding a destroyed activity in memory, so every use
 * of context.get() must handle null.
 */
class LogoPagePrependSetUpHelper private constructor(private val context: WeakReference<FragmentActivity>) {

    /**
     * [Init]
     */
    companion object {
        /**
         * A null activity is accepted; the helper is still built, but every context-dependent
         * method then takes its fallback path.
         */
        fun init(activity: FragmentActivity?): LogoPagePrependSetUpHelper {
            return LogoPagePrependSetUpHelper(WeakReference(activity))
        }
    }

    /**
     * [Check] Config Error Message
     */
    fun checkConfigArrayInAmongIsEmpty(configTextArray: ArrayList<String>?): Boolean {
        // Only the first three config texts are checked
        return configTextArray.isNullOrEmpty() || (0 until 3).any { configTextArray.getOrNull(it).isNullOrEmpty() }
    }

    /**
     * [DataSource] Coroutine Data Source Function
     */
    suspend fun <T> coroutineAsync(block: suspend CoroutineScope.() -> T): T = coroutineScope(block)

    /**
     * [DataSource] Base Data Source
     */
    fun getBaseDataSource(data: ResultHttpData): String? {
        // Only an ArrayList result is used, and only its BaseOptionType elements are kept; others
        // are dropped silently. A list of two options and one string serializes to a two-element
        // JSON array, a list with no options gives "[]", and a null or non-list rtnData gives
        // null.
        return data.rtnData?.let { list ->
            if (list is ArrayList<*>) {
                list.filterIsInstance<BaseOptionType>()
            } else {
                null
            }
        }?.let {
            Gson().toJson(it)
        }
    }

    /**
     * [Local Data] Get Config Text
     */
    fun getConfigText(): ArrayList<String>? {
        val activity = context.get()
        return if (activity != null) {
            // SYSTEM_SHUT_DOWN selects which config message array is read; null means the activity is
            // no longer available.
            AppConfigUtils.INSTANCE.configMsg(activity, AppConfigClient.SYSTEM_SHUT_DOWN)
        } else {
            null
        }
    }

    /**
     * [DataSource] DataSource Function
     */
    fun getDataSource(data: Any?): String? {
        // Serializes any non-null value with Gson; null in gives null out.
        return data?.let {
            Gson().toJson(it)
        }
    }

    /**
     * [Get] Local Language Version
     */
    fun getLocalLanguageVersion(): String? {
        // The stored value is the JSON map written by saveLocalLanguageVersion; an empty string
        // means nothing has been saved yet.
        val localMapString = PreferenceHelper.languagePackageVersion
        if (localMapString.isEmpty()) {
            return null
        }
        // The elvis fallback gives an empty map if Gson yields null.
        val localMap =
            Gson().fromJson<MutableMap<String, String>>(localMapString, object : TypeToken<MutableMap<String, String>>() {}.type) ?: hashMapOf()
        // The second part of the systemLanguage pair is the map key, and it must match the key
        // that saveLocalLanguageVersion writes. A language with no entry returns null.
        val systemLanguage = PreferenceHelper.systemLanguage.second
        return localMap[systemLanguage]
    }

    /**
     * [Get] LocalOldData
     */
    fun getLocalOldData(): OptionsVersionData? {
        // Parses back the JSON that saveLocalOptionDataVersion stored. Gson returns null when the
        // string holds no JSON content.
        val oldDataJson = PreferenceHelper.optionDataVersion
        return Gson().fromJson(oldDataJson, OptionsVersionData::class.java)
    }

    /**
     * [Local Data] Get Local Mapping Json
     */
    fun <T> getLocalResJson(resRawJson: Int, dataClazz: Class<T>): T {
        // If the activity is gone, or the raw resource does not parse to a non-null object,
        // control falls through to the final parse below.
        val activity = context.get()
        if (activity != null) {
            val json: String? = JsonParserUtils.get(activity, resRawJson)

            val configJson = Gson().fromJson(json, dataClazz)
            if (configJson != null) {
                return configJson
            }
        }
        return Gson().fromJson("", dataClazz)
    }

    /**
     * [List] Get Version List
     */
    fun getVersionList(data: OptionsVersionData?): ArrayList<OptionsVersionTypeData> {
        // Always returns 19 entries in this fixed order, one per version type. When data is null,
        // each value is the string "null", because toString is called on a null receiver. For
        // example, data with cityVersion 3 gives a CITY_VERSION entry holding "3".
        val versionList: ArrayList<OptionsVersionTypeData> = arrayListOf()
        versionList.add(OptionsVersionTypeData(OptionsVersionType.RESUME_ITEM_VERSION, data?.arrayItemVersion.toString()))
        versionList.add(OptionsVersionTypeData(OptionsVersionType.DUTY_VERSION, data?.dutyVersion.toString()))
        versionList.add(OptionsVersionTypeData(OptionsVersionType.TRADE_VERSION, data?.tradeVersion.toString()))
        versionList.add(OptionsVersionTypeData(OptionsVersionType.CITY_VERSION, data?.cityVersion.toString()))
        versionList.add(OptionsVersionTypeData(OptionsVersionType.MAJOR_VERSION, data?.majorVersion.toString()))
        versionList.add(OptionsVersionTypeData(OptionsVersionType.NATION_VERSION, data?.nationVersion.toString()))
        versionList.add(OptionsVersionTypeData(OptionsVersionType.CERTIFY_VERSION, data?.certifyVersion.toString()))
        versionList.add(OptionsVersionTypeData(OptionsVersionType.COMP_SKILL_VERSION, data?.computerSkillVersion.toString()))
        versionList.add(OptionsVersionTypeData(OptionsVersionType.SCHOOL_VERSION, data?.schoolVersion.toString()))
        versionList.add(OptionsVersionTypeData(OptionsVersionType.BENEFIT_VERSION, data?.benefitVersion.toString()))
        versionList.add(OptionsVersionTypeData(OptionsVersionType.SEARCH_VERSION, data?.searchVersion.toString()))
        versionList.add(OptionsVersionTypeData(OptionsVersionType.MRT_VERSION, data?.mrtVision.toString()))
        versionList.add(OptionsVersionTypeData(OptionsVersionType.TRA_VERSION, data?.traVision.toString()))
        versionList.add(OptionsVersionTypeData(OptionsVersionType.SHOP_VERSION, data?.shopVision.toString()))
        versionList.add(OptionsVersionTypeData(OptionsVersionType.WORK_ABILITY_VERSION, data?.workAbilityVision.toString()))
        versionList.add(OptionsVersionTypeData(OptionsVersionType.MATCH_VERSION, data?.matchVision.toString()))
        versionList.add(OptionsVersionTypeData(OptionsVersionType.PARAM_EMP_VERSION, data?.paramEmpVision.toString()))
        versionList.add(OptionsVersionTypeData(OptionsVersionType.PARAM_RESUME_VERSION, data?.paramResumeVision.toString()))
        versionList.add(OptionsVersionTypeData(OptionsVersionType.FIND_VERSION, data?.findVision.toString()))
        return versionList
    }

    /**
     * [Fix] GoogleMap Bug
     */
    fun googleMapBug() {
        // Does nothing if the activity is gone. The "fixed" flag in its own preference file makes
        // the cleanup run only until the flag is written once.
        val context = context.get()
        if (context != null) {
            try {
                val pref: SharedPreferences? = context.getSharedPreferences(
                    "google_bug_154855417", Context.MODE_PRIVATE
                )
                // The four files are deleted from filesDir; delete returns false for a missing
                // file, and that result is ignored. The flag is written after the deletes even if
                // some of them fail.
                if (pref != null && !pref.contains("fixed")) {
                    // Delete the Google Maps cache files once, then mark as fixed
                    val corruptedZoomTables = File(context.filesDir, "ZoomTables.data")
                    val corruptedSavedClientParameters = File(context.filesDir, "SavedClientParameters.data.cs")
                    val notRestoredDATA = File(
                        context.filesDir, "DATA_ServerControlledParametersManager.data." + context.packageName
                    )
                    val notRestoredFromBackupDATA = File(
                        context.filesDir,
                        "DATA_ServerControlledParametersManager.data.v1." + context.packageName
                    )
                    corruptedZoomTables.delete()
                    corruptedSavedClientParameters.delete()
                    notRestoredDATA.delete()
                    notRestoredFromBackupDATA.delete()
                    pref.edit()?.putBoolean("fixed", true)?.apply()
                }
            } catch (e: Exception) {
                LogInfo.d("LogoActivity", "exception:${e}")
            }
        }
    }


    /**
     * [Check] isPad
     */
    fun isPad(): Boolean {
        // Masks screenLayout down to its size bits, so LARGE and XLARGE count as a pad. A missing
        // activity gives 0, which is below LARGE, so the result is false.
        return (context.get()?.resources?.configuration?.screenLayout?.and(Configuration.SCREENLAYOUT_SIZE_MASK) ?: 0) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * [Save] Local Language Version
     */
    fun saveLocalLanguageVersion(timeString: String) {
        // Read-modify-write of the per-language map: only the current language's entry is replaced
        // and other languages are kept. Stored {"A":"t1"} with language "B" and timeString "t2"
        // becomes {"A":"t1","B":"t2"}.
        val localMapString = PreferenceHelper.languagePackageVersion
        val localMap =
            Gson().fromJson<MutableMap<String, String>>(localMapString, object : TypeToken<MutableMap<String, String>>() {}.type) ?: hashMapOf()
        val systemLanguage = PreferenceHelper.systemLanguage.second
        val modifyMap = localMap.toMutableMap().apply {
            put(systemLanguage, timeString)
        }
        val putLocalString = Gson().toJson(modifyMap)
        PreferenceHelper.languagePackageVersion = putLocalString
        // A fixed app-version string is saved along with every language version update.
        PreferenceHelper.languagePackageAppVersion = "5.9.22.2"

    }

    /**
     * [Save] Local OptionDataVersion
     */
    fun saveLocalOptionDataVersion(response: OptionsVersionData) {
        // Stores the whole response as JSON; getLocalOldData reads it back from the same
        // preference.
        val newJson = Gson().toJson(response)
        PreferenceHelper.optionDataVersion = newJson
    }

    /**
     * [Save] TodayInstall Open Date
     */
    fun saveTodayInstallOpenDate() {
        // Only the first call that finds the date empty writes it, in yyyy-MM-dd form. If the
        // activity is gone, the date stays empty, so a later call can still set it.
        val firstLaunchDate = PreferenceHelper.isFirstToStartAppDate
        if (firstLaunchDate.isEmpty()) {
            context.get()?.let { activity ->
                PreferenceHelper.isFirstToStartAppDate = Utils.getUtils(activity).convertCurrentDateFormat("yyyy-MM-dd")
            }
        }
    }

    /**
     * [Show] App Config Alert Dialog
     */
    fun showAppConfigDialog(
        title: String,
        contentText: String,
        btnText: String,
        finalBtnText: String,
        onclickEvent: ((btnText: String) -> Unit)
    ) {
        // Only the no-argument callback is acted on. It passes finalBtnText, not btnText, to
        // onclickEvent; the editStr overload does nothing.
        val cadn = CustomAlertDialogNew.newInstance(context.get(), title, contentText, btnText,
            object : CustomDialogCallBack {
                override fun dataCallBack(editStr: String) {}
                override fun dataCallBack() {
                    onclickEvent.invoke(finalBtnText)
                }
            }, null,
            null
        )
        cadn.show()
        // Single-button mode is set after show is called.
        cadn.setSingleConfirmButton(true)
    }

    /**
     * [Local Data] Get Local Mapping Json
     */
    fun getLocalResJson(resRawJson: Int): String {
        // Returns the raw resource text unparsed, or an empty string when the activity is gone or
        // JsonParserUtils returns null.
        val activity = context.get()
        if (activity != null) {
            val json: String? = activity?.let { JsonParserUtils.get(it, resRawJson) }

            if (json != null) {
                return json
            }
        }
        return ""
    }
}
