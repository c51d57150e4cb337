/*
 * A text view that paints a filled, antialiased circle centred in its bounds behind its text. The
 * circle colour defaults to opaque red, and the circleColor XML attribute overrides it.
 */
package dorvovia.app1111.view.CustomView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import dorvovia.app1111.R

class CircleTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private val paint = Paint()
    private var circleColor = 0xFFFF0000.toInt() // 预设红色，您可以在XML中自定义

    init {
        // 从XML属性获取颜色（可选）
        context.obtainStyledAttributes(attrs, R.styleable.CircleTextView).apply {
            circleColor = getColor(R.styleable.CircleTextView_circleColor, circleColor)
            // The typed array is recycled once the colour has been read, because it must not be
            // used after that.
            recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The radius is half the shorter side, so a 200×120 view gets a circle of radius 60 at
        // (100, 60) that touches only the top and bottom edges.
        canvas.drawCircle(
            /* cx = */ width / 2f,
            /* cy = */ height / 2f,
            /* radius = */ minOf(width, height) / 2f,
            /* paint = */ paint.apply {
                color = circleColor
                style = Paint.Style.FILL // FILL 产生实心圆
                isAntiAlias = true
            }
        )
        super.onDraw(canvas) // 重要！让父类绘制文字内容
    }
}
