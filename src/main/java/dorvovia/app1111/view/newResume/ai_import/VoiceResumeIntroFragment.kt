/*
 * Runs the intro screen of the voice résumé flow: a short timed text sequence, then a start button
 * that animates the logo and moves on to the recording page. Arguments from newInstance set the
 * isNewFlow and hasResumeCount lazies, which pick the first title and are passed on to
 * VoiceResumeRecordFragment. onViewCreated sets the texts, starts doInitialized and wires the
 * buttons. doInitialized loads search-condition data off the main thread while its main-thread job
 * changes the text in steps. The start button hides the content and calls
 * animateVideoViewToTargetState, and that method's end callback opens the next page.
 */
package dorvovia.app1111.view.newResume.ai_import

import android.os.Bundle
import android.transition.ChangeBounds
import android.transition.Transition
import android.transition.TransitionManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.lifecycle.lifecycleScope
import com.lorderel.newapi.element.CatchLogEvent
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.DP
import dorvovia.app1111.databinding.FragmentVoiceResumeIntroBinding
import dorvovia.app1111.holder.ResumeDataHolder
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.prefs.UserPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VoiceResumeIntroFragment : VoiceResumeBaseFragment() {

    companion object {
        private const val ANIMATION_TRANSITION_DURATION = 600L
        private const val ANIMATION_STEP_DURATION = 1200L

        /**
         * Bundle key read by isNewFlow; the key string is used as it stands, so newInstance and
         * the lazy must keep sharing this constant.
         */
        private const val ARG_IS_NEW_FLOW = "ARG_HAS_AUDIO_PERMISSION_BEFORE_NAVIGATION"
        private const val ARG_HAS_RESUME_COUNT = "ARG_HAS_RESUME_COUNT"

        @JvmStatic
        fun newInstance(isNewFlow: Boolean, hasResumeCount: Int) = VoiceResumeIntroFragment().apply {
            arguments = bundleOf(
                ARG_IS_NEW_FLOW to isNewFlow,
                ARG_HAS_RESUME_COUNT to hasResumeCount
            )
        }
    }

    private var _binding: FragmentVoiceResumeIntroBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    val isNewFlow by lazy {
        // With no arguments this is false, so the screen falls back to the non-new-flow texts and
        // centred title.
        arguments?.getBoolean(ARG_IS_NEW_FLOW) == true
    }

    private val hasResumeCount by lazy {
        // Bundle.getInt returns 0 for a missing key, and the elvis gives 0 when there are no
        // arguments at all.
        arguments?.getInt(ARG_HAS_RESUME_COUNT) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentVoiceResumeIntroBinding.inflate(layoutInflater).also {
        _binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the view tree after it is
        // destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Titles set here are the starting state only; doInitialized overwrites tvContentTitle
        // after its first delay.
        translatedTextOnView()
        doInitialized()
        setListener()
    }

    private fun translatedTextOnView() {
        binding.tvUserWelcomeText.text = getTranslatedText(
            R.string.resume_aiVoiceImportHello,
            UserPreference.getUserData()?.name.orEmpty()
        )

        binding.tvContentTitle.text = if (!isNewFlow) {
            getTranslatedText(R.string.resume_aiVoiceImportWelcome)
        } else {
            getTranslatedText(R.string.resume_aiVoiceImportLetMeHelpYou)
        }

        binding.tvStartBtnText.text = getTranslatedText(R.string.resume_aiVoiceImportStartToBuild)
    }

    /**
     * 將 videoLogo 動畫移動到目標狀態
     *
     * @param targetSizeDp 目標尺寸
     * @param marginTopDp 目標 marginTop
     */
    private fun animateVideoViewToTargetState(
        targetSizeDp: Int = 100.DP,
        marginTopDp: Int = 32.DP,
        onEnd: (() -> Unit)? = null,
    ) {
        // Cloning the live layout keeps every other view where it is, so only videoLogo's size and
        // anchors change.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.root)

        constraintSet.apply {
            constrainWidth(R.id.videoLogo, targetSizeDp)
            constrainHeight(R.id.videoLogo, targetSizeDp)
            connect(R.id.videoLogo, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, marginTopDp)
            // With the bottom anchor cleared, the logo hangs from the top margin and is centred
            // horizontally by the start and end links.
            clear(R.id.videoLogo, ConstraintSet.BOTTOM)
            connect(R.id.videoLogo, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(R.id.videoLogo, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        }

        val transition = ChangeBounds().apply {
            interpolator = FastOutSlowInInterpolator()
            duration = ANIMATION_TRANSITION_DURATION
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) = Unit

                override fun onTransitionEnd(transition: Transition) {
                    // If the fragment is paused or stopped when the animation finishes, onEnd is
                    // skipped, so no navigation happens from that tap.
                    if (isResumed) { // 若頁面仍存在時, 執行 callback
                        onEnd?.invoke()
                    }
                    transition.removeListener(this)
                }

                override fun onTransitionCancel(transition: Transition) = Unit

                override fun onTransitionPause(transition: Transition) = Unit

                override fun onTransitionResume(transition: Transition) = Unit
            })
        }

        // This must run before applyTo so ChangeBounds records the old bounds and animates to the
        // new constraints.
        TransitionManager.beginDelayedTransition(binding.root, transition)
        constraintSet.applyTo(binding.root)
    }

    /**
     * Scoped to the view lifecycle, so onDestroyView cancels the pending delays before they can
     * touch the cleared binding.
     */
    private fun doInitialized() = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
        launch(Dispatchers.IO) {
            // Any failure is swallowed; if the fetch throws, the screen-view log is skipped
            // because both calls share this block.
            runCatching {
                ResumeDataHolder.INSTANCE.fetchResumeSearchConditionData(baseActivity)
                callApiCatchLog(
                    CatchLogEvent.SCREEN_VIEW,
                    getString(R.string.event_create_voice_resume),
                )
            }
        }

        // Runs alongside the IO job, so the animation never waits for the data fetch.
        launch(Dispatchers.Main) {
            // 初始化, Logo 位置 & 內容
            initializeLogo(binding.videoLogo)
            binding.tvContentTitle.textSize = 24f

            if (!isNewFlow) {
                binding.tvContentTitle.gravity = Gravity.CENTER
                binding.tvContentTitle.textAlignment = TextView.TEXT_ALIGNMENT_CENTER
            } else {
                binding.tvContentTitle.gravity = Gravity.START
                binding.tvContentTitle.textAlignment = TextView.TEXT_ALIGNMENT_TEXT_START
            }
            // The title starts visible only outside the new flow, and the message starts hidden in
            // both flows.
            binding.tvContentTitle.visibleWithAnim(!isNewFlow)
            binding.tvContentMessage.visibleWithAnim(false)

            // Timeline: first state at 0 ms, second text at 1200 ms, tips and start button at 2400
            // ms.
            delay(ANIMATION_STEP_DURATION)

            // 等待 ANIMATION_STEP_DURATION 毫秒後, 更新文字
            binding.tvContentTitle.text = getTranslatedText(R.string.resume_aiVoiceImportLetMeHelpYou)

            // 調變排版
            binding.tvContentTitle.textSize = 20f
            // From this step on, both flows use the same left-aligned layout.
            binding.tvContentTitle.gravity = Gravity.START
            binding.tvContentTitle.textAlignment = TextView.TEXT_ALIGNMENT_TEXT_START
            binding.tvContentTitle.visibleWithAnim(true)

            delay(ANIMATION_STEP_DURATION)

            // 等待 ANIMATION_STEP_DURATION 毫秒後, 更新文字 & 按鈕
            binding.tvContentTitle.text = getTranslatedText(R.string.resume_aiVoiceImportStartTips1)
            binding.tvContentMessage.text = getTranslatedText(R.string.resume_aiVoiceImportStartTips2)
            // The welcome line is hidden without animation so the tips take its place at once.
            binding.tvUserWelcomeText.visibleWithAnim(false, isAnim = false)
            binding.tvContentMessage.visibleWithAnim(true)
            binding.clStartButton.visibleWithAnim(true)
        }
    }

    private fun setListener() {
        // 返回
        binding.imgClose.setOnClickListener {
            callApiCatchLog(
                eventName = getString(R.string.event_create_voice_resume_leave)
            )
            // The tag of this fragment class tells gotoBack which page to leave.
            gotoBack(FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class), true)
        }

        // 開始設定
        binding.clStartButton.setOnClickListener {
            callApiCatchLog(
                eventName = getString(R.string.event_create_voice_resume_next)
            )

            // 先隱藏 View
            binding.imgClose.visibleWithAnim(false)
            binding.tvUserWelcomeText.visibleWithAnim(false)
            binding.sclText.visibleWithAnim(false)
            binding.clStartButton.visibleWithAnim(false)

            // Uses the default size and top margin; the next page is created only from the
            // transition's end callback, with hasResumeCount passed on.
            animateVideoViewToTargetState(
                onEnd = {
                    fadeOutPageAndGotoNextPage(
                        VoiceResumeRecordFragment.newInstance(hasResumeCount)
                    )
                },
            )
        }
    }
}
