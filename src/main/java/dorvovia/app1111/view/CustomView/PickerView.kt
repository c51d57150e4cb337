/*
 * A form field that groups a title, an editable content text, a right icon, a bottom line and an
 * error text, inflated from view_picker into this ConstraintLayout. The init block reads the
 * PickerView XML attributes once and sends them through the same public setters that callers use
 * later. setError switches the whole field between an error look and a normal look. When the error
 * is cleared, it restores the title colour captured during init in defaultTextColor.
 */
package dorvovia.app1111.view.CustomView

import android.content.Context
import android.graphics.Color
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.ViewPickerBinding

class PickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block, so the inflated child views already exist when init calls
     * the setters.
     */
    private val binding: ViewPickerBinding = ViewPickerBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Holds the title colour from XML, or the inflated title's own colour when the attribute is
     * absent; later setTitleColor calls do not update it, so clearing an error brings back this
     * init-time colour.
     */
    private var defaultTextColor = Color.TRANSPARENT

    init { // 初始化參數 : 優先權 屬性xml檔 > 預設值
        context.theme.obtainStyledAttributes(attrs, R.styleable.PickerView, 0, 0).run {
            try {
                val title = getString(R.styleable.PickerView_title) ?: ""
                // Defaulting to the title's current text colour keeps the layout's colour when no
                // titleColor attribute is given.
                defaultTextColor = getColor(R.styleable.PickerView_titleColor, binding.pickerTitle.currentTextColor)
                // getDimension returns pixels, and the sp defaults are converted to pixels too,
                // which is why the size setters below pass COMPLEX_UNIT_PX.
                val titleSize = getDimension(R.styleable.PickerView_titleSize, Utils.spToPx(context, 14f))
                val content = getString(R.styleable.PickerView_content) ?: ""
                val contentHint = getString(R.styleable.PickerView_contentHint) ?: ""
                val contentColor = getColor(R.styleable.PickerView_contentColor, Color.TRANSPARENT)
                val contentHintColor = getColor(R.styleable.PickerView_contentHintColor, Color.TRANSPARENT)
                val contentSize = getDimension(R.styleable.PickerView_contentSize, Utils.spToPx(context, 16f))
                // Color.TRANSPARENT is 0 here, so without a rightIcon attribute setRightIcon
                // receives resource id 0.
                val rightIconId = getResourceId(R.styleable.PickerView_rightIcon, Color.TRANSPARENT)
                setTitle(title)
                setTitleColor(defaultTextColor)
                setTitleSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
                setContent(content)
                setContentHint(contentHint)
                // Both colours default to 0 and are applied only when non-zero, so a missing
                // attribute leaves the layout's colours; an explicitly fully transparent colour is
                // also skipped.
                if (contentColor != 0) setContentColor(contentColor)
                if (contentHintColor != 0) setContentHintColor(contentHintColor)
                setContentSize(TypedValue.COMPLEX_UNIT_PX, contentSize)
                setRightIcon(rightIconId)
            } finally {
                // recycle runs in finally so the TypedArray is released even if one of the setters
                // throws.
                recycle()
            }
        }
    }

    /**
     * Watchers are added, not replaced, so each call stacks another one on the content field.
     */
    fun addContentTextChangedListener(textWatcher: TextWatcher?) {
        binding.pickerContent.addTextChangedListener(textWatcher)
    }

    fun getContent(): String {
        return binding.pickerContent.text.toString()
    }

    fun setContent(text: String?) {
        binding.pickerContent.setText(text)
    }

    fun setContentColor(@ColorInt color: Int) {
        binding.pickerContent.setTextColor(color)
    }

    fun setContentHint(text: String?) {
        binding.pickerContent.hint = text
    }

    fun setContentHintColor(@ColorInt color: Int) {
        binding.pickerContent.setHintTextColor(color)
    }
    fun setContentSize(unit: Int, size: Float) {
        binding.pickerContent.setTextSize(unit,size)
    }

    /**
     * A non-empty text turns the background, title and bottom line red and shows the message; null
     * or "" restores the transparent background, the gray line and defaultTextColor and hides the
     * message, so setError("Required") followed by setError(null) returns the field to its normal
     * look.
     */
    fun setError(errorText: String?) {
        binding.errorText.text = errorText
        if (!errorText.isNullOrEmpty()) {
            binding.inputLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.error_edit_red))
            binding.pickerTitle.setTextColor(ContextCompat.getColor(context, R.color.error_line_red))
            binding.bottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.error_line_red))
            binding.errorText.visibility = VISIBLE
        } else {
            binding.inputLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
            binding.pickerTitle.setTextColor(defaultTextColor)
            binding.bottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.edit_line_gray_color))
            binding.errorText.visibility = GONE
        }
    }

    fun setOnRightIconClickListener(onClickListener: View.OnClickListener?) {
        binding.rightIcon.setOnClickListener(onClickListener)
    }

    fun setRightIcon(@DrawableRes resId: Int) {
        binding.rightIcon.setImageResource(resId)
    }

    fun setTitle(text: String?) {
        binding.pickerTitle.text = text
    }
    fun setTitleColor(@ColorInt color: Int) {
        binding.pickerTitle.setTextColor(color)
    }

    fun setTitleSize(unit: Int, size: Float) {
        binding.pickerTitle.setTextSize(unit,size)
    }
}
