/*
 * Runs the launch screen. It shows a random slogan and an optional remote landing image or video,
 * fetches remote config, and then runs a chain of startup requests in one lifecycleScope coroutine
 * before opening MainActivity. The chain fills shared stores (PreferenceHelper, the data holders
 * and the saved language entities) with language, function switch, option list and theme data.
 * Option lists are refetched only for types whose version differs from the saved version list, and
 * callApiUpdateVersion handles each type. Navigation happens in getToMainActivity, which waits for
 * both the version check and any landing video.
 */
package dorvovia.app1111

import android.content.ComponentCallbacks2
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AllMatchConditionTypeData
import com.lorderel.api.data.JobData.AllResumeMenuTypeData
import com.lorderel.api.data.JobData.OptionsVersionData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.SearchCompanyItemType
import com.lorderel.api.data.JobPost.SearchItemArray
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.function.utils.Utils
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.core.ParamsAgentUtil
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.model.FunctionSwitchResponse
import com.lorderel.newapi.model.LanguageListResponse
import com.lorderel.newapi.model.LanguagePackResponse
import com.lorderel.newapi.model.LanguageVc
import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoResponse
import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.JsonElement

import dorvovia.app1111.Data.OptionsVersionTypeData
import dorvovia.app1111.DataEnum.OptionsVersionType
import dorvovia.app1111.RemoteConfig.AppConfigClient
import dorvovia.app1111.UtilsView.dialog.languageModifyDialog.LanguageModifyDialogFragment
import dorvovia.app1111.core_lib.database.entities.LanguageEntity
import dorvovia.app1111.core_lib.database.entities.TranslationEntity
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.repository.PartTimeSearchRepository
import dorvovia.app1111.core_lib.widget.FitXYVideoView
import dorvovia.app1111.databinding.ActivityLoadingBinding
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.handlerResponse
import dorvovia.app1111.helper.AIAssistantQuestionsHelper
import dorvovia.app1111.helper.CustomThemeHelper
import dorvovia.app1111.helper.LogoPagePrependSetUpHelper
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.holder.MarketingListDataHolder
import dorvovia.app1111.holder.ResumeDataHolder
import dorvovia.app1111.manager.DarkModeManager
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.newResume.data.ResumeUtils

