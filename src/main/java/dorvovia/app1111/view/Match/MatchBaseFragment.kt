package dorvovia.app1111.view.Match

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.AllMatchConditionTypeData
import com.lorderel.api.data.JobData.CustomMatchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.google.gson.Gson

import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.view.Search.SearchBaseFragment

/**
 * The job-matching pages (the resume and condition matches, and their condition editors). A
 * custom match is kept twice: as the CustomMatchData the matching API takes (codes and names as
 * comma-separated text) and as the SearchData the shared search pickers edit; these methods turn
 * one into the other.
 */
abstract class MatchBaseFragment : SearchBaseFragment() {

    /** The match condition being edited. */
    @JvmField
    protected var customMatchData: CustomMatchData? = null

    /** True while the match being added is a copy of an existing one. */
    protected var isCopy = false

    /** The option lists of the match conditions (roles, work types, work times...). */
    @JvmField
    protected var allMatchConditionTypeData: AllMatchConditionTypeData? = null

    /**
     * True when the condition differs from the one the page opened with, whose JSON the page keeps
     * under MATCH_DATA_STRING.
     */
    protected fun haveChange(): Boolean =
        Gson().toJson(customMatchData) != DataManager.getInstance(baseActivity).getData(DataManagerKey.MATCH_DATA_STRING)

    /**
     * The options a stored code stands for: the code is a sum of option numbers (flags), so an
     * option is chosen when its number is in the sum; option 0 only when the code is 0.
     */
    protected fun getFromSumList(sum: String?, list: ArrayList<BaseMenuType>): ArrayList<BaseMenuType> {
        val value = sum?.trim()?.toIntOrNull() ?: return ArrayList()
        return list.filterTo(ArrayList()) { if (it.no == 0) value == 0 else value and it.no == it.no }
    }

    /** The condition to save, as the matching API takes it. */
    fun getMatchData(): CustomMatchData? = customMatchData

    /**
     * The condition with the pickers' choices: job categories, industries, areas, work type and
     * nature, keyword. The fields only the "more conditions" page sets are kept.
     */
    fun searchDataToCustom(): CustomMatchData {
        val data = customMatchData ?: CustomMatchData()
        val search = searchData
        data.duty = getCodeList(search.dutyList)
        data.dutyN = names(search.dutyList)
        data.trade = getCodeList(search.tradeList)
        data.tradeN = names(search.tradeList)
        data.city = getCodeList(search.areaList)
        data.cityN = names(search.areaList)
        data.role = search.type.toString()
        data.jobtype = search.jobtype.toString()
        data.keyword = search.keyword
        return data
    }

    /** Fills the pickers' SearchData from a condition the API returned or the page kept. */
    fun getMatchDataSuccessNew(data: CustomMatchData) {
        customMatchData = data
        val search = searchData
        search.dutyList = options(data.duty, data.dutyN)
        search.tradeList = options(data.trade, data.tradeN)
        search.areaList = options(data.city, data.cityN)
        data.role?.toIntOrNull()?.let { search.type = it }
        search.jobtype = data.jobtype?.toIntOrNull() ?: 0
        search.keyword = data.keyword.orEmpty()
    }

    private fun names(list: ArrayList<BaseOptionType>): String = list.joinToString(",") { it.nameA.ifEmpty { it.name } }

    /** Codes "1,2" with names "A,B" give two options; a code that is not a number is skipped. */
    private fun options(codes: String?, names: String?): ArrayList<BaseOptionType> {
        val nameList = names.orEmpty().split(",")
        return codes.orEmpty().split(",").withIndex().mapNotNullTo(ArrayList()) { (i, code) ->
            code.trim().toIntOrNull()?.let { no ->
                val name = nameList.getOrNull(i).orEmpty()
                BaseOptionType(no = no, name = name, nameA = name)
            }
        }
    }
}
