/*
 * A vertical compound view for entering a study period, with a title, start and end time fields
 * (text and hint), and an error message. It inflates its layout into itself and exposes the two
 * times as strings. setBackgroundError and setBackgroundNormal switch between a red error look
 * with the message shown and the default look with it hidden; setErrorText only sets the message's
 * content.
 */
package dorvovia.app1111.view.CustomView

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import dorvovia.app1111.R
import dorvovia.app1111.databinding.ViewStudyTimeBinding

class StudyTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this as the parent attaches the inflated children directly to this LinearLayout, so
     * no extra wrapper view is added.
     */
    private val binding = ViewStudyTimeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Read fresh on each access from the field's current text, giving an empty string when nothing
     * has been entered.
     */
    val studyStartTimeText: String
        get() = binding.studyStartTime.text.toString()

    val studyEndTimeText: String
        get() = binding.studyEndTime.text.toString()

    init {
        orientation = LinearLayout.VERTICAL

        // The attributes are obtained with the ResumeDetailItemView styleable and recycled at
        // once; no value is read from them.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ResumeDetailItemView,
            0,
            0
        ).recycle()
    }

    fun setBackgroundError() {
        binding.mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.error_edit_red))
        binding.title.setTextColor(ContextCompat.getColor(context, R.color.error_line_red))
        binding.studyStartTimeBottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.error_line_red))
        binding.studyEndTimeBottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.error_line_red))
        binding.errorText.visibility = View.VISIBLE
    }

    /**
     * Unlike setBackgroundError, this also sets the two time fields' own backgrounds, to
     * transparent.
     */
    fun setBackgroundNormal() {
        binding.mainLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        binding.title.setTextColor(ContextCompat.getColor(context, R.color.normal_text_color))
        binding.studyStartTime.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        binding.studyEndTime.setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        binding.studyStartTimeBottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.edit_line_gray_color))
        binding.studyEndTimeBottomLine.setBackgroundColor(ContextCompat.getColor(context, R.color.edit_line_gray_color))
        binding.errorText.visibility = View.GONE
    }

    fun setErrorText(text: CharSequence?) {
        binding.errorText.text = text
    }

    fun setStudyEndTimeHint(text: CharSequence?) {
        binding.studyEndTime.hint = text
    }

    fun setStudyEndTimeText(text: CharSequence?) {
        binding.studyEndTime.text = text
    }

    fun setStudyStartTimeHint(text: CharSequence?) {
        binding.studyStartTime.hint = text
    }

    fun setStudyStartTimeText(text: CharSequence?) {
        binding.studyStartTime.text = text
    }

    fun setTitle(title: CharSequence?) {
        binding.title.text = title
    }
}
