/*
 * Converts an HTTP result into related keywords for the search fragment and passes them, with the
 * fragment's current keyword, to updateKeywordResults.
 */
package dorvovia.app1111.view.Search

import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.Data.toRelatedKeywordDataList

class KeywordSearchListener(
    private val fragment: SearchFastOnJobFragment
) : ConnectListener {
    override fun onResult(data: ResultHttpData) {
        val dataList = buildList<KeywordData> {
            (data.rtnData as? Array<*>)?.forEach {
                if (it is KeywordData) {
                    add(it)
                }
            }
        }
        fragment.updateKeywordResults(dataList.toRelatedKeywordDataList(fragment.keyword))
    }
}
