/*
 * getSize and draw place the drawable by one rule: its middle sits at the middle of the text's
 * ascent-to-descent band above the baseline, moved right by marginLeft, so the room reserved
 * matches the spot where it is drawn.
 */
package dorvovia.app1111.Utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * An image in text, centred on the line's text instead of sitting on its baseline; an optional
 * left margin keeps it off the text before it.
 */
class CenterImageSpan : ImageSpan {

    private var marginLeft = 0

    constructor(drawable: Drawable) : super(drawable)

    constructor(context: Context, @DrawableRes resourceId: Int) : super(context, resourceId)

    fun setMarginLeft(marginLeft: Int) {
        this.marginLeft = marginLeft
    }

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val fontFm = paint.fontMetricsInt
            val fontHeight = fontFm.descent - fontFm.ascent
            val drawableHeight = rect.height()
            val centerY = fontFm.ascent + fontHeight / 2
            // Grows the line only where the image would overflow it: ascent -40 and descent 10
            // give a middle of -15, so a 60-pixel-high image makes them -45 and 15.
            fm.ascent = minOf(fontFm.ascent, centerY - drawableHeight / 2)
            fm.descent = maxOf(fontFm.descent, centerY + drawableHeight / 2)
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        // The width is the bounds' right edge, so a drawable whose bounds were never set takes
        // only marginLeft.
        return marginLeft + rect.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = drawable
        val fm = paint.fontMetricsInt
        val transY = y + (fm.descent + fm.ascent) / 2 - drawable.bounds.height() / 2
        canvas.save()
        canvas.translate(x + marginLeft, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
