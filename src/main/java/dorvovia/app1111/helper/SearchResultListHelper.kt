/*
 * Builds the data and bottom-sheet pickers behind a job search result list. It merges fetched job
 * pages and marks them read or collected, derives the filter counts shown in the header, and adds
 * company and trade exclusions to the search state. It also prepares sort, work-role, work-time,
 * salary and part-time menus. getSortMenuSelectList, getWorkRoleData, getWorkTime and
 * getWorkTreatment return nothing; they hand their menu and selection to SearchDataUpdateListener.
 * The setup methods then wire a CustomBottomSheet to a BottomSheetCheckBoxAdapter whose count
 * listener drives the sheet's check button. The activity is reachable only through a
 * WeakReference, so steps that need it check activity.get() first and skip their work once it is
 * gone.
 */
package dorvovia.app1111.helper

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.SalaryTypeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.element.CatchLogEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.Data.SearchResultViewData
import dorvovia.app1111.InterViewCallback.BottomSheetCountListener
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.Search.Data.ReadData
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener
import java.lang.ref.WeakReference

/**
 * The only state is the weak activity reference, so calls do not depend on each other except
 * through the SearchData and listener objects passed in.
 */
class SearchResultListHelper private constructor(private val activity: WeakReference<BaseActivity>) {

    companion object {
        /**
         * The constructor is private, so this is the only way to get an instance; the activity is
         * wrapped so the helper never keeps it alive.
         */
        fun init(activity: BaseActivity): SearchResultListHelper {
            return SearchResultListHelper(WeakReference(activity))
        }
    }

    /**
     * Mutates each JobData in place and returns the same objects, in the same order, in a new
     * list. A job is marked read when its positionID equals a non-empty readId from dbJobList. It
     * is marked collected when collectJob contains its positionID, and a null collectJob leaves
     * every job uncollected.
     */
    private fun getDBJobList(
        searchJobList: ArrayList<JobData>,
        dbJobList: ArrayList<ReadData>,
        collectJob: ArrayList<String>?
    ): ArrayList<JobData> {
        // A set makes each lookup constant time. Null and empty readIds are never added, so a job
        // with a null positionID is never marked read.
        val readIds = HashSet<String?>()
        dbJobList.forEach {
            if (!it.readId.isNullOrEmpty()) {
                readIds.add(it.readId)
            }
        }
        val resultList = arrayListOf<JobData>()
        searchJobList.forEach {
            // Both flags are overwritten rather than only set, so a job flagged earlier is cleared
            // when its id is absent now.
            it.isRead = readIds.contains(it.positionID)
            it.isCollected = (collectJob != null && collectJob.contains(it.positionID))
            resultList.add(it)
        }
        return resultList
    }

    /**
     * Parses xjt as comma-separated ids, drops blank pieces, and keeps the menu items whose no, as
     * text, is in that set. Example: xjt "1,,3" with items no 0,1,2,3 gives [1,3]; a null xjt or
     * no match gives [item 0].
     */
    private fun getJobTypeSelectedItemList(
        searchData: SearchData?,
        workTime: ArrayList<BaseMenuType>
    ): ArrayList<BaseMenuType> {
        // Returning early here keeps first() below from throwing on an empty menu.
        if (workTime.isEmpty()) return ArrayList()
        val xjtString = searchData?.xjt
        // 將 xjt 字符串拆分為字串集合
        val selectedIds = xjtString?.split(",")?.filterNot { it.isBlank() }?.toSet() ?: setOf()
        // 根據 selectedIds 過濾 workTime
        val selectedItems = workTime.filter { selectedIds.contains(it.no.toString()) }
        // 如果 selectedItems 為空，則返回第一個元素
        val itemList = selectedItems.ifEmpty { listOf(workTime.first()) }
        return ArrayList(itemList)
    }

