/*
 * A RecyclerView that decides, gesture by gesture, whether its nearest ViewPager2 ancestor may
 * page. On touch down it records the start point and turns off the pager's user input. On each
 * move it measures the drag's angle from horizontal and lets the pager page only for flat drags.
 * On up or cancel it always turns paging back on.
 */
package dorvovia.app1111.Utils

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * 解決 RecyclerView 在 View Pager2 中無法正常滑動的問題
 */
class RecyclerViewAtViewPager2 : RecyclerView {
    /**
     * Touch-down position in this view's coordinates; every move angle is measured from it.
     */
    private var startPoint = Point(0, 0)
    companion object{
        const val MOVE_ANGLE_THRESHOLD = 30
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * 取得父層最近的 View Pager2
     * @return ViewPager2 物件，可能為 null
     */
    private fun getParentViewPager(): ViewPager2?{
        var parent = parent
        while (parent != null && parent !is ViewPager2){
            parent = parent.getParent()
        }
        return parent as? ViewPager2
    }

    override fun dispatchTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            //手指按下
            MotionEvent.ACTION_DOWN -> {
                //父層捲動控制為false，讓子層可以完全掌握touch事件
                this.startPoint = Point(e.x.toInt(), e.y.toInt()) //取得起始點
                //讓ViewPager2不要攔截touch，讓子层RecycleView執行touch事件現在在移動中所以ViewPaer2不會作用
                getParentViewPager()?.isUserInputEnabled = false
            }
            //手指移動
            MotionEvent.ACTION_MOVE -> {
                val point = Point(e.x.toInt(), e.y.toInt())
                // 計算起始點與目前位置連線的角度
                val value: Double = MathUtils.angleBetweenTwoPoint(this.startPoint, point)
                // 允許某個誤差值來控制判斷左右滑動或上下滑動
                getParentViewPager()?.let {
                    // Example: a drag from (0,0) to (40,10) gives asin(10/41.23), about 14°, which
                    // is below 30, so the pager may take the swipe; a drag to (10,40) gives 76°
                    // and leaves scrolling to this list.
                    it.isUserInputEnabled = (value < 30)
                }
                return super.dispatchTouchEvent(e)
            }
            //手指放開
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                //手指離開螢幕，表示touch事件已完成，將ViewPager2恢復作用
                getParentViewPager()?.isUserInputEnabled = true
            }
        }
        return super.dispatchTouchEvent(e)
    }

}
