/*
 * Draws a row of ten evenly spaced gray dots across the view and can replace one dot with its
 * position number in large black text. showNumber stores a 1-based position and redraws. reset
 * puts back the sentinel -1, which matches no dot, so only dots are drawn. onDraw spreads the dots
 * over the width minus padding on both sides. For any wrap_content side, onMeasure uses a 200dp
 * width or a height of about 1.3 text lines.
 */
package dorvovia.app1111.view.CustomView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.lorderel.CustomLib.utils.DimensionUtil
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils

class DottedLineView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs) {
    private val dotPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.gray_lite_gray)
        style = Paint.Style.FILL
    }

    private val textPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = Utils.spToPx(context, 26f)*1f
        textAlign = Paint.Align.CENTER
    }

    private val dotCount = 10
    private val dotSize: Int = DimensionUtil.dip2px(context, 6f)
    private val padding: Int = DimensionUtil.dip2px(context, 4f)
    private val textHeight: Float
    private var number: Int = -1

    init {
        // This runs after textPaint is built, because property initializers and init blocks run
        // top to bottom. The ascent-to-descent height sizes both the measured height and the text
        // baseline.
        textHeight = textPaint.fontMetrics.run {
            bottom - top
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val extraSpace = width - 2 * padding
        val height = height
        // Example with width 300, padding 8 and dotSize 12: extraSpace is 284, space is
        // (284-120)/10 = 16 and leftSpace is (284-120-144)/2 = 10. Dot i is then centered at 24 +
        // 28i, running from 24 to 276, which leaves 24 on each side.
        val space = (extraSpace - (dotSize * dotCount)) / (dotCount)
        val leftSpace = (extraSpace - (dotSize * dotCount + space * (dotCount - 1))) / 2
        repeat(dotCount) {
            // A number outside 1..10 never matches an index, so all ten dots are drawn.
            if (it == number - 1) {
                canvas.drawText(
                    number.toString(),
                    padding + it * (space + dotSize) + leftSpace + (dotSize) / 2f,
                    (height.toFloat() + (textHeight) / 2f) / 2f,
                    textPaint
                )
            } else {
                canvas.drawCircle(
                    padding + it * (space + dotSize) + leftSpace + (dotSize) / 2f,
                    (height - dotSize) / 2 + (dotSize) / 2f,
                    dotSize / 2f,
                    dotPaint
                )
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val measuredWidth = DimensionUtil.dip2px(context, 200f)
        // Integer arithmetic gives about 1.3 times the text height, so a text height of 70 becomes
        // 91.
        val measuredHeight = textHeight.toInt() * 13 / 10
        // When neither side is wrap_content, the size chosen by super.onMeasure is kept.
        if(layoutParams.let{ it.width == ViewGroup.LayoutParams.WRAP_CONTENT  && it.height == ViewGroup.LayoutParams.WRAP_CONTENT }){
            setMeasuredDimension(measuredWidth,measuredHeight)
        }else if(layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(measuredWidth, heightSize)
        } else if(layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(widthSize, measuredHeight)
        }
    }


    fun reset() {
        number = -1
        invalidate()
    }

    /**
     * Positions are 1-based, so showNumber(3) draws "3" in place of the third dot.
     */
    fun showNumber(number: Int) {
        this.number = number
        invalidate()
    }
}