    /**
     * The result always starts with an entry numbered 0 labelled with the translated "all" text,
     * followed by the arrXJT items. That entry is the one getJobTypeSelectedItemList falls back
     * to.
     */
    private fun getPartTimeMenu(arrXJT: ArrayList<BaseMenuType>?): ArrayList<BaseMenuType> {
        val baseMenuList = arrayListOf(
            BaseMenuType(
                no = 0,
                LanguageHelper.INSTANCE.getTranslatedText(R.string.searchResult_all)
            )
        )
        // A null or empty arrXJT becomes null here, which leaves only the leading entry.
        val _arrXJT = arrXJT?.run {
            if (isNotEmpty() && this.size > 0) this else null
        }
        _arrXJT?.run { baseMenuList.addAll(this) }
        return baseMenuList
    }

    /**
     * Returns an empty string when data or its salaryTip is null, or when the activity is gone.
     * Otherwise it formats the description resource with the min of arrSalaryType[2], so
     * arrSalaryType needs at least three entries on that path.
     */
    private fun getSalaryTip(data: AllSearchConditionTypeData?): String {
        var salaryTip: String? = null
        if (data != null && data.salaryTip != null) {
            val minSalary = data.arrSalaryType[2].min
            val minSalary2 = data.arrSalaryType[1].min
            activity.get()?.let {
                salaryTip =
                    String.format(it.getString(R.string.description), minSalary, minSalary, minSalary)
            }
        }
        // When salaryTip stays null, an empty string is returned.
        return salaryTip.orEmpty()
    }

    /**
     * Builds the part-time menu and its preselection, then a vertical RecyclerView bound to a
     * single-choice-off checkbox adapter. Both parts of the pair are null when the activity is
     * gone.
     */
    private fun getSetupPartTimeRecycleView(
        searchData: SearchData?,
        arrXJT: ArrayList<BaseMenuType>?,
        bottomSheetCountListener: BottomSheetCountListener
    ): Pair<RecyclerView?, BottomSheetCheckBoxAdapter?> {
        val mPartTimeList = getPartTimeMenu(arrXJT)
        val defaultJobTypeList = getJobTypeSelectedItemList(searchData, mPartTimeList)
        val rv = activity.get()?.let { RecyclerView(it) }
        val partTimeAdapter = activity.get()?.let {
            BottomSheetCheckBoxAdapter(
                it,
                mPartTimeList,
                defaultJobTypeList,
                false,
                bottomSheetCountListener
            )
        }
        rv?.layoutManager = LinearLayoutManager(activity.get())
        rv?.adapter = partTimeAdapter
        return Pair(rv, partTimeAdapter)
    }

    /**
     * With category selections, any count above zero clicks the check button at once, so the
     * choice is committed immediately. With other selections, the button is selected and clickable
     * only while at least one item is chosen, so an empty choice cannot be confirmed. A null sheet
     * makes the listener do nothing.
     */
    private fun onBottomSheetCountListener(customBottomSheet: CustomBottomSheet?) =
        BottomSheetCountListener { isCategory, selectCount, counter ->
            customBottomSheet?.run {
                // 職類
                if (isCategory) {
                    if (selectCount > 0) {
                        checkButton.callOnClick()
                    }
                }
                // 其他
                else {
                    if (selectCount > 0) {
                        checkButton.isSelected = true
                        checkButton.isClickable = true
                    } else {
                        checkButton.isSelected = false
                        checkButton.isClickable = false
                    }
                }
            }
        }

    /**
     * Maps 2 to WORK_AREA and 3 to UPDATE_TIME_NEW_TO_OLD; every other value, 0 and 1 included,
     * yields null.
     */
    fun convertFieldSortType(fieldSort: Int): SearchResultViewData.SortGroupType? {
        return when (fieldSort) {
            2 -> SearchResultViewData.SortGroupType.WORK_AREA
            3 -> SearchResultViewData.SortGroupType.UPDATE_TIME_NEW_TO_OLD
            else -> {
                null
            }
        }
    }

    /**
     * Returns null when the activity is gone. The adapter reports selection counts to the given
     * sheet through onBottomSheetCountListener, so the sheet's check button follows the selection.
     */
    fun getBottomSheetAdapter(
        customBottomSheet: CustomBottomSheet?,
        menuList: ArrayList<BaseMenuType>,
        selectedItemList: ArrayList<BaseMenuType>,
        single: Boolean
    ): BottomSheetCheckBoxAdapter? {
        return activity.get()?.let {
            val adapter = BottomSheetCheckBoxAdapter(
                it,
                menuList,
                selectedItemList,
                single,
                onBottomSheetCountListener(customBottomSheet)
            )
            adapter
        }
    }

