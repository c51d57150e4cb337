/*
 * Edits the shared search conditions stored in DataManager under SEARCH_DATA: onCreateView loads
 * them into mSearchData, and each row click opens a picker (a bottom-sheet menu, a sub-page, the
 * salary helper or a text dialog). Each picker's callback writes into mSearchData, calls
 * saveSearchData and then showConditions, so the stored data and the screen stay in step after
 * every change. onResume redraws everything for the values that sub-pages hand back. search()
 * needs at least one basic condition and records history. It then either returns the conditions to
 * the filter listener and goes back, or opens a result page with its own copy.
 */
package dorvovia.app1111.view.Search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.google.gson.Gson
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.SheetMaxCount
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper.RecordDataType
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.SearchWorkTreatmentHelper
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment

/**
 * 找工作 - 更多搜尋條件 (full-time jobs): the basic conditions of SearchJobFragment (keyword, area,
 * job category, job type) and the advanced ones (experience, education, salary, shift, holidays,
 * language, excluded companies and industries), kept under DataManager's SEARCH_DATA. Opened from
 * the results as a filter (setFilter), the search hands the conditions back instead of opening a
 * new result list.
 */
class SearchJobMoreFragment : SearchBaseFragment(), KeyWordListener, SearchCallback, CustomDialogCallBack {

    /**
     * The working conditions. They are reassigned in onCreateView and on clear, so code that uses
     * them reads this field again when it runs.
     */
    private var mSearchData = SearchData()
    /**
     * Passed unchanged to JobSearchResultFragment.newInstance as its pageCode, where 0 is the
     * full-time job search.
     */
    private var fromPage = 0
    /**
     * Hands the conditions back only when a listener was also given; without one, search() opens a
     * result page as usual.
     */
    private var isFilter = false
    /**
     * When true, the keyword row is hidden and the clear button keeps the keyword.
     */
    private var isFromReset = false
    private var filterSearchListener: FilterSearchListener? = null
    private val workTreatmentHelper = SearchWorkTreatmentHelper()
    /**
     * Filled from TEXT_IDS in onCreateView. A missing view is stored as null, and updates to it
     * are then skipped silently.
     */
    private val texts = HashMap<Int, TextView?>()

    /** The result page's page code this search came from (0: the search page). */
    fun setData(fromPage: Int) {
        this.fromPage = fromPage
    }

    /**
     * Read in onCreateView and on clear, so it must be set before the view is created.
     */
    fun setFromReset(isFromReset: Boolean) {
        this.isFromReset = isFromReset
    }

