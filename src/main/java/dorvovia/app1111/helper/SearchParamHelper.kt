package dorvovia.app1111.helper

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.TopKeywordData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import dorvovia.app1111.ChangeType

/**
 * Search conditions given as parameters (a hot keyword's parameters, the query of an advanced
 * search link) put into a SearchData. Each parameter is a condition by its search API name:
 * keyword, role, city, duty, trade (codes joined by commas), workTime, vacation, salaryType,
 * salaryRangeStart, salaryRangeEnd; others are left out.
 */
object SearchParamHelper {

    /** Puts a hot keyword's parameters into the search. */
    fun setKeySearchData(activity: BaseActivity, params: List<TopKeywordData.Result.TopKey.Param>, searchData: SearchData) {
        params.forEach { applyCondition(searchData, it.name, it.value) }
    }

    /** The job search of an advanced search link. */
    fun convertCodeToSearchDataInfo(activity: BaseActivity, queryMap: Map<String, String>, onResult: (SearchData) -> Unit) {
        onResult(SearchData().apply { queryMap.forEach { (key, value) -> applyCondition(this, key, value) } })
    }

    /** The company search of an advanced search link. */
    fun convertCompanyCodeToSearchDataInfo(activity: BaseActivity, queryMap: Map<String, String>, onResult: (SearchData) -> Unit) {
        convertCodeToSearchDataInfo(activity, queryMap, onResult)
    }

    private fun applyCondition(searchData: SearchData, key: String?, value: String?) {
        val text = value.orEmpty()
        val changeType = ChangeType.getInstance()
        when (key) {
            "keyword" -> searchData.keyword = text
            "role" -> text.toIntOrNull()?.let { searchData.type = it }
            "city" -> searchData.areaList = options(text, changeType.cityList)
            "duty" -> searchData.dutyList = options(text, changeType.getDutyList(1))
            "trade" -> searchData.tradeList = options(text, changeType.tradeList)
            "workTime" -> searchData.advancedData.workTimeTypeList = menus(text)
            "vacation" -> searchData.advancedData.vacationTypeList = menus(text)
            "salaryType" -> text.toIntOrNull()?.let { searchData.advancedData.salaryData = BaseMenuType(it, "") }
            "salaryRangeStart" -> searchData.advancedData.salaryRangeStart = text
            "salaryRangeEnd" -> searchData.advancedData.salaryRangeEnd = text
        }
    }

    /** The options of the codes, with their names from the saved list (a code not listed keeps no name). */
    private fun options(codes: String, known: List<BaseOptionType>): ArrayList<BaseOptionType> =
        codes.split(",").mapNotNull { it.trim().toIntOrNull() }.mapTo(ArrayList()) { code ->
            known.firstOrNull { it.no == code } ?: BaseOptionType(no = code)
        }

    private fun menus(codes: String): ArrayList<BaseMenuType> =
        codes.split(",").mapNotNull { it.trim().toIntOrNull() }.mapTo(ArrayList()) { BaseMenuType(it, "") }
}
