/*
 * Supports the search screens by keeping keyword and condition history as JSON lists in
 * preferences, converting saved job conditions to and from SearchData, fetching result counts from
 * the API and formatting condition labels. Keyword history is kept newest-first and trimmed from
 * the tail, while condition history is appended and trimmed from the head, both capped at
 * SEARCH_KEYWORD_MAX_COUNT. The count helpers report -1 through their callback when the response
 * is not a 200 with data. Nothing is cached here: every read parses the stored JSON again.
 */
package dorvovia.app1111.helper

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.CompanyData
import com.lorderel.api.data.JobData.CompanyListData
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.AdvancedType
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseOptionType
import com.lorderel.newapi.model.ChangeConditionBody
import com.lorderel.newapi.model.SearchConditionInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.ChangeType
import dorvovia.app1111.R
import dorvovia.app1111.Utils.CenterImageSpan
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper.RecordDataType
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Search.Data.SearchRecordData
import dorvovia.app1111.view.Search.SearchList.ConvertUtils

object SearchHelper {
    /**
     * Cap shared by both history lists; lists are trimmed below this before the new entry is
     * added, so at most 15 remain.
     */
    const val SEARCH_KEYWORD_MAX_COUNT = 15

    /**
     * Read and written straight through PreferenceHelper, so the value persists across launches
     * and no copy is held here.
     */
    var searchResultApplicationBoxHintWatched: Boolean
        get() = PreferenceHelper.getSearchResultApplicationBoxHintWatched()
        set(hintWatched) {
            PreferenceHelper.setSearchResultApplicationBoxHintWatched(hintWatched)
        }

    var isInputJobSearch: Boolean = false

    var isInputCompanySearch: Boolean = false

    var isInputWorkSearch: Boolean = false

    /**
     * Returns null when nothing is stored; otherwise a new object is parsed from the saved JSON on
     * every access.
     */
    val allSearchConditionTypeData: AllSearchConditionTypeData?
        get() {
            val saveTypeListJson = PreferenceHelper.getSearchConditionTypeList()
            return if (saveTypeListJson.isEmpty()) {
                null
            } else Gson().fromJson(saveTypeListJson, AllSearchConditionTypeData::class.java)
        }

    /**
     * Returns the type, a line break and the range, above or below text, picked by which bounds
     * are non-empty; for example min "30000" and max "" gives the above form, and with both bounds
     * empty the result is "".
     */
    fun getWorkTreatmentText(activity: BaseActivity, type: String?, min: String?, max: String?): String {
        var showText = ""

        if (!min.isNullOrEmpty() && !max.isNullOrEmpty()) {
            showText = type + "\n" + activity.getString(R.string.work_treatment_range, "$min", "$max")
        } else if (!min.isNullOrEmpty()) {
            showText = type + "\n" + activity.getString(R.string.work_treatment_above, "$min")
        } else if (!max.isNullOrEmpty()) {
            showText = type + "\n" + activity.getString(R.string.work_treatment_below, "$max")
        }

        return showText
    }

