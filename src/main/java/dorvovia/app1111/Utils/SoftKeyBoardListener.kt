package dorvovia.app1111.Utils

import android.app.Activity
import android.graphics.Rect
import android.view.ViewTreeObserver

/**
 * Tells a screen when the soft keyboard opens or closes, from the change of the window's visible
 * height, with the keyboard's height.
 */
object SoftKeyBoardListener {

    /** Smaller height changes are the system bars, not the keyboard. */
    private const val MIN_KEYBOARD_HEIGHT = 200

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    @JvmStatic
    fun setListener(activity: Activity?, listener: OnSoftKeyBoardChangeListener) {
        val rootView = activity?.window?.decorView ?: return
        var visibleHeight = 0
        rootView.viewTreeObserver.addOnGlobalLayoutListener(ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect()
            rootView.getWindowVisibleDisplayFrame(rect)
            val height = rect.height()
            if (visibleHeight == 0) {
                visibleHeight = height
                return@OnGlobalLayoutListener
            }
            val change = visibleHeight - height
            if (change > MIN_KEYBOARD_HEIGHT) {
                listener.keyBoardShow(change)
                visibleHeight = height
            } else if (change < -MIN_KEYBOARD_HEIGHT) {
                listener.keyBoardHide(-change)
                visibleHeight = height
            }
        })
    }
}
