/*
 * Runs one screen of the voice résumé import, where the user answers a fixed list of questions by
 * recording audio, one question at a time. currentTipsIndex selects the question, and
 * currentRecordMode selects the state of the record button. Clicks on the record button move
 * through those modes using the shared VoiceResumeAudioRecordUtil. The next, skip and sync actions
 * move the index forward, and an index equal to the list size opens VoiceResumeResultFragment.
 * Most user actions also send an analytics event chosen by the current question's number, and
 * failures inside click handlers are reported to Crashlytics rather than thrown.
 */
package dorvovia.app1111.view.newResume.ai_import

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.JsonObject
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.FragmentVoiceResumeRecordBinding
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.holder.ResumeDataHolder
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.newResume.data.VoiceResumeTipData
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Fragment that walks the question list and records, plays or deletes one audio file per question.
 * It passes which résumé steps were synced to the result page.
 */
class VoiceResumeRecordFragment : VoiceResumeBaseFragment() {

    /**
     * Record button states. Idle goes to Recording, Recording goes to Recorded, and Recorded and
     * Playing switch back and forth. Deleting the file returns the screen to Idle.
     */
    private enum class RecordMode {
        Idle,
        Recording,
        Recorded,
        Playing
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * span.
     */
    private var _binding: FragmentVoiceResumeRecordBinding? = null
    /**
     * Throws if read while _binding is null, so code that can run without a view checks _binding
     * first.
     */
    private val binding: FragmentVoiceResumeRecordBinding get() = _binding!!

    /**
     * Count passed in through newInstance; it is 0 when there are no arguments. When it is 0, the
     * sync hint is never shown and tapping the hint on a required question does nothing.
     */
    private val hasResumeCount by lazy {
        arguments?.getInt(ARG_HAS_RESUME_COUNT) ?: 0
    }
    private val crashlytics by lazy { Firebase.crashlytics }
    private val gson: Gson by lazy { Gson() }

    /**
     * Question list that drives the whole screen; valid question indexes run from 0 until its
     * size.
     */
    private val voiceResumeTipsData by lazy { VoiceResumeTipData.getDefaultData() }
    /**
     * One shared recorder instance, used for recording, playback, duration lookup and release.
     */
    private val audioRecordUtil by lazy { VoiceResumeAudioRecordUtil.INSTANCE }
    /**
     * May be null; every read of it below goes through safe calls.
     */
    private val resumeData by lazy { ResumeDataHolder.INSTANCE.searchConditionData }

    /**
     * Starts at -1, which points at no question, until doInitialized sets it to 0.
     */
    private var currentTipsIndex: Int = -1
    /**
     * Read by the button click, onPause and the guide logging; always written through
     * setCurrentRecordMode.
     */
    private var currentRecordMode: RecordMode = RecordMode.Idle
    /**
     * File of the current question's recording, or null when none exists yet or it was deleted.
     */
    private var currentRecordFile: File? = null
    /**
     * Set only when a sync is confirmed; loadTipsData passes only whether each one is non-null on
     * to the result page.
     */
    private var syncRestep2Data: JsonObject? = null
    private var syncRestep3Data: JsonObject? = null
    private var syncRestep4Data: JsonObject? = null

