/*
 * Draws a translucent mask over the whole view with a clear hole for the crop region, then
 * outlines that hole. The region is stored as four ratios, so cropRect and onDraw scale it to the
 * view's current size on every call. A drag must start inside the region. Each move then shifts
 * all four ratios by the same clamped amount and calls invalidate, so onDraw repaints from the new
 * cropRect.
 */
package dorvovia.app1111.view.newResume.ai_import

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import dorvovia.app1111.core_lib.extension.getDP

/**
 * The frame over the camera preview: dims everything but the crop region and outlines it.
 * The region is given as ratios of the view's size (setInitialRegion); [cropRect] is the region
 * in the view's pixels, which the photo is cropped to. Unless fixed, a drag moves the region.
 */
class CropOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Fractions of width and height; the defaults cover the whole view. setInitialRegion and the
     * move clamp keep left <= right and top <= bottom within 0..1.
     */
    private var leftRatio = 0f
    private var topRatio = 0f
    private var rightRatio = 1f
    private var bottomRatio = 1f
    private var isFixed = false
    /**
     * The last touch point in pixels, so each MOVE is measured from the event before it.
     */
    private var lastX = 0f
    private var lastY = 0f

    private val dimPaint = Paint().apply { color = Color.parseColor("#99000000") }
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = 2f.getDP()
    }
    /**
     * Reused by every onDraw and reset first, so drawing allocates no new path.
     */
    private val dimPath = Path()

    /** The crop region in the view's pixels. */
    val cropRect: RectF
        get() = RectF(leftRatio * width, topRatio * height, rightRatio * width, bottomRatio * height)

    fun setInitialRegion(left: Float, top: Float, right: Float, bottom: Float) {
        leftRatio = left.coerceIn(0f, 1f)
        topRatio = top.coerceIn(0f, 1f)
        // Clamping to leftRatio keeps the region from turning inside out: left 0.6 with right 0.4
        // gives right 0.6, a region of zero width.
        rightRatio = right.coerceIn(leftRatio, 1f)
        bottomRatio = bottom.coerceIn(topRatio, 1f)
        invalidate()
    }

    fun setIsFixed(isFixed: Boolean) {
        this.isFixed = isFixed
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val rect = cropRect
        dimPath.reset()
        // With EVEN_ODD, the crop rectangle lies inside both rectangles, so it counts as outside
        // the path and only its surroundings are dimmed.
        dimPath.fillType = Path.FillType.EVEN_ODD
        dimPath.addRect(0f, 0f, width.toFloat(), height.toFloat(), Path.Direction.CW)
        dimPath.addRect(rect, Path.Direction.CW)
        canvas.drawPath(dimPath, dimPaint)
        canvas.drawRect(rect, framePaint)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Returning false declines the gesture. The size check also keeps the divisions below from
        // dividing by zero before layout.
        if (isFixed || width == 0 || height == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Declining DOWN outside the region means this gesture's later events never reach
                // the view.
                if (!cropRect.contains(event.x, event.y)) return false
            }
            MotionEvent.ACTION_MOVE -> {
                // Clamped so no edge leaves 0..1. With width 1000, left 0.1 and right 0.8, a 300
                // px move gives 0.3, clamped to 0.2, and the region becomes 0.3..1.0.
                val dx = ((event.x - lastX) / width).coerceIn(-leftRatio, 1f - rightRatio)
                val dy = ((event.y - lastY) / height).coerceIn(-topRatio, 1f - bottomRatio)
                leftRatio += dx
                rightRatio += dx
                topRatio += dy
                bottomRatio += dy
                invalidate()
            }
        }
        // DOWN also records its point, so the first MOVE measures from where the finger went down.
        lastX = event.x
        lastY = event.y
        return true
    }
}
