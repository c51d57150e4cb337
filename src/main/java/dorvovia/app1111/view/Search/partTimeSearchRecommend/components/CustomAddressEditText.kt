/*
 * A composite input field that switches its background, cursor color and icons across normal,
 * focused, error, loading and enable-button modes. initialized is meant to be called first: it
 * stores the full-time and enable-button flags that the background, tint and cursor helpers read.
 * setErrorState and setLoadingState change flags and visibilities, and the background is
 * recomputed on error changes and, while the view is attached, on every focus change. Typing
 * non-blank text clears the error state through a watcher that is added on attach and removed on
 * detach.
 */
package dorvovia.app1111.view.Search.partTimeSearchRecommend.components

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.DP
import dorvovia.app1111.databinding.LayoutCustomAddressEditTextBinding

class CustomAddressEditText @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Lazy, so the binding is first built in init after View.inflate has added the child views;
     * binding before that would not find them.
     */
    private val binding by lazy { LayoutCustomAddressEditTextBinding.bind(this) }
    val clInput by lazy { binding.clInput }
    val edInput by lazy { binding.edInput }
    val imgErrorIcon by lazy { binding.imgErrorIcon }
    val imgTrailingIcon by lazy { binding.imgTrailingIcon }
    val indicator by lazy { binding.indicator }
    val cardEnable by lazy { binding.cardEnable }
    val tvEnableText by lazy { binding.tvEnableText }
    val tvErrorText by lazy { binding.tvErrorText }

    /**
     * These flags are read by updateBackground. isFullTime picks the tint color, and
     * enableBtnVisible overrides both the error and the focus styling.
     */
    private var isErrorState = false
    private var isLoadingState = false
    private var isFullTime = false
    private var enableBtnVisible = false
    private var textWatcher: TextWatcher? = null

    private fun getColorTint(): Int {
        return if (isFullTime) {
            ContextCompat.getColor(
                context,
                R.color.core_part_time_search_recommend_full_time_tint
            )
        } else {
            ContextCompat.getColor(
                context,
                R.color.core_part_time_search_recommend_part_time_tint
            )
        }
    }

    init {
        View.inflate(context, R.layout.layout_custom_address_edit_text, this)
        // The indicator gets twice this value, 6f, as its point radius.
        val circleRadius = 3f
        val circleRadiusScale = circleRadius * 2
        binding.indicator.setPointRadius(circleRadiusScale)
        binding.indicator.setDotColor(
            ContextCompat.getColor(
                context,
                R.color.core_part_time_search_recommend_indicator
            )
        )
        // Posted so the background is chosen from the input's focus at that later point rather
        // than during construction; initialized also recomputes it right away.
        post {
            updateBackground(binding.edInput.hasFocus())
        }
    }

    /**
     * Order sets priority: enable button, then error, then focus split by full-time. Example:
     * focused with an error shows the error drawable, and unfocused with no error falls through to
     * rounded_gray.
     */
    private fun updateBackground(hasFocus: Boolean) {
        val bg = when {
            enableBtnVisible -> {
                R.drawable.rounded_gray
            }

            isErrorState -> {
                R.drawable.core_part_time_search_recommend_edit_error
            }

            hasFocus && isFullTime -> {
                R.drawable.core_part_time_search_recommend_edit_full_time
            }

            hasFocus && !isFullTime -> {
                R.drawable.core_part_time_search_recommend_edit_part_time
            }

            else -> {
                R.drawable.rounded_gray
            }
        }
        binding.clInput.background = ContextCompat.getDrawable(context, bg)
    }

    private fun updateCursorColor() {
        // textCursorDrawable can only be assigned from API 29, so older devices keep the default
        // cursor.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return
        }
        val color = if (isFullTime) {
            ContextCompat.getColor(
                context,
                R.color.core_part_time_search_recommend_full_time_tint
            )
        } else {
            ContextCompat.getColor(
                context,
                R.color.core_part_time_search_recommend_part_time_tint
            )
        }
        // The same 2.DP value is used for both the width and the height of the cursor rectangle.
        val widthDp = 2.DP
        val drawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setSize(widthDp, widthDp)
            setColor(color)
        }

        binding.edInput.textCursorDrawable = drawable
    }

    /**
     * Can be called again to change mode. A trailingIcon of 0 hides the icon, and
     * setImageResource(0) leaves its drawable null, so setLoadingState will not show it again
     * later.
     */
    fun initialized(
        isFullTime: Boolean,
        hint: String,
        imeOptions: Int = EditorInfo.IME_ACTION_DONE,
        enableBtnVisible: Boolean = false,
        enableText: String? = null,
        @DrawableRes trailingIcon: Int = 0
    ) {
        this.isFullTime = isFullTime
        this.enableBtnVisible = enableBtnVisible

        binding.edInput.hint = hint
        binding.edInput.imeOptions = imeOptions
        binding.cardEnable.visibility = if (enableBtnVisible) VISIBLE else GONE
        binding.tvEnableText.text = enableText

        // Error visuals start hidden; only setErrorState shows the error icon.
        binding.imgErrorIcon.visibility = View.GONE

        binding.imgTrailingIcon.visibility =
            if (trailingIcon == 0) {
                View.GONE
            } else {
                View.VISIBLE
            }
        binding.imgTrailingIcon.setImageResource(trailingIcon)
        binding.imgTrailingIcon.imageTintList = ColorStateList.valueOf(getColorTint())
        updateCursorColor()
        updateBackground(binding.edInput.hasFocus())
    }

    /**
     * Ignored completely while the enable button is shown, so isErrorState keeps its previous
     * value. A null errorText clears the message.
     */
    fun setErrorState(isErrorState: Boolean, errorText: String? = null) {
        if (enableBtnVisible) {
            return
        }
        this.isErrorState = isErrorState
        binding.tvErrorText.text = errorText
        binding.tvErrorText.visibility = if (isErrorState) VISIBLE else GONE
        // The error icon takes the trailing icon's place only when that one is hidden
        binding.imgErrorIcon.visibility =
            if (isErrorState && !isLoadingState && binding.imgTrailingIcon.visibility != View.VISIBLE) {
                VISIBLE
            } else {
                GONE
            }
        updateBackground(binding.edInput.hasFocus())
    }

    /**
     * The trailing icon is toggled only when it has a drawable. The error icon is not recomputed
     * here; only the next setErrorState call updates it.
     */
    fun setLoadingState(isLoadingState: Boolean) {
        this.isLoadingState = isLoadingState
        if (binding.imgTrailingIcon.drawable != null) {
            binding.imgTrailingIcon.visibility = if (isLoadingState) View.GONE else View.VISIBLE
        }
        binding.indicator.visibility = if (isLoadingState) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (isLoadingState) {
            binding.indicator.start()
        } else {
            binding.indicator.stop()
        }
    }

    /**
     * Returns true only when the text contains a non-whitespace character; for example, three
     * spaces give false.
     */
    fun checkTextInput(): Boolean {
        return binding.edInput.text?.trim().isNullOrEmpty().not()
    }

    fun checkLoadingState(): Boolean {
        return isLoadingState
    }

    fun checkErrorState(): Boolean {
        return isErrorState
    }

    /**
     * The focus listener is replaced on each attach, and the watcher instance is kept so
     * onDetachedFromWindow can remove that exact one, so repeated attach and detach cycles do not
     * stack watchers.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.edInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            updateBackground(hasFocus)
        }
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {}

            // Any edit that leaves non-blank text clears the error. Emptying the field never sets
            // one.
            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                if (checkTextInput()) {
                    setErrorState(false)
                }
            }
        }
        binding.edInput.addTextChangedListener(textWatcher)
    }

    /**
     * Listeners are cleared before super runs, so no focus or text callback reaches
     * updateBackground or setErrorState after detachment.
     */
    override fun onDetachedFromWindow() {
        binding.edInput.onFocusChangeListener = null
        textWatcher?.let { binding.edInput.removeTextChangedListener(it) }
        textWatcher = null
        super.onDetachedFromWindow()
    }
}
