/*
 * Sends search-result log records to the server through an injected ApiRepository. Both methods
 * build a SearchResultsLogBody from a search key, comma-joined position ids, a page and a total
 * count. Each request is launched in the activity's lifecycleScope, so it is tied to that
 * activity's lifetime.
 */
package dorvovia.app1111.helper

import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.toJSONObject
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.SearchResultsLogBody
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object SearchResultsLogHelper : KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so a Koin module providing ApiRepository must be
     * started before either method runs.
     */
    private val apiRepository: ApiRepository by inject()

    /**
     * positionIdList is sent as one comma-joined string, e.g. [10, 22] becomes "10,22"; page and
     * totalPositionCount are sent as decimal strings.
     */
    fun callApiSearchResultsLogForFindJob(
        activity: BaseActivity,
        searData: SearchData?,
        positionIdList: List<String>,
        page: Int,
        totalPositionCount: Int,
    ) {
        activity.lifecycleScope.launch {

            apiRepository.searchResultsLog(
                SearchResultsLogBody(
                    // search conditions serialized as "key=value" pairs joined by "&"
                    searData.toJSONObject().run {
                        // Pairs follow the order of the JSONObject's keys(), e.g. keys a and b
                        // with values 1 and x give "a=1&b=x".
                        keys().asSequence().joinToString("&") {
                            it + "=" + this[it]
                        }
                    },
                    positionIdList.joinToString(","),
                    page.toString(),
                    totalPositionCount.toString()
                ),
                ConnectListener { data ->

                }
            )
        }
    }

    /**
     * The personal id takes the place of the search string, page is fixed at "1", and the total is
     * the list size, e.g. three ids give "a,b,c", "1", "3".
     */
    fun callApiSearchResultsLogForPersonalSearch(
        activity: BaseActivity,
        personalId: String,
        positionIdList: List<String>
    ) {
        activity.lifecycleScope.launch {

            apiRepository.searchResultsLog(
                SearchResultsLogBody(
                    personalId,
                    positionIdList.joinToString(","),
                    "1",
                    positionIdList.size.toString()
                ),
                ConnectListener { data ->

                }
            )
        }
    }
}