    companion object {
        /**
         * Wait in milliseconds after the logo is initialised before the controls are revealed.
         */
        private const val ANIMATION_STEP_DURATION = 300L
        private const val ARG_HAS_RESUME_COUNT = "ARG_HAS_RESUME_COUNT"
        /**
         * Stores the count in the fragment arguments, where hasResumeCount reads it back.
         */
        @JvmStatic
        fun newInstance(hasResumeCount: Int): VoiceResumeRecordFragment {
            return VoiceResumeRecordFragment().apply {
                arguments = bundleOf(ARG_HAS_RESUME_COUNT to hasResumeCount)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater and not attached to container; the
        // binding root becomes the fragment view.
        _binding = FragmentVoiceResumeRecordBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Sets the first texts, starts the delayed setup and wires the click listeners, all on a
     * binding that now exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        doInitialized()
        setListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so later code that checks _binding skips view updates.
        _binding = null
    }

    private fun translatedTextOnView() {
        binding.run {
            tvActionText.text = getTranslatedText(R.string.resume_aiVoiceImportClickToRecord)
            tvHintText.text = getTranslatedText(R.string.resume_aiVoiceImportSyncFromOtherResume)
        }
    }

    /**
     * Wires every control on the screen; each click handler reads currentTipsIndex and
     * currentRecordMode when it runs.
     */
    private fun setListener() {
        binding.run {
            imgGuide.setOnClickListener {
                handleGuideClickEvent()
            }
            // Goes through the activity's back dispatcher, so the exit confirmation in
            // handleOnBackPressed is shown.
            imgClose.setOnClickListener {
                activity?.onBackPressedDispatcher?.onBackPressed() // 會執行 handleOnBackPressed
            }
            // Wrapped in runCatching, so an out-of-range index or a dialog error is reported to
            // Crashlytics and not thrown.
            tvHintText.setOnClickListener {
                runCatching {
                    // An optional question makes this text act as "skip". A required question
                    // makes it offer a sync from an existing résumé.
                    if (!voiceResumeTipsData[currentTipsIndex].isRequired) { // 跳過此題
                        hintTextClickCatchLog()
                        // The event is logged before the index moves, so it is tagged with the
                        // question being skipped.
                        val nextRequiredQuestionIndex = findNextRequiredQuestionIndex(voiceResumeTipsData, currentTipsIndex)
                        if (nextRequiredQuestionIndex != null) {
                            setCurrentTipsIndex(nextRequiredQuestionIndex)
                        } else {
                            // Setting the index to the list size makes loadTipsData open the
                            // result page.
                            setCurrentTipsIndex(voiceResumeTipsData.size)
                        }
                    } else { // 和其他履歷同步
                        // With no other résumé, a tap on a required question does nothing.
                        if (hasResumeCount > 0) {
                            hintTextClickCatchLog()
                            displayDialog(
                                message1 = getTranslatedText(R.string.resume_aiVoiceImportWantSyncFromOtherResume),
                                message2 = getTranslatedText(R.string.resume_aiVoiceImportSyncFromOtherResumeTips),
                                rightBtnText = getTranslatedText(R.string.resume_aiVoiceImportConfirmSync),
                                leftBtnCallback = {
                                    syncResumeCancelClickCatchLog()
                                },
                                rightBtnCallback = {
                                    handleResumeSync()
                                }
                            )
                        }
                    }
                }.onFailure {
                    crashlytics.recordException(it)
                }
            }
            // Utils.canClickAgain filters rapid repeated taps before the mode is handled.
            imgRecordBtn.setOnClickListener {
                if (Utils.canClickAgain()) {
                    handleRecordBtnClickEvent(currentRecordMode)
                }
            }
            imgDeleteBtn.setOnClickListener {
                displayDeleteFileDialog()
            }
            // Logs the duration of the current recording, stops any playback, and moves exactly
            // one question forward. Moving past the last question opens the result page.
            imgNextBtn.setOnClickListener {
                runCatching {
                    // A missing recording is logged as 0 seconds.
                    val totalSecond = currentRecordFile?.let {
                        audioRecordUtil.getAudioDurationSec(it)
                    } ?: 0
                    nextQuestionClickCatchLog(totalSecond)
                    audioRecordUtil.stopAudio()
                    setCurrentTipsIndex(currentTipsIndex + 1)
                }.onFailure {
                    crashlytics.recordException(it)
                }
            }
        }
    }

    /**
     * Asks before leaving the flow. On confirm, it logs the leave event for the current question,
     * releases the recorder, and returns to the intro fragment, removing that entry as well.
     */
    override fun handleOnBackPressed() {
        displayDialog(
            message1 = getTranslatedText(R.string.resume_aiVoiceImportConfirmLeaveTitle),
            message2 = getTranslatedText(R.string.resume_aiVoiceImportConfirmLeaveTips),
            rightBtnText = getTranslatedText(R.string.im_dialog_right_text),
            rightBtnCallback = {
                leaveClickCatchLog()
                audioRecordUtil.release(baseActivity.applicationContext)
                gotoBack(
                    tag = FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class),
                    isIncludeSelf = true
                )
            }
        )
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen ends any active recording or playback by running the same transition
        // a button tap would. That moves the mode to Recorded, and the tap throttle does not apply
        // here.
        when (currentRecordMode) {
            RecordMode.Recording -> handleRecordBtnClickEvent(RecordMode.Recording)
            RecordMode.Playing -> handleRecordBtnClickEvent(RecordMode.Playing)
            else -> {
                // doing nothing
            }
        }
    }

    /**
     * Runs on the main thread in the view lifecycle scope, so the delayed steps stop when the view
     * is destroyed.
     */
    private fun doInitialized() = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
        binding.run {
            initializeLogo(videoLogo)
            // The controls are revealed only after this pause that follows the logo setup.
            delay(ANIMATION_STEP_DURATION)
            imgGuide.visibleWithAnim(true)
            imgClose.visibleWithAnim(true)
            clBody.visibleWithAnim(true)
            // Resets the shared recorder before the first question so that no earlier session's
            // state carries over.
            audioRecordUtil.release(baseActivity.applicationContext)
            // Must come before the Idle mode update, because the Idle UI reads
            // voiceResumeTipsData[currentTipsIndex] and -1 would be out of range.
            setCurrentTipsIndex(0)
            setCurrentRecordMode(RecordMode.Idle)
            showStartRecordTutorial()
        }
    }

    private fun showStartRecordTutorial() {
        // Skipped when the fragment is not resumed, for example if it was paused during the setup
        // delay.
        if (!isResumed) return
        tutorialHelper.getTutorialData(
            type = TutorialHelper.Type.VOICE_RESUME_START_RECORD,
            onTutorialGot = { tutorialPicsResIds, _ ->
                tutorialUIUseCase.showTutorial(
                    tutorialPicsResIds = tutorialPicsResIds,
                    needBottomControl = false
                )
            }
        )
    }

