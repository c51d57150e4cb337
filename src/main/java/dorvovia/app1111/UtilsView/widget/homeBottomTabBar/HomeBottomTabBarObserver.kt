/*
 * Keeps a HomeBottomTabBar in step with whichever fragment is shown in one container. A sync runs
 * once at start, on every back-stack change and on every resume of a fragment in that container,
 * including nested ones, because the callbacks are registered recursively. Each sync picks the
 * primary navigation fragment if it belongs to the container, and otherwise the topmost visible
 * resumed fragment. A BelongsToHomeTab fragment selects its tab without animation and passes on
 * its visibility flag; any other fragment reports the bar as hidden. stop removes both listeners
 * and drops the callback.
 */
package dorvovia.app1111.UtilsView.widget.homeBottomTabBar

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle

class HomeBottomTabBarObserver(
    private val fm: FragmentManager,
    @IdRes private val containerId: Int,
    private val tabBar: HomeBottomTabBar
) {

    private var onBottomBarVisible: ((Boolean) -> Unit)? = null

    private val backstackListener = FragmentManager.OnBackStackChangedListener { sync() }

    private val lifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {
        override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
            if (!isInContainer(f)) return
            sync()
        }
    }

    fun start(onBottomBarVisible: (Boolean) -> Unit) {
        this.onBottomBarVisible = onBottomBarVisible

        fm.addOnBackStackChangedListener(backstackListener)
        fm.registerFragmentLifecycleCallbacks(lifecycleCallbacks, true)

        sync()
    }

    fun stop() {
        onBottomBarVisible = null

        fm.removeOnBackStackChangedListener(backstackListener)
        fm.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks)
    }

    private fun sync() {
        // When no fragment qualifies, sync returns early and the callback is not invoked, so the
        // bar keeps its last visibility.
        val target = fm.primaryNavigationFragment
            ?.takeIf { isInContainer(it) }
            ?: findTopVisibleInContainer()
            ?: return

        val (type, tabBarVisible) = resolveTabBar(target)

        // Skipping an unchanged tab avoids a repeated select and its notification.
        if (type != null && tabBar.tabBarType != type) {
            tabBar.select(type, animation = false, notify = true)
        }

        onBottomBarVisible?.invoke(type != null && tabBarVisible)
    }

    private fun findTopVisibleInContainer(): Fragment? {
        return fm.fragments
            .asReversed()
            .firstOrNull { fragment ->
                fragment.isAdded &&
                        fragment.view != null &&
                        fragment.isVisible &&
                        fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) &&
                        isInContainer(fragment)
            }
    }

    private fun isInContainer(fragment: Fragment?): Boolean {
        var f: Fragment? = fragment
        // Walks up the parent chain, so a child nested inside a fragment hosted in the container
        // also counts.
        while (f != null) {
            if (f.id == containerId) return true
            f = f.parentFragment
        }
        return false
    }

    private fun resolveTabBar(fragment: Fragment): Pair<TabBarType?, Boolean> {
        // A fragment that does not implement BelongsToHomeTab yields null, which hides the bar.
        val tab = fragment as? BelongsToHomeTab ?: return null to false
        return tab.tabBarType to tab.tabBarVisible
    }
}
