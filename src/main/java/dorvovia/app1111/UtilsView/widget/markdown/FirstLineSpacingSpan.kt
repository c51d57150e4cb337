package dorvovia.app1111.UtilsView.widget.markdown

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

/**
 * Adds space above the first line of the text it covers, as Markwon's LastLineSpacingSpan adds
 * it below the last line.
 */
class FirstLineSpacingSpan(private val spacing: Int) : LineHeightSpan {

    override fun chooseHeight(text: CharSequence, start: Int, end: Int, spanstartv: Int, lineHeight: Int, fm: Paint.FontMetricsInt) {
        if (text is Spanned && text.getSpanStart(this) == start) {
            fm.ascent -= spacing
            fm.top -= spacing
        }
    }
}