    /**
     * The header text is the total formatted by Utils.formatTosepara followed by the translated
     * vacancy suffix. The other arguments are filter counts, and which ones are filled depends on
     * searchType.
     */
    fun getConditions(
        searchType: SearchFlagType,
        searchJobData: SearchData?,
        totalCount: Int
    ): SearchResultViewData.HeaderResultData {
        val jobCount = Utils.formatTosepara(totalCount)
        val conditionType = when (searchType) {
            SearchFlagType.JOB_SEARCH -> {
                // Passes searchJobData.type and the dutyList size, with a null or empty list
                // counting as 0. Example: three duties give 3.
                SearchResultViewData.HeaderResultData((jobCount + LanguageHelper.INSTANCE.getTranslatedText(R.string.searchResult_jobVacancy)),
                    searchJobData?.type,
                    searchJobData?.let { (if ((it.dutyList?.size ?: 0) > 0) it.dutyList?.size else 0) } ?: 0,
                    enterKeyword = searchJobData?.keyword
                )
            }

            SearchFlagType.WORK_SEARCH -> {
                // Work time counts as 0 when the list is empty or its first entry has no 0 (the
                // "no matter" entry getWorkTime inserts), and as the list size otherwise. Salary
                // counts 1 unless salaryType is empty or "0". Example: [no 0] gives 0, [2,5] gives
                // 2, salaryType "16" gives 1.
                SearchResultViewData.HeaderResultData(
                    (jobCount + LanguageHelper.INSTANCE.getTranslatedText(R.string.searchResult_jobVacancy)),
                    searchJobData?.advancedData?.workTimeTypeList?.run {
                        (this.size > 0 && this[0].no == 0).not()
                            .let { if (it) this.size else 0 }
                    } ?: 0,
                    searchJobData?.advancedData?.salaryType?.run {
                        (this.isEmpty() || this == "0").not()
                            .let { if (it) 1 else 0 }
                    } ?: 0,
                    enterKeyword = searchJobData?.keyword
                )
            }

            SearchFlagType.FAST_ON_JOB_SEARCH -> {
                // Null lists count as 0 through orEmpty. workLocationCount stays null rather than
                // 0 when searchJobData itself is null.
                SearchResultViewData.HeaderResultData(
                    (jobCount + LanguageHelper.INSTANCE.getTranslatedText(R.string.searchResult_jobVacancy)),
                    0,
                    companyDutyCount = searchJobData?.dutyList.orEmpty().size,
                    workAreaCount = searchJobData?.areaList.orEmpty().size,
                    partTimeJobCategoryCount = searchJobData?.searchRecommendHotkeyList.orEmpty().size,
                    workLocationCount = searchJobData?.let {
                        it.getLocationSelectedCount()
                    },
                    enterKeyword = searchJobData?.keyword
                )
            }
        }
        return conditionType
    }

    /**
     * Appends the company to the comma-separated excludeCompany and excludeCompanyN strings,
     * mutating searchJobData in place. It then copies the id string to searchParam.nkn and invokes
     * callback. Example: "A"/"10" plus B/20 becomes "A,B"/"10,20". A null searchJobData means the
     * callback is never called.
     */
    fun getExcludeCompany(
        searchJobData: SearchData?,
        searchParam: SearchParam?,
        companyId: String?,
        companyName: String?,
        callback: (SearchData, SearchParam?) -> Unit
    ) {
        searchJobData?.run {
            // The first exclusion is stored without a comma, so the strings never start with a
            // separator.
            if (this.excludeCompany.isNullOrEmpty()) {
                this.excludeCompany = companyName.orEmpty()
                this.excludeCompanyN = companyId.orEmpty()
            } else {
                this.excludeCompany += ",$companyName"
                this.excludeCompanyN += ",$companyId"
            }
            searchParam?.run {
                // nkn is left untouched when the id string is still empty.
                if (!searchJobData.excludeCompanyN.isNullOrEmpty()) {
                    this.nkn = searchJobData.excludeCompanyN
                }
            }
            callback(this, searchParam)
        }
    }

