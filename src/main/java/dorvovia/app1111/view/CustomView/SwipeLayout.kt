package dorvovia.app1111.view.CustomView

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

/**
 * A list row that slides sideways: its first child is the row, its last child the menu behind it
 * at the row's end (a delete button). Dragging the row towards the start opens the menu; letting
 * go past half of the menu's width leaves it open, otherwise it closes.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var startOffset = 0
    private var dragging = false

    /** How far the row is slid open, 0 (closed) to the menu's width (open). */
    var offset = 0
        private set

    private val menuWidth: Int
        get() = if (childCount > 1) getChildAt(childCount - 1).width else 0

    val isOpen: Boolean
        get() = offset > 0

    fun open() = slideTo(menuWidth)

    fun close() = slideTo(0)

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (childCount > 1) {
            val menu = getChildAt(childCount - 1)
            menu.layout(width - menu.measuredWidth, 0, width, menu.measuredHeight)
            menu.translationZ = -1f
        }
        slideTo(offset.coerceAtMost(menuWidth))
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                startOffset = offset
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (!dragging && abs(ev.x - downX) > touchSlop && menuWidth > 0) {
                dragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                startOffset = offset
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && abs(event.x - downX) > touchSlop && menuWidth > 0) dragging = true
                slideTo((startOffset + (downX - event.x)).toInt())
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (!dragging && event.actionMasked == MotionEvent.ACTION_UP) performClick()
                dragging = false
                if (offset * 2 >= menuWidth && menuWidth > 0) open() else close()
            }
        }
        return true
    }

    override fun performClick(): Boolean = super.performClick()

    private fun slideTo(value: Int) {
        offset = value.coerceIn(0, menuWidth)
        if (childCount > 0) getChildAt(0).translationX = -offset.toFloat()
    }
}
