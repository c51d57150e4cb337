/*
 * Reads a theme resource stored as JSON in preferences and turns it into UI settings. Any field
 * that is missing falls back to drawables and colors bundled with the app. getAppResource parses
 * the stored string. The logo and tab-bar methods each call it again, so every call re-reads and
 * re-parses the preference. The tab-bar config maps six tab types to remote icon URLs and hex text
 * colors, together with local fallback drawables and colors. It also carries a background color.
 */
package dorvovia.app1111.helper

import android.content.Context
import androidx.core.content.ContextCompat
import com.lorderel.newapi.model.GetThemeResponse
import com.google.gson.Gson
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.HomeTabBarConfig
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabIconSourceSpec
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabTextColorSpec
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.view.home.HomeGuideFragment
import kotlin.collections.mapOf

/**
 * Nothing is cached in this object, so a theme newly written to preferences is picked up on the
 * next call.
 */
object CustomThemeHelper {

    @JvmStatic
    fun getAppResource(): GetThemeResponse? {
        // Any exception thrown while parsing, such as for malformed JSON, becomes null. Callers
        // therefore treat a corrupt stored theme the same as having no theme at all.
        return try {
            Gson().fromJson(PreferenceHelper.getRemoteAppResource(), GetThemeResponse::class.java)
        } catch (_: Exception) {
            null
        }
    }

    /**
     * The return type is Any because the result is either a URL String or an Int drawable resource
     * id. Callers must handle both kinds of value.
     */
    fun getAssistantLogoUrl(): Any {
        val default = R.drawable.img_assistant_logo
        // An empty URL counts as missing. A blank or absent secretaryImage, or no parsed theme at
        // all, yields the bundled logo id.
        return getAppResource()?.secretaryImage?.url?.takeIf { it.isNotEmpty() } ?: default
    }