    /**
     * Looks up the trade whose no equals companyTradeID in the trade list stored as JSON in
     * preferences. It adds that trade to excludeTradeResetList and copies
     * excludeTradeResetListString to searchParam.nt. companyTradeID must parse as an Int whenever
     * the stored list has items, or toInt throws. The method returns without calling back when
     * searchJobData is null.
     */
    fun getExcludeTrade(
        searchJobData: SearchData?,
        searchParam: SearchParam?,
        companyTradeID: String,
        callback: (SearchData, SearchParam?, BaseOptionType?) -> Unit
    ) {
        var resetData: BaseOptionType? = null
        if (searchJobData == null) return
        if (PreferenceHelper.getTradeList().isNotEmpty()) {
            val gson = Gson()
            // The TypeToken carries the generic element type so Gson builds BaseOptionType objects
            // instead of generic maps.
            val arrayType = object : TypeToken<ArrayList<BaseOptionType>>() {}.type
            val convertArray =
                gson.fromJson<Any?>(PreferenceHelper.getTradeList(), arrayType) as? ArrayList<BaseOptionType>
            // There is no break, so when several items share the same no, the last one wins.
            convertArray?.forEach { item ->
                if (item.no == companyTradeID.toInt()) {
                    resetData = item
                }
            }
        }
        resetData?.run {
            val excludeTradeList = arrayListOf<BaseOptionType>().apply { this.add(this@run) }
            searchJobData.excludeTradeResetList.add(this)
            searchParam?.run {
                if (!searchJobData.excludeTradeResetListString.isNullOrEmpty()) {
                    this.nt = searchJobData.excludeTradeResetListString
                }
            }
        }
        // The callback also runs when nothing matched; then resetData is null and the search data
        // is unchanged.
        callback(searchJobData, searchParam, resetData)
    }

    /**
     * Merges a response page into the list. With a non-empty page and a live activity, isNextPage
     * false gives only the converted new jobs, while true or null gives the old items followed by
     * the new ones. Example: 20 old and 10 new give 30, or just 10 on a first page. A null
     * response, an empty page or a missing activity returns a copy of the old items.
     */
    fun getNewJobDataList(
        itemOldList: ArrayList<JobData>,
        responseJobList: JobListData?,
        isNextPage: Boolean?
    ): ArrayList<JobData> {
        val newMapList = arrayListOf<JobData>()
        responseJobList?.run jobList@{
            list?.takeIf { it.isNotEmpty() && it.size > 0 }?.let { this@jobList.list }
                ?.run {
                    activity.get()?.let ext@{
                        if (isNextPage == false) {
                            newMapList.addAll(
                                ConvertUtils.getInstance(it)
                                    .convertJobDataList(this@jobList)
                            )
                            return@ext
                        } else {
                            // Inserting at index itemOldList.size right after copying the old
                            // items is the same as appending them.
                            newMapList.addAll(itemOldList)
                            newMapList.addAll(
                                itemOldList.size,
                                ConvertUtils.getInstance(it)
                                    .convertJobDataList(this@jobList)
                            )
                            return@ext
                        }
                    }
                } ?: run {
                newMapList.addAll(itemOldList)
            }
        }
            ?: run {
                newMapList.addAll(itemOldList)
            }
        return newMapList
    }

