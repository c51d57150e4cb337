package dorvovia.app1111.UtilsView.widget.homeBottomTabBar

/**
 * The tabs of the home bottom bar, in the order the bar shows them.
 */
enum class TabBarType {
    HOME,
    SEARCH,
    MESSAGE,
    APPLICATION_BOX,
    RESUME,
    MEMBER
}
