/*
 * Awaits getMatchNewJobCount and sends its result into the given channel, which may suspend.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.channels.SendChannel

private suspend fun HomeBaseFragment.sendMatchNewJobCount(channel: SendChannel<ResultHttpData>) {
    channel.send(getMatchNewJobCount())
}