    /**
     * Reads the first attached child. The callback receives its top pixel offset first and its
     * adapter position second. Nothing is called without a LinearLayoutManager or without
     * children.
     */
    fun getPositionAndOffset(recyclerView: RecyclerView, callback: (Int, Int) -> Unit) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
        val firstView = layoutManager?.getChildAt(0)
        if (layoutManager != null && firstView != null) {
            callback(firstView.top, layoutManager.getPosition(firstView))
        }
    }


    /**
     * Returns an empty list for an empty input; otherwise the jobs marked read and collected by
     * getDBJobList.
     */
    fun getSearchNewJobList(
        searchJobList: ArrayList<JobData>,
        dbJobList: ArrayList<ReadData>,
        collectJob: ArrayList<String>?
    ): ArrayList<JobData> {
        var searchNewJobList = arrayListOf<JobData>()
        if (searchJobList.isNotEmpty() && !searchNewJobList.contains(searchJobList[0])) {
            searchNewJobList = getDBJobList(searchJobList, dbJobList, collectJob)
        }
        return searchNewJobList
    }

    /**
     * Selects the sort items whose no equals fieldSort. Example: fieldSort 3 with items 1,2,3
     * gives [item 3]. A null fieldSort, null list or no match gives an empty selection, and
     * sortWorkType is called in every case.
     */
    fun getSortMenuSelectList(
        fieldSort: Int?,
        sortItemList: ArrayList<BaseMenuType>?,
        searchDataUpdateListener: SearchDataUpdateListener
    ) {
        val selectItemList = arrayListOf<BaseMenuType>()
        val selectListMapWithNo = sortItemList?.filter { it.no == fieldSort }?.flatMap {
            arrayListOf(it)
        }?.run {
            this
        }
        selectListMapWithNo?.forEach {
            selectItemList.add(it)
        }
        searchDataUpdateListener.sortWorkType(selectItemList)
    }

    /**
     * The menu is arrRole without the item numbered 4, with an entry numbered 23 labelled "all"
     * put first. The selection holds roles whose no shares a bit with type. Example: type 9 with
     * roles 1,2,8 selects 1 and 8 because 1 and 9 and 8 and 9 are non-zero.
     */
    fun getWorkRoleData(
        type: Int?, arrRole: ArrayList<BaseMenuType>,
        searchDataUpdateListener: SearchDataUpdateListener
    ) {
        val defaultAllDes = LanguageHelper.INSTANCE.getTranslatedText(activity.get()?.getString(R.string.searchResult_all))
        val jobTypeMenu = arrayListOf<BaseMenuType>()
        val menuList = arrayListOf<BaseMenuType>()
        arrRole.forEach {
            if (it.no != 4) {
                jobTypeMenu.add(it)
            }
            // With type 23 the bit test is skipped, so only the entry added below is selected.
            if (type != 23) {
                if ((it.no and (type ?: 0)) > 0) {
                    menuList.add(it)
                }
            }
        }
        // Types 23 and 0 select the "all" entry. A null type matches no bits and is not 23 or 0,
        // so its selection is empty.
        if (type == 23 || type == 0) {
            menuList.add(
                BaseMenuType(
                    no = 23,
                    des = defaultAllDes
                )
            )
        }
        jobTypeMenu.apply {
            add(
                0,
                BaseMenuType(
                    no = 23,
                    des = defaultAllDes
                )
            )
        }
        // Work-role menus use code 1, the same code getWorkTime passes.
        searchDataUpdateListener.searchWorkType(
            1,
            jobTypeMenu,
            menuList
        )
    }

    /**
     * Only when advancedData.workTimeTypeList is non-null and the activity is alive does this load
     * the "FIND_WK" options and prepend a "no matter" entry numbered 0. The current list becomes
     * the selection. Otherwise the listener gets an empty menu, with the selection empty as well
     * unless that list exists.
     */
    fun getWorkTime(
        searchData: SearchData?,
        allSearchConditionTypeData: AllSearchConditionTypeData,
        searchDataUpdateListener: SearchDataUpdateListener
    ) {
        val arrWorkTimeTemp = arrayListOf<BaseMenuType>()
        val workTimeSelectedList: ArrayList<BaseMenuType> = arrayListOf()

        searchData?.advancedData?.workTimeTypeList?.run {
            workTimeSelectedList.addAll(this)
            activity.get()?.let {
                val arrWorktime = ConvertUtils.getInstance(it)
                    .getSearchJobEmpInfo("FIND_WK")
                with(arrWorktime) {
                    // Overwrites arrWorktime on the shared condition data even when the loaded
                    // value is null.
                    allSearchConditionTypeData.arrWorktime = this
                    this?.run {
                        arrWorkTimeTemp.addAll(this)
                    }
                }
                arrWorkTimeTemp.add(
                    0,
                    BaseMenuType(
                        no = 0,
                        des = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_nomatter)
                    )
                )
            }
        }
        searchDataUpdateListener.searchWorkType(
            1,
            arrWorkTimeTemp,
            workTimeSelectedList
        )
    }

    /**
     * Reloads arrSalaryType through ConvertUtils, prepends a "no matter" entry numbered 0, and
     * appends an entry numbered 64 when none exists. It then reports the result as a code-8 menu.
     * A non-empty salaryType selects the items whose no equals its integer value, and that value
     * must be numeric or toInt throws. Otherwise the first entry is selected.
     */
    fun getWorkTreatment(
        searchData: SearchData?,
        allSearchConditionTypeData: AllSearchConditionTypeData,
        searchDataUpdateListener: SearchDataUpdateListener
    ) {
        var arrSalaryTypeTemp = arrayListOf<SalaryTypeData>()
        val arrMenuList = arrayListOf<BaseMenuType>()
        val workTypeSelectedList: ArrayList<BaseMenuType> = arrayListOf()

        activity.get()?.let {
            allSearchConditionTypeData.arrSalaryType = ConvertUtils.getInstance(it)
                .getSalaryItemEmpInfo(allSearchConditionTypeData.arrSalaryType)
            // Works on a copy so the entries added below do not end up in
            // allSearchConditionTypeData.arrSalaryType.
            arrSalaryTypeTemp =
                ArrayList(allSearchConditionTypeData.arrSalaryType)

            var containsNo64 = false
            arrSalaryTypeTemp.add(
                0,
                SalaryTypeData(
                    no = 0,
                    des = it.getString(R.string.job_no_matter)
                )
            )
            // The scan runs after the entry numbered 0 is inserted; that entry never matches 64.
            for (i in 0 until arrSalaryTypeTemp.size) {
                if (arrSalaryTypeTemp[i].no == 64) {
                    containsNo64 = true
                    break
                }
            }
            if (!containsNo64) {
                arrSalaryTypeTemp.add(arrSalaryTypeTemp.size, SalaryTypeData(64, it.getString(R.string.pic_salary_search)))
            }
        }
        searchData?.advancedData?.salaryType?.let {
            // An empty salaryType becomes null here and falls through to the default path.
            it.ifEmpty { null }?.let {
                for (count in 0 until arrSalaryTypeTemp.size) {
                    val item = BaseMenuType(
                        no = arrSalaryTypeTemp[count].no,
                        des = arrSalaryTypeTemp[count].des
                    )
                    arrMenuList.add(item)
                    // When no entry matches, the selection sent is empty rather than defaulting to
                    // "no matter".
                    if (it.toInt() == item.no) {
                        workTypeSelectedList.add(item)
                    }
                }
                searchDataUpdateListener.searchWorkType(
                    8,
                    arrMenuList,
                    workTypeSelectedList
                )
                // Returning here skips the default-selection path below.
                return
            }
        }
        for (i in 0 until arrSalaryTypeTemp.size) {
            arrMenuList.add(
                BaseMenuType(
                    no = arrSalaryTypeTemp[i].no,
                    des = arrSalaryTypeTemp[i].des
                )
            )
        }
        // arrMenuList[0] is the entry numbered 0 inserted above, so by default "no matter" is
        // selected.
        workTypeSelectedList.add(0, arrMenuList[0])
        searchDataUpdateListener.searchWorkType(
            8,
            arrMenuList,
            workTypeSelectedList
        )
    }

    /**
     * When a company is excluded by a non-empty name, copies the company exclusion strings from
     * searchJobData into nowSearchData. Otherwise it carries over the trade reset list, or a new
     * empty list when searchJobData is null. It returns the same nowSearchData object it mutated.
     */
    fun setupExcludeData(
        nowSearchData: SearchData,
        searchJobData: SearchData?,
        isExcludeCompany: Boolean,
        name: String?
    ): SearchData {
        if (isExcludeCompany && !name.isNullOrEmpty()) {
            nowSearchData.apply {
                this.excludeCompany = searchJobData?.excludeCompany.orEmpty()
                this.excludeCompanyN = searchJobData?.excludeCompanyN.orEmpty()
            }
        } else {
            val excludeTradeResetList: ArrayList<BaseOptionType> =
                searchJobData?.excludeTradeResetList ?: arrayListOf()
            nowSearchData.excludeTradeResetList = excludeTradeResetList

        }
        return nowSearchData
    }

    /**
     * Adds the part-time list to the sheet under the title followed by the translated job-type
     * suffix. The translated arrXJT is the menu, and the current selection comes from xjt.
     * Confirming calls callApi with the adapter and then dismisses the sheet; callApi is skipped
     * when the adapter could not be built. This method does not call show().
     */
    fun setupPartTimeCustomBottomSheet(
        customBottomSheet: CustomBottomSheet?,
        searchJobData: SearchData?,
        baseMenuType: BaseMenuType,
        arrXJT: ArrayList<BaseMenuType>?,
        callApi: (BottomSheetCheckBoxAdapter) -> Unit
    ) {
        customBottomSheet?.run {
            val (rv, partTimeAdapter) = getSetupPartTimeRecycleView(
                searchData = searchJobData,
                arrXJT.menuTranslate(),
                onBottomSheetCountListener(this),
            ).let {
                Pair(it.first, it.second)
            }

            val title = baseMenuType.des
            activity.get()?.let {
                addView(
                    "$title ${LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_jobType)}",
                    { _ ->
                        partTimeAdapter?.let { callApi(it) }
                        this.dismiss()
                    }, title, rv, true
                )
            }
            // The button starts selected, and the count listener toggles it as the selection
            // changes.
            checkButton.isSelected = true
        }
    }

    /**
     * Shows a single-choice sort sheet over the translated arrFieldSort, with the check button
     * hidden. The click handler logs an event with the first selected description, dismisses the
     * sheet, and then passes that item's no to callback. It reads des[0], so it needs at least one
     * selected item.
     */
    fun setupSortCustomBottomSheet(
        customBottomSheet: CustomBottomSheet?,
        allSearchConditionTypeData: AllSearchConditionTypeData,
        selectItemList: ArrayList<BaseMenuType>,
        callback: (Int) -> Unit
    ) {
        activity.get()?.let { act ->
            customBottomSheet?.run sheet@{
                val adapter = getBottomSheetAdapter(
                    customBottomSheet = this,
                    menuList = allSearchConditionTypeData.arrFieldSort.menuTranslate(),
                    selectedItemList = selectItemList,
                    single = true
                )

                adapter?.run {
                    setBottomSheetTitle(LanguageHelper.INSTANCE.getTranslatedText(R.string.searchResult_sort))
                    recyclerView.adapter = this
                    rightTextView.visibility = View.INVISIBLE
                    checkButton.visibility = View.GONE
                    checkButton.setOnClickListener {
                        FirebaseAnalyticsManager.sendEvent(
                            String.format(
                                act.getString(R.string.event_job_search_order_by),
                                this.des[0].des
                            ), CatchLogEvent.CLICK
                        )
                        val fieldSort = this.des[0].no
                        this@sheet.dismiss()
                        callback(fieldSort)
                    }
                }
                show()
            }
        }
    }

    /**
     * Shows a multi-choice work-shift sheet. The arrow icon points down while the sheet is open
     * and goes back up on cancel, close or confirm. Confirming stores the adapter's selection in
     * searchJobData.advancedData.workTimeTypeList, which is skipped when advancedData is null. It
     * then logs one event per selected item, calls callApi, and dismisses the sheet.
     */
    fun setupWorkTimeCustomBottomSheet(
        customBottomSheet: CustomBottomSheet?,
        searchJobData: SearchData?,
        menuList: ArrayList<BaseMenuType>,
        selectedItemList: ArrayList<BaseMenuType>,
        imageWorkType: AppCompatImageView?,
        callApi: (BottomSheetCheckBoxAdapter) -> Unit
    ) {
        activity.get()?.let { act ->
            customBottomSheet?.run sheet@{
                val adapter = getBottomSheetAdapter(
                    customBottomSheet = this,
                    menuList = menuList,
                    selectedItemList = selectedItemList,
                    single = false
                )
                adapter?.run listener@{
                    setBottomSheetTitle(LanguageHelper.INSTANCE.getTranslatedText(R.string.search_workShift))
                    recyclerView.adapter = this
                    rightTextView.visibility = View.INVISIBLE

                    setOnCancelListener {
                        imageWorkType?.setImageDrawable(
                            ContextCompat.getDrawable(
                                act,
                                R.drawable.icon_16_arrow_gray_up
                            )
                        )
                    }

                    imageWorkType?.setImageDrawable(
                        ContextCompat.getDrawable(
                            act,
                            R.drawable.icon_16_arrow_gray_down
                        )
                    )

                    closeButton.setOnClickListener {
                        imageWorkType?.setImageDrawable(
                            ContextCompat.getDrawable(
                                act,
                                R.drawable.icon_16_arrow_gray_up
                            )
                        )
                        this@sheet.dismiss()
                    }

                    checkButton.setOnClickListener {
                        val advancedData = searchJobData?.advancedData
                        advancedData?.workTimeTypeList = this@listener.des
                        advancedData?.run {
                            searchJobData?.advancedData = advancedData
                        }
                        imageWorkType?.setImageDrawable(
                            ContextCompat.getDrawable(
                                act,
                                R.drawable.icon_16_arrow_gray_up
                            )
                        )
                        for (i in 0 until this.des.size) {
                            FirebaseAnalyticsManager.sendEvent(
                                String.format(
                                    act.getString(R.string.event_job_search_change_time),
                                    this.des[i].des
                                ), CatchLogEvent.CLICK
                            )
                        }
                        // callApi runs before dismiss, so it sees the sheet still open.
                        callApi(this)
                        this@sheet.dismiss()
                    }
                }
                show()
            }
        }
    }

    /**
     * Wires the right text to adapter.clear, resets the arrow on cancel and close, and shows the
     * salary tip tab. The tip comes from getSalaryTip, so arrSalaryType needs at least three
     * entries when a salaryTip is set.
     */
    fun setupWorkTreatmentCustomBottomSheet(
        customBottomSheet: CustomBottomSheet?,
        allSearchConditionTypeData: AllSearchConditionTypeData,
        menuList: ArrayList<BaseMenuType>,
        selectedItemList: ArrayList<BaseMenuType>,
        imageWorkType: AppCompatImageView?, adapter: BottomSheetCheckBoxAdapter
    ) {
        activity.get()?.let { act ->
            customBottomSheet?.run sheet@{
                rightTextView.setOnClickListener { adapter.clear() }

                setOnCancelListener {
                    imageWorkType?.setImageDrawable(
                        ContextCompat.getDrawable(
                            act,
                            R.drawable.icon_16_arrow_gray_up
                        )
                    )
                }

                setOnBtnCloseListener {
                    imageWorkType?.setImageDrawable(
                        ContextCompat.getDrawable(
                            act,
                            R.drawable.icon_16_arrow_gray_up
                        )
                    )
                    this@sheet.dismiss()
                }

                showClearButton(false)
                setSalaryTab(getSalaryTip(allSearchConditionTypeData))
                rightTextView.visibility = View.VISIBLE
                // When the sheet reports isFirst and the current first selection is not the "no
                // matter" entry numbered 0, the check button is clicked once before showing.
                // selectedItemList must hold an item whenever menuList does.
                if (menuList.size > 0 && selectedItemList[0].no != 0) {
                    if (isFirst) {
                        checkButton.callOnClick()
                    }
                }
                show()
            }
        }
    }

    /**
     * searchWorkType receives a sheet code (1 for work role and work time, 8 for salary in this
     * helper), the full menu and the selected items. sortWorkType receives the selection built by
     * getSortMenuSelectList.
     */
    interface SearchDataUpdateListener : KeyWordListener, SearchCallback, FilterSearchListener,
        MenuBottomSheetIDListener {
        fun oCollectUpdate()
        fun searchWorkType(
            bottomSheetTypeCode: Int?,
            menuList: ArrayList<BaseMenuType>,
            selectedItemList: ArrayList<BaseMenuType>
        )

        fun sortWorkType(selectItemList: ArrayList<BaseMenuType>)
    }

    /**
     * Chooses which filter counts getConditions puts into the header.
     */
    enum class SearchFlagType {
        JOB_SEARCH,
        WORK_SEARCH,
        FAST_ON_JOB_SEARCH,
    }
}