    private fun showFinishRecordTutorial() {
        // Same resumed check as the start tutorial. It is called each time the UI enters Recorded,
        // and getTutorialData receives the type and shows the pictures it returns.
        if (!isResumed) return
        tutorialHelper.getTutorialData(
            type = TutorialHelper.Type.VOICE_RESUME_FINISH_RECORD,
            onTutorialGot = { tutorialPicsResIds, _ ->
                tutorialUIUseCase.showTutorial(
                    tutorialPicsResIds = tutorialPicsResIds,
                    needBottomControl = false
                )
            }
        )
    }

    /**
     * Confirm dialog for re-recording. The right button discards the current file and resets the
     * question to Idle.
     */
    private fun displayDeleteFileDialog() {
        displayDialog(
            message1 = getTranslatedText(R.string.resume_aiVoiceImportResumeDeleteAudioTitle),
            message2 = getTranslatedText(R.string.resume_aiVoiceImportResumeDeleteAudioContent),
            rightBtnText = getTranslatedText(R.string.resume_aiVoiceImportResumeReRecording),
            rightBtnCallback = {
                runCatching {
                    // Playback is stopped before the file is deleted, so it is not deleted while
                    // still playing.
                    audioRecordUtil.stopAudio()
                    currentRecordFile?.let {
                        audioRecordUtil.deleteSegment(it)
                    }
                    // Clearing the reference makes later duration lookups fall back to 0 until a
                    // new recording exists.
                    currentRecordFile = null // 移除錄音
                    reRecordClickCatchLog()
                    // Re-applies the Idle UI, which hides delete and next and brings back the skip
                    // or sync hint.
                    setCurrentRecordMode(RecordMode.Idle)
                }.onFailure {
                    crashlytics.recordException(it)
                }
            }
        )
    }

    // 處理履歷同步
    private fun handleResumeSync() {
        // Logs before the index changes, so the event names the question being synced.
        syncResumeConfirmClickCatchLog()
        // questionIndex, not questionNumber, chooses the step data: 1 uses restep2, 2 uses restep4
        // and 3 uses restep3. If resumeData or that step is null, the sync field stays null.
        val questionIndex = voiceResumeTipsData[currentTipsIndex].questionIndex
        when (questionIndex) {
            1 -> syncRestep2Data = resumeData?.restep2
            2 -> syncRestep4Data = resumeData?.restep4
            3 -> syncRestep3Data = resumeData?.restep3
        }
        // After a sync, the flow jumps to the next required question, past any optional ones in
        // between, or to the result page when none remain.
        val nextRequiredQuestionIndex = findNextRequiredQuestionIndex(voiceResumeTipsData, currentTipsIndex)
        if (nextRequiredQuestionIndex != null) {
            setCurrentTipsIndex(nextRequiredQuestionIndex)
        } else {
            setCurrentTipsIndex(voiceResumeTipsData.size)
        }
    }

    // 處理錄音相關行為
    private fun handleRecordBtnClickEvent(currentRecordMode: RecordMode): Result<Unit> {
        // The parameter shadows the currentRecordMode field, so onPause can force a transition by
        // passing the mode explicitly. Errors go to Crashlytics, and the Result it returns is not
        // used by its callers.
        return binding.run {
            runCatching {
                when (currentRecordMode) {
                    // The Idle branch starts recording only when permission is held. Otherwise it
                    // asks for permission and stays Idle, so the user has to tap again.
                    RecordMode.Idle ->  { // 尚未開始錄音
                        if (audioRecordUtil.hasRecordAudioPermission(baseActivity)) {
                            // The returned file becomes the current recording. If the recorder
                            // stops on its own, onRecordingStopped shows the final duration and
                            // moves to Recorded.
                            currentRecordFile = audioRecordUtil.startNewSegment(
                                context = baseActivity,
                                onNextSecond = { second ->
                                    tvActionText.text = TextMethod.formatSecondsString(second)
                                },
                                onRecordingStopped = {
                                    val totalSecond = currentRecordFile?.let {
                                        audioRecordUtil.getAudioDurationSec(it)
                                    } ?: 0
                                    tvActionText.text = TextMethod.formatSecondsString(totalSecond)
                                    setCurrentRecordMode(RecordMode.Recorded)
                                }
                            )
                            // The start event is logged and the mode set only after
                            // startNewSegment returns; if it throws, the mode stays Idle.
                            startRecordClickCatchLog()
                            setCurrentRecordMode(RecordMode.Recording)
                        } else {
                            // No mode change happens here, so the button still shows the
                            // microphone.
                            audioRecordUtil.requestRecordAudioPermission(baseActivity)
                        }
                    }
                    RecordMode.Recording -> { // 暫停錄音
                        // The file returned by stopSegment replaces currentRecordFile, and its
                        // duration is shown and logged. A null file counts as 0.
                        currentRecordFile = audioRecordUtil.stopSegment()
                        val totalSecond = currentRecordFile?.let {
                            audioRecordUtil.getAudioDurationSec(it)
                        } ?: 0
                        tvActionText.text = TextMethod.formatSecondsString(totalSecond)
                        stopRecordClickCatchLog(totalSecond)
                        setCurrentRecordMode(RecordMode.Recorded)
                    }
                    // Plays the current file and switches to Playing. When playback ends, the
                    // callback returns the mode to Recorded.
                    RecordMode.Recorded -> { // 播放錄音
                        val totalSecond = currentRecordFile?.let {
                            audioRecordUtil.getAudioDurationSec(it)
                        } ?: 0
                        // With no file, nothing is played, but the mode still becomes Playing.
                        currentRecordFile?.let {
                            audioRecordUtil.playAudio(
                                file = it,
                                onNextSecond = { second ->
                                    tvActionText.text = TextMethod.formatSecondsString(second)
                                },
                                onPlaybackFinished = {
                                    setCurrentRecordMode(RecordMode.Recorded)
                                }
                            )
                        }
                        startPlayClickCatchLog(totalSecond)
                        setCurrentRecordMode(RecordMode.Playing)
                    }
                    // Stops playback and shows the full recording length again in place of the
                    // running time.
                    RecordMode.Playing -> { // 停止播放
                        audioRecordUtil.stopAudio()
                        tvActionText.text = TextMethod.formatSecondsString(
                             currentRecordFile?.let {
                                 audioRecordUtil.getAudioDurationSec(it)
                             } ?: 0
                        )
                        setCurrentRecordMode(RecordMode.Recorded)
                    }
                }
            }.onFailure {
                crashlytics.recordException(it)
            }
        }
    }

