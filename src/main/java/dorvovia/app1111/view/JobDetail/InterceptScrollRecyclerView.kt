/*
 * A RecyclerView that declines to intercept a drag whose direction strays too far from the
 * touch-down point, leaving that gesture to its child views.
 */
package dorvovia.app1111.view.JobDetail

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.Utils.MathUtils

class InterceptScrollRecyclerView : RecyclerView {

  constructor(context: Context) : super(context)

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

  constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

  companion object {
    const val MOVE_ANGLE_THRESHOLD = 30
  }

  private var startPoint: Point = Point(0, 0)

  override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
    when (e.action) {
      MotionEvent.ACTION_DOWN -> {
        // Raw screen coordinates keep the reference point fixed even while the list itself
        // scrolls. The point is reset on every new touch.
        startPoint = Point(e.rawX.toInt(), e.rawY.toInt())
      }
      MotionEvent.ACTION_MOVE -> {
        val endPoint = Point(e.rawX.toInt(), e.rawY.toInt())
        // When MathUtils reports an angle above 30 between the down point and the current point,
        // returning false leaves the move with the children.
        if (MathUtils.angleBetweenTwoPoint(startPoint, endPoint) > MOVE_ANGLE_THRESHOLD) {
          return false
        }
      }
    }
    return super.onInterceptTouchEvent(e)
  }
}