import java.util.Random

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class LogoActivity : BaseActivity() {
    /**
     * Nulled in onDestroy. Every view access goes through it with safe calls, so callbacks that
     * arrive late touch no views.
     */
    private var _binding: ActivityLoadingBinding? = null

    /**
     * These getters re-read the binding on each access, so they return null once _binding is
     * cleared.
     */
    private val remoteImageView: ImageView? get() = _binding?.remoteImageView
    private val remoteVideoView: FitXYVideoView? get() = _binding?.remoteVideoView

    private val apiServiceV5: V5ApiRepository by inject()
    private val apiServiceV6: ApiRepository by inject()
    private val i18nApiService: I18nApiRepository by inject()
    /**
     * Set true only right before the version check asks to navigate. getToMainActivity reads it to
     * decide whether a visible landing video may be left.
     */
    private var isCheckVersionCompleted = false
    /**
     * Created on first use with this activity. It supplies the version lists, raw resource
     * fallbacks, config text and dialogs.
     */
    val helper: LogoPagePrependSetUpHelper by lazy { LogoPagePrependSetUpHelper.init(this) }
    /**
     * The application object must be MainApplication, or the cast throws. It is resolved only on
     * first access.
     */
    val partTimeSearchRepository: PartTimeSearchRepository by lazy {
        (application as MainApplication).partTimeSearchRepository
    }
    /**
     * Read from UserPreference once, on first access. Later changes during this activity's life
     * are not seen.
     */
    private val userData: UserData? by lazy {
        UserPreference.getUserData()
    }
    /**
     * Starts empty. It becomes the MARKETING_LIST_VERSION entry of the new version list and is
     * stored after a successful marketing list fetch.
     */
    var marketingListVersion = ""

    // 初始化調用所有的 API
    private fun callApiOnInitialized() {
        // The steps run in order in one coroutine. A step that awaits a CompletableDeferred holds
        // back the rest until its listener completes it. The last three steps await no deferred of
        // their own.
        lifecycleScope.launch {
            // 履歷搜尋選項
            ResumeDataHolder.INSTANCE.fetchResumeSearchConditionData(this@LogoActivity)
            AIAssistantQuestionsHelper.INSTANCE.fetchAIAssistantQuestions(this@LogoActivity)
            // Parsing runs right after the fetch call returns, so it works on whatever
            // fetchAIAssistantQuestions has stored by then.
            AIAssistantQuestionsHelper.INSTANCE.parseQuestions()
            callApiGetFunctionSwitchData()
            // Part-time user info is fetched only when a saved user exists.
            userData?.let {
                fetchAndSavePartTimeUserInfo(it.talentNo)
            }
            callApiLanguageList()  // 語系清單
            callApiLanguageVersion()  // 語系版本
            callApiGetOptionVersion() // 版本號大小表
            callApiGetTheme() //獲取 Theme
        }
    }

    private suspend fun callApiLanguageList() {
        // Skipped when a system language is already stored, so the language picker appears only
        // when none is stored yet.
        if (PreferenceHelper.systemLanguage.second?.isNotEmpty() == true) return
        // The deferred turns the listener into a suspension point. It is completed when a language
        // is picked, when the response is not a LanguageListResponse, or on failure.
        val deferred = CompletableDeferred<Unit>()
        i18nApiService.getJobLangList(ConnectListener {
            it.handler(this@LogoActivity,
                onSuccess = {
                    (it.rtnData as? LanguageListResponse)?.let { data ->
                        LanguageModifyDialogFragment.newInstance(
                            title = data.title,
                            showHint = true,
                            languageList = data.list,
                            cancelable = false
                        ).setCallback(object : LanguageModifyDialogFragment.LanguageSelectedCallback {
                            // The chosen language is not used in this callback; it only resumes
                            // the launch flow.
                            override fun onLanguageSelected(language: LanguageListResponse.LanguageItem) {
                                // 完成後執行 logo 的流程
                                deferred.complete(Unit)
                            }
                        }).show(supportFragmentManager)
                    } ?: deferred.complete(Unit)
                },
                onFailure = {
                    deferred.complete(Unit)
                })
        })
        // The dialog is created with cancelable = false, so on that path the chain waits here
        // until a language is selected.
        deferred.await()
    }

    private suspend fun callApiLanguageVersion() {
        // On success the deferred is handed to saveLanguageVersion, so the chain resumes only when
        // that function completes it. Failure completes it at once.
        val deferred = CompletableDeferred<Unit>()
        i18nApiService.getJobLangLatestVersion(ConnectListener {
            it.handler(this, onSuccess = {
                lifecycleScope.launch {
                    saveLanguageVersion(it, this@LogoActivity, deferred)
                }
            }, onFailure = {
                deferred.complete(Unit)
            })
        })
        deferred.await()
    }

    /**
     * Downloads the language pack for the stored system language. Its page text sections become
     * LanguageEntity rows and its value list sections become TranslationEntity rows, all tagged
     * with that language code, and both lists go to saveLanguageEntities. onComplete(false) is
     * called here only when the result is not a LanguagePackResponse; otherwise onComplete is
     * passed on.
     */
    suspend fun callApiJobLang(onComplete: (Boolean) -> Unit) {
        val lang = PreferenceHelper.systemLanguage.second
        i18nApiService.getJobLang(lang, object : ConnectListener {
            override fun onResult(resultHttpData: ResultHttpData?) {
                ((resultHttpData?.rtnData as? LanguagePackResponse)?.let {
                    // The order of these addAll calls only sets row order, since each row carries
                    // its own texts.
                    val languageVcList = ArrayList<LanguageVc>()
                    languageVcList.addAll(it.home)
                    languageVcList.addAll(it.search)
                    languageVcList.addAll(it.searchResult)
                    languageVcList.addAll(it.apply)
                    languageVcList.addAll(it.login)
                    languageVcList.addAll(it.register)
                    languageVcList.addAll(it.resume)
                    languageVcList.addAll(it.jobCategoryPicker)
                    languageVcList.addAll(it.crop)
                    languageVcList.addAll(it.global)
                    languageVcList.addAll(it.picker)
                    languageVcList.addAll(it.forgetPassword)
                    languageVcList.addAll(it.launch)
                    languageVcList.addAll(it.setting)
                    languageVcList.addAll(it.notification)
                    languageVcList.addAll(it.applicationBox)
                    languageVcList.addAll(it.detailJob)
                    languageVcList.addAll(it.firstSelectJobConditions)
                    languageVcList.addAll(it.instantMessage)
                    languageVcList.addAll(it.elfQuickQuestion)
                    languageVcList.addAll(it.favorite)
                    languageVcList.addAll(it.apiGetEvents)
                    languageVcList.addAll(it.popListPartTime)
                    languageVcList.addAll(it.hotkeyList)
                    val entities = ArrayList<LanguageEntity>()
                    languageVcList.forEach { vc ->
                        val entity = try {
                            LanguageEntity(
                                showText = vc.showText,
                                fromText = vc.fromText,
                                defineText = vc.defineText,
                                languageCode = lang
                            )
                        } catch (e: Exception) {
                            "LanguageVc is null. vc：$vc".let {
                                FirebaseCrashlytics.getInstance()
                                    .recordException(NullPointerException(it))
                            }
                            null
                        }
                        entity?.let { entities.add(it) }
                    }
                    // 值表單
                    val translationVcList = ArrayList<LanguageVc>()
                    // Value list sections go to a separate entity type with the same four fields.
                    translationVcList.addAll(it.duty)
                    translationVcList.addAll(it.city)
                    translationVcList.addAll(it.trade)
                    translationVcList.addAll(it.major)
                    translationVcList.addAll(it.school)
                    translationVcList.addAll(it.nation)
                    translationVcList.addAll(it.certify)
                    translationVcList.addAll(it.compSkill)
                    translationVcList.addAll(it.workability)
                    translationVcList.addAll(it.searchItem)
                    translationVcList.addAll(it.resumeItem)
                    translationVcList.addAll(it.paramEmp)
                    translationVcList.addAll(it.paramResume)
                    translationVcList.addAll(it.api)

                    val translationEntities = ArrayList<TranslationEntity>()
                    translationVcList.forEach { vc ->
                        val translation = try {
                            TranslationEntity(
                                showText = vc.showText,
                                fromText = vc.fromText,
                                defineText = vc.defineText,
                                languageCode = lang
                            )
                        } catch (e: Exception) {
                            "LanguageVc is null. vc：$vc".let {
                                FirebaseCrashlytics.getInstance()
                                    .recordException(NullPointerException(it))
                            }
                            null
                        }
                        translation?.let { translationEntities.add(it) }
                    }
                    // A new coroutine is needed because onResult is not a suspend function.
                    lifecycleScope.launch {
                        saveLanguageEntities(entities, lang, translationEntities, onComplete)
                    }
                }) ?: onComplete(false)
            }
        })
    }


    // 獲取Function Switch Data
    private suspend fun callApiGetFunctionSwitchData() {
        // Both branches complete the deferred, so either outcome lets the chain continue.
        val deferred = CompletableDeferred<Unit>()
        i18nApiService.getFunctionSwitchJob(ConnectListener {
            it.handler(this@LogoActivity,
                onSuccess = {
                    val data = it.rtnData as?
                            FunctionSwitchResponse
                    data.let {
                        FunSwitchDataHolder.INSTANCE.setFunSwitchData(it)
                    }
                    deferred.complete(Unit)
                },
                onFailure = {
                    ("請求 Masa Function Switch 資料失敗了！！！" +
                            "\nResult：${Gson().toJson(it)}").let {
                        // The failed result is logged in full as Gson JSON. The holder's current
                        // data is then written back to itself, so earlier switch values stay in
                        // effect.
                        FirebaseCrashlytics.getInstance().recordException(
                            Exception(it)
                        )
                    }
                    val oldFunSwitchData =
                        FunSwitchDataHolder.INSTANCE.getFunSwitchData()
                    FunSwitchDataHolder.INSTANCE.setFunSwitchData(
                        oldFunSwitchData
                    )
                    deferred.complete(Unit)
                })
        })
        deferred.await()
    }

    // 獲取過期版本列表
    private suspend fun callApiGetOptionVersion() {
        // Nothing is awaited here. checkHasUpDataVersion runs from the listener and is the step
        // that moves on toward MainActivity. A failure, or a payload that is not
        // OptionsVersionData, is treated as an empty OptionsVersionData.
        apiServiceV5.getOptionsVersion(ConnectListener {
            it.handler(this@LogoActivity,
                onSuccess = {
                    (it.rtnData as? OptionsVersionData)?.let { response ->
                        checkHasUpDataVersion(response)
                    } ?: checkHasUpDataVersion(OptionsVersionData())
                },
                onFailure = {
                    checkHasUpDataVersion(OptionsVersionData())
                })
        })
    }

    // 获取 DutyList
    private suspend fun callApiWorkType(workType: Int, resRaw: Int) {
        // Fetches duty options for one work type. On success the list is reduced to BaseOptionType
        // items and serialized to JSON. On failure the bundled raw JSON for that type is used.
        apiServiceV5.getDutyList(workType, ConnectListener {
            val baseOptionString = it.handlerResponse(this@LogoActivity,
                onSuccess = {
                    (it.rtnData as? ArrayList<*>)?.let {
                        Gson().toJson(
                            it.filterIsInstance<BaseOptionType>()
                        )
                    }
                },
                onFailure = {
                    helper.getLocalResJson(resRawJson = resRaw)
                }
            )
            // 未知的工作類型一律存成全職 (1)
            val key = when (workType) {
                // Work types 2, 4, 16 and 32 keep their own key. Any other value, for example 8,
                // is stored under key 1.
                2 -> 2
                4 -> 4
                16 -> 16
                32 -> 32
                else -> 1
            }
            // A null string is stored as an empty string. That happens, for example, on a success
            // whose rtnData is not a list.
            PreferenceHelper.setWorkTypeList(key, baseOptionString ?: "")
        })
    }

    // 獲取 app Custom Theme of theme color
    private suspend fun callApiGetTheme() {
        // The theme payload is stored as JSON. Failure stores an empty string, replacing any
        // earlier theme.
        i18nApiService.getTheme(ConnectListener {
            it.handler(this,
                onSuccess = {
                    Gson().toJson(it.rtnData).let {
                        PreferenceHelper.setRemoteAppResource(it)
                    }
                },
                onFailure = {
                    PreferenceHelper.setRemoteAppResource("")
                })
        })
    }

    /**
     * Decides which option lists to refetch. Both lists come from helper.getVersionList, and each
     * gets a marketing list entry appended last: the new one from marketingListVersion, the old
     * one from the stored preference.
     */
    private fun checkHasUpDataVersion(response: OptionsVersionData) {
        val versionList = helper.getVersionList(response).apply {
            add(
                OptionsVersionTypeData(
                    type = OptionsVersionType.MARKETING_LIST_VERSION,
                    version = marketingListVersion
                )
            )
        }
        // Old versions come from the saved option data, or from getVersionList(null) when nothing
        // is saved.
        val oldVersionList: ArrayList<OptionsVersionTypeData> =
            (helper.getLocalOldData()?.let { helper.getVersionList(it) }
                ?: helper.getVersionList(null)).apply {
                add(
                    OptionsVersionTypeData(
                        type = OptionsVersionType.MARKETING_LIST_VERSION,
                        version = PreferenceHelper.marketingListVersion
                    )
                )
            }
        // The incremental path runs only when no test file exists and the stored package version
        // equals the fixed string written in the else branch. Otherwise, for example when none is
        // stored yet, every type is refetched and that string is stored once the update completes.
        if (!Utils.isTestFileExist() && PreferenceHelper.launchDataPackageAppVersion.isNotBlank() && PreferenceHelper.launchDataPackageAppVersion == "5.9.22.2" && oldVersionList.isNotEmpty()) {
            // List equality compares entries pairwise with OptionsVersionTypeData.equals. Equal
            // lists skip all fetches and go straight to navigation.
            if (versionList != oldVersionList) {
                val newVersionList = ArrayList<OptionsVersionTypeData>()
                // Entries are matched by index, so both lists must be in the same order and
                // oldVersionList must be at least as long. Example: new [A=3, B=5, M=x] against
                // old [A=3, B=4, M=x] collects only B=5.
                versionList.forEachIndexed { index, data ->
                    if (data.version != oldVersionList[index].version)
                        newVersionList.add(data)
                }
                callNeedUpdateVersion(newVersionList) {
                    // Versions are saved only inside the completion callback. If the update never
                    // completes, the old versions stay, and the same differences are found on the
                    // next launch.
                    helper.saveLocalOptionDataVersion(response)
                    isCheckVersionCompleted = true
                    getToMainActivity(intent)
                }
            } else {
                isCheckVersionCompleted = true
                getToMainActivity(intent)
            }
        } else {
            callNeedUpdateVersion(versionList) {
                helper.saveLocalOptionDataVersion(response)
                isCheckVersionCompleted = true
                PreferenceHelper.launchDataPackageAppVersion = "5.9.22.2"
                getToMainActivity(intent)
            }
        }
    }

    /**
     * Runs needUpdateVersion in a new lifecycleScope coroutine with this activity as context. The
     * completed callback is forwarded to it and is the only place the check is marked done.
     */
    private fun callNeedUpdateVersion(
        versionList: List<OptionsVersionTypeData>,
        completed: () -> Unit
    ) {
        lifecycleScope.launch {
            needUpdateVersion(versionList = versionList, context = this@LogoActivity, completed)
        }
    }

    /**
     * Fetches and stores the data for one option type. Most branches follow one pattern: build a
     * string from the server payload with a helper, fall back to the bundled raw JSON for that
     * type on failure, and store the result in PreferenceHelper, writing an empty string if it is
     * null. The MRT, TRA and SHOP branches only clear their stored list.
     */
    suspend fun callApiUpdateVersion(type: OptionsVersionType) {
        when (type) {
            //獲取履歷選單資料
            OptionsVersionType.RESUME_ITEM_VERSION -> {
                apiServiceV5.getTypeInfoData(ConnectListener {
                    // Resume menu data falls back to the bundled JSON both on failure and when the
                    // payload is not AllResumeMenuTypeData.
                    ResumeUtils.saveResumeUseData(this, it.handlerResponse(this, onSuccess = {
                        it.rtnData as? AllResumeMenuTypeData
                            ?: Gson().fromJson(helper.getLocalResJson(R.raw.allresumemenutype), AllResumeMenuTypeData::class.java)
                    }, onFailure = {
                        Gson().fromJson(helper.getLocalResJson(R.raw.allresumemenutype), AllResumeMenuTypeData::class.java)
                    }))
                })
            }
            //獲取工作內容
            OptionsVersionType.DUTY_VERSION -> {
                // The five work types are started as separate coroutines through
                // helper.coroutineAsync, and each stores under its own key.
                helper.coroutineAsync { callApiWorkType(1, R.raw.dutylisttype1) }
                helper.coroutineAsync { callApiWorkType(2, R.raw.dutylisttype2) }
                helper.coroutineAsync { callApiWorkType(4, R.raw.dutylisttype4) }
                helper.coroutineAsync { callApiWorkType(16, R.raw.dutylisttype16) }
                helper.coroutineAsync { callApiWorkType(32, R.raw.dutylisttype32) }
            }
            //獲取產業類別
            OptionsVersionType.TRADE_VERSION -> {
                apiServiceV5.getTradeList(ConnectListener {
                    it.handlerResponse(this, onSuccess = {
                        helper.getBaseDataSource(it)
                    }, onFailure = {
                        helper.getLocalResJson(R.raw.tradelisttype)
                    }).let { tradeData ->
                        PreferenceHelper.setTradeList(tradeData ?: "")
                    }
                })
            }
            //獲取城市資料
            OptionsVersionType.CITY_VERSION -> {
                // An empty string is passed as the first argument of the city list request.
                apiServiceV5.getCityList("", ConnectListener {
                    it.handlerResponse(this, onSuccess = {
                        helper.getBaseDataSource(it)
                    }, onFailure = {
                        helper.getLocalResJson(R.raw.citylisttype)
                    }).let { cityData ->
                        PreferenceHelper.setCityList(cityData ?: "")
                    }
                })
            }
            //獲取科系資料
            OptionsVersionType.MAJOR_VERSION -> {
                apiServiceV5.getMajorList(ConnectListener {
                    it.handlerResponse(this, onSuccess = {
                        helper.getBaseDataSource(it)
                    }, onFailure = {
                        helper.getLocalResJson(R.raw.majorlisttype)
                    }).let { majorData ->
                        PreferenceHelper.setMajorList(majorData ?: "")
                    }
                })
            }
            //獲取國籍資料
            OptionsVersionType.NATION_VERSION -> {
                apiServiceV5.getNationList(ConnectListener {
                    it.handlerResponse(this, onSuccess = {
                        helper.getBaseDataSource(it)
                    }, onFailure = {
                        helper.getLocalResJson(R.raw.nationlisttype)
                    }).let { nationData ->
                        PreferenceHelper.setNationList(nationData ?: "")
                    }
                })
            }
            //獲取語言能力
            OptionsVersionType.CERTIFY_VERSION -> {
                apiServiceV5.getCertifyList(ConnectListener {
                    it.handlerResponse(this, onSuccess = {
                        helper.getBaseDataSource(it)
                    }, onFailure = {
                        helper.getLocalResJson(R.raw.certifylisttype)
                    }).let { certifyData ->
                        PreferenceHelper.setCertifyList(certifyData ?: "")
                    }
                })
            }
            //獲取電腦能力
            OptionsVersionType.COMP_SKILL_VERSION -> {
                apiServiceV5.getCompSkillList(ConnectListener {
                    it.handlerResponse(this, onSuccess = {
                        helper.getBaseDataSource(it)
                    }, onFailure = {
                        helper.getLocalResJson(R.raw.compskilllisttype)
                    }).let { compSkillData ->
                        PreferenceHelper.setComputerSkillList(compSkillData ?: "")
                    }
                })
            }
            //獲取學校資料
            OptionsVersionType.SCHOOL_VERSION -> {
                apiServiceV5.getSchoolList(ConnectListener {
                    it.handlerResponse(this, onSuccess = {
                        helper.getBaseDataSource(it)
                    }, onFailure = {
                        helper.getLocalResJson(R.raw.schoollisttype)
                    }).let { schoolData ->
                        PreferenceHelper.setSchoolList(schoolData ?: "")
                    }
                })
            }
            //獲取工作福利
            OptionsVersionType.BENEFIT_VERSION -> {
                apiServiceV5.getBenefitList(ConnectListener {
                    it.handlerResponse(this, onSuccess = {
                        helper.getBaseDataSource(it)
                    }, onFailure = {
                        helper.getLocalResJson(R.raw.benefittype)
                    }).let { benefitData ->
                        PreferenceHelper.setBenefitList(benefitData ?: "")
                    }
                })
            }
            //獲取動態搜尋選項  (搜尋列)
            OptionsVersionType.SEARCH_VERSION -> {
                // The search, match, param and find branches pass rtnData, cast where needed, to
                // getDataSource instead of the whole result.
                apiServiceV5.getSearchConditionTypeData(ConnectListener {
                    it.handlerResponse(this, onSuccess = {
                        helper.getDataSource(it.rtnData)
                    }, onFailure = {
                        helper.getLocalResJson(R.raw.searchconditiontype)
                    }).let { searchData ->
                        PreferenceHelper.setSearchConditionTypeList(searchData ?: "")
                    }
                })
            }
            //獲取工作技能
            OptionsVersionType.WORK_ABILITY_VERSION -> {
                apiServiceV5.getWorkAbilityList(ConnectListener {
                    it.handlerResponse(this, onSuccess = {
                        helper.getBaseDataSource(it)
                    }, onFailure = {
                        helper.getLocalResJson(R.raw.talentskilltype)
                    }).let { workabilityList ->
                        PreferenceHelper.setWorkabilityList(workabilityList ?: "")
                    }
                })
            }
            //獲取人才資料符合條件 (履歷匹配符合條件)
            OptionsVersionType.MATCH_VERSION -> {
                apiServiceV5.getMatchConditionList(ConnectListener {
                    it.handlerResponse(this, onSuccess = {
                        helper.getDataSource(it.rtnData as? AllMatchConditionTypeData)
                    }, onFailure = {
                        helper.getLocalResJson(R.raw.matchconditiontype)
                    }).let { matchList ->
                        PreferenceHelper.setMatchConditionTypeList(matchList ?: "")
                    }
                })
            }
            //【企業】配置動態搜尋選項
            OptionsVersionType.PARAM_EMP_VERSION -> {
                // The param and find branches use the second repository with an ApiAction
                // constant.
                apiServiceV6.sendGetJson(ApiAction.API_PARAM_ACTION_EMP, ConnectListener {
                    it.handlerResponse(this, onSuccess = {
                        helper.getDataSource(it.rtnData as? SearchItemArray)
                    }, onFailure = {
                        helper.getLocalResJson(R.raw.paramemp)
                    }).let { paramEMPList ->
                        PreferenceHelper.setParamEMPVersionJson(paramEMPList ?: "")
                    }
                })
            }
            //【人才】配置動態搜尋選項
            OptionsVersionType.PARAM_RESUME_VERSION -> {
                apiServiceV6.sendGetJson(ApiAction.API_PARAM_ACTION_RESUME, ConnectListener {
                    it.handlerResponse(this, onSuccess = {
                        helper.getDataSource(it.rtnData as? SearchItemArray)
                    }, onFailure = {
                        helper.getLocalResJson(R.raw.paramresume)
                    }).let { paramResumeList ->
                        PreferenceHelper.setParamResumeVersionJson(paramResumeList ?: "")
                    }
                })
            }
            //【人才】找公司搜尋列選項
            OptionsVersionType.FIND_VERSION -> {
                apiServiceV6.getFindItemJson(ApiAction.API_PARAM_ACTION_FIND_ITEM, ConnectListener {
                    it.handlerResponse(this, onSuccess = {
                        helper.getDataSource(it.rtnData as? SearchCompanyItemType)
                    }, onFailure = {
                        helper.getLocalResJson(R.raw.finditem)
                    }).let { findList ->
                        PreferenceHelper.setParamFindVersionJson(findList ?: "")
                    }
                })
            }
            //取得捷運站線資料
            OptionsVersionType.MRT_VERSION -> PreferenceHelper.setSearchMRTList("")
            //取得火車站線資料
            OptionsVersionType.TRA_VERSION -> PreferenceHelper.setSearchTrainList("")
            //取得商圈資料
            OptionsVersionType.SHOP_VERSION -> PreferenceHelper.setSearchBusinessList("")
            //取得Talent 接收到的 NotificationList 資訊
            OptionsVersionType.MARKETING_LIST_VERSION -> {
                // A suspend call for the saved user's talentNo, which is null when no user is
                // saved. On success the holder gets the JSON payload and marketingListVersion is
                // stored, so the next comparison sees this version as current. On failure nothing
                // is stored.
                val marketingListData = i18nApiService.getMarketingList(userData?.talentNo)
                marketingListData.handler(this,
                    onSuccess = {
                        MarketingListDataHolder.INSTANCE.setMarketingListData(marketingListData.rtnData as? JsonElement)
                        PreferenceHelper.setMarketingListVersion(marketingListVersion)
                    })
            }
        }
    }

    /**
     * Resolves string resources through LanguageHelper instead of getString.
     */
    private fun getTranslatedText(@StringRes stringResId: Int): String =
        LanguageHelper.INSTANCE.getTranslatedText(stringResId)

    // 獲取和 save 兼職者詳細資料
    private suspend fun fetchAndSavePartTimeUserInfo(talentNo: String) {
        // The result comes from a suspend call. Saving is launched in a separate coroutine, so the
        // startup chain does not wait for it.
        i18nApiService.getPartTimeUserInfo(talentNo).let { apiResult ->
            apiResult.handler(
                this@LogoActivity,
                onSuccess = {
                    (apiResult.rtnData as? GetPartTimeUserInfoResponse)?.let { info ->
                        lifecycleScope.launch {
                            savePartTimeUserInfo(this@LogoActivity, info)
                        }
                    }
                }
            )
        }
    }

    /**
     * Called from two places: when the version check completes and when the landing video ends. It
     * proceeds only if the video view is GONE, or if it is VISIBLE, not playing and the check is
     * done. So whichever of the two events comes last opens MainActivity.
     */
    private fun getToMainActivity(intent: Intent?) {
        // Stops a repeated call after finish has already run.
        if (isFinishing) {
            return
        }

        // With a null binding the visibility is null, which is neither GONE nor VISIBLE, so
        // nothing happens after onDestroy.
        if (remoteVideoView?.visibility != View.GONE &&
            (!isCheckVersionCompleted ||
                    remoteVideoView?.visibility != View.VISIBLE ||
                    remoteVideoView?.isPlaying == true)
        ) {
            return
        }

        // All launch extras are forwarded to MainActivity, including the deep link extra added in
        // intentSetup.
        val bundle = intent?.extras
        val mainIntent = Intent(this@LogoActivity, MainActivity::class.java)

        bundle?.let {
            mainIntent.putExtras(it)
        }
        startActivity(mainIntent)
        // Finishing takes the launch screen off the back stack.
        this@LogoActivity.finish()
    }

    private fun initView() {
        // Runs after setFirebaseRemoteConfig has only started its fetch, so the views are set up
        // while the request is pending.
        intentSetup()
        viewSetup()
        setRandomSlogan()
    }

    private fun intentSetup() {
        intent.data?.let {
            // 外部連進來的參數，新增到 intent 中
            val deepLinkParams = it.query ?: it.toString()
            intent.putExtra("external_deeplink_key", deepLinkParams)
        }

        // 外部廣告商連進來的參數透過連結傳進來，mappping到agent上
        intent.data?.getQueryParameters("agent")?.takeIf { it.isNotEmpty() }?.let {
            // All agent query values are joined with underscores, so ?agent=a&agent=b gives a_b.
            // Nothing is set when the parameter is absent or empty.
            ParamsAgentUtil.setDynamicAgentParams(agent = it.joinToString("_"))
        }
    }

    private fun setRandomSlogan() {
        //set slogan random
        val slogans = ArrayList<String>()
        slogans.add(getTranslatedText(R.string.launch_launchTip1))
        slogans.add(getTranslatedText(R.string.launch_launchTip2))
        slogans.add(getTranslatedText(R.string.launch_launchTip3))
        slogans.add(getTranslatedText(R.string.launch_launchTip4))
        slogans.add(getTranslatedText(R.string.launch_launchTip5))
        slogans.add(getTranslatedText(R.string.launch_launchTip6))
        // nextInt(6) picks an index from 0 to 5, one per tip.
        val slogan = slogans[Random().nextInt(slogans.size)]
        _binding?.randomSlogan?.text = slogan
    }

    // region viewSetup
    private fun viewSetup() {
        // 設定淺色狀態欄
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // 設定 icon
        if (helper.isPad()) {
            // Padding values are in pixels and apply only on tablets.
            _binding?.logoImage?.setPadding(150, 150, 150, 150)
        }

        val remoteAppResource = CustomThemeHelper.getAppResource()
        // Nothing changes when no landing resource is stored or its mime type or URL is empty. The
        // views then keep their layout visibility.
        remoteAppResource?.landingImage?.let {
            if (!it.mimeType.isNullOrEmpty() && !it.url.isNullOrEmpty()) {
                val mimeType = it.mimeType!!
                // Only the mime type prefix chooses the view: image types load through Glide,
                // video types play, and anything else hides both views.
                when {
                    mimeType.startsWith("image") -> {
                        remoteVideoView?.visibility = View.GONE
                        remoteImageView?.visibility = View.VISIBLE
                        remoteImageView?.let { imageView ->
                            Glide
                                .with(this)
                                .load(it.url)
                                .into(imageView)
                        }
                    }
                    mimeType.startsWith("video") -> {
                        remoteImageView?.visibility = View.GONE
                        remoteVideoView?.visibility = View.VISIBLE
                        remoteVideoView?.setVideoPath(it.url ?: "")
                        // The completion listener is set only when a system language is stored. It
                        // lets the end of the video trigger navigation.
                        if ((PreferenceHelper.systemLanguage.second?.length ?: 0) > 0) {
                            remoteVideoView?.setOnCompletionListener {
                                getToMainActivity(intent)
                            }
                        }
                        remoteVideoView?.start()
                    }
                    else -> {
                        remoteImageView?.visibility = View.GONE
                        remoteVideoView?.visibility = View.GONE
                    }
                }
            }
        }
    }
    // endregion

    private fun setMode() {
        // Runs before super.onCreate, so the UI mode is set before the activity is created.
        DarkModeManager.init(this).setAppUiMode()
    }

    private fun setFirebaseRemoteConfig() {
        AppConfigClient.fetchRemoteConfig {
            // A null config text is treated as an empty list.
            val configArr: ArrayList<String> = helper.getConfigText() ?: ArrayList()
            // If the helper reports the config entries as empty, startup continues without a
            // dialog. Otherwise entries 0 to 2 are used as title, content and button text, so the
            // list must hold at least three.
            if (helper.checkConfigArrayInAmongIsEmpty(configArr)) {
                callApiOnInitialized()
            } else {
                helper.showAppConfigDialog(
                    title = configArr[0],
                    contentText = configArr[1],
                    btnText = configArr[2],
                    finalBtnText = configArr[2]
                ) { result ->
                    if (result == "離開") {
                        finish()
                    } else {
                        callApiOnInitialized()
                    }
                }
            }
        }
    }

    /**
     * Order: UI mode, binding, install date and analytics, then the asynchronous remote config
     * fetch that later starts the API chain, then initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setMode()
        super.onCreate(savedInstanceState)
        _binding = ActivityLoadingBinding.inflate(layoutInflater)
        setContentView(_binding?.root)
        helper.saveTodayInstallOpenDate()
        helper.googleMapBug()
        // Firebase 紀錄首頁
        FirebaseAnalyticsManager.sendScreenName(this, getString(R.string.launcher))
        FirebaseAnalyticsManager.sendGAEvent(getString(R.string.launcher))

        // The API chain starts only from this fetch's callback, so no startup request runs before
        // remote config returns.
        setFirebaseRemoteConfig()

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after super, so the view getters return null for any callback that arrives after
        // destruction.
        _binding = null
    }

    override fun onTrimMemory(level: Int) {
        // 背景時強制結束
        super.onTrimMemory(level)
        // At TRIM_MEMORY_COMPLETE the launch screen finishes instead of staying in the background.
        if (level == ComponentCallbacks2.TRIM_MEMORY_COMPLETE) {
            this@LogoActivity.finish()
        }
    }

}