    fun getHomeTabBarConfig(context: Context): HomeTabBarConfig {
        // The theme is parsed once here, so all six tabs and the background read the same
        // snapshot.
        val appResource = getAppResource()
        // The mode-dependent color is used only for the selected icon tint and selected text
        // fallback of the HOME and APPLICATION_BOX tabs. In PART_TIME mode those two tabs fall
        // back to part-time blue, and in any other mode to home blue.
        val resId = if(AppModeHelper.getAppMode() == HomeGuideFragment.JobType.PART_TIME) R.color.part_time_blue_color else R.color.home_blue_color
        // The MESSAGE, SEARCH, RESUME and MEMBER tabs always use home blue as their selected
        // fallback, whatever the app mode.
        val resId2 = R.color.home_blue_color
        // Each tab pairs its own remote selected and unselected icon URLs with a bundled drawable
        // and tints: gray when unselected, blue when selected. All six tabs share the same remote
        // text hex colors and the same unselected text fallback. When no theme parsed, every
        // remote URL and hex value passed here is null and only the local fallbacks carry values.
        // The background is white unless the theme gives a color.
        return HomeTabBarConfig(
            visuals = mapOf(
                TabBarType.HOME to HomeTabBarConfig.TabVisual(
                    icon = TabIconSourceSpec(
                        unselectUrl = appResource?.homeIconDisable?.url,
                        selectedUrl = appResource?.homeIcon?.url,
                        defaultIconRes = R.drawable.icon_tabbar_home_selected,
                        defaultIconUnselectTint = ContextCompat.getColor(context, R.color.gray),
                        defaultIconSelectedTint = ContextCompat.getColor(context, resId)
                    ),
                    text = TabTextColorSpec(
                        unselectedColorHex = appResource?.functionTabUnSelectedTextColor,
                        selectedColorHex = appResource?.functionTabSelectedTextColor,
                        fallbackUnselectedColor = ContextCompat.getColor(context, R.color.color_primary_5),
                        fallbackSelectedColor = ContextCompat.getColor(context, resId)
                    )
                ),
                TabBarType.MESSAGE to HomeTabBarConfig.TabVisual(
                    icon = TabIconSourceSpec(
                        unselectUrl = appResource?.messageIconDisable?.url,
                        selectedUrl = appResource?.messageIcon?.url,
                        defaultIconRes = R.drawable.icon_home_tab_message,
                        defaultIconUnselectTint = ContextCompat.getColor(context, R.color.gray),
                        defaultIconSelectedTint = ContextCompat.getColor(context, resId2)
                    ),
                    text = TabTextColorSpec(
                        unselectedColorHex = appResource?.functionTabUnSelectedTextColor,
                        selectedColorHex = appResource?.functionTabSelectedTextColor,
                        fallbackUnselectedColor = ContextCompat.getColor(context, R.color.color_primary_5),
                        fallbackSelectedColor = ContextCompat.getColor(context, resId2)
                    )
                ),
                TabBarType.SEARCH to HomeTabBarConfig.TabVisual(
                    icon = TabIconSourceSpec(
                        unselectUrl = appResource?.searchIconDisable?.url,
                        selectedUrl = appResource?.searchIcon?.url,
                        defaultIconRes = R.drawable.icon_home_tab_search,
                        defaultIconUnselectTint = ContextCompat.getColor(context, R.color.gray),
                        defaultIconSelectedTint = ContextCompat.getColor(context, resId2)
                    ),
                    text = TabTextColorSpec(
                        unselectedColorHex = appResource?.functionTabUnSelectedTextColor,
                        selectedColorHex = appResource?.functionTabSelectedTextColor,
                        fallbackUnselectedColor = ContextCompat.getColor(context, R.color.color_primary_5),
                        fallbackSelectedColor = ContextCompat.getColor(context, resId2)
                    )
                ),
                TabBarType.RESUME to HomeTabBarConfig.TabVisual(
                    icon = TabIconSourceSpec(
                        unselectUrl = appResource?.resumeIconDisable?.url,
                        selectedUrl = appResource?.resumeIcon?.url,
                        defaultIconRes = R.drawable.icon_home_tab_reusme,
                        defaultIconUnselectTint = ContextCompat.getColor(context, R.color.gray),
                        defaultIconSelectedTint = ContextCompat.getColor(context, resId2)
                    ),
                    text = TabTextColorSpec(
                        unselectedColorHex = appResource?.functionTabUnSelectedTextColor,
                        selectedColorHex = appResource?.functionTabSelectedTextColor,
                        fallbackUnselectedColor = ContextCompat.getColor(context, R.color.color_primary_5),
                        fallbackSelectedColor = ContextCompat.getColor(context, resId2)
                    )
                ),
                TabBarType.APPLICATION_BOX to HomeTabBarConfig.TabVisual(
                    icon = TabIconSourceSpec(
                        unselectUrl = appResource?.applyIconDisable?.url,
                        selectedUrl = appResource?.applyIcon?.url,
                        defaultIconRes = R.drawable.icon_home_tab_application_box,
                        defaultIconUnselectTint = ContextCompat.getColor(context, R.color.gray),
                        defaultIconSelectedTint = ContextCompat.getColor(context, resId)
                    ),
                    text = TabTextColorSpec(
                        unselectedColorHex = appResource?.functionTabUnSelectedTextColor,
                        selectedColorHex = appResource?.functionTabSelectedTextColor,
                        fallbackUnselectedColor = ContextCompat.getColor(context, R.color.color_primary_5),
                        fallbackSelectedColor = ContextCompat.getColor(context, resId)
                    )
                ),
                TabBarType.MEMBER to HomeTabBarConfig.TabVisual(
                    icon = TabIconSourceSpec(
                        unselectUrl = appResource?.vipIconDisable?.url,
                        selectedUrl = appResource?.vipIcon?.url,
                        defaultIconRes = R.drawable.icon_home_tab_menu,
                        defaultIconUnselectTint = ContextCompat.getColor(context, R.color.gray),
                        defaultIconSelectedTint = ContextCompat.getColor(context, resId2)
                    ),
                    text = TabTextColorSpec(
                        unselectedColorHex = appResource?.functionTabUnSelectedTextColor,
                        selectedColorHex = appResource?.functionTabSelectedTextColor,
                        fallbackUnselectedColor = ContextCompat.getColor(context, R.color.color_primary_5),
                        fallbackSelectedColor = ContextCompat.getColor(context, resId2)
                    )
                )
            ),
            backgroundHex = appResource?.functionTabBgColor,
            backgroundFallback = ContextCompat.getColor(context, R.color.white)
        )
    }

}
