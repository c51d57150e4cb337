package dorvovia.app1111.UtilsView.widget.homeBottomTabBar

import androidx.annotation.ColorInt
import dorvovia.app1111.core_lib.utils.Method

/**
 * Label colours of one tab: the remote theme's hex colours when they parse, else the fallbacks.
 */
data class TabTextColorSpec(
    val unselectedColorHex: String? = null,
    val selectedColorHex: String? = null,
    @ColorInt val fallbackUnselectedColor: Int,
    @ColorInt val fallbackSelectedColor: Int,
) {
    @ColorInt
    fun color(selected: Boolean): Int =
        if (selected) Method.parseColorOrNull(selectedColorHex) ?: fallbackSelectedColor
        else Method.parseColorOrNull(unselectedColorHex) ?: fallbackUnselectedColor
}