    /**
     * Always updates the field, but refreshes views only while a binding exists, so callbacks that
     * arrive after onDestroyView do not touch a missing view.
     */
    private fun setCurrentRecordMode(value: RecordMode) {
        currentRecordMode = value
        _binding?.let {
            updateRecordControllerUI(value)
        }
    }

    /**
     * Sets the visibility of delete, next and hint, and the icon, padding, background and tint of
     * the record button for each mode. The Idle and Recorded branches also read data beyond the
     * mode.
     */
    private fun updateRecordControllerUI(mode: RecordMode) {
        binding.run {
            when (mode) {
                // Hides delete and next and resets the action text. The hint then becomes "skip"
                // for optional questions or "sync" when matching résumé data exists.
                RecordMode.Idle -> {
                    imgDeleteBtn.visibility = View.GONE
                    imgNextBtn.visibility = View.GONE
                    tvHintText.visibility = View.INVISIBLE
                    tvActionText.text = getTranslatedText(R.string.resume_aiVoiceImportClickToRecord)

                    // Needs currentTipsIndex in 0 until size, or this lookup throws.
                    val tipsData = voiceResumeTipsData[currentTipsIndex]
                    if (!tipsData.isRequired) {
                        tvHintText.text = getTranslatedText(R.string.resume_aiVoiceImportSkipQuestion)
                        tvHintText.visibility = View.VISIBLE
                    } else {
                        // Example: with questionIndex 2 and a restep4 whose tDetail1Corp array has
                        // 3 items, hasExperienceData is true and the sync text is shown. A missing
                        // array gives false.
                        if (hasResumeCount > 0) {
                            val hasEducationData = resumeData?.restep2?.getAsJsonArray("tDetail1Education")?.let {
                                (tipsData.questionIndex == 1) && (it.size() > 0)
                            } ?: false
                            val hasExperienceData = resumeData?.restep4?.getAsJsonArray("tDetail1Corp")?.let {
                                (tipsData.questionIndex == 2) && (it.size() > 0)
                            } ?: false
                            // Position sync needs only a non-null restep3, not a non-empty array.
                            val hasPositionData = (tipsData.questionIndex == 3) && (resumeData?.restep3 != null)
                            if (hasEducationData || hasExperienceData || hasPositionData) {
                                tvHintText.text = getTranslatedText(R.string.resume_aiVoiceImportSyncFromOtherResume)
                                tvHintText.visibility = View.VISIBLE
                            }
                        }
                    }
                    imgRecordBtn.setImageResource(R.drawable.vector_mic)
                    // The microphone icon gets 16dp padding, while the other icons use 22dp.
                    imgRecordBtn.setPadding(getDP(16), getDP(16), getDP(16), getDP(16))
                    imgRecordBtn.background = ContextCompat.getDrawable(baseActivity, R.drawable.bg_voice_resume_record_icon)
                    imgRecordBtn.setColorFilter(
                        ContextCompat.getColor(baseActivity, R.color.core_voice_resume_record_on_bg_icon),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                // While recording, the button shows a square, and delete, next and the hint stay
                // hidden.
                RecordMode.Recording -> {
                    imgDeleteBtn.visibility = View.GONE
                    imgNextBtn.visibility = View.GONE
                    tvHintText.visibility = View.INVISIBLE
                    imgRecordBtn.setImageResource(R.drawable.vector_square)
                    imgRecordBtn.setPadding(getDP(22), getDP(22), getDP(22), getDP(22))
                    imgRecordBtn.background = ContextCompat.getDrawable(baseActivity, R.drawable.bg_voice_resume_record_icon)
                    imgRecordBtn.setColorFilter(
                        ContextCompat.getColor(baseActivity, R.color.core_voice_resume_record_on_bg_icon),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                // Once a recording exists, delete and next appear and the button shows play. This
                // runs after each stop and after each playback ends.
                RecordMode.Recorded -> {
                    imgDeleteBtn.visibility = View.VISIBLE
                    imgNextBtn.visibility = View.VISIBLE
                    tvHintText.visibility = View.INVISIBLE
                    imgRecordBtn.setImageResource(R.drawable.vector_play)
                    imgRecordBtn.setPadding(getDP(22), getDP(22), getDP(22), getDP(22))
                    imgRecordBtn.background = ContextCompat.getDrawable(baseActivity, R.drawable.bg_voice_resume_play_icon)
                    imgRecordBtn.setColorFilter(
                        ContextCompat.getColor(baseActivity, R.color.core_voice_resume_record_on_bg_icon_play),
                        PorterDuff.Mode.SRC_IN
                    )
                    // Requested on every entry into Recorded; getTutorialData receives the type
                    // each time.
                    showFinishRecordTutorial()
                }
                // During playback, the button shows a square again on the play background, and
                // delete and next stay visible.
                RecordMode.Playing -> {
                    imgDeleteBtn.visibility = View.VISIBLE
                    imgNextBtn.visibility = View.VISIBLE
                    tvHintText.visibility = View.INVISIBLE
                    imgRecordBtn.setImageResource(R.drawable.vector_square)
                    imgRecordBtn.setPadding(getDP(22), getDP(22), getDP(22), getDP(22))
                    imgRecordBtn.background = ContextCompat.getDrawable(baseActivity, R.drawable.bg_voice_resume_play_icon)
                    imgRecordBtn.setColorFilter(
                        ContextCompat.getColor(baseActivity, R.color.core_voice_resume_record_on_bg_icon_play),
                        PorterDuff.Mode.SRC_IN
                    )
                }
            }
        }
    }

    /**
     * Always stores the index. The page reloads only while a binding exists.
     */
    private fun setCurrentTipsIndex(value: Int) {
        currentTipsIndex = value
        _binding?.let {
            loadTipsData(value)
        }
    }

    /**
     * Indexes 0 until size show that question. An index equal to size opens the result page, and
     * any other index changes nothing.
     */
    private fun loadTipsData(index: Int) {
        binding.run {
            // Example: with 5 questions, indexes 0 to 4 load a question, 5 leaves for the result
            // page, and -1 or 6 is ignored.
            if (index in 0..voiceResumeTipsData.size) {
                if (index == voiceResumeTipsData.size) {
                    // 前往結果頁
                    fadeOutPageAndGotoNextPage(
                        nextPageInstance = VoiceResumeResultFragment.newInstance(
                            isSyncRestep2Data = syncRestep2Data != null,
                            isSyncRestep3Data = syncRestep3Data != null,
                            isSyncRestep4Data = syncRestep4Data != null
                        )
                    )
                } else {
                    // Shows the question number, explanation and tips, then resets the recorder
                    // controls for the new question.
                    val tipsData = voiceResumeTipsData[index]
                    // Example: questionNumber "2-1" is shown as "2-1.".
                    tvQuestionNumber.text = String.format(Locale.getDefault(), "%s.", tipsData.questionNumber)
                    tvExplainText.text = tipsData.explainText
                    // Builds one styled text from all tips. Each tip is its key in bold key
                    // colour, a half-height blank line, then its value in value colour, and every
                    // tip except the last is followed by a blank line.
                    tvTips.text = SpannableStringBuilder().apply {
                        tipsData.tips.forEachIndexed { tipIndex, tip ->
                            val boldSpanList = listOf(  // key 粗體、亮色
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        baseActivity,
                                        R.color.core_voice_resume_record_text_key
                                    )
                                ),
                                StyleSpan(Typeface.BOLD)
                            )
                            // Start offsets are taken from the builder's current length before
                            // appending. Example: for a first tip with key "A", the key span
                            // covers 0 to 2, including its newline.
                            val keyTextStart = length
                            val keyText = tip.key
                            append(keyText)
                            append("\n")
                            boldSpanList.forEach { span ->
                                setSpan(span, keyTextStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                            }

                            // A zero-width space plus newline at half size produces a half-height
                            // gap between key and value.
                            val zeroWidthSpan = RelativeSizeSpan(0.5f) // 半行空白
                            val zeroWidthTextStart = length
                            // Continuing the example, this gap covers offsets 2 to 4.
                            append("\u200B" + "\n")
                            setSpan(zeroWidthSpan, zeroWidthTextStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

                            // Continuing the example, a value "B" that is not last covers 4 to 7,
                            // so the coloured span also includes the two newlines.
                            val valueSpan = ForegroundColorSpan(  // value 暗色
                                ContextCompat.getColor(
                                    baseActivity,
                                    R.color.core_voice_resume_record_text_value
                                )
                            )
                            val valueTextStart = length
                            val valueText = tip.value
                            append(valueText)
                            // The last tip gets no trailing newlines, so the text ends without
                            // empty lines.
                            if (tipIndex != tipsData.tips.lastIndex) {
                                append("\n\n")
                            }
                            setSpan(valueSpan, valueTextStart, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        }
                    }.let {
                        // Copied into an immutable SpannedString before being set on the view.
                        SpannedString(it)
                    }
                    // Scrolls back to the top so a new question does not open at the old scroll
                    // position.
                    sclText.fullScroll(ScrollView.FOCUS_UP) // 回到頁面頂部
                    // The mode is reset after the index is stored, because the Idle UI reads the
                    // new question.
                    setCurrentRecordMode(RecordMode.Idle)
                }
            }
        }
    }

    // 返回此索引最近的下一題為必填題的索引,若找不到則返回null
    private fun findNextRequiredQuestionIndex(data: List<VoiceResumeTipData>, currentIndex: Int): Int? {
        // Any index outside the list gives null, so callers treat it as "no later required
        // question".
        if (currentIndex < 0 || currentIndex >= data.size) {
            return null
        }
        // Example: with required flags [true, true, false, false, true] and currentIndex 1,
        // indexes 2 and 3 are skipped and 4 is returned. From 4 there is none, so the result is
        // null.
        for (index in currentIndex + 1 until data.size) {
            if (data[index].isRequired) {
                return index
            }
        }
        return null
    }

    /**
     * Packs a duration into the otd text for analytics. Example: 12 becomes {"voicecost":12}.
     */
    private fun getVoiceCostOtd(totalSecond: Int): String {
        return JSONObject().apply {
            put("voicecost", totalSecond)
        }.toString()
    }

    /**
     * 點击「引导」, 圖標
     *
     * 引导 1	event_voice_resume_education_guide
     * 引导 1 完成	event_voice_resume_education_guide_finish
     *
     * 引导 2－1	event_voice_resume_work_exp_1_guide
     * 引导 2－1 完成	event_voice_resume_work_exp_1_guide_finish
     *
     * 引导 2－2	event_voice_resume_work_exp_2_guide
     * 引导 2－2 完成	event_voice_resume_work_exp_2_guide_finish
     *
     * 引导 2－3	event_voice_resume_work_exp_3_guide
     * 引导 2－3 完成	event_voice_resume_work_exp_3_guide_finish
     *
     * 引导 3	event_voice_resume_position_guide
     * 引导 3 完成	event_voice_resume_position_guide_finish
     */
    private fun guideClickCatchLog() {
        // Being in Recorded or Playing counts as finished and picks the "_finish" event for the
        // same question.
        val isFinish = (currentRecordMode == RecordMode.Recorded) || (currentRecordMode == RecordMode.Playing)
        // Reads the current question, so currentTipsIndex must be in range. Unknown question
        // numbers give an empty tag.
        val logTag = when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> if (isFinish)
                getString(R.string.event_voice_resume_education_guide_finish)
            else getString(R.string.event_voice_resume_education_guide)
            "2-1" -> if (isFinish)
                getString(R.string.event_voice_resume_work_exp_1_guide_finish)
            else getString(R.string.event_voice_resume_work_exp_1_guide)
            "2-2" -> if (isFinish)
                getString(R.string.event_voice_resume_work_exp_2_guide_finish)
            else getString(R.string.event_voice_resume_work_exp_2_guide)
            "2-3" -> if (isFinish)
                getString(R.string.event_voice_resume_work_exp_3_guide_finish)
            else getString(R.string.event_voice_resume_work_exp_3_guide)
            "3" -> if (isFinish)
                getString(R.string.event_voice_resume_position_guide_finish)
            else getString(R.string.event_voice_resume_position_guide)
            else -> ""
        }
        // An empty tag means no event is sent.
        if (logTag.isNotEmpty()) {
            callApiCatchLog(eventName = logTag)
        }
    }

    /**
     * Logs the guide tap first, then re-enables and shows the tutorial that matches the mode: the
     * start tutorial before a recording exists, and the finish tutorial after.
     */
    private fun handleGuideClickEvent() {
        guideClickCatchLog()
        when (currentRecordMode) {
            RecordMode.Idle, RecordMode.Recording -> {
                // Passing true as the can-show flag for this tutorial type before the request lets
                // the guide button bring it back.
                tutorialHelper.setTutorialCanShow(TutorialHelper.Type.VOICE_RESUME_START_RECORD, true)
                showStartRecordTutorial()
            }
            RecordMode.Recorded, RecordMode.Playing -> {
                tutorialHelper.setTutorialCanShow(TutorialHelper.Type.VOICE_RESUME_FINISH_RECORD, true)
                showFinishRecordTutorial()
            }
        }
    }

    /**
     * 點擊「離開」,【確認離開】按鈕
     *
     * 离开 1	event_voice_resume_education_leave
     * 离开 2－1	event_voice_resume_work_exp_1_leave
     * 离开 2－2	event_voice_resume_work_exp_2_leave
     * 离开 2－3	event_voice_resume_work_exp_3_leave
     * 离开 3	event_voice_resume_position_leave
     */
    private fun leaveClickCatchLog() {
        // Only the five known question numbers send a leave event. The dialog callback runs this
        // before the recorder is released.
        val logTag = when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> getString(R.string.event_voice_resume_education_leave)
            "2-1" -> getString(R.string.event_voice_resume_work_exp_1_leave)
            "2-2" -> getString(R.string.event_voice_resume_work_exp_2_leave)
            "2-3" -> getString(R.string.event_voice_resume_work_exp_3_leave)
            "3" -> getString(R.string.event_voice_resume_position_leave)
            else -> ""
        }
        if (logTag.isNotEmpty()) {
            callApiCatchLog(eventName = logTag)
        }
    }

    /**
     * 同步履歷點擊 【取消】，僅有必填題有同步履歷功能
     *
     * 同步履歷 1	event_voice_resume_education_sync_resume_cancel
     * 同步履歷 2－1	event_voice_resume_work_exp_1_sync_resume_cancel
     * 同步履歷 3	event_voice_resume_position_sync_resume_cancel
     */
    private fun syncResumeCancelClickCatchLog() {
        // Only questions "1", "2-1" and "3" have a sync cancel event; the other numbers send
        // nothing.
        val logTag = when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> getString(R.string.event_voice_resume_education_sync_resume_cancel)
            "2-1" -> getString(R.string.event_voice_resume_work_exp_1_sync_resume_cancel)
            "3" -> getString(R.string.event_voice_resume_position_sync_resume_cancel)
            else -> ""
        }
        if (logTag.isNotEmpty()) {
            callApiCatchLog(eventName = logTag)
        }
    }


    /**
     * 履歷同步點擊 【確認同步】，僅有必填題有同步履歷功能
     *
     * 同步履歷 1	event_voice_resume_education_sync_resume_confirm
     * 同步履歷 2－1	event_voice_resume_work_exp_1_sync_resume_confirm
     * 同步履歷 3	event_voice_resume_position_sync_resume_confirm
     */
    private fun syncResumeConfirmClickCatchLog() {
        // Called from handleResumeSync before the index moves, so the event names the question
        // being synced.
        val logTag = when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> getString(R.string.event_voice_resume_education_sync_resume_confirm)
            "2-1" -> getString(R.string.event_voice_resume_work_exp_1_sync_resume_confirm)
            "3" -> getString(R.string.event_voice_resume_position_sync_resume_confirm)
            else -> ""
        }
        if (logTag.isNotEmpty()) {
            callApiCatchLog(eventName = logTag)
        }
    }

    /**
     * 點击「跳过」, 僅非必填題有跳過功能
     *
     * 跳过 2－2	event_voice_resume_work_exp_2_skip
     * 跳过 2－3	event_voice_resume_work_exp_3_skip
     */
    private fun hintTextClickCatchLog() {
        // Filled only for the sync questions, so skip events carry a null otd.
        var syncResumeJson: String? = null
        // Questions "1", "2-1" and "3" log a sync tap and attach their step data as JSON.
        // Questions "2-2" and "2-3" log a skip.
        val logTag = when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> {
                // When resumeData or restep2 is null, Gson writes the text null as the JSON.
                syncResumeJson = gson.toJson(resumeData?.restep2)
                getString(R.string.event_voice_resume_education_sync_resume)
            }
            "2-1" -> {
                syncResumeJson = gson.toJson(resumeData?.restep4)
                getString(R.string.event_voice_resume_work_exp_1_sync_resume)
            }
            "2-2" -> getString(R.string.event_voice_resume_work_exp_2_skip)
            "2-3" -> getString(R.string.event_voice_resume_work_exp_3_skip)
            "3" -> {
                syncResumeJson = gson.toJson(resumeData?.restep3)
                getString(R.string.event_voice_resume_position_sync_resume)
            }
            else -> ""
        }
        // The tag decides whether anything is sent. The JSON is attached only when the branch
        // above set it.
        if (logTag.isNotEmpty()) {
            callApiCatchLog(eventName = logTag, otd = syncResumeJson)
        }
    }

