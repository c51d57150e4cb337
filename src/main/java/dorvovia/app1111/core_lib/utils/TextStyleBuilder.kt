/*
 * Builds a styled CharSequence from a fixed text. Each bold or color call gets a styled copy of
 * the plain text from TextMethod and copies that copy's spans onto one shared SpannableString, so
 * calls chain and styles build up until build is called.
 */
package dorvovia.app1111.core_lib.utils

import android.text.SpannableString
import androidx.annotation.ColorInt

@Suppress("unused")
class TextStyleBuilder(private val originalText: String) {

	private var currentSpannable: SpannableString = SpannableString(originalText)

	/**
	 * Only spans lying wholly inside an occurrence of targetText are set, at the same offsets and
	 * flags, for each non-overlapping occurrence. A result that is not a SpannableString adds
	 * nothing.
	 */
	private fun mergeSpans(styledText: CharSequence, targetText: String) {
		if (styledText is SpannableString) {
			var startIndex = originalText.indexOf(targetText)
			while (startIndex >= 0) {
				val endIndex = startIndex + targetText.length
				val spans = styledText.getSpans(startIndex, endIndex, Any::class.java)

				for (span in spans) {
					val start = styledText.getSpanStart(span) - startIndex
					val end = styledText.getSpanEnd(span) - startIndex
					val flags = styledText.getSpanFlags(span)

					if (start >= 0 && end <= targetText.length) {
						currentSpannable.setSpan(span, start + startIndex, end + startIndex, flags)
					}
				}

				startIndex = originalText.indexOf(targetText, startIndex + targetText.length)
			}
		}
	}

	fun bold(targetText: String): TextStyleBuilder {
		val boldSpannable = TextMethod.makeBoldFromText(currentSpannable.toString(), targetText)
		mergeSpans(boldSpannable, targetText)
		return this
	}

	fun color(targetText: String, @ColorInt color: Int): TextStyleBuilder {
		val colorSpannable = TextMethod.changeColorFromText(currentSpannable.toString(), targetText, color)
		mergeSpans(colorSpannable, targetText)
		return this
	}

	fun build(): CharSequence = currentSpannable
}
