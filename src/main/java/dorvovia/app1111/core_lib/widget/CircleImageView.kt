/*
 * Clips the image to the largest centred circle, then draws a stroke ring and centre text on top,
 * outside the clip. The styleable attributes set the text, its colour (white by default), the
 * stroke colour (transparent by default) and the stroke width (0 by default, so no ring).
 */
package dorvovia.app1111.core_lib.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import dorvovia.app1111.core_lib.R

/**
 * An image cut to a circle, with an optional stroke around it and an optional text in its centre
 * (a count badge, for example).
 */
class CircleImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var centerText: String? = null
    private val clipPath = Path()
    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.CircleImageView, defStyleAttr, 0)
        centerText = a.getString(R.styleable.CircleImageView_circleImageCenterText)
        textPaint.color = a.getColor(R.styleable.CircleImageView_circleImageCenterTextColor, Color.WHITE)
        strokePaint.color = a.getColor(R.styleable.CircleImageView_circleImageStrokeColor, Color.TRANSPARENT)
        strokePaint.strokeWidth = a.getDimension(R.styleable.CircleImageView_circleImageStrokeWidth, 0f)
        a.recycle()
    }

    fun setCircleImageCenterText(text: String?) {
        centerText = text
        // Redraws so the new text shows; null or empty text shows none.
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        val radius = minOf(width, height) / 2f
        clipPath.reset()
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW)
        canvas.save()
        canvas.clipPath(clipPath)
        super.onDraw(canvas)
        // Restoring before the ring and text keeps them out of the clip.
        canvas.restore()
        if (strokePaint.strokeWidth > 0f) {
            // Pulled in by half the stroke width so the ring stays inside the view: a 100 px view
            // with a 4 px stroke draws radius 48, covering 46 to 50.
            canvas.drawCircle(cx, cy, radius - strokePaint.strokeWidth / 2f, strokePaint)
        }
        centerText?.takeIf { it.isNotEmpty() }?.let {
            textPaint.textSize = radius
            // The text size equals the radius. Ascent is negative, so shifting by half of descent
            // plus ascent centres the glyphs vertically on cy.
            canvas.drawText(it, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint)
        }
    }
}
