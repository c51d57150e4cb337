/*
 * Loads hot-key tab data into the fragment, passes it to the personal-search loader, then sends a
 * fixed success result.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.channels.SendChannel

internal suspend fun HomeFragment.fetchHotKeyAndSearch(channel: SendChannel<ResultHttpData>): ResultHttpData {
    // The list is stored on the fragment first, since the search loader on the next line takes it
    // as input.
    apiHotKeyList = getHotKeyTabDataWithCache()
    getPersonalSearchWithCache(apiHotKeyList)
    return ResultHttpData().apply {
        // The sent result carries code 200 and empty data, not the loaded values.
        rtnCode = 200
        rtnData = ""
        channel.send(this)
    }
}
