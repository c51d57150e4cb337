/*
 * A loading button view inflates its layout into itself and exposes its card, body, label and dot
 * indicator through a lazily created view binding. initialized sets the label and picks a
 * full-time or part-time tint for the body. changeEnableState swaps that tint for a disabled
 * colour and toggles the card. setLoadingState shows and animates the indicator and stores the
 * flag that checkLoadingState returns.
 */
package dorvovia.app1111.view.Search.partTimeSearchRecommend.components

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.card.MaterialCardView

import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.CircleIndicatorView
import dorvovia.app1111.databinding.LayoutCustomAddressLoadingButtonBinding

class CustomAddressLoadingButton @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy so that bind(this) runs only after the inflate in init has added the children it looks
     * up.
     */
    private val binding by lazy {
        LayoutCustomAddressLoadingButtonBinding.bind(this)
    }

    val cardRoot: MaterialCardView by lazy { binding.cardRoot }
    val clBody: ConstraintLayout by lazy { binding.clBody }
    val tvText: TextView by lazy { binding.tvText }
    val indicator: CircleIndicatorView by lazy { binding.indicator }

    init {
        View.inflate(context, R.layout.layout_custom_address_loading_button, this)
        // First access to indicator, and so to binding, which is why it must follow the inflate.
        indicator.setPointRadius(6f)
        indicator.setDotColor(
            ContextCompat.getColor(
                context, R.color.core_part_time_search_recommend_indicator
            )
        )
        // Deferred until after the first layout pass; the tint is skipped while disabled, so a
        // disabled background set by changeEnableState before that pass is kept; initialized also
        // repaints immediately.
        post {
            if (cardRoot.isEnabled) {
                updateBackground()
            }
        }
    }

    /**
     * These are set after the init block runs, but that block reads isFullTime only inside the
     * posted lambda, which runs after construction.
     */
    private var isFullTime: Boolean = false
    private var isLoadingState: Boolean = false

    private fun updateBackground() {
        clBody.setBackgroundColor(getColor())
    }

    /**
     * With isFullTime still false before initialized, the part-time tint is returned.
     */
    private fun getColor(): Int = if (isFullTime) {
        ContextCompat.getColor(context, R.color.core_part_time_search_recommend_full_time_tint)
    } else {
        ContextCompat.getColor(context, R.color.core_part_time_search_recommend_part_time_tint)
    }

    /**
     * Disabling leaves isFullTime untouched, so re-enabling restores the same tint.
     */
    fun changeEnableState(enable: Boolean) {
        cardRoot.isEnabled = enable
        clBody.setBackgroundColor(
            if (enable) {
                getColor()
            } else {
                ContextCompat.getColor(
                    context, R.color.core_part_time_search_recommend_button_disable_bg
                )
            }
        )
    }

    fun checkLoadingState(): Boolean {
        return isLoadingState
    }

    fun initialized(isFullTime: Boolean, text: String) {
        tvText.text = text
        this.isFullTime = isFullTime
        updateBackground()
    }

    /**
     * Visibility and start or stop follow the flag together, and repeating the same value calls
     * start or stop again.
     */
    fun setLoadingState(isLoadingState: Boolean) {
        this.isLoadingState = isLoadingState
        indicator.visibility = if (isLoadingState) VISIBLE else GONE
        if (isLoadingState) {
            indicator.start()
        } else {
            indicator.stop()
        }
    }
}
