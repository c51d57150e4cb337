/*
 * Shows a blurred copy of another view under a white veil. setTargetView hooks a pre-draw listener
 * onto the target, so before each of its frames, capture draws it into a bitmap 1/8 of its size
 * and redraws this view. onDraw stretches that small bitmap over this view, which blurs it, and
 * then paints the veil. destroy, also run on detach, unhooks the listener and recycles the bitmap.
 */
package dorvovia.app1111.UtilsView.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver

/**
 * A frosted-glass panel: it shows the view it is set over blurred (drawn small and stretched
 * back) under a light veil, and follows it as it changes.
 */
class FrostGlassView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Its viewTreeObserver holds preDrawListener until destroy removes it.
     */
    private var targetView: View? = null
    private var snapshot: Bitmap? = null
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    /**
     * Alpha 120 out of 255 lets the blurred content show through.
     */
    private val veil = Paint().apply { color = context.getColor(dorvovia.app1111.R.color.white); alpha = 120 }
    private val dst = Rect()

    private val preDrawListener = ViewTreeObserver.OnPreDrawListener {
        // Returning true lets the frame be drawn after the capture.
        capture()
        true
    }

    fun setTargetView(view: View) {
        // Unhooks any previous target first, so only one view feeds the snapshot.
        destroy()
        targetView = view
        view.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    /** Stops following the target and frees the snapshot. */
    fun destroy() {
        // isAlive is checked because removing a listener from a dead ViewTreeObserver throws.
        targetView?.viewTreeObserver?.takeIf { it.isAlive }?.removeOnPreDrawListener(preDrawListener)
        targetView = null
        snapshot?.recycle()
        snapshot = null
    }

    private fun capture() {
        val target = targetView ?: return
        // Nothing is captured until both this view and the target have a size.
        if (target.width == 0 || target.height == 0 || width == 0 || height == 0) return
        // A 1080×600 target gives a 135×75 bitmap; coerceAtLeast keeps a tiny target at 1px or
        // more.
        val w = (target.width / SCALE).coerceAtLeast(1)
        val h = (target.height / SCALE).coerceAtLeast(1)
        // The bitmap is reused while the target's size stays the same; otherwise the old one is
        // recycled and replaced.
        val bitmap = snapshot?.takeIf { it.width == w && it.height == h }
            ?: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).also { snapshot?.recycle(); snapshot = it }
        // A reused bitmap still holds the last frame, so it is cleared before drawing again.
        bitmap.eraseColor(Color.TRANSPARENT)
        val canvas = Canvas(bitmap)
        // The scale shrinks the target's full size so it fits into the small bitmap.
        canvas.scale(1f / SCALE, 1f / SCALE)
        target.draw(canvas)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        snapshot?.let {
            dst.set(0, 0, width, height)
            // A null source rect takes the whole bitmap, and FILTER_BITMAP_FLAG smooths the
            // stretch into a blur.
            canvas.drawBitmap(it, null, dst, paint)
        }
        // The veil is painted even before any snapshot exists.
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), veil)
    }

    override fun onDetachedFromWindow() {
        destroy()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val SCALE = 8
    }
}
