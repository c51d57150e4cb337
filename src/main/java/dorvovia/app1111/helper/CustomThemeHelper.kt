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
 * Reads the remotely delivered theme saved in preferences and falls back to bundled resources for
 * every value it lacks.
 */
object CustomThemeHelper {

    /**
     * Parses the JSON again on each call and caches nothing, so callers that need several fields
     * should keep the result.
     */
    @JvmStatic
    fun getAppResource(): GetThemeResponse? {
        return try {
            Gson().fromJson(PreferenceHelper.getRemoteAppResource(), GetThemeResponse::class.java)
        } catch (_: Exception) {
            null
        }
    }

    fun getAssistantLogoUrl(): Any {
        val default = R.drawable.img_assistant_logo
        // A missing or empty URL falls back to the drawable resource id, so the result is either a
        // String URL or an Int and the caller must handle both.
        return getAppResource()?.secretaryImage?.url?.takeIf { it.isNotEmpty() } ?: default
    }

    fun getHomeTabBarConfig(context: Context): HomeTabBarConfig {
        val appResource = getAppResource()
        // Only the HOME and APPLICATION_BOX tabs use resId for their selected colour, so only they
        // switch to the part-time blue in PART_TIME mode. MESSAGE, SEARCH, RESUME and MEMBER
        // always use resId2, the home blue.
        val resId = if(AppModeHelper.getAppMode() == HomeGuideFragment.JobType.PART_TIME) R.color.part_time_blue_color else R.color.home_blue_color
        // Keep this separate from resId; merging them would recolour the other four tabs in
        // part-time mode.
        val resId2 = R.color.home_blue_color
        // Every tab has the same shape. Remote SVG URLs and hex colours come first, and each is
        // null when there is no remote theme. Then a bundled icon and resolved colours serve as
        // fallbacks. All tabs share the remote text colours, while the fallback unselected colours
        // are gray for icons and color_primary_5 for text.
        return HomeTabBarConfig(
            tabVisualMap = mapOf(
                TabBarType.HOME to HomeTabBarConfig.TabVisual(
                    iconSpec = TabIconSourceSpec(
                        defaultSvgUrl = appResource?.homeIconDisable?.url,
                        selectedSvgUrl = appResource?.homeIcon?.url,
                        fallbackResId = R.drawable.icon_tabbar_home_selected,
                        fallbackUnselectedColor = ContextCompat.getColor(context, R.color.gray),
                        fallbackSelectedColor = ContextCompat.getColor(context, resId)
                    ),
                    textSpec = TabTextColorSpec(
                        unselectedColorHex = appResource?.functionTabUnSelectedTextColor,
                        selectedColorHex = appResource?.functionTabSelectedTextColor,
                        fallbackUnselectedColor = ContextCompat.getColor(context, R.color.color_primary_5),
                        fallbackSelectedColor = ContextCompat.getColor(context, resId)
                    )
                ),
                TabBarType.MESSAGE to HomeTabBarConfig.TabVisual(
                    iconSpec = TabIconSourceSpec(
                        defaultSvgUrl = appResource?.messageIconDisable?.url,
                        selectedSvgUrl = appResource?.messageIcon?.url,
                        fallbackResId = R.drawable.icon_home_tab_message,
                        fallbackUnselectedColor = ContextCompat.getColor(context, R.color.gray),
                        fallbackSelectedColor = ContextCompat.getColor(context, resId2)
                    ),
                    textSpec = TabTextColorSpec(
                        unselectedColorHex = appResource?.functionTabUnSelectedTextColor,
                        selectedColorHex = appResource?.functionTabSelectedTextColor,
                        fallbackUnselectedColor = ContextCompat.getColor(context, R.color.color_primary_5),
                        fallbackSelectedColor = ContextCompat.getColor(context, resId2)
                    )
                ),
                TabBarType.SEARCH to HomeTabBarConfig.TabVisual(
                    iconSpec = TabIconSourceSpec(
                        defaultSvgUrl = appResource?.searchIconDisable?.url,
                        selectedSvgUrl = appResource?.searchIcon?.url,
                        fallbackResId = R.drawable.icon_home_tab_search,
                        fallbackUnselectedColor = ContextCompat.getColor(context, R.color.gray),
                        fallbackSelectedColor = ContextCompat.getColor(context, resId2)
                    ),
                    textSpec = TabTextColorSpec(
                        unselectedColorHex = appResource?.functionTabUnSelectedTextColor,
                        selectedColorHex = appResource?.functionTabSelectedTextColor,
                        fallbackUnselectedColor = ContextCompat.getColor(context, R.color.color_primary_5),
                        fallbackSelectedColor = ContextCompat.getColor(context, resId2)
                    )
                ),
                TabBarType.RESUME to HomeTabBarConfig.TabVisual(
                    iconSpec = TabIconSourceSpec(
                        defaultSvgUrl = appResource?.resumeIconDisable?.url,
                        selectedSvgUrl = appResource?.resumeIcon?.url,
                        fallbackResId = R.drawable.icon_home_tab_reusme,
                        fallbackUnselectedColor = ContextCompat.getColor(context, R.color.gray),
                        fallbackSelectedColor = ContextCompat.getColor(context, resId2)
                    ),
                    textSpec = TabTextColorSpec(
                        unselectedColorHex = appResource?.functionTabUnSelectedTextColor,
                        selectedColorHex = appResource?.functionTabSelectedTextColor,
                        fallbackUnselectedColor = ContextCompat.getColor(context, R.color.color_primary_5),
                        fallbackSelectedColor = ContextCompat.getColor(context, resId2)
                    )
                ),
                TabBarType.APPLICATION_BOX to HomeTabBarConfig.TabVisual(
                    iconSpec = TabIconSourceSpec(
                        defaultSvgUrl = appResource?.applyIconDisable?.url,
                        selectedSvgUrl = appResource?.applyIcon?.url,
                        fallbackResId = R.drawable.icon_home_tab_application_box,
                        fallbackUnselectedColor = ContextCompat.getColor(context, R.color.gray),
                        fallbackSelectedColor = ContextCompat.getColor(context, resId)
                    ),
                    textSpec = TabTextColorSpec(
                        unselectedColorHex = appResource?.functionTabUnSelectedTextColor,
                        selectedColorHex = appResource?.functionTabSelectedTextColor,
                        fallbackUnselectedColor = ContextCompat.getColor(context, R.color.color_primary_5),
                        fallbackSelectedColor = ContextCompat.getColor(context, resId)
                    )
                ),
                TabBarType.MEMBER to HomeTabBarConfig.TabVisual(
                    iconSpec = TabIconSourceSpec(
                        defaultSvgUrl = appResource?.vipIconDisable?.url,
                        selectedSvgUrl = appResource?.vipIcon?.url,
                        fallbackResId = R.drawable.icon_home_tab_menu,
                        fallbackUnselectedColor = ContextCompat.getColor(context, R.color.gray),
                        fallbackSelectedColor = ContextCompat.getColor(context, resId2)
                    ),
                    textSpec = TabTextColorSpec(
                        unselectedColorHex = appResource?.functionTabUnSelectedTextColor,
                        selectedColorHex = appResource?.functionTabSelectedTextColor,
                        fallbackUnselectedColor = ContextCompat.getColor(context, R.color.color_primary_5),
                        fallbackSelectedColor = ContextCompat.getColor(context, resId2)
                    )
                )
            ),
            fallbackBackgroundHex = appResource?.functionTabBgColor,
            fallbackBackgroundColor = ContextCompat.getColor(context, R.color.white)
        )
    }

}
