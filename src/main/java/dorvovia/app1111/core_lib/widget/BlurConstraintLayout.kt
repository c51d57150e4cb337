/*
 * Paints a reduced, blurred copy of the window behind the layout, then draws its own children over
 * it. While the layout is attached, a pre-draw listener renders the root view into a bitmap an
 * eighth of the layout's size. The capturing flag keeps this layout out of that copy, and two
 * passes blur the bitmap. draw then stretches the bitmap back over the layout's bounds.
 */
package dorvovia.app1111.core_lib.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * A ConstraintLayout drawn over a blurred copy of what the window shows behind it (a frosted
 * overlay). The copy is taken at an eighth of the size before each frame and box-blurred.
 */
class BlurConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var backdrop: Bitmap? = null
    private var capturing = false
    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val bounds = Rect()
    private val location = IntArray(2)
    /**
     * Returning true lets the frame go on drawing after the capture.
     */
    private val preDraw = ViewTreeObserver.OnPreDrawListener {
        captureBackdrop()
        true
    }

    init {
        // Without this, the framework can skip draw here and go straight to the children.
        setWillNotDraw(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(preDraw)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(preDraw)
        super.onDetachedFromWindow()
    }

    private fun captureBackdrop() {
        val root = rootView
        // A layout that is itself the root has nothing behind it, and one capture never starts
        // inside another.
        if (capturing || width == 0 || height == 0 || root === this) return
        // A 400×240 layout gives a 50×30 bitmap; the minimum of 1 keeps very small layouts valid.
        val w = maxOf(1, width / SCALE)
        val h = maxOf(1, height / SCALE)
        val bitmap = backdrop?.takeIf { it.width == w && it.height == h }
            ?: Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        // A reused bitmap is cleared so its transparent parts don't keep the last frame.
        bitmap.eraseColor(0)
        getLocationInWindow(location)
        val canvas = Canvas(bitmap)
        canvas.scale(1f / SCALE, 1f / SCALE)
        // Shifts the window so this layout's top-left corner lands on the bitmap's origin.
        canvas.translate(-location[0].toFloat(), -location[1].toFloat())
        capturing = true
        try {
            root.draw(canvas)
        } finally {
            capturing = false
        }
        boxBlur(bitmap)
        backdrop = bitmap
    }

    override fun draw(canvas: Canvas) {
        // while the window is copied for the backdrop, this layout and its children stay out of it
        if (capturing) return
        backdrop?.let {
            bounds.set(0, 0, width, height)
            canvas.drawBitmap(it, null, bounds, paint)
        }
        super.draw(canvas)
    }

    private fun boxBlur(bitmap: Bitmap) {
        val w = bitmap.width
        val h = bitmap.height
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val out = IntArray(w * h)
        // Rows first, then the columns of that result, so each pixel ends up averaged over up to 7
        // by 7 pixels.
        blurPass(pixels, out, w, h, 1, w)
        blurPass(out, pixels, h, w, w, 1)
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
    }

    /** Averages each pixel with its RADIUS neighbours along one axis ([step] apart, [lines] lines [stride] apart). */
    private fun blurPass(src: IntArray, dst: IntArray, length: Int, lines: Int, step: Int, stride: Int) {
        for (line in 0 until lines) {
            val base = line * stride
            for (i in 0 until length) {
                var a = 0; var r = 0; var g = 0; var b = 0; var n = 0
                // Near an edge fewer samples fit: at i = 0 only k = 0..3 are summed, so n is 4.
                for (k in maxOf(0, i - RADIUS)..minOf(length - 1, i + RADIUS)) {
                    val c = src[base + k * step]
                    a += c ushr 24; r += (c shr 16) and 0xFF; g += (c shr 8) and 0xFF; b += c and 0xFF
                    n++
                }
                dst[base + i * step] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
        }
    }

    private companion object {
        const val SCALE = 8
        const val RADIUS = 3
    }
}
