/*
 * Linear layout manager that stretches every child to an equal share of the RecyclerView's inner
 * width.
 */
package dorvovia.app1111.view.Login.Register

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class EqualDividedLayoutManager(val size: Int, context: Context, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        val paddingLeftAndRight = paddingStart + paddingEnd
        val marginLeftAndRight = lp.marginStart + lp.marginEnd
        // Integer division, e.g. width 1000, padding 40, size 3, margins 20 gives 960/3 - 20 =
        // 300; a size of 0 throws.
        lp.width = (width - paddingLeftAndRight) / size - marginLeftAndRight
        return true
    }
}
