/*
 * Icon source for one tab: optional per-state URLs, plus a bundled drawable with per-state tints.
 */
package dorvovia.app1111.UtilsView.widget.homeBottomTabBar

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

data class TabIconSourceSpec(
    val unselectUrl: String? = null,
    val selectedUrl: String? = null,
    @DrawableRes val defaultIconRes: Int,
    @ColorInt val defaultIconUnselectTint: Int,
    @ColorInt val defaultIconSelectedTint: Int,
)
