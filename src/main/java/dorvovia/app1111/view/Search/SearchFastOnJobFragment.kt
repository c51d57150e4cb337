/*
 * Builds a "do it now" job search by editing one SearchData, mSearchData, through pickers, dialogs
 * and a keyword panel. After each change it writes that data to DataManager under this mode's key.
 * onResume reads the key again because picker pages write to it, and showConditions redraws every
 * condition from the data. The keyword panel asks the API for suggestions as text is typed.
 * search() requires a keyword, place or category, stores the conditions as history and opens the
 * results page.
 */
package dorvovia.app1111.view.Search

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.element.WorkToMrtDistanceType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.Data.RelatedKeywordData
import dorvovia.app1111.InterViewCallback.KeywordSearchCallback
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.SheetMaxCount
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper.RecordDataType
import dorvovia.app1111.databinding.FragmentSearchFastOnJobBinding
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.SearchAdapter.RelatedKeywordAdapter
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment
import dorvovia.app1111.view.Search.partTimeSearchRecommend.PartTimeSearchRecommendDialog
import dorvovia.app1111.view.home.HomeGuideFragment
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 找工作搜尋頁 -「馬上做」: jobs that can start now, by keyword, place (areas or recommended
 * locations, near an MRT station), job category (full-time categories or part-time hot keys),
 * dates, hours and pay type. Full-time and part-time mode keep their conditions and records apart.
 */
class SearchFastOnJobFragment : SearchBaseFragment(), SearchCallback {

    companion object {
        /** The page code of a "do it now" search on the results page. */
        const val PAGE_CODE_FAST_ON_JOB = 10
        /**
         * The text form of dates written by pickDate and parsed back when the date picker reopens.
         */
        private const val DATE_FORMAT = "yyyy/MM/dd"

        @JvmStatic
        fun newInstance() = SearchFastOnJobFragment()
    }

    /**
     * Null from onDestroyView until the next onCreateView; every access goes through binding?, so
     * calls made without a view skip the view work.
     */
    private var _binding: FragmentSearchFastOnJobBinding? = null
    private val binding get() = _binding

    /**
     * Read once per fragment instance, on first use; it selects both the DataManager key and the
     * record type.
     */
    private val isFullTime by lazy { AppModeHelper.getAppMode() == HomeGuideFragment.JobType.FULL_TIME }

    /** Where this mode's conditions are kept (DataManager). */
    val searchDataKey: String
        get() = if (isFullTime) DataManagerKey.FULL_TIME_SEARCH_DATA_FAST_ON_JOB else DataManagerKey.PART_TIME_SEARCH_DATA_FAST_ON_JOB

    private val recordType: RecordDataType
        get() = if (isFullTime) RecordDataType.FullTimeSearchFastOnJob else RecordDataType.PartTimeSearchFastOnJob

    /**
     * Replaced wholesale in onResume and by the clear button; the picker lambdas read this
     * property when they fire, so they see the current object.
     */
    var mSearchData = SearchData()

    /** The text typed in the keyword bar. */
    var keyword = ""
        private set

    private var callback: KeywordSearchCallback? = null
    /**
     * Lets the back handler know whether the keyword panel is open.
     */
    private var isShowKeyword = false

    private val keywordAdapter by lazy {
        RelatedKeywordAdapter(R.drawable.search_gray_16, R.color.core_search_text_secondary, R.color.blue_color) { keyword ->
            setKeyword(keyword)
        }
    }

    fun setListener(callback: KeywordSearchCallback?) {
        this.callback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentSearchFastOnJobBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The keyword panel is set up before it is hidden, and hiding it also closes the keyboard.
        translatedTextOnView()
        initKeywordSearch()
        initView()
        showKeywordLayout(false)
    }

