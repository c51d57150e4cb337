/*
 * Starts four loaders concurrently inside the producer scope, each sending to the shared channel,
 * and stores their Deferred handles in the passed reference.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.internal.Ref

internal suspend fun HomeFragment.jobInfoProducer(
    jobs: Ref.ObjectRef<List<Deferred<ResultHttpData?>>>,
    producerScope: ProducerScope<ResultHttpData>
): Unit = producerScope.run {
    // These children keep the channel flow open until all four finish; list order does not fix the
    // order in which results are sent.
    jobs.element = listOf(
        async { fetchNewTopRecommend(channel) },    // new-top-recommend
        async { fetchFamousCompany(channel) },      // famous-company
        async { fetchSupplyList(channel) },         // supply-list
        async { fetchHotKeyAndSearch(channel) }     // hot-key and search
    )
}
