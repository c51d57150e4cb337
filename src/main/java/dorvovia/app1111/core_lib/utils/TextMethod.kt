package dorvovia.app1111.core_lib.utils

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.LeadingMarginSpan
import android.text.style.StyleSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Builds styled text: coloured or bold parts, bullet and numbered lists, and formats times and
 * dates for display.
 */
object TextMethod {

    @JvmStatic
    fun create(text: String): TextStyleBuilder = TextStyleBuilder(text)

    /**
     * Colours every occurrence of [targetText] in [text]; text without it comes back unstyled.
     */
    @JvmStatic
    fun changeColorFromText(text: String, targetText: String, @ColorInt color: Int): SpannableString =
        spanOccurrences(text, targetText) { ForegroundColorSpan(color) }

    /** Colours the whole text. */
    @JvmStatic
    fun changeColorFromText(text: String, @ColorInt color: Int): SpannableString =
        changeColorFromText(text, text, color)

    /** Makes every occurrence of [targetText] in [text] bold. */
    @JvmStatic
    fun makeBoldFromText(text: String, targetText: String): SpannableString =
        spanOccurrences(text, targetText) { StyleSpan(Typeface.BOLD) }

    private fun spanOccurrences(text: String, targetText: String, span: () -> Any): SpannableString {
        val result = SpannableString(text)
        if (targetText.isEmpty()) return result
        var start = text.indexOf(targetText)
        while (start >= 0) {
            result.setSpan(span(), start, start + targetText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = text.indexOf(targetText, start + targetText.length)
        }
        return result
    }

    /** Seconds as minutes and seconds, 75 as "01:15". */
    @JvmStatic
    fun formatSecondsString(seconds: Int): String =
        String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)

    /**
     * Re-formats [date] from [fromPattern] to [toPattern]; throws ParseException when [date] does
     * not match [fromPattern].
     */
    @JvmStatic
    fun formatDateString(date: String, fromPattern: String, toPattern: String): String {
        val parsed = SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date) ?: return ""
        return SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed)
    }

    /**
     * One bulleted paragraph per text, [bulletGap] px between bullet and text and an empty line
     * [extraSpacing] px high between paragraphs, in the colour resource [textColor].
     */
    @JvmStatic
    fun createBulletListText(
        context: Context,
        bulletGap: Int,
        extraSpacing: Float,
        @ColorRes textColor: Int,
        vararg texts: String
    ): CharSequence {
        val color = ContextCompat.getColor(context, textColor)
        val builder = SpannableStringBuilder()
        texts.forEachIndexed { index, text ->
            if (index > 0) {
                builder.append("\n")
                val gapStart = builder.length
                builder.append("\n")
                builder.setSpan(AbsoluteSizeSpan(extraSpacing.toInt()), gapStart, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            val start = builder.length
            builder.append(text)
            builder.setSpan(BulletSpan(bulletGap, color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(ForegroundColorSpan(color), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /**
     * Numbers the texts "1. ", "2. ", … with wrapped lines indented under the text, measured at
     * [textSize] px, in the colour resource [textColor].
     */
    @JvmStatic
    fun createNumberedListText(
        context: Context,
        textSize: Float,
        @ColorRes textColor: Int,
        vararg texts: String
    ): CharSequence {
        val paint = Paint().apply { this.textSize = textSize }
        val builder = SpannableStringBuilder()
        texts.forEachIndexed { index, text ->
            if (index > 0) builder.append("\n")
            val number = "${index + 1}. "
            val start = builder.length
            builder.append(number).append(text)
            builder.setSpan(LeadingMarginSpan.Standard(0, paint.measureText(number).toInt()), start, builder.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, textColor)), 0, builder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return builder
    }

    /**
     * Puts a bullet before each text, with wrapped lines indented under the text as [textView]
     * measures it; the texts keep their own spans.
     */
    @JvmStatic
    fun buildStyledIndentedList(texts: List<CharSequence>, textView: TextView): CharSequence {
        val bullet = "• "
        val indent = textView.paint.measureText(bullet).toInt()
        val builder = SpannableStringBuilder()
        texts.forEachIndexed { index, text ->
            if (index > 0) builder.append("\n")
            val start = builder.length
            builder.append(bullet).append(text)
            builder.setSpan(LeadingMarginSpan.Standard(0, indent), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }
}
