/*
 * Keeps one editable search condition and derives from it the strings a request needs. Most
 * setters store the value and then call changed with the property's name, which passes that name
 * to the listener if one is set. The derived properties join the codes or names of the option
 * lists, and getTypeString maps the type bit mask onto a role menu stored as JSON in
 * PreferenceHelper. toJSONObject reads these properties, and copy rebuilds the object through
 * Gson.
 */
package com.lorderel.api.data.JobData

import android.content.Context
import com.google.gson.Gson
import com.lorderel.api.data.JobPost.AdvancedCompanyType
import com.lorderel.api.data.JobPost.AdvancedType
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.model.searchRecommend.GetMarketingListResponse
import com.lorderel.newapi.model.searchRecommend.SearchRecommendLocation
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.getLocationSelectedCount
import java.io.Serializable

/**
 * A job or company search condition. Every change of a field is told to onValueUpdated with the
 * field's name (screens recount the matches on it); Gson and copy() set fields without telling.
 */
class SearchData : Serializable {

    /** Where a search record belongs. */
    enum class Group { JOB, COMPANY }

    /**
     * The backing field is transient, so Java serialization skips the lambda, and so does Gson,
     * which leaves out transient fields by default; a deserialized or copied object starts with no
     * listener. The setter is renamed so that it can't clash with setOnValueUpdated.
     */
    @Transient
    @set:JvmName("assignOnValueUpdated")
    var onValueUpdated: ((String) -> Unit)? = null

    fun setOnValueUpdated(listener: ((String) -> Unit)?) {
        onValueUpdated = listener
    }

    /**
     * Runs on every assignment, even when the value is unchanged, and only after the field is
     * written, so the listener already reads the new value.
     */
    private fun changed(name: String) {
        onValueUpdated?.invoke(name)
    }

    /** The job roles as a bit mask (23 or 0: all). */
    var type: Int = 0
        set(value) { field = value; changed("type") }
    /**
     * Renamed because getKeyword() is declared below; the setter keeps its name and still reports
     * keyword.
     */
    @get:JvmName("keywordText")
    var keyword: String = ""
        set(value) { field = value; changed("keyword") }
    /**
     * Private and with no setter hook; Java code reads them through getKeywords and
     * getKeywordOrder, while Gson fills them like any other field.
     */
    private var keywords: ArrayList<String>? = null
    private var keywordOrder: String? = null
    var jobtype: Int = 0
        set(value) { field = value; changed("jobtype") }
    var xjt: String = ""
        set(value) { field = value; changed("xjt") }
    /**
     * Renamed so that it can't clash with setFieldSort below, which assigns through this property
     * and so still notifies.
     */
    @set:JvmName("assignFieldSort")
    var fieldSort: Int = 0
        set(value) { field = value; changed("fieldSort") }
    var orderType: String = "0"
        set(value) { field = value; changed("orderType") }
    var otherFilterType: String = ""
        set(value) { field = value; changed("otherFilterType") }
    var searchRange: Int = 0
        set(value) { field = value; changed("searchRange") }
    var workToMRTDistance: String = ""
        set(value) { field = value; changed("workToMRTDistance") }
    var isExcludeSend: Boolean = false
        set(value) { field = value; changed("isExcludeSend") }
    var isFromMapFilter: Boolean = false
        set(value) { field = value; changed("isFromMapFilter") }
    var isCorrelation: Boolean = false
        set(value) { field = value; changed("isCorrelation") }
    var isHikingJobSearch: Boolean = false
        set(value) { field = value; changed("isHikingJobSearch") }
    var historyType: Group? = null
        set(value) { field = value; changed("historyType") }

