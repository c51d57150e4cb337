/*
 * Builds the bottom tab bar entirely in code: one vertical item per TabBarType, each holding an
 * icon with a badge over it and a label. The selected type and the optional HomeTabBarConfig are
 * the whole state, and render redraws every item from these two. select, applyConfig and the
 * constructor all end in render. When a config gives a remote icon URL, Glide loads it; otherwise
 * the bundled drawable is shown, tinted from the spec or from the default blue and gray.
 */
package dorvovia.app1111.UtilsView.widget.homeBottomTabBar

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.DP
import dorvovia.app1111.core_lib.helper.LanguageHelper

/**
 * The bottom bar of MainActivity: one item (icon, label, badge) per [TabBarType]. A tap selects
 * the tab and reports it to the listener; [select] with notify = false only moves the highlight,
 * which is how HomeBottomTabBarObserver keeps the bar in step with the screen in front.
 */
class HomeBottomTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds the views of one tab, so render and the badge setters can reach them without
     * searching.
     */
    private class TabItem(
        val type: TabBarType,
        @StringRes val labelRes: Int,
        val root: LinearLayout,
        val icon: ImageView,
        val label: TextView,
        val badge: TextView
    )

    /**
     * Stays null until the first select, so right after construction no tab is highlighted.
     */
    var tabBarType: TabBarType? = null
        private set

    /**
     * Null means built-in colours and icons for every tab.
     */
    private var config: HomeTabBarConfig? = null
    private var onTabSelectedListener: ((TabBarType) -> Unit)? = null
    /**
     * Insertion order follows TabBarType.values(), so iteration matches the order on screen.
     */
    private val items = LinkedHashMap<TabBarType, TabItem>()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // Each item gets width 0 and weight 1, so the tabs share the bar's width equally.
        TabBarType.values().forEach { type ->
            val item = createItem(type)
            items[type] = item
            addView(item.root, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
        // This first render sets every label and icon, all in the unselected state.
        render()
    }

    fun setOnTabSelectedListener(listener: ((TabBarType) -> Unit)?) {
        onTabSelectedListener = listener
    }

    /**
     * Highlights [type]; with [notify] the listener opens its screen, also when it is already
     * selected (a second tap returns the tab to its root).
     */
    @JvmOverloads
    fun select(type: TabBarType, animation: Boolean = true, notify: Boolean = true) {
        val changed = tabBarType != type
        tabBarType = type
        // Highlight and animation happen only on a real change; selecting the current tab again
        // skips both.
        if (changed) {
            render()
            // The new tab's icon grows from 80% to full size over 150ms.
            if (animation) {
                items[type]?.icon?.run {
                    scaleX = 0.8f
                    scaleY = 0.8f
                    animate().scaleX(1f).scaleY(1f).setDuration(150).start()
                }
            }
        }
        // The listener fires whether or not the tab changed, which is what lets a second tap reach
        // it.
        if (notify) onTabSelectedListener?.invoke(type)
    }

    fun applyConfig(config: HomeTabBarConfig) {
        this.config = config
        // The background comes from the config and replaces the white set in init.
        setBackgroundColor(config.backgroundColor())
        render()
    }

    /** Shows [count] on the tab's badge; 0 or less hides it, more than 99 shows "99+". */
    fun setBadgeCount(type: TabBarType, count: Int) {
        // A type with no item makes the call do nothing.
        val badge = items[type]?.badge ?: return
        badge.isVisible = count > 0
        // For example, 120 shows "99+", 5 shows "5", and 0 hides the badge.
        badge.text = if (count > 99) "99+" else count.toString()
        // Brings back the number badge's width after setDotVisible shrank it.
        badge.minWidth = 16.DP
    }

    /** A badge without a number: a dot. */
    fun setDotVisible(type: TabBarType, visible: Boolean) {
        val badge = items[type]?.badge ?: return
        // With empty text and an 8dp minimum width, the badge is narrower than the number form.
        badge.text = ""
        badge.minWidth = 8.DP
        badge.isVisible = visible
    }

    private fun createItem(type: TabBarType): TabItem {
        // This when has no else branch, so a new TabBarType will not compile until it gets a label
        // here and an icon in defaultIcon.
        val labelRes = when (type) {
            TabBarType.HOME -> R.string.tabBar_home
            TabBarType.SEARCH -> R.string.tabBar_search
            TabBarType.MESSAGE -> R.string.tabBar_message
            TabBarType.APPLICATION_BOX -> R.string.tabBar_applicationBox
            TabBarType.RESUME -> R.string.tabBar_resume
            TabBarType.MEMBER -> R.string.tabBar_member
        }
        val root = LinearLayout(context).apply {
            orientation = VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(0, 6.DP, 0, 6.DP)
            isClickable = true
            contentDescription = type.name
        }
        val iconFrame = FrameLayout(context)
        val icon = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
        // The side and top margins leave room for the badge, which sits at the frame's top end.
        iconFrame.addView(icon, FrameLayout.LayoutParams(24.DP, 24.DP).apply { setMargins(6.DP, 2.DP, 6.DP, 0) })
        val badge = TextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            gravity = Gravity.CENTER
            minWidth = 16.DP
            setPadding(3.DP, 0, 3.DP, 0)
            background = GradientDrawable().apply {
                cornerRadius = 8.DP.toFloat()
                setColor(ContextCompat.getColor(context, R.color.red))
            }
            visibility = View.GONE
        }
        // The badge is fixed at 16dp high and grows sideways with its text.
        iconFrame.addView(badge, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, 16.DP, Gravity.END or Gravity.TOP))
        root.addView(iconFrame, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val label = TextView(context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
            gravity = Gravity.CENTER
            maxLines = 1
        }
        root.addView(label, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        // A tap always notifies, so tapping the selected tab still reaches the listener.
        root.setOnClickListener { select(type, animation = true, notify = true) }
        return TabItem(type, labelRes, root, icon, label, badge)
    }

    private fun render() {
        items.values.forEach { item ->
            val selected = item.type == tabBarType
            item.root.isSelected = selected
            // Labels are translated again on every render, so a language change shows on the next
            // select or applyConfig.
            item.label.text = translated(item.labelRes)
            // Each tab has its own visual in the config; a missing entry falls back to the
            // defaults.
            val visual = config?.visuals?.get(item.type)
            item.label.setTextColor(
                visual?.text?.color(selected)
                    ?: ContextCompat.getColor(context, if (selected) R.color.home_blue_color else R.color.gray)
            )
            renderIcon(item, visual?.icon, selected)
        }
    }

    private fun renderIcon(item: TabItem, spec: TabIconSourceSpec?, selected: Boolean) {
        // The spec can swap out the bundled icon; without a spec, defaultIcon picks it by type.
        val defaultRes = spec?.defaultIconRes ?: defaultIcon(item.type)
        // Without a spec the tint follows the label defaults, blue when selected and gray when
        // not; with a spec, its two tints are used.
        val tint = when {
            spec == null -> ContextCompat.getColor(context, if (selected) R.color.home_blue_color else R.color.gray)
            selected -> spec.defaultIconSelectedTint
            else -> spec.defaultIconUnselectTint
        }
        // Each state has its own URL, so selecting a tab can load a different image.
        val url = if (selected) spec?.selectedUrl else spec?.unselectUrl
        // A null or empty URL means the bundled drawable, tinted.
        if (url.isNullOrEmpty()) {
            item.icon.setImageResource(defaultRes)
            item.icon.imageTintList = ColorStateList.valueOf(tint)
        } else {
            // A remote icon carries its own colours; the bundled icon stands in when it fails.
            item.icon.imageTintList = null
            // onFailure covers only an exception thrown by this call itself; a failed download is
            // handled by error(defaultRes), which shows the drawable untinted.
            runCatching { Glide.with(this).load(url).error(defaultRes).into(item.icon) }
                .onFailure {
                    item.icon.setImageResource(defaultRes)
                    item.icon.imageTintList = ColorStateList.valueOf(tint)
                }
        }
    }

    /**
     * Used only when no spec gives its own default icon.
     */
    private fun defaultIcon(type: TabBarType): Int = when (type) {
        TabBarType.HOME -> R.drawable.icon_tabbar_home_selected
        TabBarType.SEARCH -> R.drawable.icon_home_tab_search
        TabBarType.MESSAGE -> R.drawable.icon_home_tab_message
        TabBarType.APPLICATION_BOX -> R.drawable.icon_home_tab_application_box
        TabBarType.RESUME -> R.drawable.icon_home_tab_reusme
        TabBarType.MEMBER -> R.drawable.icon_home_tab_menu
    }

    /**
     * If the helper throws or returns an empty string, the resource's own text is used.
     */
    private fun translated(@StringRes resId: Int): String =
        runCatching { LanguageHelper.INSTANCE.getTranslatedText(resId) }.getOrNull()
            ?.takeIf { it.isNotEmpty() } ?: context.getString(resId)
}
