package dorvovia.app1111.UtilsView

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.widget.TextView

/**
 * Link movement that asks first: a tap on a link goes to onLinkClick, and only when it answers
 * false does the link open as usual.
 */
class LinkMovementMethodEx(private val onLinkClick: () -> Boolean) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x.toFloat())
            if (buffer.getSpans(offset, offset, ClickableSpan::class.java).isNotEmpty() && onLinkClick()) {
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
