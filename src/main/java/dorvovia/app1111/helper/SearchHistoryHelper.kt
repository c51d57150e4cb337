/*
 * Turns saved job-search records into one-line readable summaries and reads the saved search
 * history back from storage. A helper is made through init with an activity; the constructor keeps
 * that activity, parses the search-condition menus stored as JSON in preferences, and gets a
 * DataManager. setRecordList parses the stored JSON list of SearchRecordData for a name.
 * convertSearchData and getShareNameData both read that list in reverse order, and the latter
 * builds each summary with checkSearchDataNotMatter. If the activity is already gone at
 * construction, all three fields stay null and setRecordList returns an empty list.
 */
package dorvovia.app1111.helper

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.element.SearchRecommendLocationType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.view.Search.Data.SearchRecordData

import java.lang.ref.WeakReference

/**
 * The weak reference is read only once; baseActivity then holds a strong reference to the activity
 * for as long as the helper lives.
 */
class SearchHistoryHelper private constructor(activity: WeakReference<BaseActivity>) {
    private var baseActivity: BaseActivity? = null
    private var dataManager: DataManager? = null
    private var allSearchConditionTypeData: AllSearchConditionTypeData? = null

    init {
        activity.get()?.let {
            baseActivity = it
            // Stays null when the stored condition list is empty, so the experience and XJT
            // lookups then find nothing.
            allSearchConditionTypeData = getAllSearchCondition()
            dataManager = DataManager.getInstance(baseActivity)
        }
    }

    companion object {
        /**
         * A null activity is accepted and gives a helper with no activity, menus or DataManager.
         */
        fun init(activity: BaseActivity?): SearchHistoryHelper {
            return SearchHistoryHelper(WeakReference(activity))
        }
    }

    /**
     * Appends s with a single space separator, skipping the space when either side is empty; with
     * isNoMatter set, the localized "no matter" text is dropped. Example: "Taipei" plus "Engineer"
     * gives "Taipei Engineer".
     */
    private fun check(appendOK: StringBuilder, s: String, isNoMatter: Boolean) {
        if (isNoMatter && s == baseActivity?.getString(R.string.job_no_matter)) {
            return
        }
        if (appendOK.isNotEmpty() && s.isNotEmpty()) {
            appendOK.append(" ")
        }
        appendOK.append(s)
    }

    /**
     * An empty preference string leaves the field unchanged, which is null when called from the
     * constructor.
     */
    private fun getAllSearchCondition(): AllSearchConditionTypeData? {
        val list = PreferenceHelper.searchConditionTypeList
        if (list.isNotEmpty()) {
            allSearchConditionTypeData = Gson().fromJson(list, AllSearchConditionTypeData::class.java)
        }
        return allSearchConditionTypeData
    }

    /**
     * Parses the stored city list on every call and indexes it by number; codes with no match are
     * dropped. Layer-3 cities are shown as "nameB/name", and the results are joined with commas.
     */
    private fun getCityNameText(cityCodeList: List<Int>): String {
        val cityList: List<BaseOptionType> = Gson().fromJson(PreferenceHelper.cityList, object : TypeToken<List<BaseOptionType>>() {}.type)
        val cityMenuMap = cityList.associateBy { it.no }
        return cityCodeList.mapNotNull {
            cityMenuMap[it]?.let {
                if (it.layer == 3) "${it.nameB}/${it.name}" else it.name
            }
        }.joinToString(",")
    }

    /**
     * A maximum of 1 short-circuits to the no-experience text. Otherwise the minimum and maximum
     * are looked up by number in their own menus and joined with "~": min "A" and max "B" give
     * "A~B", and a max alone gives "B". If neither is found, the result is the no_stick text.
     */
    private fun jobExpText(jobExp0: Int, jobExp1: Int): String {
        if (jobExp1 == 1) {
            return baseActivity?.getString(R.string.no_jobexp) ?: ""
        }
        var selectedName = ""
        val jobExpMinList = ArrayList<BaseMenuType>()
        allSearchConditionTypeData?.arrJobExp0?.let(jobExpMinList::addAll)
        for (i in jobExpMinList.indices) {
            if (jobExpMinList[i].no == jobExp0) {
                selectedName += jobExpMinList[i].des
                break
            }
        }
        val jobExpMaxList = ArrayList<BaseMenuType>()
        allSearchConditionTypeData?.arrJobExp1?.let(jobExpMaxList::addAll)
        for (i in jobExpMaxList.indices) {
            if (jobExpMaxList[i].no == jobExp1) {
                if (selectedName.isNotEmpty()) {
                    selectedName += "~"
                }
                selectedName += jobExpMaxList[i].des
                break
            }
        }

        return if (selectedName.isNotEmpty()) {
            selectedName
        } else {
            baseActivity?.getString(R.string.no_stick) ?: ""
        }
    }

