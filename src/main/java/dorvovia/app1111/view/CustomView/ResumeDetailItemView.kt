/*
 * A card for one resume section: a title with an icon, a content area holding either text lines or
 * one supplied view, and a status slot showing either an incomplete label or a sync button.
 * titleArrow is toggled by both setContentVisible and setSyncButtonVisible, so whichever runs last
 * decides whether the arrow shows. syncButtonVisible remembers the requested sync button state,
 * which lets setStatusVisible(false) bring the button back after the incomplete label hid it. The
 * init block applies the XML attributes through the public setters.
 */
package dorvovia.app1111.view.CustomView

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.google.android.material.card.MaterialCardView

import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.ViewResumeDetailItemBinding

@SuppressLint("ViewConstructor")
class ResumeDetailItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Declared before init so the child views exist when init calls the setters.
     */
    private val binding: ViewResumeDetailItemBinding =
        ViewResumeDetailItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The last state passed to setSyncButtonVisible, seeded from XML; setStatusVisible(true) hides
     * the button without changing this value.
     */
    private var syncButtonVisible = false

    init { // 初始化參數 : 優先權 屬性xml檔 > 預設值
        context.theme.obtainStyledAttributes(attrs, R.styleable.ResumeDetailItemView, 0, 0).run {
            try {
                val title = getString(R.styleable.ResumeDetailItemView_title) ?: ""
                val titleColor = getColor(R.styleable.ResumeDetailItemView_titleColor, Color.TRANSPARENT)
                val titleSize = getDimension(R.styleable.ResumeDetailItemView_titleSize, Utils.spToPx(context, 16f))
                // With no titleIcon attribute the id is 0, because Color.TRANSPARENT is 0.
                val titleIconId = getResourceId(R.styleable.ResumeDetailItemView_titleIcon, Color.TRANSPARENT)
                val content = getString(R.styleable.ResumeDetailItemView_content) ?: ""
                val contentColor = getColor(R.styleable.ResumeDetailItemView_contentColor, Color.TRANSPARENT)
                syncButtonVisible = getBoolean(R.styleable.ResumeDetailItemView_syncButtonVisible, false)
                val contentSize = getDimension(R.styleable.ResumeDetailItemView_contentSize, Utils.spToPx(context, 14f))
                setTitle(title)
                // Applied only when non-zero, so a missing attribute keeps the layout's title
                // colour.
                if (titleColor != 0) setTitleColor(titleColor)
                setTitleSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
                setTitleIcon(titleIconId)
                // SHOW_DIVIDER_MIDDLE draws the transparent 2dp divider only between children,
                // which adds spacing between text lines and none around a single line.
                binding.content.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                binding.content.dividerDrawable = Utils.createHorizontalDividerDrawable(
                    Utils.dpToPx(2),
                    ContextCompat.getColor(context, R.color.transparent)
                )
                // setSyncButtonVisible runs last and so decides titleArrow: with content "A" and
                // syncButtonVisible false, setContent hides the arrow, then
                // setSyncButtonVisible(false) shows it again.
                setContent(content)
                setSyncButtonVisible(syncButtonVisible)
            } finally {
                recycle()
            }
        }
    }

    /**
     * An empty text hides the content area, because setContentList treats a list of only empty
     * entries as no content.
     */
    fun setContent(text: CharSequence) {
        setContentList(listOf(text))
    }

    /**
     * Replaces every existing child with the single view; null clears the area and hides it.
     */
    fun setContent(view: View?) {
        binding.content.removeAllViews()
        if (view != null) {
            setContentVisible(true)
            binding.content.addView(view)
        } else {
            setContentVisible(false)
        }
    }

    fun setContentList(textList: List<CharSequence>) {
        binding.content.removeAllViews()
        // Content shows only if at least one entry is non-empty, so ["", "B"] shows two rows, the
        // first blank, while [""] hides the area.
        if (textList.isEmpty() || textList.all { it.isEmpty() }) {
            setContentVisible(false)
        } else {
            setContentVisible(true)
            textList.forEach {
                binding.content.addView(getCustomTextView(it))
            }
        }
    }

    /**
     * Showing content hides titleArrow and hiding content shows it; a later setSyncButtonVisible
     * call can override this.
     */
    fun setContentVisible(visible: Boolean) {
        if (visible) {
            binding.contentGroup.visibility = VISIBLE
            binding.divider.visibility = VISIBLE
            binding.titleArrow.visibility = GONE
        } else {
            binding.contentGroup.visibility = GONE
            binding.divider.visibility = GONE
            binding.titleArrow.visibility = VISIBLE
        }
    }

    fun setIncompleteText(text: CharSequence?) {
        binding.incompleteText.text = text
    }

    /**
     * true shows the incomplete label and hides the sync button without forgetting its state;
     * false hides the label and re-applies the remembered sync state, which also resets
     * titleArrow.
     */
    fun setStatusVisible(visible: Boolean) {
        if (visible) {
            binding.incompleteText.visibility = VISIBLE
            binding.syncButton.visibility = GONE
        } else {
            binding.incompleteText.visibility = GONE
            setSyncButtonVisible(syncButtonVisible)
        }
    }

    fun setSyncButtonClickListener(clickListener: View.OnClickListener) {
        binding.syncButton.setOnClickListener(clickListener)
    }

    fun setSyncButtonText(text: CharSequence?) {
        binding.syncButtonText.text = text
    }

    fun setSyncButtonVisible(visible: Boolean) {
        // Stored before applying so setStatusVisible(false) can later restore exactly this state.
        syncButtonVisible = visible
        if (visible) {
            binding.syncButton.visibility = VISIBLE
            binding.titleArrow.visibility = GONE
        } else {
            binding.syncButton.visibility = GONE
            binding.titleArrow.visibility = VISIBLE
        }
    }

    fun setTitle(text: String?) {
        binding.title.text = text
    }

    fun setTitleColor(@ColorInt color: Int) {
        binding.title.setTextColor(color)
    }

    fun setTitleIcon(@DrawableRes resId: Int) {
        binding.titleIcon.setImageResource(resId)
    }

    fun setTitleSize(unit: Int, size: Float) {
        binding.title.setTextSize(unit, size)
    }

    /**
     * Builds one content row: a single line cut with an ellipsis at the end, in normal_text_color
     * at 14sp given in pixels, because spToPx already converts to pixels.
     */
    private fun getCustomTextView(text: CharSequence): TextView {
        return TextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.normal_text_color))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, Utils.spToPx(context, 14f))
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            this.text = text
        }
    }
}
