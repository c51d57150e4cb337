/*
 * Runs the screen shown after voice recording as a state machine over ResultMode:
 * setCurrentResultMode stores the mode and, while a view exists, updateResultUI redraws the panel.
 * Entering ResumeGenerating or AutobiographyGenerating also starts the network work, and that work
 * ends by calling setCurrentResultMode again with a finished or failed mode. Resume creation
 * either calls createResumeFromVoice directly when no audio segments exist, or merges and uploads
 * the audio, registers the record and hands its UUID to a VoiceProcessingChecker whose events
 * carry the outcome. The autobiography step fetches a generated text and writes it into the
 * resume's preview data. The start, hint, guide and back actions all branch on currentResultMode,
 * and resumeGuid is the shared value that creation writes and the autobiography and navigation
 * steps read.
 */
package dorvovia.app1111.view.newResume.ai_import

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.ResumeStatusResult
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.ToOrgan
import com.lorderel.newapi.model.AutobiographyTemplateResponseV5
import com.lorderel.newapi.model.CreateResumeFromVoiceResponse
import com.lorderel.newapi.model.RecordCreateInfoMessageType
import com.lorderel.newapi.model.RecordCreateInfoResponse
import com.lorderel.newapi.model.RecordDetectInfoResponse
import com.lorderel.newapi.model.RecordUploadResponse
import dorvovia.app1111.Data.ResumeDetailViewData
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.FragmentVoiceResumeResultBinding
import dorvovia.app1111.extension.accessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.VoiceProcessingChecker
import dorvovia.app1111.helper.VoiceProcessingWorker
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.holder.ResumeDataHolder
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.newResume.ResumeDetailFragment
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * 語音建檔結果頁
 */
class VoiceResumeResultFragment : VoiceResumeBaseFragment() {

    /**
     * Holds the argument keys, the animation delay, the factory and the keys of the fragment
     * result this screen sends back.
     */
    companion object {
        /**
         * These keys are read only by the lazy syncRestep properties, each of which decides
         * whether one restep block is included in the creation request.
         */
        private const val ARG_IS_SYNC_RESTEP_2_DATA = "ARG_IS_SYNC_RESTEP_2_DATA"
        private const val ARG_IS_SYNC_RESTEP_3_DATA = "ARG_IS_SYNC_RESTEP_3_DATA"
        private const val ARG_IS_SYNC_RESTEP_4_DATA = "ARG_IS_SYNC_RESTEP_4_DATA"

        /**
         * Milliseconds that doInitialized waits after starting the logo animation before it fades
         * in the guide icon, the close icon and the body.
         */
        private const val ANIMATION_STEP_DURATION = 800L

        /**
         * Each flag controls whether the matching restep object held by ResumeDataHolder is put
         * into the sync JSON sent with the resume creation request.
         */
        @JvmStatic
        fun newInstance(
            isSyncRestep2Data: Boolean,
            isSyncRestep3Data: Boolean,
            isSyncRestep4Data: Boolean,
        ): VoiceResumeResultFragment {
            return VoiceResumeResultFragment().apply {
                // For example, newInstance(true, false, false) stores only the restep2 flag as
                // true, so createSyncJson later builds an object holding just a "restep2" key.
                arguments = bundleOf(
                    ARG_IS_SYNC_RESTEP_2_DATA to isSyncRestep2Data,
                    ARG_IS_SYNC_RESTEP_3_DATA to isSyncRestep3Data,
                    ARG_IS_SYNC_RESTEP_4_DATA to isSyncRestep4Data,
                )
            }
        }

        /**
         * The over-limit dialog in checkVoiceResumeAvailable sends its result under this key, with
         * KEY_SHOW_ADD_METHOD_DIALOG set to true, right before it navigates back.
         */
        const val REQUEST_KEY = "REQUEST_KEY_VOICE_RESUME_RESULT"

        const val KEY_SHOW_ADD_METHOD_DIALOG = "KEY_SHOW_ADD_METHOD_DIALOG"
    }

    /**
     * ### Fragment 目前畫面上的 UI 狀態：
     *
     * - [NotMergedAudioFile]：尚未合併及上傳音檔
     * - [ResumeGenerating]：履歷產生中
     * - [NotGenerateAutobiography]：尚未產生自傳內文
     * - [AutobiographyGenerating]：自傳產生中
     * - [AutobiographyGenerated]：已產生自傳內容
     * - [ResumeIncomplete]：已產生不完整履歷
     * - [ResumeBuildFailed]：履歷建置失敗
     */
    private sealed class ResultMode {
        data object NotMergedAudioFile : ResultMode()
        data object ResumeGenerating : ResultMode()
        data object NotGenerateAutobiography : ResultMode()
        data object AutobiographyGenerating : ResultMode()
        data object AutobiographyGenerated : ResultMode()
        data object ResumeIncomplete : ResultMode()
        /**
         * hasUnfinishedRecord selects the failure texts and the suggestion list, hides the hint
         * button, and makes the start button return to the intro instead of re-checking
         * availability.
         */
        data class ResumeBuildFailed(val hasUnfinishedRecord: Boolean) : ResultMode()
    }

    /**
     * createVoiceResumeInfo throws this type, and generateResume's catch tests for it by type to
     * build ResumeBuildFailed with hasUnfinishedRecord set to true.
     */
    private class HasUnfinishedRecordException(message: String) : IllegalStateException(message)

    /**
     * Holds a value only between onCreateView and onDestroyView; setCurrentResultMode checks it
     * for null before it touches any views.
     */
    private var _binding: FragmentVoiceResumeResultBinding? = null
    /**
     * Reading this after onDestroyView throws through the non-null assertion, so code that can run
     * later must go through _binding.
     */
    private val binding: FragmentVoiceResumeResultBinding get() = _binding!!

    /**
     * Both repositories are resolved lazily through Koin on first use.
     */
    private val apiRepository: ApiRepository by inject()
    private val v5ApiRepository: V5ApiRepository by inject()

