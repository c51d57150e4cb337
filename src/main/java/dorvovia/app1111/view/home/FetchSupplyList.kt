/*
 * Loads the supply list, possibly from cache, and only when it is non-null sends it to the channel
 * before returning it.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.channels.SendChannel

internal suspend fun HomeFragment.fetchSupplyList(channel: SendChannel<ResultHttpData>): ResultHttpData? =
    getSupplyListWithCache()?.also { channel.send(it) }