    /**
     * The summary follows a fixed order: keyword, job type, duties, hotkeys, locations, area,
     * school, then advanced filters, then exclusions. type only decides whether the job-type
     * segment is included. The isNoMatter=true calls hide filters left at "no matter". The call
     * throws if data or its searchData is null.
     */
    fun checkSearchDataNotMatter(type: PreferenceHelper.RecordDataType?, data: SearchRecordData?): String {
        val appendOK = StringBuilder()
        val searchData: SearchData? = data?.searchData
        // A null keyword adds nothing to the summary.
        appendOK.append(searchData?.keyword ?: "")
        if (type == PreferenceHelper.RecordDataType.SearchJob || type == PreferenceHelper.RecordDataType.SearchWork || type == PreferenceHelper.RecordDataType.FullTimeSearchFastOnJob || type == PreferenceHelper.RecordDataType.PartTimeSearchFastOnJob)
        {
            // Empty when there is no activity or no searchData.
            var text: String = this.baseActivity?.let { searchData?.getTypeString(it) ?: "" } ?: ""

            // "0" means every XJT value, so the translated "all" label is shown instead of a list.
            // Otherwise the comma list is matched against the menu numbers: "1,3" gives {"1","3"},
            // and the matching items' translated descriptions are shown as "(A,C)".
            if (searchData?.xjt == "0") {
                text += "(${LanguageHelper.INSTANCE.getTranslatedText(R.string.searchResult_all)})"
            } else
                allSearchConditionTypeData?.arrXJT?.takeIf { it.isNotEmpty() }?.let {
                    val xjt = searchData?.xjt?.split(",")?.filter {it.isNotBlank()}?.toSet() ?: setOf()
                    val xjtList = ArrayList(it.filter {xjt.contains(it.no.toString())}).menuTranslate()
                    if (xjtList.isNotEmpty())
                    {
                        text += "(${xjtList.joinToString(","){it.des ?: ""}})"
                    }
                }

            this.check(appendOK, text, false)
        }
        // The !! here throws on a record without searchData.
        this.check(appendOK, searchData!!.getDutyNameListString(","), false)
        // Hotkeys and the later direct appends skip check, so each adds a leading space itself.
        searchData.searchRecommendHotkeyList?.takeIf { it.isNotEmpty() }?.let {
            appendOK.append(" ${it.joinToString(",") { LanguageHelper.INSTANCE.getTranslatedTextByStrId(it.localized) }}")
        }
        // Only selected locations are shown. CITY codes are parsed with toInt, which throws on
        // non-numeric codes. A CustomLabel with no data entries yields null and is dropped by
        // mapNotNull. The joined text is appended with a space even when it is empty.
        searchData.searchRecommendLocations?.run {
            filter { it.selected }.mapNotNull {
                when(SearchRecommendLocationType.fromCode(it.type)){
                    SearchRecommendLocationType.CITY -> {
                        getCityNameText(it.data.map { it.code.toInt() })
                    }
                    SearchRecommendLocationType.CurrentLocation -> {
                        LanguageHelper.INSTANCE.getTranslatedText(R.string.search_currentLocation)
                    }
                    SearchRecommendLocationType.School -> {
                        LanguageHelper.INSTANCE.getTranslatedText(R.string.search_schoolLabel)
                    }
                    SearchRecommendLocationType.CustomLabel -> {
                        it.data.getOrNull(0)?.name
                    }
                }
            }.joinToString(" ").let { appendOK.append(" $it") }
        }

        this.check(appendOK, searchData.getAreaNameListString(","), false)
        this.check(appendOK, searchData.schoolNameString, false)
        // Experience, education and salary use isNoMatter=true, so "no matter" choices leave no
        // text.
        this.check(appendOK, this.jobExpText(searchData.advancedData.jobExp0, searchData.advancedData.jobExp1), true)
        this.check(appendOK, searchData.advancedData.educationName, true)
        this.baseActivity?.let {
            // The salary text is added only while the activity is present.
            this.check(appendOK, SearchHelper.getHistoryRecordWorkTreatmentText(it, searchData.advancedData.salaryName, searchData.advancedData.salaryRangeStart, searchData.advancedData.salaryRangeEnd), true)
        }
        // These two lists are joined with ", " after blanks are removed; the leading space is
        // appended even when both lists are empty.
        appendOK.append(" ${searchData.fastOnJobSalaryType.map { it.des ?: "" }.filter { it.isNotBlank() }.joinToString()}")
        appendOK.append(" ${searchData.salaryItem.map { it.des ?: "" }.filter { it.isNotBlank() }.joinToString()}")
        // The date range appears only when both ends are set, joined by a full-width tilde; the
        // time range below also needs both ends.
        if (!searchData.fastOnJobSDate.isNullOrEmpty() && !searchData.fastOnJobEDate.isNullOrEmpty()) {
            appendOK.append(" ${searchData.fastOnJobSDate}～${searchData.fastOnJobEDate}")
        }
        if (!searchData.fastOnJobSTime.isNullOrEmpty() && !searchData.fastOnJobETime.isNullOrEmpty()) {
            appendOK.append(" ${searchData.fastOnJobSTime}至${searchData.fastOnJobETime}")
        }

        this.check(appendOK, searchData.advancedData.getWorkTimeNameList(","), true)
        this.check(appendOK, searchData.advancedData.getVacationNameList(","), true)
        this.check(appendOK, searchData.getTradeListString(","), true)
        this.check(appendOK, searchData.advancedData.getLangNameList(","), true)
        this.check(appendOK, searchData.advancedData.getWorkFromHomeList(","), true)
        this.check(appendOK, searchData.advancedData.interviewFromHomeName, true)
        this.check(appendOK, searchData.advancedData.getFeatureNameList(","), true)
        this.check(appendOK, searchData.advancedData.getCharacterNameList(","), true)
        this.check(appendOK, searchData.advancedData.getMajorNameListString(","), true)
        this.check(appendOK, searchData.advancedData.getAttributeNameList(","), true)
        searchData.advancedData.companyCapitalList?.takeIf { it.isNotEmpty() }?.let {
            appendOK.append(" ${it.joinToString(",") { val value = it.des ?: ""
                value }}")
        }