    /**
     * ApiManager is the callback-style client used to load resume preview data and to send the
     * autobiography.
     */
    private val apiManager: ApiManager by lazy { ApiManager.getInstance() }

    private val crashlytics: FirebaseCrashlytics by lazy { Firebase.crashlytics }
    private val gson: Gson by lazy { Gson() }

    /** 另存的 restep2 資料，僅在參數要求帶入時取得 */
    private val syncRestep2Data: JsonObject? by lazy {
        // getBoolean returns false for a missing key, and the comparison with true also covers
        // null arguments.
        val isSync = arguments?.getBoolean(ARG_IS_SYNC_RESTEP_2_DATA) == true
        // This is also null when the holder has no searchConditionData; the value is computed
        // once, so later holder changes are not seen.
        if (isSync) ResumeDataHolder.INSTANCE.searchConditionData?.restep2 else null
    }

    /** 另存的 restep3 資料，僅在參數要求帶入時取得 */
    private val syncRestep3Data: JsonObject? by lazy {
        val isSync = arguments?.getBoolean(ARG_IS_SYNC_RESTEP_3_DATA) == true
        if (isSync) ResumeDataHolder.INSTANCE.searchConditionData?.restep3 else null
    }

    /** 另存的 restep4 資料，僅在參數要求帶入時取得 */
    private val syncRestep4Data: JsonObject? by lazy {
        val isSync = arguments?.getBoolean(ARG_IS_SYNC_RESTEP_4_DATA) == true
        if (isSync) ResumeDataHolder.INSTANCE.searchConditionData?.restep4 else null
    }

    /**
     * The shared recorder instance whose segments generateResume checks and merges; onDestroyView
     * releases it.
     */
    private val audioRecordUtil: VoiceResumeAudioRecordUtil by lazy { VoiceResumeAudioRecordUtil.INSTANCE }
    private val i18nApiRepository: I18nApiRepository by inject()

