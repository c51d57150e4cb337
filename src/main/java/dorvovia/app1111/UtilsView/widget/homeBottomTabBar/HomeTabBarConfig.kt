/*
 * Per-tab icon and text styling plus a bar background colour given as optional hex.
 */
package dorvovia.app1111.UtilsView.widget.homeBottomTabBar

import androidx.annotation.ColorInt
import dorvovia.app1111.core_lib.utils.Method

data class HomeTabBarConfig(
    val visuals: Map<TabBarType, TabVisual>,
    val backgroundHex: String? = null,
    @ColorInt val backgroundFallback: Int,
) {
    /**
     * Falls back when the hex is null or cannot be parsed.
     */
    @ColorInt
    fun backgroundColor(): Int = Method.parseColorOrNull(backgroundHex) ?: backgroundFallback

    data class TabVisual(
        val icon: TabIconSourceSpec,
        val text: TabTextColorSpec,
    )
}
