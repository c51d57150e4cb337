package dorvovia.app1111.Utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs
import kotlin.math.min

/**
 * A horizontal pager of cards: the page in the middle is shown at full scale and its neighbours,
 * peeking in at the sides, shrink towards the side scale the further they are from the middle.
 */
class PageSwipeLayoutManager : LinearLayoutManager(null as Context?, HORIZONTAL, false) {

    private var centerScale = 1f
    private var sideScale = 1f
    private var childPeekSize = 0

    /**
     * centerScale and sideScale: the scales of the middle page and of a page one width away;
     * offscreenPages: pages kept laid out beyond the screen; pageGap: pixels between pages.
     */
    fun setData(centerScale: Float, sideScale: Float, offscreenPages: Int, pageGap: Int) {
        this.centerScale = centerScale
        this.sideScale = sideScale
        initialPrefetchItemCount = offscreenPages
        this.pageGap = pageGap
    }

    private var pageGap = 0

    /** How many pixels of each neighbouring page show at the sides. */
    fun setChildPeekSize(childPeekSize: Int) {
        this.childPeekSize = childPeekSize
        requestLayout()
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        val params = lp ?: return false
        val pageWidth = width - 2 * (childPeekSize + pageGap)
        if (pageWidth > 0 && params.width != pageWidth) {
            params.width = pageWidth
            params.marginStart = pageGap
            params.marginEnd = pageGap
        }
        return true
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        scaleChildren()
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        val scrolled = super.scrollHorizontallyBy(dx, recycler, state)
        scaleChildren()
        return scrolled
    }

    private fun scaleChildren() {
        val middle = width / 2f
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            val childMiddle = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2f
            val fraction = if (child.width == 0) 1f else min(1f, abs(middle - childMiddle) / child.width)
            val scale = centerScale + (sideScale - centerScale) * fraction
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
