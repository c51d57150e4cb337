/*
 * Maps the stored part-time preference to a job type and back, and refreshes the home tab bar
 * theme after a change.
 */
package dorvovia.app1111.helper

import android.content.Context
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.HomeBottomTabBar
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.view.home.HomeGuideFragment

object AppModeHelper {

    /**
     * The preference is a nullable Boolean: true gives PART_TIME, false gives FULL_TIME, and null
     * gives NONE.
     */
    fun getAppMode(): HomeGuideFragment.JobType {
        val isPartTimeMode = PreferenceHelper.isPartTimeMode
        return when (isPartTimeMode) {
            true -> HomeGuideFragment.JobType.PART_TIME
            false -> HomeGuideFragment.JobType.FULL_TIME
            else -> HomeGuideFragment.JobType.NONE
        }
    }

    /**
     * Writes the inverse mapping, so NONE stores null; the tab bar is re-themed only when one is
     * passed in.
     */
    fun setAppMode(mode: HomeGuideFragment.JobType, bottomTabBar: HomeBottomTabBar?) {
        when (mode) {
            HomeGuideFragment.JobType.FULL_TIME -> {
                PreferenceHelper.isPartTimeMode = false
            }
            HomeGuideFragment.JobType.PART_TIME -> {
                PreferenceHelper.isPartTimeMode = true
            }
            HomeGuideFragment.JobType.NONE -> {
                PreferenceHelper.isPartTimeMode = null
            }
        }
        bottomTabBar?.apply {
            applyConfig(CustomThemeHelper.getHomeTabBarConfig(context))
        }
    }
}
