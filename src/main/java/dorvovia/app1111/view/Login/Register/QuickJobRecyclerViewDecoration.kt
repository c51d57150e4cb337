/*
 * Item decoration that paints a rounded highlight box behind the first adapter item, spanning
 * horizontally between offsets its owner sets.
 */
package dorvovia.app1111.view.Login.Register

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

import androidx.recyclerview.widget.RecyclerView

// 在第一個項目後方繪製圓角背景與邊框
class QuickJobRecyclerViewDecoration : RecyclerView.ItemDecoration() {
    private val backgroundPaint = Paint().apply {
        color = Color.parseColor("#C5EBEA")
        style = Paint.Style.FILL
    }
    private val selectionBorderPaint = Paint().apply {
        color = Color.parseColor("#58C1C0")
        style = Paint.Style.STROKE
        strokeWidth = 10f // 線條寬度
    }

    /**
     * Both offsets default to 0, so the box has zero width until setLeftOffset and setRightOffset
     * are called.
     */
    private var leftOffset = 0f
    private var rightOffset = 0f
    private val corners = floatArrayOf(10f, 10f, 10f, 10f, 10f, 10f, 10f, 10f)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // 獲取第一個 Item
        val firstOffsetView = parent.findViewHolderForAdapterPosition(0)?.itemView
        firstOffsetView?.let {
            val left = leftOffset
            val top = it.top.toFloat()
            val right = rightOffset
            val bottom = it.bottom.toFloat()
            // 定義圓角矩形區域
            val rect = RectF(left, top, right, bottom)
            val path = Path().apply {
                addRoundRect(rect, corners, Path.Direction.CW)
            }
            // 繪製邊框
            c.drawPath(path, selectionBorderPaint)
            // The fill is drawn after the centered 10px stroke and covers its inner half, so only
            // the outer 5px of the border stays visible.
            c.drawPath(path, backgroundPaint)
        }
    }

    fun setLeftOffset(left: Float) {
        this.leftOffset = left
    }

    fun setRightOffset(right: Float) {
        this.rightOffset = right
    }
}
