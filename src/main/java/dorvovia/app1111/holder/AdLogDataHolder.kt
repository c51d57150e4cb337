/*
 * Keeps a process-wide, in-memory set of ad ids marked as displayed; it starts empty each process
 * and is never cleared here.
 */
package dorvovia.app1111.holder

import kotlin.LazyThreadSafetyMode

class AdLogDataHolder private constructor() {

    companion object {

        @JvmStatic
        val INSTANCE: AdLogDataHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdLogDataHolder() }
    }

    private val displayedAds = HashSet<Int>()

    fun hasBeenDisplayed(adId: Int): Boolean {
        return displayedAds.contains(adId)
    }

    fun markAsDisplayed(adId: Int) {
        displayedAds.add(adId)
    }
}