        this.check(appendOK, searchData.advanceCompanyData.getStaffNameList(","), true)
        this.check(appendOK, searchData.advanceCompanyData.getBenefitNameListString(","), true)
        // Only the value "1" adds the accept-resume label.
        if (searchData.otherFilterType == "1") {
            appendOK.append(" ${this.baseActivity?.getString(R.string.accept_resume_checkbox_text)}")
        }

        // The label is added only when the summary already has text and the value is non-empty.
        // The value follows the label with no space between them.
        if (searchData.excludeJob != null) {
            if (appendOK.isNotEmpty() && searchData.excludeJob.isNotEmpty()) {
                appendOK.append(" ${this.baseActivity?.getString(R.string.exclude_job)}")
            }
            appendOK.append(searchData.excludeJob)
        }
        if (searchData.excludeCompany != null) {
            if (appendOK.isNotEmpty() && searchData.excludeCompany!!.isNotEmpty()) {
                appendOK.append(" ${this.baseActivity?.getString(R.string.exclude)}")
            }
            appendOK.append(searchData.excludeCompany)
        }
        // The trade exclusion is skipped when it equals the "no matter" text.
        if (searchData.excludeTradeNameString != this.baseActivity?.getString(R.string.job_no_matter)) {
            if (appendOK.isNotEmpty() && searchData.excludeTradeNameString.isNotEmpty()) {
                appendOK.append(" ${this.baseActivity?.getString(R.string.exclude)}")
            }
            appendOK.append(searchData.excludeTradeNameString)
        }
        searchData.advancedData.companyReplyList?.takeIf { it.isNotEmpty() }?.let {
            appendOK.append(" ${it.joinToString(",") { val value = it.des ?: ""
                value }}")
        }

        return appendOK.toString()
    }

    /**
     * Positions count from the end of the stored list: with records [a, b, c], position 0 returns
     * c. An empty list gives null, and a position out of range throws.
     */
    fun convertSearchData(sharedName: String, position: Int): SearchData? {
        val arrayDataRecord = this.setRecordList(sharedName)

        if (arrayDataRecord.count() == 0) return null
        arrayDataRecord.reverse()

        val data = arrayDataRecord[position]
        return data.searchData
    }

    /**
     * Each record is summarised as SearchJob, so the job-type segment is always included. The list
     * is reversed as in convertSearchData, so a row's index is the position that method expects.
     */
    fun getShareNameData(arrDateRecord: ArrayList<SearchRecordData>): ArrayList<Pair<String, String>> {
        val arrDateRecordShow = ArrayList<Pair<String, String>>()
        val recordCount = arrDateRecord.count()

        for (i in 0..<recordCount) {
            arrDateRecordShow.add(Pair(this.checkSearchDataNotMatter(PreferenceHelper.RecordDataType.SearchJob, arrDateRecord[i]), arrDateRecord[i].time))
        }
        arrDateRecordShow.reverse()

        return arrDateRecordShow
    }

    /**
     * Any stored value that is not a String, including null, gives an empty list.
     */
    fun setRecordList(sharedName: String?): ArrayList<SearchRecordData> {
        var arrDateRecord = ArrayList<SearchRecordData>()
        val getData = this.dataManager?.getData(sharedName, true)

        if (getData is String) {
            val type = object : TypeToken<List<SearchRecordData>>() {}.type
            arrDateRecord = Gson().fromJson(getData, type)
        }

        return arrDateRecord
    }
}
