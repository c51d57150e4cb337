package dorvovia.app1111.UtilsView.widget.aiAssistant

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.lorderel.newapi.element.CatchLogEvent
import dorvovia.app1111.R
import dorvovia.app1111.databinding.WidgetAiAssistantAndMessageBinding
import dorvovia.app1111.holder.AIAssistantDataHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The AI assistant's floating button on a screen, with the count of its replies not read yet.
 * It can be dragged to either edge, tucks into the edge while the screen scrolls, and opens the
 * assistant when tapped.
 */
class AIAssistantAndMessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetAiAssistantAndMessageBinding.inflate(LayoutInflater.from(context), this, true)
    private var masaLogEvent: AIAssistantViewMasaLogEvent? = null
    private var unreadJob: Job? = null

    /** Margins from the bottom and from the side the button snaps to, in dp. */
    fun setAIAssistantMargin(bottomMargin: Float, startMargin: Float) {
        binding.aiAssistantView.setMargin(startMargin, bottomMargin)
    }

    fun setAIAssistantClickListener(listener: () -> Unit) {
        binding.aiAssistantView.setOnClickListener {
            masaLogEvent?.onAIAssistantClickEvent(CatchLogEvent.CLICK, R.string.event_ai_assistant_job_detail_enter)
            listener()
        }
    }

    fun setAIAssistantViewMasaLogEvent(event: AIAssistantViewMasaLogEvent?) {
        masaLogEvent = event
    }

    /** Tucks the button half into its edge, as while the screen under it scrolls. */
    fun setEnterEmbeddedMode() {
        binding.aiAssistantView.enterEmbeddedMode()
    }

    /** Brings the button back out of its edge after the given seconds. */
    fun setAutoExitEmbeddedMode(defaultDelayMs: Int) {
        binding.aiAssistantView.setAutoExitEmbeddedMode(true, defaultDelayMs)
    }

    fun setAIAssistantSnapToEdge() {
        binding.aiAssistantView.snapToEdge()
    }

    fun updateAIAssistantName(name: String) {
        binding.aiAssistantView.getTvAssistant().text = name
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        unreadJob = findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
            AIAssistantDataHolder.INSTANCE.unreadMessage.collect { unread ->
                binding.aiAssistantView.updateNotifyCount(unread.size)
            }
        }
    }

    override fun onDetachedFromWindow() {
        unreadJob?.cancel()
        unreadJob = null
        super.onDetachedFromWindow()
    }
}
