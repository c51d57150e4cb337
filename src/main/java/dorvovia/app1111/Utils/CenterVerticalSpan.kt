package dorvovia.app1111.Utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import android.util.TypedValue
import androidx.annotation.ColorInt

/**
 * Draws its text in its own size (in sp) and colour, centred on the line of the larger text
 * around it, as for a small "required" label after a question.
 */
class CenterVerticalSpan(context: Context, textSizeSp: Int, @ColorInt private val color: Int) : ReplacementSpan() {

    private val textSizePx = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP, textSizeSp.toFloat(), context.resources.displayMetrics
    )

    private fun spanPaint(paint: Paint) = Paint(paint).apply {
        textSize = textSizePx
        color = this@CenterVerticalSpan.color
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        if (text == null) return 0
        return spanPaint(paint).measureText(text, start, end).toInt()
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        if (text == null) return
        val p = spanPaint(paint)
        val lineFm = paint.fontMetricsInt
        val spanFm = p.fontMetricsInt
        // Lines the middle of this text up with the middle of the surrounding text.
        val lineCenter = y + (lineFm.descent + lineFm.ascent) / 2f
        val baseline = lineCenter - (spanFm.descent + spanFm.ascent) / 2f
        canvas.drawText(text, start, end, x, baseline, p)
    }
}