    /**
     * Only replacing a list notifies; adding to or removing from the current list never passes
     * through the setter.
     */
    var areaList: ArrayList<BaseOptionType> = ArrayList()
        set(value) { field = value; changed("areaList") }
    var dutyList: ArrayList<BaseOptionType> = ArrayList()
        set(value) { field = value; changed("dutyList") }
    var tradeList: ArrayList<BaseOptionType> = ArrayList()
        set(value) { field = value; changed("tradeList") }
    var majorList: ArrayList<BaseOptionType> = ArrayList()
        set(value) { field = value; changed("majorList") }
    var certifyList: ArrayList<BaseOptionType> = ArrayList()
        set(value) { field = value; changed("certifyList") }
    var compSkillList: ArrayList<BaseOptionType> = ArrayList()
        set(value) { field = value; changed("compSkillList") }
    var excludeTradeList: ArrayList<BaseOptionType> = ArrayList()
        set(value) { field = value; changed("excludeTradeList") }
    var excludeTradeResetList: ArrayList<BaseOptionType> = ArrayList()
        set(value) { field = value; changed("excludeTradeResetList") }
    var businList: ArrayList<BaseOptionType> = ArrayList()
        set(value) { field = value; changed("businList") }
    var mrtList: ArrayList<BaseOptionType> = ArrayList()
        set(value) { field = value; changed("mrtList") }
    var trainList: ArrayList<BaseOptionType> = ArrayList()
        set(value) { field = value; changed("trainList") }
    var schoolList: ArrayList<BaseOptionType> = ArrayList()
        set(value) { field = value; changed("schoolList") }
    var schoolData: BaseOptionType? = null
        set(value) { field = value; changed("schoolData") }

    /**
     * Renamed for the same kind of clash, here with setAdvancedData; changing a field inside
     * advancedData does not notify, and only replacing the whole object does.
     */
    @set:JvmName("assignAdvancedData")
    var advancedData: AdvancedType = AdvancedType()
        set(value) { field = value; changed("advancedData") }
    var advanceCompanyData: AdvancedCompanyType = AdvancedCompanyType()
        set(value) { field = value; changed("advanceCompanyData") }
    var salaryItem: ArrayList<BaseMenuType> = ArrayList()
        set(value) { field = value; changed("salaryItem") }
    var fastOnJobSalaryType: ArrayList<BaseMenuType> = ArrayList()
        set(value) { field = value; changed("fastOnJobSalaryType") }
    var fastOnJobSDate: String = ""
        set(value) { field = value; changed("fastOnJobSDate") }
    var fastOnJobEDate: String = ""
        set(value) { field = value; changed("fastOnJobEDate") }
    var fastOnJobSTime: String = ""
        set(value) { field = value; changed("fastOnJobSTime") }
    var fastOnJobETime: String = ""
        set(value) { field = value; changed("fastOnJobETime") }

    /** The names of the companies excluded, and their numbers (excludeCompanyN). */
    var excludeCompany: String = ""
        set(value) { field = value; changed("excludeCompany") }
    var excludeCompanyN: String = ""
        set(value) { field = value; changed("excludeCompanyN") }
    var excludeJob: String = ""
        set(value) { field = value; changed("excludeJob") }
    var excludeSaw: String = ""
        set(value) { field = value; changed("excludeSaw") }

    /**
     * The fields from here through searchCondition have plain setters, so changing them never
     * calls changed.
     */
    var companyNo: Int = 0
    var corporationName: String = ""
    var jobHeaders: String = ""
    var workLoc: String = ""
    var userID: Int = 0
    var sex: String = ""
    var ageLower: String = ""
    var ageOver: String = ""
    var fStartMoney: String = ""
    var tStartMoney: String = ""
    /**
     * Typed Any, so after copy its elements are Gson's generic values, such as maps, doubles and
     * strings, rather than the classes they had.
     */
    var categories: ArrayList<Any> = ArrayList()
    var searchCondition: ArrayList<SearchCondition>? = null

    var searchRecommendHotkeyList: List<GetMarketingListResponse.Item>? = null
        set(value) { field = value; changed("searchRecommendHotkeyList") }
    var searchRecommendLocations: List<SearchRecommendLocation>? = null
        set(value) { field = value; changed("searchRecommendLocations") }

    /** One condition of a server search event: the field it sets and the value. */
    class SearchCondition(var searchField: String? = null, var searchVal: String? = null) : Serializable

