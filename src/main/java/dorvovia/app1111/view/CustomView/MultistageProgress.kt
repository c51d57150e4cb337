package dorvovia.app1111.view.CustomView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * A progress bar cut into equal stages with a small gap between them: the stages up to the
 * current one in the progress colour, the rest in the background colour.
 */
class MultistageProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    private var stageCount = 1
    private var progressColor = Color.GRAY
    private var backgroundColor = Color.LTGRAY

    /** The current stage, counted from 0. */
    var progress = 0
        private set

    fun setMultistagProgress(count: Int, progressColor: Int, backgroundColor: Int) {
        stageCount = count.coerceAtLeast(1)
        this.progressColor = progressColor
        this.backgroundColor = backgroundColor
        invalidate()
    }

    fun setProgress(progress: Int) {
        this.progress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val gap = resources.displayMetrics.density * 4
        val stageWidth = (width - gap * (stageCount - 1)) / stageCount
        val radius = height / 2f
        for (i in 0 until stageCount) {
            val left = i * (stageWidth + gap)
            rect.set(left, 0f, left + stageWidth, height.toFloat())
            paint.color = if (i <= progress) progressColor else backgroundColor
            canvas.drawRoundRect(rect, radius, radius, paint)
        }
    }
}
