package dorvovia.app1111.view.newResume.ai_import

import android.view.View
import android.widget.VideoView
import com.lorderel.CustomLib.framework.BaseFragment
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogName
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.helper.I18nApiLogHelper

/**
 * The pages of the voice resume (intro, record, result): the assistant's logo, views that fade in
 * and out, the page change that fades the page first, their prompt dialog and their usage log
 * (job_voiceresume).
 */
abstract class VoiceResumeBaseFragment : JobBaseFragment() {

    companion object {
        private const val FADE_DURATION = 300L
    }

    /** The assistant's logo where the page shows it (the app ships it as a still image). */
    protected fun initializeLogo(logoView: VideoView) {
        logoView.setBackgroundResource(R.drawable.img_assistant_logo)
        logoView.visibility = View.VISIBLE
    }

    /** The logo of the loading overlay, shown while the resume or autobiography is made. */
    protected fun initializeLoading(loadingView: VideoView) = initializeLogo(loadingView)

    /**
     * Shows or hides the view, fading it when isAnim; a hidden view keeps its place (INVISIBLE),
     * so the page doesn't move.
     */
    fun View.visibleWithAnim(isVisible: Boolean, isAnim: Boolean = true) {
        animate().cancel()
        if (!isAnim) {
            alpha = if (isVisible) 1f else 0f
            visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
            return
        }
        if (isVisible) {
            if (visibility != View.VISIBLE) alpha = 0f
            visibility = View.VISIBLE
            animate().alpha(1f).setDuration(FADE_DURATION).start()
        } else {
            animate().alpha(0f).setDuration(FADE_DURATION).withEndAction { visibility = View.INVISIBLE }.start()
        }
    }

    /** Fades the whole page out, then opens the next one. */
    protected fun fadeOutPageAndGotoNextPage(nextPageInstance: BaseFragment) {
        val root = view ?: return gotoNextPage(nextPageInstance)
        root.animate().alpha(0f).setDuration(FADE_DURATION).withEndAction {
            if (isAdded) gotoNextPage(nextPageInstance)
        }.start()
    }

    /** Sends a usage log of the voice resume: the event's name and its details (otd). */
    protected fun callApiCatchLog(event: CatchLogEvent = CatchLogEvent.CLICK, eventName: String, otd: String? = null) {
        I18nApiLogHelper.INSTANCE.callApiCatchLog(baseActivity, CatchLogName.JOB_VOICE_RESUME, event, eventName, otd)
    }

    /**
     * A prompt with a title (message1), a message (message2) and two buttons; leftBtnText null
     * leaves only the right one.
     */
    protected fun displayDialog(
        message1: String,
        message2: String,
        rightBtnText: String,
        leftBtnText: String? = getTranslatedText(R.string.g_cancel),
        isCancelable: Boolean = false,
        leftBtnCallback: (() -> Unit)? = null,
        rightBtnCallback: (() -> Unit)? = null,
    ) {
        PromptMessageDialog.newInstanceWithDefaultStyle(
            requireContext(),
            message1,
            message2,
            leftBtnText.orEmpty(),
            rightBtnText,
            leftBtnText == null,
            isCancelable
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
            override fun onCancel() {
                leftBtnCallback?.invoke()
            }

            override fun onConfirm() {
                rightBtnCallback?.invoke()
            }

            override fun onSingleButton() {
                rightBtnCallback?.invoke()
            }
        }).show(childFragmentManager)
    }
}
