/*
 * Pins a separate header view over a RecyclerView, showing the group name of the first visible
 * row. onDrawOver runs on each frame, resizing and re-padding that view so the next header seems
 * to push it up, while getItemOffsets removes the top gap of non-header rows. A StickyViewAdapter
 * answers header and name queries before a StickyViewDiffAdapter.
 */
package dorvovia.app1111.view.Search.SearchList

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.R
import dorvovia.app1111.view.Search.SearchAdapter.StickyViewAdapter
import dorvovia.app1111.view.Search.SearchAdapter.StickyViewDiffAdapter

class StickHeaderDecoration(
    context: Context,
    var stickView: RelativeLayout,
    var stickyText: TextView,
    var stickyViewAdapter: StickyViewAdapter? = null,
    var diffAdapter: StickyViewDiffAdapter? = null
) : RecyclerView.ItemDecoration() {
    private var mItemHeaderHeight = dp2px(context, 30f) // 標題高度
    private var mTextPaddingLeft = dp2px(context, 6f) // 文字左邊距
    private var mTextPaddingTop = 0    // 文字上方邊距
    /**
     * stickView must have RelativeLayout params, or construction throws ClassCastException; this
     * same object is edited and reassigned on each frame.
     */
    var linearParams: RelativeLayout.LayoutParams = stickView.layoutParams as RelativeLayout.LayoutParams

    init {
        linearParams.height = mItemHeaderHeight
        stickView.layoutParams = linearParams
    }

    private fun dp2px(context: Context, dpValue: Float): Int {
        val density = context.resources.displayMetrics.density
        // Rounds to the nearest pixel: 30dp at density 2.625 gives 78.75 + 0.5 = 79.25, so 79.
        return (dpValue * density + 0.5f).toInt()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildLayoutPosition(view)
        // If both adapters are null, isItemHeader is null and outRect is left as it is.
        val isItemHeader = stickyViewAdapter?.isItemHeader(position)
            ?: diffAdapter?.isItemHeader(parent.context, position)

        // 非標題項目不需要上方間距
        if (isItemHeader == false) {
            outRect.top = 0
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        try {
            val linearLayoutManager = parent.layoutManager as LinearLayoutManager?
            val itemPosition = linearLayoutManager!!.findFirstVisibleItemPosition()
            val firstView = parent.findViewHolderForAdapterPosition(itemPosition)!!.itemView
            // Looks at the row after the first visible one: when it is a header, the sticky view
            // starts being pushed off.
            val isItemHeader = stickyViewAdapter?.isItemHeader(itemPosition + 1)
                ?: diffAdapter?.isItemHeader(parent.context, itemPosition + 1)

            val paddingLeft = parent.paddingLeft

            // 頭部View為container View 時  title_view 及 title_text 有自己的 padding
            if (itemPosition == 0) {
                val stickViewFirst = firstView.findViewById<RelativeLayout>(R.id.title_view)
                val stickyTextFirst = firstView.findViewById<TextView>(R.id.title_text)

                if (stickViewFirst != null && stickyTextFirst != null) {
                    mItemHeaderHeight = stickViewFirst.height
                    mTextPaddingLeft = stickyTextFirst.paddingLeft
                    mTextPaddingTop = stickyTextFirst.paddingTop
                }
            }

            if (isItemHeader == true) {     // 開始變化Header置頂
                // Example: header height 90 and firstView bottom 40 give height 40 and a top
                // padding 50 below mTextPaddingTop, so the text slides up with the shrinking view.
                val stickyHeight = mItemHeaderHeight.coerceAtMost(firstView.bottom)
                linearParams.height = stickyHeight
                stickyText.setPadding(
                    paddingLeft + mTextPaddingLeft,
                    mTextPaddingTop - (mItemHeaderHeight - stickyHeight),
                    0,
                    0
                )
            } else {
                linearParams.height = mItemHeaderHeight
                stickyText.setPadding(
                    paddingLeft + mTextPaddingLeft,
                    mTextPaddingTop,
                    0,
                    0
                )
            }
            stickView.layoutParams = linearParams

            val groupName = stickyViewAdapter?.getGroupName(itemPosition)
            // The view is hidden when either adapter gives an empty group name; a null name keeps
            // it visible.
            var isVisibility = stickyViewAdapter == null ||
                groupName == null ||
                groupName.isNotEmpty()

            if (isVisibility) {
                val diffName = diffAdapter?.getGroupName(parent.context, itemPosition)
                isVisibility = !(diffName != null && diffName.isEmpty())
            }

            if (isVisibility) {
                stickView.visibility = View.VISIBLE
                stickyText.text = stickyViewAdapter?.getGroupName(itemPosition)
                    ?: diffAdapter?.getGroupName(parent.context, itemPosition)
            } else {
                stickView.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.stackTrace
            // Any exception, such as no layout manager or no holder for the first visible
            // position, skips this frame's update; the view is only hidden when the adapter is
            // null or empty.
            if ((parent.adapter?.itemCount ?: 0) == 0) {
                stickView.visibility = View.GONE
            }
        }
    }
}
