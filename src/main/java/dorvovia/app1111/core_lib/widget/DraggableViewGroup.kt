/*
 * A ConstraintLayout that the user can drag inside its parent and that then slides to the nearer
 * left or right side, kept inside configurable margins. It can also tuck half of itself past a
 * side edge at reduced opacity (embedded mode); while embedded, its own drag handling is bypassed.
 * onInterceptTouchEvent records the press and claims the gesture once the total movement passes
 * the system touch slop. onTouchEvent then moves x/y by raw screen deltas clamped to the parent
 * and calls snapToEdge on release. Movement, settling, side and embedded changes are reported
 * through Listener, and an optional TimeCounter can end embedded mode after a number of seconds.
 */
package dorvovia.app1111.core_lib.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.annotation.Dimension
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.core_lib.utils.TimeCounter
import kotlin.math.abs
import kotlin.math.sqrt

/**
 * 可拖動的懸浮容器，支持吸附邊緣、邊距、嵌入/自動退出嵌入模式等功能
 */
open class DraggableViewGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Nearest RecyclerView ancestor, looked up on attach, whose scrolling is stopped on each
     * touch-down so a fling does not keep moving the list under the drag.
     */
    private var parentRecyclerView: RecyclerView? = null

    /**
     * 向上查找並緩存父級 RecyclerView
     */
    private fun findParentRecyclerView() {
        // Walks the ViewParent chain upward and keeps the first RecyclerView found; if there is
        // none, the field keeps its previous value.
        var parent = parent
        while (parent != null) {
            if (parent is RecyclerView) {
                parentRecyclerView = parent
                break
            }
            parent = parent.parent
        }
    }


    /**
     * Last raw screen position used for per-move deltas; raw coordinates are used because local
     * coordinates shift as this view's own x/y change during the drag.
     */
    private var lastX = 0f
    private var lastY = 0f
    private var isDragging = false

    /** 是否處於嵌入模式，設置時回調狀態 */
    private var isEmbedded = false
        /**
         * The listener is notified on every assignment; enterEmbeddedMode and exitEmbeddedMode
         * return early on no change, so through them it only fires on a real switch.
         */
        private set(value) {
            field = value
            listener?.onViewIsEmbeddedMode(value)
        }

    /**
     * Press position in raw coordinates; the intercept step measures the total displacement from
     * here.
     */
    private var initialTouchX = 0f
    private var initialTouchY = 0f
    /** 系統定義的觸摸阻斷距離（最小觸摸移動像素） */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Offsets used as given by snapToEdge when placing the view; setMargin stores its arguments
     * without conversion.
     */
    private var horizontalMargin: Float = DEFAULT_EDGE_MARGIN
    private var verticalMargin: Float = DEFAULT_EDGE_MARGIN
    /**
     * Counter armed by setAutoExitEmbeddedMode; null when auto-exit is off or never set.
     */
    private var timeCounter: TimeCounter? = null

    /**
     * Every method has an empty default body, so an implementer overrides only the callbacks it
     * needs.
     */
    interface Listener {
        /**
         * 當視圖進入或退出嵌入模式時回調
         * @param isEmbedded 是否處於嵌入模式
         */
        fun onViewIsEmbeddedMode(isEmbedded: Boolean) { }
        /**
         * 當視圖穩定狀態改變時回調
         * @param isStabled true 表示已穩定，false 表示正在移動
         */
        fun onViewStabled(isStabled: Boolean) { }
        /**
         * 當視圖停靠於左右邊界時回調
         * @param isRightEdge true 表示停靠右邊，false 表示停靠左邊
         */
        fun onViewIsRightEdge(isRightEdge: Boolean) { }
    }

    private var listener: Listener? = null

    /** 設定 View 狀態監聽器 */
    @Suppress("SameParameterValue")
    protected open fun setListener(listener: Listener?) {
        this.listener = listener
    }

    companion object {
        /** 默認邊距（像素），當未通過 setMargin 指定時使用 */
        private const val DEFAULT_EDGE_MARGIN = 32f
        /** 嵌入模式時的透明度，值越小越透明 */
        private const val ALPHA = 0.3F
        /** 回調穩定狀態前的延遲時間（毫秒） */
        private const val STABLED_DELAY = 50L
    }

    /**
     * The parent chain is only in place once attached, so the RecyclerView lookup runs here.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findParentRecyclerView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // While embedded, touches are never stolen from child views.
        if (isEmbedded) {
            return false
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                initialTouchX = ev.rawX
                initialTouchY = ev.rawY
                lastX = ev.rawX
                lastY = ev.rawY
                isDragging = false
                parentRecyclerView?.stopScroll() // 停止滾動
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = ev.rawX - initialTouchX
                val dy = ev.rawY - initialTouchY
                // 計算總位移以判斷是否啟動拖動
                val distance = sqrt(dx * dx + dy * dy)
                // Uses the diagonal distance: with slop 8, dx 6 and dy 6 give about 8.49, so the
                // drag starts even though neither axis alone passes 8. Returning true routes the
                // rest of the gesture to onTouchEvent.
                if (distance > touchSlop) {
                    isDragging = true
                    // 防止父容器接收本次手勢事件
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isEmbedded) {
            return super.onTouchEvent(event)
        }
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // no-op
            }
            MotionEvent.ACTION_MOVE -> {
                // Delta from the last applied position; lastX/lastY were set on ACTION_DOWN in
                // onInterceptTouchEvent.
                val dx = event.rawX - lastX
                val dy = event.rawY - lastY
                // 如果尚未檢測到拖動且移動幅度超過閾值，則啟動拖動
                if (!isDragging && (abs(dx) > touchSlop || abs(dy) > touchSlop)) {
                    isDragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
                // Before dragging starts, lastX/lastY are not updated, so the delta grows from the
                // press point until one axis passes the slop, e.g. slop 8 with three 3px moves
                // starts on the third (9 > 8).
                if (isDragging) {
                    // 更新 X、Y 坐標，並限制在父容器範圍內
                    val newX = (x + dx).coerceIn(0f, (parent as View).width - width.toFloat())
                    // Keeps the view fully inside the parent: parent width 1080 and view width 200
                    // give x in 0..880. If the view is larger than its parent, the range is empty
                    // and coerceIn throws.
                    val newY = (y + dy).coerceIn(0f, (parent as View).height - height.toFloat())

                    x = newX
                    y = newY

                    // 更新最後觸摸點
                    lastX = event.rawX
                    lastY = event.rawY
                }
                // 無論是否正在拖動，都回調穩定狀態
                listener?.onViewStabled(false)
            }
            // Lets the parent intercept touches again once the finger lifts.
            MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                if (isDragging) {
                    // 如果正在拖動，則開始吸附邊緣動畫
                    snapToEdge()
                    isDragging = false
                } else {
                    // 如果未拖動，則表示點擊事件，回調穩定狀態
                    postDelayed({ listener?.onViewStabled(true)  }, STABLED_DELAY)
                }
            }
            else -> return super.onTouchEvent(event)
        }
        // Returning true for handled actions, including ACTION_DOWN, keeps the rest of the gesture
        // coming to this view.
        return true
    }

    /**
     * 啟用或停用「自動退出嵌入模式」計時器。
     *
     * - 當 [isAutoExitEmbeddedMode] = true 時，將建立一個按「秒」計數的 [TimeCounter]，
     *   每秒進行一次計數回呼；當達到目標秒數後，會呼叫 [exitEmbeddedMode] 並觸發 [completed] 回呼。
     * - 當 [isAutoExitEmbeddedMode] = false 時，清除現有計時器與回呼後，直接觸發 [completed] 回呼。
     *
     * @param isAutoExitEmbeddedMode 是否啟用自動退出嵌入模式的計時器。
     * @param second 目標秒數，達到該數值後觸發自動退出嵌入模式。
     * @param completed （可選）當設定流程完成時執行的回呼。當計時完成或設定為不啟用時皆會呼叫。
     */
    open fun setAutoExitEmbeddedMode(
        isAutoExitEmbeddedMode: Boolean,
        @Suppress("LocalVariableName") second: Int,
        completed: (() -> Unit)? = null
    ) {
        // Each enable builds a fresh counter (target second, one tick per 1000 ms); the old one is
        // stopped and its callback cleared first, so it cannot exit embedded mode later.
        if (isAutoExitEmbeddedMode) {
            // Any earlier counter is stopped and its callback cleared before being replaced.
            timeCounter?.setCallback(null)
            timeCounter?.stopCounting()
            timeCounter = TimeCounter(second, 1000L)
                .setCallback(object : TimeCounter.OnCallback {
                    override fun onTargetReached() {
                        exitEmbeddedMode()
                        completed?.invoke()
                    }
                })
            // Reset before start so counting begins from zero.
            timeCounter?.let {
                it.resetCounting()
                it.startCounting()
            }
        } else {
            // When disabling, completed runs at once instead of after a countdown.
            timeCounter?.setCallback(null)
            timeCounter?.stopCounting()
            timeCounter = null
            completed?.invoke()
        }
    }

    /**
     * 設置吸附動畫的水平和垂直邊距，並重新吸附邊緣
     * @param horizontalMargin 水平邊距
     * @param verticalMargin 垂直邊距
     */
    open fun setMargin(
        @Dimension(unit = Dimension.DP) horizontalMargin: Float,
        @Dimension(unit = Dimension.DP) verticalMargin: Float
    ) {
        // 延後到下一個訊息循環再更新邊距並吸附邊緣
        post {
            // Runs on a later pass of the main thread rather than during the setMargin call, then
            // re-snaps with the new values.
            this.horizontalMargin = horizontalMargin
            this.verticalMargin = verticalMargin
            snapToEdge()
        }
    }

    /**
     * 吸附當前 View 到最近的左右邊緣，並應用動畫效果。
     * @param fixedY 指定 Y 坐標定位，若為 -1f 則使用當前 Y 坐標（限制於垂直邊距範圍內）。
     */
    open fun snapToEdge(fixedY: Float = -1f) {
        // Casts the parent to View, so this throws if the view is detached or its parent is not a
        // View.
        val parentWidth = (this.parent as View).width
        val parentHeight = (this.parent as View).height
        val halfWidth = width / 2

        // Example: parent 1080, width 200, margin 32 gives 32 on the left; if the centre (x + 100)
        // is at or past 540, the right position is 1080 - 200 - 32 = 848.
        var targetX = horizontalMargin.coerceIn(0f, (parentWidth - width).toFloat())

        if (x + halfWidth < parentWidth / 2) {
            // 吸附到左側
            listener?.onViewIsRightEdge(false)
        } else {
            // 吸附到右側
            listener?.onViewIsRightEdge(true)
            targetX = parentWidth - width - targetX
        }

        // Example: parent height 1920, height 200, margin 32 gives a y range of 32..1688;
        // coerceAtLeast keeps the upper bound at or above the lower one, so coerceIn does not
        // throw when the margin is larger than half the free space.
        val minVerticalMargin = verticalMargin.coerceIn(0f, (parentHeight - height).toFloat())
        val maxVerticalBottomSpace = (parentHeight - height - minVerticalMargin)
            .coerceAtLeast(minVerticalMargin)

        // -1f means keep the current y within the margins; any other value is used without
        // clamping.
        val animatedY = if (fixedY == -1f) {
            y.coerceIn(minVerticalMargin, maxVerticalBottomSpace)
        } else fixedY

        // alpha(1f) also restores full opacity after embedded mode lowered it.
        animate()
            .x(targetX)
            .y(animatedY)
            .alpha(1f)
            .setDuration(300)
            .setListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) { /* no-op */ }

                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // 動畫結束後延遲 50 毫秒回調穩定狀態
                    postDelayed({ listener?.onViewStabled(true)  }, STABLED_DELAY)
                }

                override fun onAnimationCancel(animation: android.animation.Animator) { /* no-op */ }

                override fun onAnimationRepeat(animation: android.animation.Animator) { /* no-op */ }

            })
            .start()
    }

    /**
     * 進入嵌入模式，View 會以動畫移至左右邊緣並只露出一半寬度，同時降低透明度。
     */
    open fun enterEmbeddedMode() {
        // Guard so repeated calls do not restart the animation or notify the listener again.
        if (isEmbedded) return

        // 將 View 移動到父容器的左側或右側邊緣，且只露出 View 寬度的一半
        val parentWidth = (this.parent as View).width
        val halfWidth = width / 2
        // Same side rule as snapToEdge. With parent 1080 and width 200, left gives x = -100 and
        // right gives x = 980, so half the view hangs outside.
        val newX = if (x + halfWidth < parentWidth / 2) {
            // 吸附到左側
            -width / 2f
        } else {
            // 吸附到右側
            parentWidth - width / 2f
        }

        // Set before animating, so touch handling switches to pass-through and the listener is
        // told before the slide begins.
        isEmbedded = true

        // Only x and alpha change; the listener hears not-stable at the start, and no stable
        // callback follows at the end.
        animate()
            .x(newX)
            .y(y)
            .alpha(ALPHA)
            .setDuration(300)
            .setListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {
                    listener?.onViewStabled(false)
                }
                override fun onAnimationEnd(animation: android.animation.Animator) { /* no-op */ }
                override fun onAnimationCancel(animation: android.animation.Animator) { /* no-op */ }
                override fun onAnimationRepeat(animation: android.animation.Animator) { /* no-op */ }
            })
            .start()
    }

    /**
     * 退出嵌入模式，View 會恢復完整顯示與不透明度，並執行吸附動畫。
     */
    open fun exitEmbeddedMode() {
        if (!isEmbedded) return

        // Cleared before snapping so dragging works again; snapToEdge starts its own slide back
        // inside the margins.
        isEmbedded = false
        snapToEdge()

        // 恢復透明度
        animate()
            .alpha(1f)
            .setDuration(300)
            .setListener(object : android.animation.Animator.AnimatorListener {
                // Makes this listener post the stable callback at most once, even if
                // onAnimationEnd is delivered more than once.
                private var stableNotified = false
                override fun onAnimationStart(animation: android.animation.Animator) { /* no-op */ }
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    if (stableNotified) return
                    stableNotified = true
                    // 動畫結束後延遲 50 毫秒回調穩定狀態
                    postDelayed({ listener?.onViewStabled(true)  }, STABLED_DELAY)
                }
                override fun onAnimationCancel(animation: android.animation.Animator) { /* no-op */ }
                override fun onAnimationRepeat(animation: android.animation.Animator) { /* no-op */ }
            })
            .start()
    }
}
