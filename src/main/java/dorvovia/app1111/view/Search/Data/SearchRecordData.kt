package dorvovia.app1111.view.Search.Data

import com.lorderel.api.data.JobData.SearchData
import java.io.Serializable

/**
 * One saved search: its conditions and when it was saved (System.currentTimeMillis() as text).
 * Kept as a JSON list under a RecordDataType; SearchHelper.saveSearchRecord appends the newest last.
 */
class SearchRecordData : Serializable {
    var searchData: SearchData? = null
    var time: String = ""
}
