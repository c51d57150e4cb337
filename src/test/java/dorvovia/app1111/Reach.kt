package dorvovia.app1111

import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import org.robolectric.Shadows.shadowOf

/**
 * What a user can see and reach, the one rule every test driver taps, types and reads through: after a layout
 * pass of the window at phone size, a view counts as shown when it is shown, has a non-zero size and lies inside
 * the screen (where a scrolling list or page holds it beyond its edge, the user scrolls it in), shows something (an
 * image its picture, a button its word or icon) and no page drawn over it covers it whole with an opaque face; it
 * is tapped or typed into only when it is also enabled. Nothing else in the tests clicks or sets a text.
 */
object Reach {
    const val WIDTH = 1080
    const val HEIGHT = 2340

    /**
     * Lays the window of [view] out at phone size, as a phone's screen does: a view that asked for a layout while
     * the pass laid it out (its parent, done, no longer asks, so later asks of it stop there) is asked again and
     * gets a second pass, as a frame's ViewRootImpl gives it.
     */
    fun layOut(view: View) {
        val root = view.rootView
        repeat(2) {
            root.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, WIDTH, HEIGHT)
            val asking = laidOut(root).filter { it.isLayoutRequested }
            if (asking.isEmpty()) return
            asking.forEach(View::requestLayout)
        }
    }

    private fun laidOut(view: View): List<View> =
        if (view.visibility == View.GONE) emptyList()
        else listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { laidOut(group.getChildAt(it)) } }.orEmpty())

    /** Whether [view] is shown with a non-zero size inside the screen, shows something and lies uncovered (its window laid out beforehand). */
    fun seen(view: View): Boolean {
        if (!view.isShown || view.width <= 0 || view.height <= 0 || blank(view)) return false
        val area = Rect(0, 0, view.width, view.height)
        var list: Rect? = null // inside a scrolling list or page, where it lies once scrolled in is open: a face covers it only covering the list's whole
        var child = view
        var parent = view.parent
        while (parent is ViewGroup) {
            val dx = child.left + child.translationX.toInt() - parent.scrollX
            val dy = child.top + child.translationY.toInt() - parent.scrollY
            area.offset(dx, dy)
            list?.offset(dx, dy)
            if (scrolls(parent)) {
                area.set(0, 0, minOf(area.width(), parent.width), minOf(area.height(), parent.height))
                list = Rect(0, 0, parent.width, parent.height)
            } else if (covered(parent, child, list ?: area)) return false
            if (!area.intersect(0, 0, parent.width, parent.height)) return false
            child = parent
            parent = parent.parent
        }
        return area.intersect(0, 0, WIDTH, HEIGHT)
    }

    // an image without a picture, or a button without a word or an icon, shows nothing
    private fun blank(view: View) = when (view) {
        is ImageView -> view.drawable == null && view.background == null
        is Button -> view !is CompoundButton && view.text.isNullOrBlank() && view.compoundDrawables.all { it == null }
        else -> false
    }

    // a later sibling (drawn after it) with an opaque face over the whole of [area] (in the parent's coordinates)
    private fun covered(parent: ViewGroup, child: View, area: Rect) =
        (parent.indexOfChild(child) + 1 until parent.childCount).map(parent::getChildAt).any { over ->
            over.visibility == View.VISIBLE && over.alpha == 1f && over.background?.opacity == PixelFormat.OPAQUE &&
                Rect(over.left, over.top, over.right, over.bottom).apply {
                    offset(over.translationX.toInt() - parent.scrollX, over.translationY.toInt() - parent.scrollY)
                }.contains(area)
        }

    private fun scrolls(group: ViewGroup) = group is ScrollView || group is NestedScrollView || group is HorizontalScrollView ||
        group is RecyclerView || group is AbsListView

    /** Whether a user can tap or type into [view]. */
    fun reachable(view: View): Boolean {
        layOut(view)
        return seen(view) && view.isEnabled
    }

    /** The texts shown under [root], in the order of the views. */
    fun texts(root: View): List<String> =
        all(root).mapNotNull { (it as? android.widget.TextView)?.text?.toString()?.trim()?.takeIf(String::isNotEmpty) }

    /** The views shown under [root] (by [seen]), its window laid out first. */
    fun all(root: View): List<View> {
        layOut(root)
        return shown(root)
    }

    private fun shown(view: View): List<View> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> listOfNotNull(view.takeIf(::seen)) + (0 until view.childCount).flatMap { shown(view.getChildAt(it)) }
        else -> listOfNotNull(view.takeIf(::seen))
    }

    /** The colour [view] stands on: the nearest opaque solid colour, card colour or picture (its pixel) under it. */
    fun face(view: View): Int = generateSequence(view) { it.parent as? View }.firstNotNullOf { under ->
        (under.background as? ColorDrawable)?.color?.takeIf { Color.alpha(it) == 255 } ?: (under.background as? BitmapDrawable)?.bitmap?.getPixel(0, 0)
            ?: (under as? MaterialCardView)?.cardBackgroundColor?.defaultColor?.takeIf { Color.alpha(it) == 255 }
    }

    /** Where [view] stands in its window: its left edge, its top edge. */
    fun left(view: View): Int = IntArray(2).also(view::getLocationInWindow)[0]
    fun top(view: View): Int = IntArray(2).also(view::getLocationInWindow)[1]

    /** The rows of [list] a user sees, each scrolled to and laid out when asked for. */
    fun rows(list: RecyclerView): Sequence<View> =
        (0 until (list.adapter?.itemCount ?: 0)).asSequence().mapNotNull { at ->
            list.scrollToPosition(at)
            layOut(list)
            list.findViewHolderForAdapterPosition(at)?.itemView?.takeIf(::seen)
        }

    /** Taps [view], or the nearest parent that takes taps, as a finger does: only where it can be reached. */
    fun tap(view: View) {
        val target = target(view) ?: error("nothing takes a tap on ${describe(view)}")
        check(reachable(target)) { "a user can't tap ${describe(target)}: ${why(target)}" }
        check(seen(view)) { "a user can't tap ${describe(view)}: ${why(view)}" }
        target.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Whether a tap on [view] reaches a view that takes it. */
    fun tappable(view: View): Boolean = target(view)?.let(::reachable) == true && seen(view)

    // a touch goes to the innermost clickable view under the finger (one the app made unclickable passes it on)
    private fun target(view: View): View? = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }

    /** Types [text] into [field] (the field itself, or the edit field inside it), as a keyboard does. */
    fun type(field: View, text: String) {
        val edit = field as? EditText ?: all(field).firstOrNull { it is EditText } as EditText? ?: error("no edit field in ${describe(field)}")
        check(reachable(edit)) { "a user can't type into ${describe(edit)}: ${why(edit)}" }
        edit.requestFocus()
        edit.setText(text)
        edit.setSelection(edit.text.length)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun why(view: View) = when {
        !view.isShown -> "not shown"
        view.width <= 0 || view.height <= 0 -> "size ${view.width}x${view.height}"
        blank(view) -> "shows nothing"
        !view.isEnabled -> "disabled"
        else -> "outside the screen or covered"
    }

    private fun describe(view: View): String =
        (if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null)
            ?: ((view as? android.widget.TextView)?.text?.let { "\"$it\"" } ?: view.javaClass.simpleName)
}