    /**
     * 點击「重錄」
     *
     * 重錄 1	event_voice_resume_education_again_record
     * 重錄 2-1	event_voice_resume_work_exp_1_again_record
     * 重錄 2-2	event_voice_resume_work_exp_2_again_record
     * 重錄 2-3	event_voice_resume_work_exp_3_again_record
     * 再次 3	event_voice_resume_position_again_record
     */
    private fun reRecordClickCatchLog() {
        // Sent from the delete dialog after the file reference is cleared. The tag depends only on
        // the question, not on the file.
        val logTag = when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> getString(R.string.event_voice_resume_education_again_record)
            "2-1" -> getString(R.string.event_voice_resume_work_exp_1_again_record)
            "2-2" -> getString(R.string.event_voice_resume_work_exp_2_again_record)
            "2-3" -> getString(R.string.event_voice_resume_work_exp_3_again_record)
            "3" -> getString(R.string.event_voice_resume_position_again_record)
            else -> ""
        }
        if (logTag.isNotEmpty()) {
            callApiCatchLog(eventName = logTag)
        }
    }

    /**
     * 點击「下一題」
     *
     * 下一题 1	event_voice_resume_education_next_record
     * 下一题 2-1	event_voice_resume_work_exp_1_next_record
     * 下一题 2-2	event_voice_resume_work_exp_2_next_record
     * 下一题 2-3	event_voice_resume_work_exp_3_next_record
     * 下一题 3	event_voice_resume_position_next_record
     */
    private fun nextQuestionClickCatchLog(totalSecond: Int) {
        // Called before the index advances, so the event names the question being left.
        val logTag = when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> getString(R.string.event_voice_resume_education_next_record)
            "2-1" -> getString(R.string.event_voice_resume_work_exp_1_next_record)
            "2-2" -> getString(R.string.event_voice_resume_work_exp_2_next_record)
            "2-3" -> getString(R.string.event_voice_resume_work_exp_3_next_record)
            "3" -> getString(R.string.event_voice_resume_position_next_record)
            else -> ""
        }
        if (logTag.isNotEmpty()) {
            // The duration from imgNextBtn goes along as otd, and 0 is sent when no recording
            // exists.
            callApiCatchLog(eventName = logTag, otd = getVoiceCostOtd(totalSecond))
        }
    }


    /**
     * 點击「開始錄音」. 按鈕
     *
     * 开始录音 1	event_voice_resume_education_start_record
     * 开始录音 2-1	event_voice_resume_work_exp_1_start_record
     * 开始录音 2-2	event_voice_resume_work_exp_2_start_record
     * 开始录音 2-3	event_voice_resume_work_exp_3_start_record
     * 开始录音 3	event_voice_resume_position_start_record
     */
    private fun startRecordClickCatchLog() {
        // Sent only after startNewSegment returned without an exception.
        val logTag = when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> getString(R.string.event_voice_resume_education_start_record)
            "2-1" -> getString(R.string.event_voice_resume_work_exp_1_start_record)
            "2-2" -> getString(R.string.event_voice_resume_work_exp_2_start_record)
            "2-3" -> getString(R.string.event_voice_resume_work_exp_3_start_record)
            "3" -> getString(R.string.event_voice_resume_position_start_record)
            else -> ""
        }
        if (logTag.isNotEmpty()) {
            callApiCatchLog(eventName = logTag)
        }
    }

    /**
     * 停止錄音. 按鈕，須輸入錄音時長
     *
     * 停止录音 1	event_voice_resume_education_stop_record
     * 停止录音 2-1	event_voice_resume_work_exp_1_stop_record
     * 停止录音 2-2	event_voice_resume_work_exp_2_stop_record
     * 停止录音 2-3	event_voice_resume_work_exp_3_stop_record
     * 停止录音 3	event_voice_resume_position_stop_record
     *
     */
    private fun stopRecordClickCatchLog(totalSecond: Int) {
        // The duration comes from the file returned by stopSegment, or 0 when that file is null.
        val logTag = when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> getString(R.string.event_voice_resume_education_stop_record)
            "2-1" -> getString(R.string.event_voice_resume_work_exp_1_stop_record)
            "2-2" -> getString(R.string.event_voice_resume_work_exp_2_stop_record)
            "2-3" -> getString(R.string.event_voice_resume_work_exp_3_stop_record)
            "3" -> getString(R.string.event_voice_resume_position_stop_record)
            else -> ""
        }
        if (logTag.isNotEmpty()) {
            // Uses the same voicecost format as the next-question and play events.
            callApiCatchLog(eventName = logTag, otd = getVoiceCostOtd(totalSecond))
        }
    }

    /**
     * 點击「播放」, 按鈕
     *
     * 播放 1	event_voice_resume_education_play_record
     * 播放 2-1	event_voice_resume_work_exp_1_play_record
     * 播放 2-2	event_voice_resume_work_exp_2_play_record
     * 播放 2-3	event_voice_resume_work_exp_3_play_record
     * 播放 3	event_voice_resume_position_play_record
     */
    private fun startPlayClickCatchLog(totalSecond: Int) {
        // Receives the full file length measured before playback starts, not the time played.
        val logTag = when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> getString(R.string.event_voice_resume_education_play_record)
            "2-1" -> getString(R.string.event_voice_resume_work_exp_1_play_record)
            "2-2" -> getString(R.string.event_voice_resume_work_exp_2_play_record)
            "2-3" -> getString(R.string.event_voice_resume_work_exp_3_play_record)
            "3" -> getString(R.string.event_voice_resume_position_play_record)
            else -> ""
        }
        if (logTag.isNotEmpty()) {
            // Sent even when no file exists, in which case the duration is 0.
            callApiCatchLog(eventName = logTag, otd = getVoiceCostOtd(totalSecond))
        }
    }
}