    override fun onResume() {
        super.onResume()
        // Other pages (the pickers) write this mode's conditions, so they are read again here.
        mSearchData = DataManager.getInstance(baseActivity).getData(searchDataKey) as? SearchData ?: SearchData()
        // This also resets keyword from the saved data, so panel text that was typed but never set
        // is dropped.
        showConditions()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Every change calls this at once, so any page opened next finds the current conditions under
     * searchDataKey.
     */
    private fun saveSearchData() {
        DataManager.getInstance(baseActivity).setData(searchDataKey, mSearchData)
    }

    private fun initView() = binding?.apply {
        // Full-time mode picks job categories, part-time mode the recommended hot keys.
        fullJobCategoryLayout.isVisible = isFullTime
        partTimeJobCategoryLayout.isVisible = !isFullTime
        // The function switch can hide the extra filters (dates, hours, pay).
        val hideFilters = FunSwitchDataHolder.INSTANCE.hideFastOnJobSearchFilters()
        // Hiding these filters leaves whatever values mSearchData already holds for them.
        listOf(startDateLayout, endDateLayout, workTimeLayout, workTreatmentLayout).forEach { it.isVisible = !hideFilters }

        searchKeyword.setOnClickListener {
            showKeywordLayout(true)
            // The host is told the panel opened with 51; back sends false with the same 51, and
            // setKeyword sends false with 52.
            callback?.callBack(true, 51)
        }
        removeKeyword.setOnClickListener {
            // Clears the keyword in the data, the property, the bar and the panel's input, then
            // saves.
            mSearchData.keyword = ""
            keyword = ""
            searchText.text = ""
            keywordLayout.etSearchBar.setText("")
            saveSearchData()
        }
        setSearchTextChange(searchText, removeKeyword, searchBarImg, searchKeyword)
        searchHistory.setOnClickListener {
            hideAndGoToNextPage(HistoricalRecordFragment.newInstance(recordType, PAGE_CODE_FAST_ON_JOB))
        }
        workAreaLayout.setOnClickListener {
            // Saved first because the area page reads the conditions from searchDataKey.
            saveSearchData()
            hideAndGoToNextPage(
                SearchJobAreaFragment.newInstanceWithMaxCount(
                    this@SearchFastOnJobFragment, searchDataKey, SheetMaxCount.SearchFastOnJob.WORK_AREA
                )
            )
        }
        workLocationLayout.setOnClickListener {
            // Recommended locations and hot keys are chosen in a dialog built on mSearchData, and
            // the results come back through the given callback object.
            PartTimeSearchRecommendDialog
                .newInstance(isFullTime, PartTimeSearchRecommendDialog.PageType.WorkArea(mSearchData), false)
                .setCallback(SearchFastRecommendLocationsCallback(this@SearchFastOnJobFragment))
                .show(requireActivity().supportFragmentManager)
        }
        partTimeJobCategoryLayout.setOnClickListener {
            PartTimeSearchRecommendDialog
                .newInstance(isFullTime, PartTimeSearchRecommendDialog.PageType.JobRecommend(mSearchData), false)
                .setCallback(SearchFastRecommendHotkeysCallback(this@SearchFastOnJobFragment))
                .show(requireActivity().supportFragmentManager)
        }
        fullJobCategoryLayout.setOnClickListener {
            // Work types are stored in preferences as JSON; when nothing parses to a list, the tap
            // opens nothing.
            val workTypes: ArrayList<BaseOptionType>? = Gson().fromJson(
                PreferenceHelper.getWorkTypeList(1), object : TypeToken<ArrayList<BaseOptionType>>() {}.type
            )
            if (workTypes != null) {
                saveSearchData()
                SearchJobPositionFragment().apply {
                    // Tag 1 brings the picks back to searchPosition as dutyList, capped at the
                    // sheet's job-type maximum.
                    setData(workTypes, mSearchData.dutyList, this@SearchFastOnJobFragment, 1, SheetMaxCount.SearchFastOnJob.JOB_TYPE)
                }.also { hideAndGoToNextPage(it) }
            }
        }
        swNearMrt.setOnCheckedChangeListener { _, isChecked ->
            mSearchData.workToMRTDistance = if (isChecked) WorkToMrtDistanceType.SHORT_DISTANCE.value else ""
            saveSearchData()
        }
        // Start and end dates are picked and stored separately as text, and each stays until
        // cleared.
        startDateLayout.setOnClickListener { pickDate(mSearchData.fastOnJobSDate) { mSearchData.fastOnJobSDate = it } }
        endDateLayout.setOnClickListener { pickDate(mSearchData.fastOnJobEDate) { mSearchData.fastOnJobEDate = it } }
        workTimeLayout.setOnClickListener { pickWorkTime() }
        workTreatmentLayout.setOnClickListener { pickSalaryType() }
        tvClear.setOnClickListener {
            // A fresh SearchData is saved at once, so picker pages read the cleared conditions
            // too.
            mSearchData = SearchData()
            keyword = ""
            keywordLayout.etSearchBar.setText("")
            saveSearchData()
            showConditions()
        }
        searchButtonLayout.setOnClickListener { search() }
    }

    private fun initKeywordSearch() = binding?.keywordLayout?.apply {
        rvKeywordSearchResult.layoutManager = LinearLayoutManager(baseActivity)
        rvKeywordSearchResult.adapter = keywordAdapter
        // The keyboard action takes the typed text as the keyword and searches straight away; the
        // confirm button only sets the keyword.
        etSearchBar.setOnEditorActionListener { _, _, _ ->
            setKeyword(keyword)
            search()
            true
        }
        etSearchBar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                keyword = s.toString()
                if (keyword.isNotBlank()) {
                    ivSearchBarClear.visibility = View.VISIBLE
                    // Every non-blank change sends a request with the full text, and the results
                    // come through KeywordSearchListener.
                    ApiManager.getInstance().getKeywordsList(ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST, keyword, userId, KeywordSearchListener(this@SearchFastOnJobFragment))
                } else {
                    ivSearchBarClear.visibility = View.GONE
                    rvKeywordSearchResult.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        ivSearchBarClear.setOnClickListener { etSearchBar.setText("") }
        confirmSearchButton.setOnClickListener { setKeyword(keyword) }
    }

    /** The keyword suggestions for what was typed; none hides the list. */
    fun updateKeywordResults(keywordList: List<RelatedKeywordData>) = binding?.keywordLayout?.apply {
        keywordAdapter.submitList(keywordList)
        rvKeywordSearchResult.isVisible = keywordList.isNotEmpty()
    }

    private fun setKeyword(text: String) {
        // Setting the keyword saves it at once, closes the panel and keyboard, and tells the host
        // with 52.
        keyword = text
        mSearchData.keyword = text
        binding?.searchText?.text = text
        saveSearchData()
        showKeywordLayout(false)
        callback?.callBack(false, 52)
    }

    fun showKeywordLayout(isShow: Boolean) {
        isShowKeyword = isShow
        binding?.keywordLayout?.root?.isVisible = isShow
        if (isShow) {
            binding?.keywordLayout?.etSearchBar?.apply {
                // The panel reopens on the saved keyword with the cursor at its end.
                setText(mSearchData.keyword)
                setSelection(text.length)
                requestFocus()
            }
        } else {
            Utils.hideKeyboard(baseActivity, binding?.root)
        }
    }

    override val shouldEnableBackCallback: Boolean = true

    override fun handleOnBackPressed() {
        // Back closes the keyword panel first; only once the panel is closed does the page itself
        // go back.
        if (isShowKeyword) {
            showKeywordLayout(false)
            callback?.callBack(false, 51)
        } else {
            super.handleOnBackPressed()
        }
    }

    /** The areas (tag 2) and full-time job categories (tag 1) the pickers hand back. */
    override fun searchPosition(tag: Int, data: ArrayList<BaseOptionType>?) {
        when (tag) {
            // A null list from a picker is stored as empty, so that condition reads as no matter.
            1 -> mSearchData.dutyList = data ?: arrayListOf()
            2 -> mSearchData.areaList = data ?: arrayListOf()
        }
        saveSearchData()
        showConditions()
    }

    fun toggleWorkLocationCount(count: Int) = binding?.apply {
        // A count of 0 or less shows the placeholder text, and a count above 0 shows a badge with
        // the number; e.g. 3 locations show a badge reading 3.
        tvWorkLocationContent.isVisible = count <= 0
        ivWorkLocationCount.isVisible = count > 0
        ivWorkLocationCount.setCircleImageCenterText(count.toString())
    }

    fun togglePartTimeJobCategoryCount(count: Int) = binding?.apply {
        tvPartTimeJobCategoryContent.isVisible = count <= 0
        ivPartTimeJobCategoryCount.isVisible = count > 0
        ivPartTimeJobCategoryCount.setCircleImageCenterText(count.toString())
    }

    private fun showConditions() = binding?.apply {
        val noMatter = getTranslatedText(R.string.resume_nomatter)
        keyword = mSearchData.keyword
        searchText.text = mSearchData.keyword
        // Null or empty text from the area and duty helpers shows the no-matter label.
        tvWorkAreaContent.text = getAreaText(mSearchData)?.takeIf { it.isNotEmpty() } ?: noMatter
        tvFullJobCategoryContent.text = getDutyText(mSearchData)?.takeIf { it.isNotEmpty() } ?: noMatter
        toggleWorkLocationCount(mSearchData.getWorkAreaCount())
        togglePartTimeJobCategoryCount(mSearchData.searchRecommendHotkeyList?.size ?: 0)
        swNearMrt.isChecked = mSearchData.workToMRTDistance.isNotEmpty()
        tvStartDateContent.text = mSearchData.fastOnJobSDate.ifEmpty { noMatter }
        tvEndDateContent.text = mSearchData.fastOnJobEDate.ifEmpty { noMatter }
        // Hours show only when both ends are set, e.g. 09:00~18:00; otherwise the no-matter label
        // shows.
        tvWorkTimeContent.text = if (mSearchData.fastOnJobSTime.isNotEmpty() && mSearchData.fastOnJobETime.isNotEmpty()) {
            "${mSearchData.fastOnJobSTime}~${mSearchData.fastOnJobETime}"
        } else noMatter
        // Pay types are shown as their descriptions joined with commas, and an empty list shows
        // the no-matter label.
        tvWorkTreatmentContent.text = mSearchData.fastOnJobSalaryType.takeIf { it.isNotEmpty() }
            ?.joinToString(",") { it.des.orEmpty() } ?: noMatter
    }

    private fun pickDate(current: String, onPicked: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        // An empty or unreadable stored date opens the picker on today; Locale.ROOT matches the
        // way the date is written below.
        runCatching { SimpleDateFormat(DATE_FORMAT, Locale.ROOT).parse(current) }.getOrNull()?.let { calendar.time = it }
        DatePickerDialog(baseActivity, { _, year, month, day ->
            onPicked(String.format(Locale.ROOT, "%04d/%02d/%02d", year, month + 1, day))
            saveSearchData()
            showConditions()
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    /** The hours: a start time, then an end time. */
    private fun pickWorkTime() {
        // The start picker opens at 09:00 in 24-hour mode, and the end picker opens at the chosen
        // start. Both times are stored only after the end is picked, so cancelling the second
        // dialog keeps the old hours.
        TimePickerDialog(baseActivity, { _, startHour, startMinute ->
            TimePickerDialog(baseActivity, { _, endHour, endMinute ->
                mSearchData.fastOnJobSTime = String.format(Locale.ROOT, "%02d:%02d", startHour, startMinute)
                mSearchData.fastOnJobETime = String.format(Locale.ROOT, "%02d:%02d", endHour, endMinute)
                saveSearchData()
                showConditions()
            }, startHour, startMinute, true).show()
        }, 9, 0, true).show()
    }

    private fun pickSalaryType() {
        // Pay types come from ConvertUtils, with a no-matter option numbered 0 put first.
        val list = ArrayList<BaseMenuType>(ConvertUtils.getInstance(baseActivity).getSearchJobEmpInfo("FIND_ST"))
        list.add(0, BaseMenuType(0, getTranslatedText(R.string.resume_nomatter)))
        // The sheet opens with a copy of the current picks.
        setCustomBottomSheet(list, ArrayList(mSearchData.fastOnJobSalaryType), false, 1)
        customBottomSheet.setBottomSheetTitle(getTranslatedText(R.string.search_workSalary))
        customBottomSheet.checkButton.setOnClickListener {
            // "No matter" (0) among the picks means no pay filter.
            mSearchData.fastOnJobSalaryType = ArrayList(des.filter { it.no != 0 })
            saveSearchData()
            showConditions()
            customBottomSheet.dismiss()
        }
        customBottomSheet.show()
    }

    /**
     * A search needs a keyword or a place or a category; the conditions are saved as this mode's
     * record and the results open as a "do it now" search.
     */
    private fun search() {
        // Dates, hours, pay and the MRT switch alone do not count as a condition.
        val hasCondition = mSearchData.keyword.isNotEmpty() || mSearchData.areaList.isNotEmpty() ||
            mSearchData.getWorkAreaCount() > 0 || mSearchData.dutyList.isNotEmpty() ||
            !mSearchData.searchRecommendHotkeyList.isNullOrEmpty()
        if (!hasCondition) {
            showCustomDialog(
                getTranslatedText(R.string.search_tooFewConditions),
                getTranslatedText(R.string.search_pleaseSelectAnotherCondition),
                null
            )
            return
        }
        // The keyword and the conditions go to history and the data is saved before the results
        // page opens with this search's page code.
        SearchHelper.saveSearchKeywordRecord(RecordDataType.KeywordJob, mSearchData.keyword)
        SearchHelper.saveSearchRecord(recordType, mSearchData)
        saveSearchData()
        gotoNextPage(JobSearchResultFragment.newInstance(mSearchData, null, PAGE_CODE_FAST_ON_JOB))
    }

    private fun translatedTextOnView() = binding?.apply {
        // Every label is set from translated texts when the view is created, replacing the
        // layout's own texts.
        searchText.hint = getTranslatedText(R.string.home_keywordHint)
        tvHistory.text = getTranslatedText(R.string.search_historyRecords)
        tvLocationByHeader.text = getTranslatedText(R.string.search_locationBasedOn)
        tvWorkArea.text = getTranslatedText(R.string.search_workRegion)
        tvWorkLocation.text = getTranslatedText(R.string.search_areaSetup)
        tvWorkLocationContent.text = getTranslatedText(R.string.g_pleaseSelect)
        tvNearMrt.text = getTranslatedText(R.string.search_nearMRTStation)
        tvWorkConditionHeader.text = getTranslatedText(R.string.search_jobConditions)
        tvFullJobCategory.text = getTranslatedText(R.string.resume_jobCategory)
        tvPartTimeJobCategory.text = getTranslatedText(R.string.search_partTimeJobCategory)
        tvPartTimeJobCategoryContent.text = getTranslatedText(R.string.g_pleaseSelect)
        tvWorkTimeHeader.text = getTranslatedText(R.string.home_doJobNow)
        tvStartDate.text = getTranslatedText(R.string.resume_startDate)
        tvEndDate.text = getTranslatedText(R.string.search_endDate)
        tvWorkTime.text = getTranslatedText(R.string.search_workShift)
        tvWorkTreatment.text = getTranslatedText(R.string.search_workSalary)
        tvClear.text = getTranslatedText(R.string.resume_clean)
        tvSearch.text = getTranslatedText(R.string.search_search)
        keywordLayout.etSearchBar.hint = getTranslatedText(R.string.home_keywordHint)
        keywordLayout.confirmSearchButton.text = getTranslatedText(R.string.g_sure)
        keywordLayout.keywordRecord.text = getTranslatedText(R.string.search_keywordHistory)
        keywordLayout.tvKeywordHistoryClear.text = getTranslatedText(R.string.resume_clean)
        keywordLayout.checkKeywordRecordButton.text = getTranslatedText(R.string.home_viewKeywordHistory)
        keywordLayout.searchTrendsList.text = getTranslatedText(R.string.home_popularSearchList)
    }
}
