/*
 * Wraps the home-page loaders in a channel flow, so each result they send is emitted to the
 * collector. The started Deferred jobs are stored in the passed reference for the caller.
 */
package dorvovia.app1111.view.home

import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlin.jvm.internal.Ref

@OptIn(ExperimentalCoroutinesApi::class)
internal fun HomeFragment.jobInfoFlow(
    jobs: Ref.ObjectRef<List<Deferred<ResultHttpData?>>>
): Flow<ResultHttpData> = channelFlow { jobInfoProducer(jobs, this) }