    /**
     * Has no backing field: it forwards to isFromMapFilter and reports under that name, so copy
     * skips it; the setter is renamed because isFromMapFilter already yields setFromMapFilter.
     */
    @set:JvmName("assignFromMapFilter")
    var fromMapFilter: Boolean
        get() = isFromMapFilter
        set(value) { isFromMapFilter = value }

    fun getKeyword(): String = keyword
    fun getKeywords(): ArrayList<String>? = keywords
    fun getKeywordOrder(): String? = keywordOrder
    fun setFieldSort(value: Int) { fieldSort = value }
    fun setAdvancedData(value: AdvancedType) { advancedData = value }

    /** How many work places are chosen in the recommendation sheet (its cities and addresses). */
    @get:JvmName("workAreaCountValue")
    val workAreaCount: Int
        get() = getLocationSelectedCount()

    /**
     * The property getter is renamed so that this function can keep the name; both call
     * getLocationSelectedCount on each read, so the count is never stored or copied.
     */
    fun getWorkAreaCount(): Int = workAreaCount

    val typeString: String get() = type.toString()
    /**
     * codes joins each option's no with commas: options numbered 3 and 7 give 3,7, and an empty or
     * null list gives an empty string.
     */
    val areaCodeListString: String get() = codes(areaList)
    val dutyCodeListString: String get() = codes(dutyList)
    val tradeCodeListString: String get() = codes(tradeList)
    val excludeTradeListString: String get() = codes(excludeTradeList)
    val excludeTradeResetListString: String get() = codes(excludeTradeResetList)
    val excludeTradeNameString: String get() = names(excludeTradeList, ",")
    val schoolNameString: String get() = names(schoolList, ",")
    /** The numbers of the companies excluded. */
    var excludeCompanyString: String
        get() = excludeCompanyN
        set(value) { excludeCompanyN = value }

    fun getAreaNameListString(separation: String): String = names(areaList, separation)
    fun getDutyNameListString(separation: String): String = names(dutyList, separation)
    fun getTradeListString(separation: String): String = names(tradeList, separation)

    /** The names of the chosen job roles (the role menu the search options hold), "/" between. */
    fun getTypeString(context: Context): String {
        // A parse error or a null result leaves roles empty, and the method then returns an empty
        // string.
        val roles = runCatching {
            Gson().fromJson(PreferenceHelper.searchConditionTypeList, AllSearchConditionTypeData::class.java)?.arrRole
        }.getOrNull().orEmpty()
        // A role is kept when its no shares a bit with type; role 23 is left out, since it would
        // otherwise match any type that holds bit 1, 2, 4 or 16. With type 5 and roles 1, 2, 4 and
        // 23, role 2 gives 0 and 23 is skipped, so the result is the des of role 1, a slash, then
        // the des of role 4.
        return roles.filter { it.no != 23 && (it.no and type) > 0 }.joinToString("/") { it.des }
    }

    /** A copy with its own lists and no listener; the work type and the recommendations may be replaced. */
    @JvmOverloads
    fun copy(
        workType: Int = this.type,
        searchRecommendHotkeyList: List<GetMarketingListResponse.Item>? = this.searchRecommendHotkeyList,
        searchRecommendLocations: List<SearchRecommendLocation>? = this.searchRecommendLocations
    ): SearchData {
        val gson = Gson()
        // Gson writes every non-transient backing field, private ones too, and reads them into a
        // fresh instance without running setters, so the lists and their elements are new objects.
        val copy = gson.fromJson(gson.toJson(this), SearchData::class.java)
        // Cleared before the assignments below, so none of them notifies anybody.
        copy.onValueUpdated = null
        copy.type = workType
        // The defaults are this object's own lists, so unless replacements are passed, the copy
        // shares these two lists with this object.
        copy.searchRecommendHotkeyList = searchRecommendHotkeyList
        copy.searchRecommendLocations = searchRecommendLocations
        return copy
    }

    /**
     * orEmpty covers a null list, which Gson can store despite the non-null type when the JSON
     * holds null.
     */
    private fun codes(list: List<BaseOptionType>?): String = list.orEmpty().joinToString(",") { it.no.toString() }

    private fun names(list: List<BaseOptionType>?, separation: String): String =
        list.orEmpty().joinToString(separation) { it.name }
}