    /**
     * Blank or whitespace-only keywords are ignored. Earlier copies of the keyword are removed,
     * the list is trimmed, and the keyword is inserted at index 0, so ["a","b"] plus "b" becomes
     * ["b","a"]. A parse or save exception is printed and the stored data stays as it was.
     */
    fun saveSearchKeywordRecord(type: RecordDataType, keyword: String) {
        if (keyword.trim().isEmpty()) {
            return
        }
        val json = RecordDataType.getRecordData(type)
        var records: ArrayList<String>? = ArrayList()
        try {
            if (json != null) {
                records = Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
                var i = 0
                while (i < records!!.size) {
                    if (records[i] == keyword) {
                        records.removeAt(i)
                        // Stepping back keeps the element that shifted into index i from being
                        // skipped by the following i++.
                        i--
                    }
                    i++
                }
                // Drops from the end until fewer than 15 remain, so the add at index 0 leaves at
                // most 15.
                checkResultSize(records)
            }
            records!!.add(0, keyword)
            val NewJson = Gson().toJson(records)
            RecordDataType.setRecordData(type, NewJson)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Replaces the whole stored history with the given list as is, with no de-duplication or cap.
     */
    fun saveSearchKeywordRecord(type: RecordDataType, keywords: List<String>) {
        RecordDataType.setRecordData(type, Gson().toJson(keywords))
    }

    /**
     * Gives an empty list when nothing, or an empty string, is stored.
     */
    fun getSearchKeywordRecord(type: RecordDataType): List<String> {
        var records: List<String> = emptyList()
        val json = RecordDataType.getRecordData(type)
        if (json != null && json.isNotEmpty()) {
            records = Gson().fromJson(json, object : TypeToken<List<String>>() {}.type)
        }
        return records
    }

    /**
     * Same selection as getWorkTreatmentText, but joined with a space and using the history-record
     * strings.
     */
    fun getHistoryRecordWorkTreatmentText(
        activity: BaseActivity,
        type: String?,
        min: String?,
        max: String?
    ): String {
        var showText = ""

        if (!min.isNullOrEmpty() && !max.isNullOrEmpty()) {
            showText = type + " " + activity.getString(R.string.history_record_work_treatment_range, "$min", "$max")
        } else if (!min.isNullOrEmpty()) {
            showText = type + " " + activity.getString(R.string.history_record_work_treatment_above, "$min")
        } else if (!max.isNullOrEmpty()) {
            showText = type + " " + activity.getString(R.string.history_record_work_treatment_below, "$max")
        }

        return showText
    }

    /**
     * Stamps the record with the current epoch millis as a string, removes older records whose
     * searchData is equal, trims the oldest and appends the new one at the end, so the newest is
     * last. The new record is returned even if reading or saving failed.
     */
    fun saveSearchRecord(type: RecordDataType, searchData: SearchData?): SearchRecordData {
        val time = System.currentTimeMillis().toString()
        val data = SearchRecordData()
        data.searchData = searchData
        data.time = time
        var records: ArrayList<SearchRecordData?>? = ArrayList()
        try {
            val g = Gson()
            if (RecordDataType.getRecordData(type) != null) {
                records = g.fromJson(
                    RecordDataType.getRecordData(type),
                    object : TypeToken<List<SearchRecordData?>?>() {}.type
                )
                var i = 0
                while (i < records!!.size) {
                    if (records[i]!!.searchData == searchData) {
                        records.removeAt(i)
                        i--
                    }
                    i++
                }
                // Removes index 0, the oldest, until fewer than 15 remain, so after the append the
                // list holds at most 15.
                checkResultConditionSize(records)
            }
            records!!.add(data)
            val NewJson = g.toJson(records)
            RecordDataType.setRecordData(type, NewJson)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return data
    }

    /**
     * nosf is 8 only when send results are excluded, otherwise null; sa0 becomes null when
     * salaryRangeStart is not an integer, so "30000" gives 30000 and "" gives null.
     */
    fun convertToChangeConditionBody(searchData: SearchData): ChangeConditionBody = with(searchData) {
        ChangeConditionBody(
            tt = typeString,
            xjt = xjt,
            d0 = dutyCodeListString,
            c0 = areaCodeListString,
            wk = advancedData.workTimeCode,
            t0 = tradeCodeListString,
            nosf = if (isExcludeSend) 8 else null,
            st = advancedData.salaryType,
            sa0 = advancedData.salaryRangeStart.toIntOrNull(),
            va = advancedData.vacationCode,
            ks = keyword
        )
    }

    /**
     * Comma-separated code lists are paired by index with their comma-separated name lists; a
     * missing name becomes "" and a non-numeric code becomes 0.
     */
    fun convertToSearchData(
        context: android.content.Context,
        data: JobConditionsData,
        resumeType: Int?
    ): SearchData {
        val searchData = SearchData()
        var type = data.role

        // Roles 2 and 4 are stored as 6 and 32 as 16; any other role is kept.
        when (type) {
            2, 4 -> type = 6
            32 -> type = 16
        }
        searchData.type = type

        if (!data.duty.isNullOrEmpty()) {
            val dutyNList = data.dutyN?.split(",")
            val dutyList = data.duty!!.split(",").mapIndexed { index, dutyNo ->
                newBaseOptionType(dutyNo.toIntOrNull() ?: 0, dutyNList?.getOrNull(index) ?: "")
            }
            searchData.dutyList = ArrayList(dutyList)
        }

        if (!data.city.isNullOrEmpty()) {
            // Each city code is looked up in the shared city list, and a code with no match still
            // yields an empty BaseOptionType, so the result has one entry per code.
            val allCityList = ChangeType.getInstance().cityList
            searchData.areaList = ArrayList(
                data.city!!.split(",").map { cityNo ->
                    var resultArea = BaseOptionType()
                    for (area in allCityList) {
                        if (area.no == (cityNo.toIntOrNull() ?: 0)) {
                            resultArea = area
                            break
                        }
                    }
                    resultArea
                }
            )
        }

        val advancedData = AdvancedType()
        // "0" counts as no selection; work time then gets an empty list, while vacation further
        // down is left unset in the same case.
        if (!data.worktime.isNullOrEmpty() && data.worktime != "0") {
            val workTimeNList = data.worktimeN?.split(",")
            val workTimeList = data.worktime!!.split(",").mapIndexed { index, worktimeNo ->
                BaseMenuType(
                    worktimeNo.toIntOrNull() ?: 0,
                    workTimeNList?.getOrNull(index) ?: ""
                )
            }
            advancedData.workTimeTypeList = ArrayList(workTimeList)
        } else {
            advancedData.workTimeTypeList = arrayListOf()
        }

        val salaryType = data.salaryType
        // Salary type 16 leaves salaryData and salaryRangeStart untouched; any other type copies
        // the type, its name and salary0.
        if (salaryType != 16) {
            val salaryTypeName = data.salaryTypeN
            val salaryData = BaseMenuType(salaryType, salaryTypeName)
            advancedData.salaryData = salaryData
            advancedData.salaryRangeStart = data.salary0.toString()
        }

        if (!data.vacation.isNullOrEmpty() && data.vacation != "0") {
            val vacationNList = data.vacationN?.split(",")
            val vacationList = data.vacation!!.split(",").mapIndexed { index, vacationNo ->
                BaseMenuType(
                    vacationNo.toIntOrNull() ?: 0,
                    vacationNList?.getOrNull(index) ?: ""
                )
            }
            advancedData.vacationTypeList = ArrayList(vacationList)
        }
        searchData.advancedData = advancedData

        if (!data.trade.isNullOrEmpty()) {
            val tradeNList = data.tradeN?.split(",")
            val tradeList = data.trade!!.split(",").mapIndexed { index, tradeNo ->
                newBaseOptionType(
                    tradeNo.toIntOrNull() ?: 0,
                    tradeNList?.getOrNull(index) ?: ""
                )
            }
            searchData.tradeList = ArrayList(tradeList)
        }

        // Exclusion is on only when dispatch is exactly 0.
        val excludeSendData = data.dispatch == 0
        searchData.isExcludeSend = excludeSendData
        searchData.keyword = data.position0 ?: ""
        // Only resume type 1 maps to "1"; anything else, including null, maps to "".
        val otherFilterType = if (resumeType == 1) "1" else ""
        searchData.otherFilterType = otherFilterType
        return searchData
    }

    /**
     * Removes the last element, then recurses while the size is still 15 or more; a list of 15
     * ends with 14, and null or short lists are left alone.
     */
    private fun checkResultSize(list: ArrayList<String>?) {
        if (list != null && list.size >= SEARCH_KEYWORD_MAX_COUNT) {
            list.removeAt(list.size - 1)
            if (list.size >= SEARCH_KEYWORD_MAX_COUNT) {
                checkResultSize(list)
            }
        }
    }

    /**
     * Same trimming as checkResultSize but from index 0, dropping the oldest condition records
     * first.
     */
    private fun checkResultConditionSize(list: ArrayList<SearchRecordData?>?) {
        if (list != null && list.size >= SEARCH_KEYWORD_MAX_COUNT) {
            list.removeAt(0)
            if (list.size >= SEARCH_KEYWORD_MAX_COUNT) {
                checkResultConditionSize(list)
            }
        }
    }

    /**
     * Requests page 1 and reports totalCount(), or -1 when the code is not 200, the data is null
     * or it is not a JobListData.
     */
    fun getJobSearchTotalCount(searchData: SearchData, onTotalCount: (Int) -> Unit) {
        ApiManager.getInstance()
            .getJobDataList(
                ApiAction.API_JOB_ACTION_SEARCH_JOB,
                searchData,
                1,
                true,
                UserPreference.getUserData()
            ) { resultHttpData ->
                var jobNum = -1
                if (resultHttpData.rtnCode == 200 && resultHttpData.rtnData != null) {
                    val jobSearchData = resultHttpData.rtnData as? JobListData
                    jobNum = jobSearchData?.totalCount() ?: -1
                }
                onTotalCount(jobNum)
            }
    }

    /**
     * The count starts from the list's count and, when converted companies exist, is replaced by
     * the totalCount of the last one; it stays -1 when the response is not a 200 with data.
     */
    fun getCompanySearchTotalCount(
        context: android.content.Context,
        searchData: SearchData,
        onTotalCount: (Int) -> Unit
    ) {
        ApiManager.getInstance()
            .getCompanyDataList(
                ApiAction.API_JOB_ACTION_SEARCH_COMPANY,
                searchData,
                1,
                UserPreference.getUserData(),
                true
            ) { resultHttpData ->
                var companyNum = -1
                if (resultHttpData.rtnCode == 200 && resultHttpData.rtnData != null) {
                    val companySearchDataList = ArrayList<CompanyData>()
                    val jobNumData = resultHttpData.rtnData as CompanyListData
                    companyNum = jobNumData.count

                    if (jobNumData.list != null && jobNumData.list.isNotEmpty()) {
                        companySearchDataList.addAll(ConvertUtils.getInstance(context).convertCompanyDataList(jobNumData))
                    }

                    if (companySearchDataList.isNotEmpty()) {
                        for (data in companySearchDataList) {
                            companyNum = data.totalCount
                        }
                    }
                }
                onTotalCount(companyNum)
            }
    }

    /**
     * Returns null for a null input; otherwise one entry per info, left as an empty builder when
     * showInfoArray is null.
     */
    fun getSearchConditionInfoTextList(
        context: Context,
        searchConditionInfoList: List<SearchConditionInfo>?
    ): List<CharSequence>? {
        if (searchConditionInfoList == null) {
            return null
        }

        val infoTextList = arrayListOf<CharSequence>()

        for (info in searchConditionInfoList) {
            val builder = SpannableStringBuilder()

            info.showInfoArray?.let {
                val name =
                    String.format(info.showText ?: "", *it.map { info2 -> info2.value ?: "" }.toTypedArray())
                if (info.showImgName.isNullOrEmpty()) {
                    builder.append(name)
                } else {
                    val drawableName = info.showImgName
                    // getIdentifier looks the drawable up by name at runtime and gives 0 when no
                    // drawable has that name.
                    val resId: Int = context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName())
                    val imgSpan = CenterImageSpan(context, resId)
                    // The object replacement character at index 0 is the slot that the span over
                    // 0..1 draws as the image, followed by a space and the text.
                    val emptyN: SpannableString = SpannableString("\uFFFC $name")
                    emptyN.setSpan(
                        imgSpan,
                        0,
                        1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.append(emptyN)
                }
            }

            infoTextList.add(builder)
        }

        return infoTextList
    }
}
