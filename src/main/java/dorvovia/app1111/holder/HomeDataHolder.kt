/*
 * Keeps a per-key auto-refresh flag for home tabs in a process-wide singleton. A key that was
 * never set reads as true, so refresh stays on until it is set to false.
 */
package dorvovia.app1111.holder

class HomeDataHolder private constructor() {
    companion object {
        @JvmStatic
        val INSTANCE: HomeDataHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            HomeDataHolder()
        }
    }

    private val homeTabNewAutoRefresh: MutableMap<String, Boolean> = mutableMapOf()

    fun setHomeTabNewAutoRefresh(keyName: String, autoRefresh: Boolean) {
        homeTabNewAutoRefresh[keyName] = autoRefresh
    }

    fun getHomeTabNewAutoRefresh(keyName: String): Boolean {
        return homeTabNewAutoRefresh[keyName] ?: true
    }
}
