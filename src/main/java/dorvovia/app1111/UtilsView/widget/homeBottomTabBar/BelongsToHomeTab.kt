package dorvovia.app1111.UtilsView.widget.homeBottomTabBar

/**
 * A screen that is the root of a home tab. HomeBottomTabBarObserver selects its tab when it
 * comes to the front, and shows the bottom bar only while tabBarVisible is true.
 */
interface BelongsToHomeTab {
    val tabBarType: TabBarType
    val tabBarVisible: Boolean
}