    fun setFilter(filter: Boolean, filterSearchListener: FilterSearchListener?) {
        isFilter = filter
        this.filterSearchListener = filterSearchListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.more_job_layout, container, false)
        // Edits go to the object returned by copy(), and saveSearchData stores it back. If nothing
        // is stored, or the value is not a SearchData, an empty SearchData is used.
        mSearchData = (DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_DATA) as? SearchData)?.copy() ?: SearchData()
        for (id in TEXT_IDS) texts[id] = view.findViewById(id)
        // Only the views listed in CLICK_IDS reach onClickListener.
        for (id in CLICK_IDS) view.findViewById<View>(id)?.setOnClickListener(onClickListener)
        // Opened from the results to refine them, the keyword stays as it is.
        view.findViewById<View>(R.id.search_keyword)?.visibility = if (isFromReset) View.GONE else View.VISIBLE
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView(view)
    }

    override fun onResume() {
        super.onResume()
        // The keyword, area and category pages report back through callbacks while this page sits
        // behind them, so the rows are redrawn every time it shows again.
        showConditions()
    }

    private fun text(id: Int) = texts[id]

    private fun saveSearchData() {
        DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA, mSearchData)
    }

    /**
     * Each row shows "no matter" when its helper returns null or an empty text. The keyword is
     * shown as stored, so an empty keyword leaves the hint visible.
     */
    private fun showConditions() {
        val noMatter = getTranslatedText(R.string.resume_nomatter)
        val advanced = mSearchData.advancedData
        text(R.id.search_text)?.text = mSearchData.keyword
        text(R.id.search_bar_area)?.text = getAreaText(mSearchData)?.takeIf { it.isNotEmpty() } ?: noMatter
        text(R.id.search_duty_text)?.text = getIndustryList(mSearchData.dutyList)?.takeIf { it.isNotEmpty() } ?: noMatter
        text(R.id.search_type_text)?.text = getTypeText(mSearchData)?.takeIf { it.isNotEmpty() } ?: noMatter
        text(R.id.work_experience_text)?.text = jobExpText(advanced.jobExp0, advanced.jobExp1)?.takeIf { it.isNotEmpty() } ?: noMatter
        text(R.id.education_text)?.text = desText(advanced.educationTypeList)
        // A salary type with no 0 is the "no matter" entry, so no salary text is built for it.
        text(R.id.work_treatment_text)?.text = advanced.salaryData.takeIf { it.no != 0 }?.let {
            SearchHelper.getWorkTreatmentText(baseActivity, advanced.salaryName, advanced.salaryRangeStart, advanced.salaryRangeEnd)
        } ?: noMatter
        text(R.id.work_time_text)?.text = desText(advanced.workTimeTypeList)
        text(R.id.holiday_system_text)?.text = desText(advanced.vacationTypeList)
        text(R.id.foreign_language_text)?.text = desText(advanced.langList)
        // The excluded companies are shown as the raw comma-separated text typed in the dialog.
        text(R.id.exclude_company_count)?.text = mSearchData.excludeCompany.ifEmpty { noMatter }
        text(R.id.exclude_industry_count)?.text = getExcludeIndustryText(mSearchData.excludeTradeList)?.takeIf { it.isNotEmpty() } ?: noMatter
    }

    /**
     * Drops "no matter" entries and joins the descriptions. For example, [{0,…},{3,"A"},{5,"B"}]
     * gives "A,B". A list that is null, empty or holds only 0 entries gives "no matter".
     */
    private fun desText(list: List<BaseMenuType>?): String =
        list?.filter { it.no != 0 }?.takeIf { it.isNotEmpty() }?.joinToString(",") { it.des.orEmpty() }
            ?: getTranslatedText(R.string.resume_nomatter)

    /**
     * A menu of options with "no matter" (0) first; the picks ("no matter" dropped) go to [onPicked].
     */
    private fun showMenu(title: Int, options: List<BaseMenuType>?, selected: List<BaseMenuType>?, single: Boolean,
                         onPicked: (ArrayList<BaseMenuType>) -> Unit) {
        // With no options, no sheet is shown and nothing changes.
        if (options.isNullOrEmpty()) return
        val list = ArrayList(options)
        // The entry is added to a new list, so the caller's options list is left unchanged.
        list.add(0, BaseMenuType(0, getTranslatedText(R.string.resume_nomatter)))
        setCustomBottomSheet(list, ArrayList(selected.orEmpty()), single, 1)
        val bottomSheet = customBottomSheet
        bottomSheet.setBottomSheetTitle(getTranslatedText(title))
        bottomSheet.checkButton.setOnClickListener {
            // Because no-0 entries are removed from des, picking only "no matter" stores an empty
            // list, which the rows show as "no matter".
            onPicked(ArrayList(des.filter { it.no != 0 }))
            // The pick is stored before the redraw, so the redraw shows the new value.
            saveSearchData()
            showConditions()
            bottomSheet.dismiss()
        }
        bottomSheet.show()
    }

    /**
     * The menu source and advancedData are looked up on every click, so after a clear the pickers
     * write into the new conditions.
     */
    private val onClickListener = View.OnClickListener { v ->
        val menus = ConvertUtils.getInstance(baseActivity)
        val advanced = mSearchData.advancedData
        when (v.id) {
            R.id.img_cancel -> gotoBack()
            R.id.search_keyword -> {
                // The current keyword is passed in, and the result arrives in KeyWordListener.
                val keywordFragment = JobKeyWordSearchFragment().also { it.setData(text(R.id.search_text)?.text.toString(), this, 51) }
                gotoNextPage(keywordFragment, null, true)
            }
            R.id.search_area_layout -> {
                // The area page is given the SEARCH_DATA key, so the edits are stored first for it
                // to start from. The picked areas come back through searchPosition with code 2.
                saveSearchData()
                gotoNextPage(
                    SearchJobAreaFragment.newInstanceWithMaxCount(this, DataManagerKey.SEARCH_DATA, SheetMaxCount.SearchJob.WORK_AREA),
                    null, true
                )
            }
            R.id.image_area -> getCurrentAreaFromGPS()
            R.id.search_duty_layout -> {
                // The category tree is stored in preferences as JSON. If parsing gives null, the
                // page is not opened. The picked categories come back through searchPosition with
                // code 1.
                val workTypes: ArrayList<BaseOptionType>? =
                    Gson().fromJson(PreferenceHelper.getWorkTypeList(1), SearchJobMoreOptionTypeListToken().type)
                if (workTypes != null) {
                    saveSearchData()
                    SearchJobPositionFragment().apply {
                        setData(workTypes, mSearchData.dutyList, this@SearchJobMoreFragment, 1, SheetMaxCount.SearchJob.JOB_TYPE)
                    }.also { gotoNextPage(it, null, true) }
                }
            }
            // The job type picker updates mSearchData and this row's TextView directly.
            R.id.search_type_layout -> setJobTypeSelectClick(mSearchData, text(R.id.search_type_text), 0, false)
            // A single choice. The list's own 0 entry is filtered out because showMenu adds its
            // own "no matter" entry first.
            R.id.work_experience_layout -> showMenu(
                R.string.search_specificYears, allSearchConditionTypeData.arrJobExp0?.filter { it.no != 0 },
                advanced.experienceTypeList, true
            ) { picked ->
                advanced.experienceTypeList = picked
                // A pick such as {2,…} sets jobExp0 to 2 and jobExp1 to 0. Picking only "no
                // matter" leaves 0 in both, which jobExpText shows as "no matter".
                advanced.jobExp0 = picked.firstOrNull()?.no ?: 0
                advanced.jobExp1 = 0
            }
            // Education, shift, holiday and language pickers all allow several choices. Their
            // options come from ConvertUtils by key.
            R.id.education_layout -> showMenu(
                R.string.search_educationRequirement, menus.getSearchJobEmpInfo("FIND_GR"), advanced.educationTypeList, false
            ) { advanced.educationTypeList = it }
            R.id.work_time_layout -> showMenu(
                R.string.search_workShift, menus.getSearchJobEmpInfo("FIND_AT"), advanced.workTimeTypeList, false
            ) { advanced.workTimeTypeList = it }
            R.id.holiday_system_layout -> showMenu(
                R.string.search_benefitsSystem, menus.getSearchJobEmpInfo("FIND_VA"), advanced.vacationTypeList, false
            ) { advanced.vacationTypeList = it }
            R.id.foreign_language_layout -> showMenu(
                R.string.search_languageRequirement, menus.getSearchJobEmpInfo("FIND_LANG0"), advanced.langList, false
            ) { advanced.langList = it }
            // The salary helper calls back only with a choice. That choice is saved and redrawn in
            // the same way as the menus.
            R.id.work_treatment_layout -> workTreatmentHelper.showWorkTreatmentBottomSheet(
                this, advanced.salaryRangeStart, advanced.salaryRangeEnd, advanced.salaryData,
                object : SearchWorkTreatmentHelper.OnWorkTreatmentSelectedListener {
                    override fun onSelected(salaryRangeStart: String, salaryRangeEnd: String, salaryTypeData: BaseMenuType) {
                        advanced.salaryRangeStart = salaryRangeStart
                        advanced.salaryRangeEnd = salaryRangeEnd
                        advanced.salaryData = salaryTypeData
                        saveSearchData()
                        showConditions()
                    }
                }
            )
            // The dialog opens with the current text, and the answer comes back in
            // dataCallBack(editstr).
            R.id.exclude_company_layout -> showCustomDialogCloseCount(
                getTranslatedText(R.string.search_excludeCompany),
                TextMethod.changeColorFromText(
                    getTranslatedText(R.string.search_multiKeywordsCommaSeparated),
                    getTranslatedText(R.string.search_halfWidthComma),
                    ContextCompat.getColor(baseActivity, R.color.blue)
                ),
                true, mSearchData.excludeCompany, null, this
            )
            // The excluded industries come back through searchPosition with code 10.
            R.id.exclude_industry_layout -> searchTypeAndTrade(
                PreferenceHelper.getTradeList(), mSearchData.excludeTradeList, this, 10, SheetMaxCount.SearchJob.COMPANY_INDUSTRY
            )
            R.id.clear_btn -> {
                // When opened from the results, the keyword row is hidden and cannot be typed in
                // again, so the keyword survives the clear. Otherwise everything returns to the
                // defaults of a new SearchData.
                val keyword = if (isFromReset) mSearchData.keyword else ""
                mSearchData = SearchData().apply { this.keyword = keyword }
                saveSearchData()
                showConditions()
            }
            R.id.search_button -> search()
        }
    }

    /** Keyword, area, job category or job type: at least one is needed to search. */
    private fun search() {
        // For example, setting only education shows the dialog and returns before any history or
        // stored data is touched.
        if (mSearchData.keyword.isEmpty() && mSearchData.areaList.isEmpty() && mSearchData.dutyList.isEmpty() && mSearchData.type == 0) {
            showCustomDialog(
                getTranslatedText(R.string.search_tooFewConditions),
                getTranslatedText(R.string.search_enterRequiredFieldForSearch),
                SearchJobMoreEditCallback(), true
            )
            return
        }
        // History is recorded on every successful search, whether or not it runs as a filter.
        SearchHelper.saveSearchRecord(RecordDataType.SearchJob, mSearchData)
        SearchHelper.saveSearchKeywordRecord(RecordDataType.KeywordJob, mSearchData.keyword)
        saveSearchData()
        // In filter mode, the caller receives mSearchData itself, and this page closes.
        if (isFilter && filterSearchListener != null) {
            filterSearchListener?.onFilterSearch(mSearchData)
            gotoBack()
        } else {
            SearchHelper.isInputJobSearch = true
            // The Gson round trip gives the result page its own SearchData object, so later edits
            // here or to SEARCH_DATA do not change it.
            gotoNextPage(JobSearchResultFragment.newInstance(Gson().fromJson(Gson().toJson(mSearchData), SearchData::class.java), null, fromPage))
        }
    }

    override fun KeyWordListener(key: String?) {
        // A null keyword is stored as an empty one.
        mSearchData.keyword = key ?: ""
        saveSearchData()
        showConditions()
    }

    /** The pickers' results: 1 job categories, 2 areas, 10 excluded industries. */
    override fun searchPosition(requestCode: Int, data: ArrayList<BaseOptionType>?) {
        // Any other request code changes nothing, but it still saves and redraws.
        when (requestCode) {
            1 -> mSearchData.dutyList = data ?: arrayListOf()
            2 -> mSearchData.areaList = data ?: arrayListOf()
            10 -> mSearchData.excludeTradeList = data ?: arrayListOf()
        }
        saveSearchData()
        showConditions()
    }

    /**
     * Nothing happens when the dialog closes without text.
     */
    override fun dataCallBack() {}

    /** The excluded companies typed in the dialog. */
    override fun dataCallBack(editstr: String?) {
        // A null answer clears the excluded companies.
        mSearchData.excludeCompany = editstr.orEmpty()
        saveSearchData()
        showConditions()
    }

    private fun translatedTextOnView(view: View) {
        // Labels whose views are missing from the layout are skipped.
        fun label(id: Int, res: Int) {
            view.findViewById<TextView>(id)?.text = getTranslatedText(res)
        }
        label(R.id.clear_btn, R.string.resume_clean)
        label(R.id.search_area, R.string.search_workRegion)
        label(R.id.search_duty, R.string.resume_jobCategory)
        label(R.id.search_type, R.string.g_jobCategoryType)
        label(R.id.work_experience, R.string.search_specificYears)
        label(R.id.education, R.string.search_educationRequirement)
        label(R.id.work_treatment, R.string.search_workSalary)
        label(R.id.work_time, R.string.search_workShift)
        label(R.id.holiday_system, R.string.search_benefitsSystem)
        label(R.id.foreign_language, R.string.search_languageRequirement)
        label(R.id.exclude_text, R.string.search_excludeCriteria)
        label(R.id.exclude_company, R.string.search_excludeCompany)
        label(R.id.exclude_industry, R.string.search_excludeIndustry)
        label(R.id.search_button, R.string.search_saveAndSearch)
        text(R.id.search_text)?.hint = getTranslatedText(R.string.home_keywordHint)
    }

    companion object {
        /**
         * These views are cached for showConditions. A new row's text view must be added here to
         * be updated.
         */
        private val TEXT_IDS = intArrayOf(
            R.id.search_text, R.id.search_bar_area, R.id.search_duty_text, R.id.search_type_text,
            R.id.work_experience_text, R.id.education_text, R.id.work_treatment_text, R.id.work_time_text,
            R.id.holiday_system_text, R.id.foreign_language_text, R.id.exclude_company_count, R.id.exclude_industry_count
        )
        /**
         * A new clickable row needs its id here and a matching branch in onClickListener.
         */
        private val CLICK_IDS = intArrayOf(
            R.id.img_cancel, R.id.search_keyword, R.id.search_area_layout, R.id.image_area, R.id.search_duty_layout,
            R.id.search_type_layout, R.id.work_experience_layout, R.id.education_layout, R.id.work_treatment_layout,
            R.id.work_time_layout, R.id.holiday_system_layout, R.id.foreign_language_layout,
            R.id.exclude_company_layout, R.id.exclude_industry_layout, R.id.clear_btn, R.id.search_button
        )
    }
}
