/*
 * A draggable floating assistant button that shows a logo, an optional label and a
 * notification-count badge, and passes the drag callbacks of its DraggableViewGroup base on to an
 * optional outside listener. Once it is attached and laid out, it snaps to an edge and registers
 * itself as the base's listener; on detach it unregisters. Snapping always uses a vertical offset
 * measured up from the parent's bottom, and setMargin replaces that offset. While embedded, the
 * label is hidden and the badge moves to the side facing away from the screen edge.
 */
package dorvovia.app1111.UtilsView.widget.aiAssistant

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.widget.CircleImageView
import dorvovia.app1111.core_lib.widget.DraggableViewGroup
import dorvovia.app1111.databinding.WidgetAiAssistantBinding
import dorvovia.app1111.helper.CustomThemeHelper

class AIAssistantView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DraggableViewGroup(context, attrs, defStyleAttr), DraggableViewGroup.Listener {
    /**
     * Lazy, so bind runs on first access, after the inflate in init has added the child views.
     */
    private val binding by lazy { WidgetAiAssistantBinding.bind(this) }
    private var listener: DraggableViewGroup.Listener? = null
    /**
     * setNotifyCount only stores this value; the badge changes only through updateNotifyCount.
     */
    private var notifyCount: Int = 0
    private var isRightEdge = true
    /**
     * The side the badge was last anchored to; starting at true makes a first request for the
     * right side a no-op.
     */
    private var isNotifyRightEdge = true
    /**
     * Replaced, together with the horizontal value, by setMargin.
     */
    private var _snapHeightBias: Float = 150f.getDP()
    private var _snapWidthBias: Float = 32f.getDP()
    val snapHeightBias: Float
        get() = _snapHeightBias
    val snapWidthBias: Float
        get() = _snapWidthBias

    init {
        inflate(context, R.layout.widget_ai_assistant, this)
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.AIAssistantView, 0, 0)
        // The finally block recycles the typed array even if starting the image request throws.
        try {
            // Loads the themed logo URL and falls back to the bundled drawable when the load
            // fails.
            Glide.with(context)
                .load(CustomThemeHelper.getAssistantLogoUrl())
                .error(R.drawable.img_assistant_logo)
                .into(ViewCompat.requireViewById<ImageView>(this, R.id.imgAssistant))
        } finally {
            typedArray.recycle()
        }
    }

    /** Anchors the notify badge to the right or left side of the assistant icon. */
    private fun displacementImgNotify(isRightEdge: Boolean) {
        if (isNotifyRightEdge == isRightEdge) return
        isNotifyRightEdge = isRightEdge
        val params = binding.imgNotifyCount.layoutParams as ConstraintLayout.LayoutParams
        // Both horizontal constraints are cleared first so that only the chosen side stays set.
        params.startToStart = ConstraintLayout.LayoutParams.UNSET
        params.endToEnd = ConstraintLayout.LayoutParams.UNSET
        if (isRightEdge) {
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        } else {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // Assigning the params back is what makes the new constraint take effect.
        binding.imgNotifyCount.layoutParams = params
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Deferred until after layout, because snapToEdge reads the parent's height.
        post {
            snapToEdge()
            setListener(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setListener(null)
    }

    override fun onViewIsEmbeddedMode(isEmbedded: Boolean) {
        binding.tvAssistant.visibility = if (isEmbedded) INVISIBLE else VISIBLE
        // Not embedded gives the right side; embedded at the right edge gives the left side;
        // embedded at the left edge gives the right side.
        post { displacementImgNotify(!isEmbedded || !isRightEdge) }
        listener?.onViewIsEmbeddedMode(isEmbedded)
    }

    override fun onViewIsRightEdge(isRightEdge: Boolean) {
        // Kept so that the next embedded-mode change can place the badge away from this edge.
        this.isRightEdge = isRightEdge
        listener?.onViewIsRightEdge(isRightEdge)
    }

    override fun onViewStabled(isStabled: Boolean) {
        listener?.onViewStabled(isStabled)
    }

    fun setAIAssistantViewListener(listener: DraggableViewGroup.Listener?) {
        this.listener = listener
    }

    fun getImgAssistant(): CircleImageView = binding.imgAssistant

    fun getTvAssistant(): TextView = binding.tvAssistant

    fun getNotifyCount() = notifyCount

    fun setNotifyCount(notifyCount: Int) {
        this.notifyCount = notifyCount
    }

    override fun setMargin(horizontalMargin: Float, verticalMargin: Float) {
        _snapHeightBias = verticalMargin
        _snapWidthBias = horizontalMargin
        super.setMargin(horizontalMargin, verticalMargin)
    }

    // The requested Y is ignored; the view always snaps at the configured offset above the parent's bottom.
    override fun snapToEdge(fixedY: Float) {
        // The parent must be a View; for example, a parent height of 2000 and a bias of 450 snap
        // to y 1550.
        super.snapToEdge((parent as View).height - _snapHeightBias)
    }

    fun updateNotifyCount(count: Int) {
        notifyCount = count
        binding.imgNotifyCount.run {
            visibility =
                if (notifyCount > 0) VISIBLE else GONE
            // For example, 12 shows "9+", and 0 hides the badge.
            setCircleImageCenterText(if (notifyCount > 9) "9+" else notifyCount.toString())
        }
    }
}