    /** 目前面板切換狀態 */
    private var currentResultMode: ResultMode = ResultMode.NotMergedAudioFile
    /**
     * Has a value only while a new checker has been created for a record UUID; onDestroyView stops
     * it and clears it.
     */
    private var voiceProcessingChecker: VoiceProcessingChecker? = null
    /**
     * The record UUID currently being processed, which the failure events pass to recordFinished
     * before it is cleared.
     */
    private var voiceProcessingUuid: String? = null
    /**
     * Empty until a creation succeeds, either directly or through a CreateResumeSuccess event;
     * generateAutobiography rejects an empty value, and navigation falls back to the intro when it
     * is blank.
     */
    private var resumeGuid: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the root view is returned to the fragment, which
        // attaches it.
        _binding = FragmentVoiceResumeResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the shared recorder using the application context, so no reference to the
        // activity is passed in.
        audioRecordUtil.release(baseActivity.applicationContext)
        // Stopping the checker keeps its event handler from running after the views are gone;
        // clearing the reference lets a later start create a fresh one.
        voiceProcessingChecker?.stop()
        voiceProcessingChecker = null
        // Cleared last, so any mode change that arrives afterwards only updates currentResultMode
        // and skips the redraw.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // doInitialized launches a coroutine and returns at once, so the listeners are attached
        // while the body is still hidden by the animation delay.
        doInitialized()
        setListener()
    }

    /** 檢查可否可以使用語音建檔功能 */
    private fun checkVoiceResumeAvailable() {
        // 檢查是否允許使用語音建立
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            // Runs on Main.immediate, switching to IO only for the request; every failure,
            // including the thrown API error below, ends in the catch, which returns to the intro.
            try {
                // A talentNo that does not parse as an Int is sent as 0.
                val data = withContext(Dispatchers.IO) { i18nApiRepository.recordDetectInfo(talentNo.toIntOrNull() ?: 0) }

                // rtnData may already be the parsed response or a raw ResponseBody that still has
                // to be parsed; any other type leaves response null.
                val rtnData = data.rtnData
                val response = when {
                    rtnData is RecordDetectInfoResponse -> rtnData
                    rtnData is ResponseBody -> gson.fromJson(rtnData.string(), RecordDetectInfoResponse::class.java)
                    else -> null
                }

                // Both a 200 code and a parsed body are required; otherwise an exception carrying
                // the server message or the whole result as JSON is thrown.
                if (data.rtnCode == 200 && response != null) {
                    // monthlyCount is the number of uses counted this month and is compared with
                    // the per-month limit below.
                    val monthlyCount = response.data.monthlyCount
                    when {
                        // A blocked account gets a warning dialog whose button returns to the
                        // intro; the blocked check is evaluated first, before the quota check.
                        response.blocked -> displayDialog(
                            message1 = getTranslatedText(R.string.g_warning),
                            message2 = getTranslatedText(R.string.resume_isBlockedTips),
                            rightBtnText = getTranslatedText(R.string.g_finish),
                            isCancelable = true,
                            rightBtnCallback = {
                                gotoBack(FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class), true)
                            }
                        )

                        // Worked example: a limit of 5 with monthlyCount 5 gives 0, so the
                        // over-limit dialog is shown; monthlyCount 3 gives 2 and falls through to
                        // the else branch.
                        FunSwitchDataHolder.INSTANCE.voiceResumeUseLimitPerMonth() - monthlyCount <= 0 -> displayDialog(
                            message1 = getTranslatedText(R.string.resume_overMax),
                            message2 = getTranslatedText(R.string.resume_overMaxMessage),
                            rightBtnText = getTranslatedText((R.string.resume_ussOtherMethod)),
                            leftBtnText = getTranslatedText(R.string.g_close),
                            rightBtnCallback = {
                                setFragmentResult(REQUEST_KEY, bundleOf(KEY_SHOW_ADD_METHOD_DIALOG to true))
                                gotoBack(FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class), true)
                            },
                        )

                        else -> gotoBack(FragmentSwitchManager.getTag(VoiceResumeResultFragment::class), true)
                    }
                } else {
                    // The server message is preferred, and the full result serialized by Gson is
                    // used only when no response could be parsed.
                    val message = response?.message ?: ("RecordDetectInfo API 回傳錯誤\nResult：" + gson.toJson(data))
                    throw IllegalStateException(message)
                }
            } catch (e: Throwable) {
                // The exception is recorded and the user is sent back to the intro, so a failed
                // availability check never leaves this screen in a failed mode.
                crashlytics.recordException(e)
                gotoBack(FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class), true)
            }
        }
    }

    /**
     * 檢查並建立另存資料 Json
     *
     * @return 取得到的另存資料。
     *
     * - 若頁面沒有另存資料，則不建立此部份的 Json
     * - 若頁面內所有另存資料都不存在，則回傳 null
     */
    private fun createSyncJson(): JsonObject? {
        // Exceptions thrown while building the JSON are recorded and turned into null, so the
        // creation request simply goes out without sync data.
        return try {
            val json = JsonObject()

            // Each block passes through Gson's tree conversion before it is added, so it is stored
            // under its key as a JsonObject.
            syncRestep2Data?.let { data -> json.add("restep2", gson.toJsonTree(data).asJsonObject) }
            syncRestep3Data?.let { data -> json.add("restep3", gson.toJsonTree(data).asJsonObject) }
            syncRestep4Data?.let { data -> json.add("restep4", gson.toJsonTree(data).asJsonObject) }

            // For example, when only restep3 exists the result is {"restep3": {...}}; when none of
            // the three exist, null is returned instead of an empty object.
            if (json.size() > 0) {
                json
            } else {
                null
            }
        } catch (e: Throwable) {
            // Returning null here means that a serialization failure does not block resume
            // creation.
            crashlytics.recordException(e)
            null
        }
    }

    /** 產生履歷 */
    private suspend fun createVoiceResume() {
        // With no stored user data, an empty access token is sent.
        val data = UserPreference.getUserData()
            .let { apiRepository.createResumeFromVoice(it?.accessToken ?: "", null, null, createSyncJson()) }

        // The cast yields null when rtnData is an error body or another type, which routes the
        // call to the error branch.
        val response = data.rtnData as? CreateResumeFromVoiceResponse

        // Api Log
        callApiCatchLog(CatchLogEvent.API, getString(R.string.event_create_resume_from_voice), gson.toJson(response))
        // This path runs only when no audio segments exist, so the voice cost is logged with a
        // duration of 0.
        callApiCatchLog(eventName = getString(R.string.event_voice_resume_generate_resume_next), otd = getVoiceCostOtd(duration = 0))

        // Success needs a 200 code, a parsed response and status 1; any other combination throws.
        if (data.rtnCode == 200 && response != null && response.status == 1) {
            // 更新履歷 Guid
            resumeGuid = response.resumeGuid
            // 將履歷Guid寫入Set
            PreferenceHelper.successfulVoiceResumeGuidSet += resumeGuid
            // resumeType 0 maps to ResumeIncomplete and any other value maps to
            // NotGenerateAutobiography; the same mapping is used when a CreateResumeSuccess event
            // arrives.
            setCurrentResultMode(
                when (response.resumeType) {
                    0 -> VoiceResumeResultFragment.ResultMode.ResumeIncomplete
                    else -> VoiceResumeResultFragment.ResultMode.NotGenerateAutobiography
                }
            )
        } else {
            // errorBody 取得錯誤訊息
            val message = response?.message ?: (data.rtnData as? ResponseBody)?.string()
                ?: ("CreateResume API 回傳錯誤\nResult：" + gson.toJson(data))
            // The exception propagates to generateResume's catch, which shows ResumeBuildFailed
            // with hasUnfinishedRecord set to false.
            throw IllegalStateException(message)
        }
    }

    /**
     * Registers the uploaded record under the same UUID used for the upload and attaches the sync
     * JSON; it returns normally only when the server accepts the record.
     */
    private suspend fun createVoiceResumeInfo(recordUUID: String) {
        val data = i18nApiRepository.recordCreateInfo(talentNo, recordUUID, createSyncJson())
        val response = when (val rtnData = data.rtnData) {
            is RecordCreateInfoResponse -> rtnData
            is ResponseBody -> gson.fromJson(rtnData.string(), RecordCreateInfoResponse::class.java)
            else -> null
        }

        // This message check comes before the status check, so an unfinished-record reply is
        // classified as such whatever its code or status.
        if (response?.message == RecordCreateInfoMessageType.HAS_UNFINISHED_RECORD.value) {
            throw HasUnfinishedRecordException("有未完成的錄音記錄")
        }

        // Any non-200 code, an unparsed body or a false status is treated as a failure.
        if (data.rtnCode != 200 || response == null || !response.status) {
            val message = response?.message ?: ("RecordCreateInfo API 回傳錯誤\nResult：" + gson.toJson(data))
            throw IllegalStateException(message)
        }
    }

    /** 初始化 */
    private fun doInitialized() = with(binding) {
        // The coroutine belongs to the view lifecycle, so destroying the view during the delay
        // cancels the remaining steps.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            // 初始化 logo 動畫
            initializeLogo(videoLogo)
            // 等待動畫
            delay(ANIMATION_STEP_DURATION)
            // 顯示指導按鈕及關閉按鈕
            imgGuide.visibleWithAnim(true)
            // The guide and close icons fade in first and the body follows.
            imgClose.visibleWithAnim(true)
            // 顯示 UI
            clBody.visibleWithAnim(true)

            // 設置目前面板
            setCurrentResultMode(ResultMode.NotMergedAudioFile)

            // 顯示 "產生履歷教學"
            showGenerateResumeTutorial()
        }
    }

    /**
     * On success the callback hands the first generated text to saveAutobiography; an empty result
     * or an API failure returns the screen to NotGenerateAutobiography.
     */
    private suspend fun generateAutobiography() {
        withContext(Dispatchers.IO) {
            try {
                // check and error throw IllegalStateException, which the catch below records
                // before it resets the mode.
                check(!TextUtils.isEmpty(resumeGuid)) { "resumeGuid 不能為空" }
                val accessToken = UserPreference.getUserData()?.accessToken
                    ?: error("accessToken 不能為空")

                // The outcome is delivered through this callback, and each branch inside it sets
                // the next mode.
                apiRepository.getAutobiographyTemplateV5(accessToken, resumeGuid) { data ->
                    data.handler(
                        baseActivity,
                        onSuccess = {
                            val response = data.rtnData as? AutobiographyTemplateResponseV5
                            if (data.rtnCode == 200 && response != null) {
                                // Only the first entry of the result list is saved; if the view
                                // lifecycle owner is gone, no save is launched.
                                response.result?.firstOrNull()?.let { autobiography ->
                                    viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
                                        // The save runs on the view lifecycle scope, so it is
                                        // skipped if the view is destroyed before the callback
                                        // arrives.
                                        saveAutobiography(resumeGuid, autobiography)
                                    } ?: Unit
                                } ?: run {
                                    // When the message is null, an empty text is passed to the
                                    // snackbar.
                                    showBaseSnackBar(response.message ?: "")
                                    // The recorded exception uses the server message when there is
                                    // one, and otherwise the full result as JSON.
                                    crashlytics.recordException(IllegalStateException(
                                        response.message ?: ("自傳生成結果為空\nResult：" + gson.toJson(data))
                                    ))
                                    // Going back to NotGenerateAutobiography lets the user retry
                                    // from the start button.
                                    setCurrentResultMode(ResultMode.NotGenerateAutobiography)
                                }
                            } else {
                                // A non-200 code or an unexpected response type is recorded with
                                // the full result.
                                crashlytics.recordException(IllegalStateException("產生 AI 自傳 API 回傳錯誤\nResult：" + gson.toJson(data)))
                                setCurrentResultMode(ResultMode.NotGenerateAutobiography)
                            }
                        },
                        onFailure = {
                            crashlytics.recordException(IllegalStateException("getAutobiographyTemplateV5 Error\nResult：" + gson.toJson(data)))
                            setCurrentResultMode(ResultMode.NotGenerateAutobiography)
                        }
                    )
                }
            } catch (e: Throwable) {
                // Covers an empty resumeGuid, a missing access token and anything the request
                // throws before the callback runs.
                crashlytics.recordException(e)
                setCurrentResultMode(ResultMode.NotGenerateAutobiography)
            }
        }
    }

    /** 建立履歷 */
    private suspend fun generateResume() {
        // All the network steps run on IO; any exception from them, and from createVoiceResume's
        // state update, ends in the catch.
        withContext(Dispatchers.IO) {
            try {
                // A fresh UUID for each attempt ties the upload, the record registration and the
                // status polling together.
                val recordUUID = UUID.randomUUID().toString()
                // With no recorded segments the resume is created directly and no polling is used.
                if (audioRecordUtil.checkAnySegment().not()) {
                    createVoiceResume()
                } else {
                    // Each step throws on failure, so the record is registered only after a
                    // successful upload, and polling starts only after both succeed.
                    uploadVoiceFile(recordUUID)
                    createVoiceResumeInfo(recordUUID)
                    // Setting the UUID starts a VoiceProcessingChecker, whose events later set the
                    // final mode; the screen stays in ResumeGenerating until then.
                    setVoiceProcessingUuid(recordUUID)
                }
            } catch (e: Throwable) {
                // A HasUnfinishedRecordException produces ResumeBuildFailed(true); every other
                // failure produces ResumeBuildFailed(false).
                crashlytics.recordException(e)
                // The type check on the caught exception is the only place where
                // hasUnfinishedRecord becomes true.
                setCurrentResultMode(ResultMode.ResumeBuildFailed(hasUnfinishedRecord = e is HasUnfinishedRecordException))
            }
        }
    }

    /** 取得履歷自傳資料內容 */
    private suspend fun getResumeAutobiographyDataData(resumeGuid: String): AutobiographyData {
        // Turns the callback into a suspend call that resumes once, either with the preview data
        // or with an exception carrying the full result as JSON.
        return suspendCoroutine { coroutineContinuation ->
            apiManager.getResumePreviewData(ApiAction.API_JOB_ACTION_RESUME_PREVIEW, resumeGuid, "", "", false, false, getUserData(), ConnectListener { data: ResultHttpData ->
                val autobiographyData = data.rtnData as? AutobiographyData
                // Any rtnData that is not AutobiographyData, including an error result, becomes an
                // exception.
                if (autobiographyData != null) {
                    coroutineContinuation.resume(autobiographyData)
                } else {
                    coroutineContinuation.resumeWithException(
                        IllegalStateException("getResumePreviewData Error\nResult：" + gson.toJson(data))
                    )
                }
            })
        }
    }

    /** voicecost JSON */
    private fun getVoiceCostOtd(duration: Int) = JSONObject().apply { put("voicecost", duration) }.toString()

    /**
     * Only the two modes that show the guide icon map to an event; an empty string means that
     * nothing is logged.
     */
    private fun guideClickCatchLog() {
        val events = when (currentResultMode) {
            ResultMode.NotMergedAudioFile -> getString(R.string.event_voice_resume_generate_resume_guide)
            ResultMode.NotGenerateAutobiography -> getString(R.string.event_voice_resume_generate_autobiography_guide)
            else -> ""
        }
        if (events.isNotEmpty()) {
            callApiCatchLog(eventName = events)
        }
    }

    /**
     * The tutorial flag is set to showable first, so a tapped guide icon replays the tutorial even
     * after it has been seen.
     */
    private fun handleGuideClickEvent() {
        guideClickCatchLog()
        when (currentResultMode) {
            ResultMode.NotMergedAudioFile -> {
                tutorialHelper.setTutorialCanShow(TutorialHelper.Type.VOICE_RESUME_GENERATE_RESUME, true)
                showGenerateResumeTutorial()
            }

            ResultMode.NotGenerateAutobiography -> {
                tutorialHelper.setTutorialCanShow(TutorialHelper.Type.VOICE_RESUME_GENERATE_AUTOBIOGRAPHY, true)
                showGenerateAutobiographyTutorial()
            }

            else -> Unit
        }
    }

    /**
     * The hint button acts only in NotGenerateAutobiography, where it skips ahead to the resume,
     * and in ResumeBuildFailed, where it returns to the intro.
     */
    private fun handleHintBtnClickEvent(mode: ResultMode) = with(binding) {
        hintBtnClickCatchLog()
        when (mode) {
            ResultMode.NotGenerateAutobiography -> navigationResumeDetailFragment()
            is ResultMode.ResumeBuildFailed -> gotoBack(FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class), true)
            else -> Unit
        }
    }

    /**
     * For example, tapping start in NotMergedAudioFile switches to ResumeGenerating, and
     * updateResultUI then runs generateResume.
     */
    private fun handleStartBtnClickEvent(mode: ResultMode) = with(binding) {
        startBtnClickCatchLog()
        when (mode) {
            ResultMode.NotMergedAudioFile -> setCurrentResultMode(ResultMode.ResumeGenerating)
            ResultMode.NotGenerateAutobiography -> setCurrentResultMode(ResultMode.AutobiographyGenerating)
            ResultMode.ResumeIncomplete, ResultMode.AutobiographyGenerated -> navigationResumeDetailFragment()
            is ResultMode.ResumeBuildFailed -> when {
                // With an unfinished record the user returns to the intro; otherwise availability
                // is checked again before a new attempt.
                mode.hasUnfinishedRecord -> gotoBack(FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class), true)
                else -> checkVoiceResumeAvailable()
            }

            else -> Unit
        }
    }

    /**
     * A null or empty UUID only stops the current checker; a non-empty one creates and starts a
     * new checker for that record.
     */
    private fun handleVoiceProcessingStatus(recordUUID: String?) {
        if (recordUUID.isNullOrEmpty()) {
            voiceProcessingChecker?.stop()
        } else {
            // The checker is tied to the view lifecycle owner, and its handler sets resumeGuid and
            // the mode depending on the event type.
            voiceProcessingChecker =
                VoiceProcessingChecker(viewLifecycleOwner, recordUUID, handler = { event ->
                    when (event) {
                        is VoiceProcessingWorker.Result.CreateResumeSuccess -> {
                            // 更新履歷 Guid
                            resumeGuid = event.resumeGuid

                            // 更新 VoiceProcessingUUID
                            setVoiceProcessingUuid(null)

                            // Api Log
                            callApiCatchLog(CatchLogEvent.API, getString(R.string.event_create_resume_from_voice), gson.toJson(event.response))
                            // Uses the same mapping as createVoiceResume: resumeType 0 means
                            // ResumeIncomplete, and any other value means
                            // NotGenerateAutobiography.
                            setCurrentResultMode(
                                when (event.response.resumeType) {
                                    0 -> VoiceResumeResultFragment.ResultMode.ResumeIncomplete
                                    else -> VoiceResumeResultFragment.ResultMode.NotGenerateAutobiography
                                }
                            )
                        }

                        is VoiceProcessingWorker.Result.CreateResumeFailed -> {
                            // voiceProcessingUuid still holds the record ID at this point because
                            // it is cleared only on the next line; swapping the two lines would
                            // pass null to the assertion.
                            i18nApiRepository.recordFinished(voiceProcessingUuid!!, event.message)
                            // 更新 VoiceProcessingUUID
                            setVoiceProcessingUuid(null)

                            // 更新 ResultMode
                            setCurrentResultMode(ResultMode.ResumeBuildFailed(false))
                        }

                        is VoiceProcessingWorker.Result.VoiceProcessingFailed -> {
                            // Same order as the branch above: the record is reported as finished
                            // with the event's message before the UUID is cleared and polling
                            // stops.
                            i18nApiRepository.recordFinished(voiceProcessingUuid!!, event.message)
                            // 更新 VoiceProcessingUUID
                            setVoiceProcessingUuid(null)

                            // 更新 ResultMode
                            setCurrentResultMode(ResultMode.ResumeBuildFailed(false))
                        }

                        // Still processing, or a failed check: the checker asks again.
                        else -> Unit
                    }
                })
            // Starts polling only after the handler has been set up.
            voiceProcessingChecker?.start()
        }
    }

    /**
     * Logs the hint-button event for the two modes in which the hint button acts.
     */
    private fun hintBtnClickCatchLog() {
        val events = when (currentResultMode) {
            ResultMode.NotGenerateAutobiography -> getString(R.string.event_voice_resume_generate_autobiography_skip)
            is ResultMode.ResumeBuildFailed -> getString(R.string.event_voice_resume_build_failed_goto_resume_list)
            else -> ""
        }
        if (events.isNotEmpty()) {
            callApiCatchLog(eventName = events)
        }
    }

    /**
     * Logs the leave event chosen by the mode at the moment of leaving; the two generating modes
     * map to an empty string and are not logged.
     */
    private fun leaveClickCatchLog() {
        val events = when (currentResultMode) {
            ResultMode.NotMergedAudioFile -> getString(R.string.event_voice_resume_generate_resume_leave)
            ResultMode.NotGenerateAutobiography -> getString(R.string.event_voice_resume_generate_autobiography_before_leave)
            ResultMode.AutobiographyGenerated -> getString(R.string.event_voice_resume_generate_autobiography_after_leave)
            ResultMode.ResumeIncomplete -> getString(R.string.event_voice_resume_watch_resume_leave)
            is ResultMode.ResumeBuildFailed -> getString(R.string.event_voice_resume_build_failed_leave)
            else -> ""
        }
        if (events.isNotEmpty()) {
            callApiCatchLog(eventName = events)
        }
    }

    /** 取得履歷列表資料, 進入履歷詳情(預覽頁) Fragment */
    private fun navigationResumeDetailFragment() = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
        // Navigation needs both a resume GUID and a user ID; if either is blank the user is sent
        // back to the intro.
        val userId = UserPreference.getUserData()?.userID
        if (resumeGuid.isBlank() || userId.isNullOrBlank()) {
            gotoBack(FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class), true)
            return@launch
        }
        // 取得履歷列表
        showProgressView()
        // The progress view is shown only around this list request.
        val data = v5ApiRepository.getResumeList(userId, ToOrgan.INCLUDE_HUNTER)
        dismissProgressView()
        // Anything other than an array gives null and leads back to the intro; elements of the
        // array that are not ResumeData are dropped.
        val resumeList = (data.rtnData as? Array<*>)?.filterIsInstance<ResumeData>()
        if (resumeList == null) {
            gotoBack(FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class), true)
            return@launch
        }

        // 取得相符的履歷資料
        val resume = resumeList.firstOrNull { resumeData ->
            resumeData.resumeGuid == resumeGuid
        }
        // The detail page is opened only for the resume whose GUID matches the one produced on
        // this screen.
        if (resume != null) {
            // DataManager 設置履歷資料
            DataManager.getInstance(context).setData(DataManagerKey.RESUME_DATA, resume)

            // 將resumeGuid從Set移除
            PreferenceHelper.successfulVoiceResumeGuidSet -= resumeGuid

            // 返回到 VoiceResumeIntroFragment
            gotoBack(FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class), true)

            // navigation 履歷詳情(預覽頁) Fragment
            gotoNextPage(
                ResumeDetailFragment.newInstance(
                    ResumeDetailViewData.VoiceImported(
                        resumeGuid = resume.resumeGuid,
                        resumeName = resume.resumeName,
                        resumeStep = resume.resumeStep
                    )
                )
            )
        } else {
            gotoBack(FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class), true)
        }
    }

    /** 更新自傳內文資料 */
    private suspend fun saveAutobiography(resumeGuid: String, result: String) {
        // Runs on IO: it loads the resume's current autobiography data, replaces its text and
        // sends it back, and the mode set afterwards depends on the reply.
        withContext(Dispatchers.IO) {
            try {
                // Suspends until the preview callback resumes; a failed fetch throws into the
                // catch below.
                val data = getResumeAutobiographyDataData(resumeGuid)
                // Only the autobiography text is replaced; the other fields are sent back as
                // loaded.
                data.autobiography = result
                // The reply arrives in this callback, which sets AutobiographyGenerated on success
                // and NotGenerateAutobiography otherwise.
                apiManager.sendResumeAutobiographyData(ApiAction.API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY, data, resumeGuid, getUserData()) { data ->
                    val response = data.rtnData as? ResumeStatusResult
                    // The 200 code and the parsed type are checked first, and then the status
                    // flag.
                    if (data.rtnCode == 200 && response != null) {
                        // A 200 response with a false status is still a failure. Its message is
                        // shown to the user before the error is recorded.
                        if (response.isStatus) {
                            // 更新 ResultMode
                            setCurrentResultMode(ResultMode.AutobiographyGenerated)
                        } else {
                            // The message is shown directly from the response, before the failure
                            // is recorded.
                            showBaseSnackBar(response.message)
                            crashlytics.recordException(IllegalStateException(response.message ?: ("儲存自傳 API 回傳結果錯誤\nResult：" + gson.toJson(data))))
                            setCurrentResultMode(ResultMode.NotGenerateAutobiography)
                        }
                    } else {
                        // A non-200 code or an unexpected response type is recorded with the full
                        // result.
                        crashlytics.recordException(IllegalStateException("儲存自傳 API 回傳結果錯誤\nResult：" + gson.toJson(data)))
                        setCurrentResultMode(ResultMode.NotGenerateAutobiography)
                    }
                }
            } catch (e: Throwable) {
                // Catches a failed preview fetch and anything thrown before the send callback
                // runs.
                crashlytics.recordException(e)
                setCurrentResultMode(ResultMode.NotGenerateAutobiography)
            }
        }
    }

    /** 設置目前面板 */
    private fun setCurrentResultMode(value: ResultMode) {
        // The mode is stored even without a view, so click handlers and back press always see the
        // latest state.
        currentResultMode = value
        if (_binding != null) {
            updateResultUI(value)
        }
    }

    /**
     * Start and hint taps go through Utils.canClickAgain before they reach their handlers.
     */
    private fun setListener() = with(binding) {
        imgGuide.setOnClickListener { handleGuideClickEvent() }
        // The close icon sends a back press through the activity's dispatcher instead of
        // navigating directly.
        imgClose.setOnClickListener { activity?.onBackPressedDispatcher?.onBackPressed() }
        clStartButton.setOnClickListener {
            if (Utils.canClickAgain()) {
                handleStartBtnClickEvent(mode = currentResultMode)
            }
        }
        tvHintBtnText.setOnClickListener {
            if (Utils.canClickAgain()) {
                handleHintBtnClickEvent(mode = currentResultMode)
            }
        }
    }

    /**
     * Storing the UUID and starting or stopping the checker always happen together, so polling
     * follows the stored UUID.
     */
    private fun setVoiceProcessingUuid(uuid: String?) {
        voiceProcessingUuid = uuid
        handleVoiceProcessingStatus(voiceProcessingUuid)
    }

    private fun showGenerateAutobiographyTutorial() {
        // A tutorial is shown only while the fragment is resumed; otherwise the call does nothing.
        if (isResumed.not()) return
        tutorialHelper.getTutorialData(TutorialHelper.Type.VOICE_RESUME_GENERATE_AUTOBIOGRAPHY, onTutorialGot = { tutorialPicsResIds, _ ->
            tutorialUIUseCase.showTutorial(tutorialPicsResIds)
        })
    }

    /**
     * Called at the end of doInitialized, after the animation delay, and again from the guide icon
     * in NotMergedAudioFile.
     */
    private fun showGenerateResumeTutorial() {
        if (isResumed.not()) return
        tutorialHelper.getTutorialData(TutorialHelper.Type.VOICE_RESUME_GENERATE_RESUME, onTutorialGot = { tutorialPicsResIds, _ ->
            tutorialUIUseCase.showTutorial(tutorialPicsResIds)
        })
    }

    /**
     * Logs the start-button event for the current mode; NotMergedAudioFile has no event here and
     * is logged inside the generation path.
     */
    private fun startBtnClickCatchLog() {
        val events = when (currentResultMode) {
            ResultMode.NotGenerateAutobiography -> getString(R.string.event_voice_resume_generate_autobiography_next)
            ResultMode.AutobiographyGenerated -> getString(R.string.event_voice_resume_generate_autobiography_watch)
            ResultMode.ResumeIncomplete -> getString(R.string.event_voice_resume_watch_resume_next)
            is ResultMode.ResumeBuildFailed -> getString(R.string.event_voice_resume_build_failed_restart)
            else -> ""
        }
        if (events.isNotEmpty()) {
            callApiCatchLog(eventName = events)
        }
    }

    /** 切換 loading 畫面 ui */
    private fun toggleLoadingUI(isShow: Boolean) = with(binding) {
        // Does nothing when the overlay already matches the request, so calling it twice with
        // false does not replay the fade animations.
        if ((clLoading.visibility == View.VISIBLE) != isShow) {
            imgClose.visibleWithAnim(!isShow)

            clBody.visibleWithAnim(!isShow)
            videoLogo.visibleWithAnim(!isShow)
            clLoading.visibleWithAnim(isShow)

            // 若為顯示 loading 畫面時設置動畫
            if (isShow) {
                // The loading animation is set up only when the overlay is being shown.
                initializeLoading(videoLoading)
            }
        }
    }

    /** 更新 UI */
    /**
     * Applies the screen state for one ResultMode. Each branch sets the loading overlay, guide
     * image, suggestion card, hint button and texts together, so a mode never inherits leftover
     * visibility from the previous one. Every mode change launches a new coroutine on the view
     * lifecycle scope: ResumeGenerating and AutobiographyGenerating start the network work.
     */
    private fun updateResultUI(mode: ResultMode): Job {
        // The binding is read once here, while the view exists, and the coroutine uses that
        // reference.
        val binding = binding
        // Main rather than Main.immediate, so the redraw is posted to the main thread instead of
        // running before this call returns.
        return viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            when(mode) {
                ResultMode.NotMergedAudioFile -> {
                    toggleLoadingUI(false)
                    binding.clSuggestionCard.isVisible = false
                    binding.tvHintBtnText.isInvisible = true

                    binding.tvContentMessage.text = getTranslatedText(R.string.resume_aiVoiceImportRecordComplete)
                    binding.tvStartBtnText.text = getTranslatedText(R.string.resume_creatingResumeNow)
                    binding.imgStartBtnArrow.setImageResource(R.drawable.vector_arrow)
                }
                ResultMode.ResumeGenerating -> {
                    toggleLoadingUI(true)
                    binding.imgGuide.visibleWithAnim(isVisible = false)

                    binding.tvLoadingText.text = getTranslatedText(R.string.resume_isCreatingResume)
                    binding.tvLoadingText.gravity = Gravity.CENTER
                    binding.tvLoadingHint.text = getTranslatedText(R.string.resume_isCreatingResumeAvoidCloseApp)

                    // generateResume runs inside this coroutine, so destroying the view cancels it
                    // together with the view lifecycle scope.
                    generateResume()
                }
                ResultMode.NotGenerateAutobiography -> {
                    toggleLoadingUI(false)
                    binding.imgGuide.visibleWithAnim(isVisible = true)
                    binding.clSuggestionCard.isVisible = false
                    binding.tvHintBtnText.isVisible = true

                    binding.tvContentMessage.text = getTranslatedText(R.string.resume_aiVoiceImportWantGenerateAutobio)
                    binding.tvStartBtnText.text = getTranslatedText(R.string.resume_aiVoiceImportGenerateAutobio)
                    binding.tvHintBtnText.text = getTranslatedText(R.string.resume_aiVoiceImportSkipToCheckResume)
                    binding.imgStartBtnArrow.setImageResource(R.drawable.vector_arrow)

                    showGenerateAutobiographyTutorial()
                }
                ResultMode.AutobiographyGenerating -> {
                    toggleLoadingUI(true)
                    binding.imgGuide.isGone = true

                    binding.tvLoadingText.text = getTranslatedText(R.string.resume_aiVoiceImportSystemIsBusy)
                    binding.tvLoadingText.gravity = Gravity.START or Gravity.TOP
                    binding.tvLoadingHint.text = getTranslatedText(R.string.resume_isCreatingAutobioAvoidCloseApp)

                    // Like resume generation, the autobiography request runs inside this
                    // view-scoped coroutine.
                    generateAutobiography()
                }
                ResultMode.AutobiographyGenerated -> {
                    toggleLoadingUI(false)
                    binding.imgGuide.isGone = true
                    binding.clSuggestionCard.isVisible = false
                    binding.tvHintBtnText.isInvisible = true

                    binding.tvContentMessage.text = getTranslatedText(R.string.resume_aiVoiceImportAutobioIsComplete)
                    binding.tvStartBtnText.text = getTranslatedText(R.string.resume_checkResume)
                    binding.imgStartBtnArrow.setImageResource(R.drawable.vector_arrow)
                }
                ResultMode.ResumeIncomplete -> {
                    toggleLoadingUI(false)
                    binding.imgGuide.isGone = true
                    binding.clSuggestionCard.isVisible = false
                    binding.tvHintBtnText.isInvisible = true

                    binding.tvContentMessage.text = getTranslatedText(R.string.resume_aiVoiceImportResumeNotComplete)
                    binding.tvStartBtnText.text = getTranslatedText(R.string.resume_checkResume)
                    binding.imgStartBtnArrow.setImageResource(R.drawable.vector_arrow)
                }
                is ResultMode.ResumeBuildFailed -> {
                    toggleLoadingUI(false)
                    binding.imgGuide.isGone = true
                    // Only the failure mode shows the suggestion card; every other branch hides
                    // it.
                    binding.clSuggestionCard.isVisible = true
                    // The hint button is only offered when there is no unfinished record
                    binding.tvHintBtnText.isInvisible = mode.hasUnfinishedRecord

                    // The failure text is assembled as a SpannedString, so the bullet list spans
                    // created below are kept.
                    binding.tvContentMessage.text = SpannedString(SpannableStringBuilder().apply {
                        if (mode.hasUnfinishedRecord) {
                            append(getTranslatedText(R.string.resume_aiVoiceImportHasUnfinishedRecord))
                        }
                        else {
                            append(getTranslatedText(R.string.resume_aiVoiceImportResumeFailed))
                            append("\n")
                            // The two failure tips become a bullet list built with sizes converted
                            // to dp.
                            append(TextMethod.createBulletListText(
                                baseActivity,
                                10.getDP(),
                                4F.getDP(),
                                R.color.core_voice_resume_result_text,
                                getTranslatedText(R.string.resume_aiVoiceImportResumeFailedTips1),
                                getTranslatedText(R.string.resume_aiVoiceImportResumeFailedTips2)
                            ))
                        }
                    })
                    // With an unfinished record the start button reads like the hint text, since
                    // both lead back to the intro in that case.
                    binding.tvStartBtnText.text = if (mode.hasUnfinishedRecord) getTranslatedText(R.string.resume_aiVoiceImportGoToResumeList) else getTranslatedText(R.string.resume_aiVoiceImportRestart)
                    binding.tvHintBtnText.text = getTranslatedText(R.string.resume_aiVoiceImportGoToResumeList)

                    binding.tvSuggestionTitle.text = getTranslatedText(R.string.resume_aiVoiceImportResumeSuggestTitle)

                    // The suggestion list has three tips for an unfinished record and two for any
                    // other failure.
                    val suggestList = if (mode.hasUnfinishedRecord) {
                        listOf(
                            getTranslatedText(R.string.resume_aiVoiceImportHasUnfinishedRecordTip1),
                            getTranslatedText(R.string.resume_aiVoiceImportHasUnfinishedRecordTip2),
                            getTranslatedText(R.string.resume_aiVoiceImportHasUnfinishedRecordTip3)
                        )
                    } else {
                        listOf(
                            getTranslatedText(R.string.resume_aiVoiceImportResumeSuggestTips1),
                            getTranslatedText(R.string.resume_aiVoiceImportResumeSuggestTips2)
                        )
                    }
                    // The numbered list uses the current text size of the suggestion view.
                    binding.tvSuggestionContent.text = TextMethod.createNumberedListText(
                        baseActivity,
                        binding.tvSuggestionContent.textSize,
                        R.color.core_voice_resume_result_text,
                        *suggestList.toTypedArray()
                    )

                    // A restart icon replaces the arrow; the other modes set the arrow back.
                    binding.imgStartBtnArrow.setImageResource(R.drawable.vector_restart)
                }
            }
        }
    }

    /** 上傳語音檔案 */
    private suspend fun uploadVoiceFile(recordUUID: String) {
        // 合併及壓縮語音
        val compressedAudioFile = audioRecordUtil.mergeAndCompress(recordUUID)
        // "產生履歷"語音費用
        val duration = audioRecordUtil.getAudioDurationSec(compressedAudioFile)
        // The cost event is logged with the merged audio's duration in seconds before the upload
        // starts.
        callApiCatchLog(eventName = getString(R.string.event_voice_resume_generate_resume_next), otd = getVoiceCostOtd(duration))
        // The file produced by mergeAndCompress is uploaded under the record UUID that the
        // registration and polling reuse.
        val data = i18nApiRepository.recordUpload(recordUUID, compressedAudioFile)
        val response = when (val rtnData = data.rtnData) {
            is RecordUploadResponse -> rtnData
            is ResponseBody -> gson.fromJson(rtnData.string(), RecordUploadResponse::class.java)
            else -> null
        }
        // A non-200 code, an unparsed body or a false status throws, which stops generateResume
        // before the record is registered.
        if (data.rtnCode != 200 || response == null || !response.status) {
            val message = response?.message ?: ("RecordUpload API 回傳錯誤\nResult：" + gson.toJson(data))
            throw IllegalStateException(message)
        }
    }

    /**
     * Back presses in ResumeGenerating and AutobiographyGenerating fall through to the else branch
     * and are ignored.
     */
    override fun handleOnBackPressed() {
        when (currentResultMode) {
            ResultMode.NotMergedAudioFile -> {
                // Before generation the leave dialog uses its own tip text; confirming logs the
                // leave event and returns to the intro.
                displayDialog(
                    message1 = getTranslatedText(R.string.resume_aiVoiceImportConfirmLeaveTitle),
                    message2 = getTranslatedText(R.string.resume_aiVoiceImportConfirmLeaveTips),
                    rightBtnText = getTranslatedText(R.string.im_dialog_right_text),
                    rightBtnCallback = {
                        leaveClickCatchLog()
                        gotoBack(FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class), true)
                    }
                )
            }

            // Every mode after generation shares a second tip text, and confirming also logs the
            // leave event and returns to the intro.
            ResultMode.NotGenerateAutobiography,
            ResultMode.AutobiographyGenerated,
            ResultMode.ResumeIncomplete,
            is ResultMode.ResumeBuildFailed -> {
                displayDialog(
                    message1 = getTranslatedText(R.string.resume_aiVoiceImportConfirmLeaveTitle),
                    message2 = getTranslatedText(R.string.resume_aiVoiceImportConfirmLeaveTips2),
                    rightBtnText = getTranslatedText(R.string.im_dialog_right_text),
                    rightBtnCallback = {
                        leaveClickCatchLog()
                        gotoBack(FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class), true)
                    }
                )
            }

            else -> Unit
        }
    }
}
