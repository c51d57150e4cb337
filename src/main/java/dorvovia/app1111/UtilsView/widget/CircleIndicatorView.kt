/*
 * Draws a row of three equal dots, sized from a radius given in dp. While start's animator runs,
 * one dot at a time is fully opaque and the others are faded, moving along every 300ms. stop, and
 * detaching from the window, end the animation and draw all three dots solid. The draw code reads
 * phase and the presence of the animator, and nothing else, to decide each dot's alpha.
 */
package dorvovia.app1111.UtilsView.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt

/**
 * A loading indicator of three dots that light up in turn while it runs.
 */
class CircleIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val density = resources.displayMetrics.density
    /**
     * The default radius is 3dp, stored in pixels.
     */
    private var radius = 3f * density
    /**
     * Runs from 0 to 3 while animating; its whole part picks the lit dot.
     */
    private var phase = 0f
    private var animator: ValueAnimator? = null

    /** The radius of each dot, in dp. */
    fun setPointRadius(radiusDp: Float) {
        radius = radiusDp * density
        // The measured size depends on radius, so the view must be laid out again, not just
        // redrawn.
        requestLayout()
    }

    fun setDotColor(@ColorInt color: Int) {
        paint.color = color
        invalidate()
    }

    fun start() {
        // Calling start on a running indicator does nothing, so no second animator can overlap the
        // first.
        if (animator?.isRunning == true) return
        // It runs 0→3 over 900ms, so each dot stays lit for 300ms; the value 3 at the loop's end
        // wraps to dot 0 through % DOTS.
        animator = ValueAnimator.ofFloat(0f, DOTS.toFloat()).apply {
            duration = 900L
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener {
                phase = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    fun stop() {
        animator?.cancel()
        animator = null
        // Resetting phase means the next start begins again at the first dot.
        phase = 0f
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Three diameters plus two diameter-wide gaps give 10 radii; at radius 6px the width is
        // 60px plus padding.
        val width = (radius * 2 * DOTS + radius * 2 * (DOTS - 1)).toInt() + paddingLeft + paddingRight
        val height = (radius * 2).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cy = height / 2f
        // Dot centres are four radii apart, so each gap is two radii wide, which matches
        // onMeasure.
        val step = radius * 4
        // The first centre is placed so that the group of centres sits in the middle of the view.
        val startX = (width - (step * (DOTS - 1))) / 2f
        val baseAlpha = paint.alpha
        for (i in 0 until DOTS) {
            val lit = animator != null && i == phase.toInt() % DOTS
            // With no animator, every dot is opaque; while running, only the lit dot is, and the
            // others use alpha 90.
            paint.alpha = if (lit || animator == null) 255 else 90
            canvas.drawCircle(startX + i * step, cy, radius, paint)
        }
        // Restores the alpha the paint had before this draw.
        paint.alpha = baseAlpha
    }

    override fun onDetachedFromWindow() {
        // Detaching stops the animator, so a re-attached view stays still until start is called
        // again.
        stop()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val DOTS = 3
    }
}
