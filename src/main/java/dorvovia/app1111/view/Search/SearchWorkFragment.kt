/*
 * Builds a part-time job search from a keyword, work shift, salary and work area, and keeps those
 * conditions in one SearchData held in mSearchData. Each change is saved to DataManager under
 * SEARCH_DATA_WORK, so onResume and other pages read the same conditions back. A keyword overlay
 * sends a keyword-list request on each text change; onResult feeds the reply into
 * RelatedKeywordAdapter. Choosing a suggestion, a history chip or a trend chip writes the keyword
 * into mSearchData, hides the overlay and reports to the KeywordSearchCallback. setMSearchData
 * attaches a hook so that changes to the conditions trigger a debounced total-count request, and
 * the total is shown on the search button. searchWork, hot keywords and history records save the
 * search and open JobSearchResultFragment.
 */
package dorvovia.app1111.view.Search

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.MultiPicker.MultiListData
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.TopKeywordData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.R
import dorvovia.app1111.Data.RelatedKeywordData
import dorvovia.app1111.Data.SearchKeywordRecordViewData
import dorvovia.app1111.Data.toRelatedKeywordDataList
import dorvovia.app1111.DataEnum.SearchPageCode
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.KeywordSearchCallback
import dorvovia.app1111.InterViewCallback.SalaryDialogListener
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.InterViewCallback.SearchRecordCallback
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.SearchConditionManager
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper.RecordDataType
import dorvovia.app1111.databinding.SearchWorkBinding
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.SearchParamHelper
import dorvovia.app1111.holder.HotKeywordDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.PartTreatBottomSheet
import dorvovia.app1111.view.Search.SearchAdapter.RelatedKeywordAdapter
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment
import dorvovia.app1111.view.Search.partTimeSearchRecommend.PartTimeSearchRecommendDialog

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.util.Locale
import java.util.concurrent.CancellationException

/**
 * The fragment registers itself as its own KeyWordListener, SalaryDialogListener and
 * SearchCallback in onCreateView and initView, and it also receives API replies through onResult.
 */
@SuppressLint("SetTextI18n", "NonConstantResourceId")
class SearchWorkFragment : SearchBaseFragment(), SearchCallback, SearchRecordCallback, KeyWordListener,
    SalaryDialogListener {

    /**
     * Set in onCreateView and cleared in onDestroyView. The getter stays nullable, so every view
     * access goes through binding?. and does nothing once the view is gone.
     */
    private var _binding: SearchWorkBinding? = null
    private val binding: SearchWorkBinding?
        get() = _binding
    /**
     * The EditText inside the keyword overlay. Its TextWatcher copies every change into the
     * keyword field.
     */
    private var keywordSearchBar: EditText? = null
    private var removeKeyword: ImageView? = null
    /**
     * Records whether the keyword overlay is open. handleOnBackPressed reads it, and onViewCreated
     * applies it again when the view is rebuilt, because the field outlives the view.
     */
    private var isShowKeyword = false

    private var keyChip: ChipGroup? = null
    private var scrollView: HorizontalScrollView? = null
    private var searchBarLayout: ConstraintLayout? = null
    private var btConfirm: TextView? = null
    private var hotKeyChip: ChipGroup? = null
    private var topKeywordData: TopKeywordData? = null
    /**
     * Filled from the DataManager area map in initView when that map exists. Otherwise it stays
     * empty while SearchConditionManager loads the area list.
     */
    private var listDataHashMap = HashMap<String, MultiListData>()
    private var keywordResultList: RecyclerView? = null
    /**
     * Created on first use in initKeywordSearch. A tapped suggestion goes to
     * updateSearchKeywordView, which commits it as the keyword.
     */
    private val keywordAdapter by lazy {
        RelatedKeywordAdapter(
            startIconRes = R.drawable.search_gray_16,
            textColorRes = R.color.core_search_text_secondary,
            highlightTextColorRes = R.color.blue_color,
            onItemClick = { keyword -> updateSearchKeywordView(keyword) }
        )
    }
    /**
     * The conditions being edited. Each full replacement in this class goes through
     * setMSearchData, so the count hook moves to the new object.
     */
    private var mSearchData = SearchData()
    /**
     * Mirrors the overlay text on every change. It is what setCurrentKeyword and setKeyword
     * commit, and what onResult passes on when building the suggestion list.
     */
    private var keyword = ""

    /**
     * Told when the overlay opens or closes, through callBack(Boolean, Int); the codes 51 and 52
     * are passed exactly as written.
     */
    private var callback: KeywordSearchCallback? = null

    private var keyWordListener: KeyWordListener? = null
    private var searchCallback: SearchCallback? = null
    private var salaryDialogListener: SalaryDialogListener? = null
    private  var history: LinearLayout? = null
    private var searchText: TextView? = null
    private var tvWorkTime: TextView? = null
    private var tvWorkTreatment: TextView? = null

    /**
     * The pending count request. It is cancelled by each new request and in onDestroyView.
     */
    private var searchDebounceJob: Job? = null

    /**
     * Turns on the base class's back handling so that handleOnBackPressed below is called.
     */
    override val shouldEnableBackCallback: Boolean = true

    /**
     * With the overlay open, back only closes it and reports false with code 51. This path needs a
     * non-null listener from setListener because of the !!. With the overlay closed, the base
     * behaviour runs.
     */
    override fun handleOnBackPressed() {
        if (isShowKeyword) {
            showKeywordLayout(false)
            callback!!.callBack(false,51)
        } else {
            super.handleOnBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listener is registered on the parent fragment with the same key that onViewCreated
        // passes to SearchKeywordRecordFragment. A result bundle that holds "on_item_click" has
        // that string applied through setKeyword. Registering in onCreate means the listener
        // exists before any view is built.
        parentFragment?.setFragmentResultListener(
            SEARCH_WORK_FRAGMENT_RESULT_REQUEST_KEY,
            { key, bundle ->
                if (bundle.containsKey("on_item_click")) {
                    val keyword = bundle.getString("on_item_click", "")
                    setKeyword(keyword)
                }
            },
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding must be inflated before the two init calls, since both read their views
        // through binding.
        _binding = SearchWorkBinding.inflate(inflater, container, false)

        keyWordListener = this
        salaryDialogListener = this
        initKeywordSearch()
        initView()

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()

        // Restores the overlay state after the view is recreated, for example when this fragment
        // comes back with a new view.
        showKeywordLayout(isShowKeyword)
        val checkKeywordRecordButton = getCheckKeywordRecordButton()
        checkKeywordRecordButton?.setOnClickListener {
            val resultKey = SEARCH_WORK_FRAGMENT_RESULT_REQUEST_KEY
            val viewData = SearchKeywordRecordViewData(resultKey, RecordDataType.KeywordJob)
            hideAndGoToNextPage(SearchKeywordRecordFragment.newInstance(viewData))
        }

        // The progress view stays up until the hot keywords arrive. One list fills both the hot
        // keyword chips and the overlay's trend chips.
        showProgressView()
        HotKeywordDataHolder.INSTANCE.getPartTimeHotKeywords {
            dismissProgressView()
            setHotKeyChip(it)
            setKeywordRecordSearchTrends(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending count request so it never runs after the view is destroyed.
        searchDebounceJob?.cancel()
        searchDebounceJob = null
        _binding = null
    }

    /**
     * When the fragment is shown again after hideAndGoToNextPage, the keyword history chips are
     * rebuilt because the history may have changed on the other page.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            getRecordData()
        }
    }

    private fun initView() {
        searchCallback = this

        // Starts from the base class's nowSearchData, or from an empty SearchData when that is
        // null, so the count hook is in place from the start.
        setMSearchData(nowSearchData ?: SearchData())

        val workTimeLayout = binding?.workTimeLayout
        val workTreatmentLayout = binding?.workTreatmentLayout

        tvWorkTreatment = binding?.workTreatmentText
        val searchKeyword = binding?.searchKeyword
        searchText = binding?.searchText
        tvWorkTime = binding?.workTimeText
        // This local shadows the removeKeyword field. It is the main page's clear button and is
        // handled by the R.id.remove_keyword case in onClickListener, while the field is the
        // overlay's clear icon.
        val removeKeyword = binding?.removeKeyword
        removeKeyword?.setOnClickListener(onClickListener)

        setSearchTextChange(searchText, removeKeyword, binding?.searchBarImg, searchKeyword)

        val moreJobLayout = binding?.moreJobLayout

        val searchButtonClear = binding?.searchButtonClear
        val searchButton = binding?.searchButton

        searchButtonClear?.setOnClickListener(onClickListener)
        searchButton?.setOnClickListener(onClickListener)

        history = binding?.searchHistory
        history?.setOnClickListener(onClickListener)
        moreJobLayout?.setOnClickListener(onClickListener)
        workTimeLayout?.setOnClickListener(onClickListener)
        workTreatmentLayout?.setOnClickListener(onClickListener)
        getWorkAreaLayout()?.setOnClickListener(onClickListener)
        searchKeyword?.setOnClickListener(onClickListener)

        // DataManager acts as a cache here. On a first visit the area list is loaded; after that
        // the stored map is cast and reused.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_AREA_HASHMAP) == null) {
            SearchConditionManager.loadarealist(context)
        } else {
            listDataHashMap =
                DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_AREA_HASHMAP) as HashMap<String, MultiListData>
        }

        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.HOT_KEYWORD) != null) {
            topKeywordData = DataManager.getInstance(baseActivity).getData(DataManagerKey.HOT_KEYWORD) as TopKeywordData
        }
        hotKeyChip = binding?.hotKeyKeywordChip

        // Replaces the salary types with their ConvertUtils version. They become null if the
        // fragment has no context.
        allSearchConditionTypeData.arrSalaryType = context?.let {
            ConvertUtils.getInstance(it).getSalaryItemEmpInfo(allSearchConditionTypeData.arrSalaryType)
        }

        // Work shift options come from the "FIND_WK" entry. onClickListener reloads them each time
        // the shift sheet opens.
        allSearchConditionTypeData.arrWorktime = context?.let { ConvertUtils.getInstance(it).getSearchJobEmpInfo("FIND_WK") }
    }

    private fun initKeywordSearch() {
        keywordSearchBar = getKeywordLayout()?.etSearchBar
        // The keyboard action commits the overlay text, then runs the search right away. Returning
        // true consumes every editor action id.
        keywordSearchBar?.setOnEditorActionListener { v, _, _ ->
            setCurrentKeyword()
            searchWork()
            true
        }
        keywordSearchBar?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            // Each change of non-blank text sends its own keyword-list request, with no debounce,
            // and this fragment receives the reply in onResult. Blank or whitespace-only text
            // hides the clear icon and the suggestion list.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                keyword = s.toString()
                if (keyword.trim() != "") {
                    removeKeyword?.visibility = View.VISIBLE

                    ApiManager.getInstance().getKeywordsList(
                        ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST,
                        keyword,
                        userId,
                        this@SearchWorkFragment,
                    )
                } else {
                    removeKeyword?.visibility = View.GONE
                    keywordResultList?.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // Setting the text to "" fires onTextChanged, whose blank branch also hides the suggestion
        // list.
        removeKeyword = getKeywordLayout()?.ivSearchBarClear
        removeKeyword?.setOnClickListener {
            setKeywordSearchBarText("")
            removeKeyword?.visibility = View.GONE
        }

        searchBarLayout = getKeywordLayout()?.searchBarContainer
        // Swaps the search bar background when the bar gains or loses focus.
        keywordSearchBar?.onFocusChangeListener = onFocusChangeListener
        keyChip = binding?.keywordLayout?.keywordRecordChip
        scrollView = binding?.keywordLayout?.scrollView
        btConfirm = binding?.keywordLayout?.confirmSearchButton
        // Confirm commits the overlay text as the keyword but does not start a search.
        btConfirm?.setOnClickListener { setCurrentKeyword() }

        val tvKeywordHistoryClear = binding?.keywordLayout?.tvKeywordHistoryClear
        // Stores an empty history list, then hides both the history group and the chip row.
        tvKeywordHistoryClear?.setOnClickListener {
            SearchHelper.saveSearchKeywordRecord(RecordDataType.KeywordJob, emptyList())
            getKeywordRecordLayoutGroup()?.visibility = View.GONE
            keyChip?.visibility = View.GONE
        }

        keywordResultList = binding?.keywordLayout?.rvKeywordSearchResult
        keywordResultList?.layoutManager = LinearLayoutManager(baseActivity)
        keywordResultList?.itemAnimator = DefaultItemAnimator()
        keywordResultList?.adapter = keywordAdapter
    }

    /**
     * Writes the chosen keyword into the conditions, the main label and the overlay bar, closes
     * the overlay and reports code 52. Because setKeywordSearchBarText changes the bar text, the
     * TextWatcher sends one more keyword-list request for that text.
     */
    private fun updateSearchKeywordView(keyword: String) {
        mSearchData.keyword = keyword.toString()
        searchText?.text = keyword.toString()
        setKeywordSearchBarText(keyword)
        showKeywordLayout(false)
        callback?.callBack(false,52)
    }

    private fun getRootView(): RelativeLayout? {
        return binding?.root
    }

    /**
     * The suggestion list is visible only when the reply held at least one keyword.
     */
    private fun updateKeywordResults(keywordList: List<RelatedKeywordData>) = binding?.keywordLayout?.apply {
        keywordAdapter.submitList(keywordList)

        rvKeywordSearchResult.isVisible = keywordList.isNotEmpty()
    }

    /**
     * Puts the cursor after the last character, so "abc" ends with the selection at 3.
     */
    private fun setKeywordSearchBarText(str: CharSequence){
        keywordSearchBar?.setText(str)
        keywordSearchBar?.setSelection(str.length)
    }

    /**
     * Removes the hook from the old object, so later edits to it no longer trigger counts. The new
     * hook is attached to value.copy(), not to value itself, and counts with that copy.
     */
    private fun setMSearchData(value: SearchData) {
        mSearchData.onValueUpdated = null
        val data = value.copy()
        data.onValueUpdated = {
            debounceGetTotalSearchCount(data)
        }
        mSearchData = data
    }

    // Waits briefly so rapid condition changes trigger only one count request
    private fun debounceGetTotalSearchCount(data: SearchData) {
        // Cancelling the previous job means a burst of changes sends one request. Three changes
        // within 100 ms leave only the last job alive after the delay.
        searchDebounceJob?.cancel()
        searchDebounceJob = lifecycleScope.launch {
            runCatching {
                delay(100)
                // Skips the request if the fragment has been detached during the delay.
                if (isAdded) {
                    SearchHelper.isInputWorkSearch = true
                    // The count is asked for a copy made with PART_TIME_WORK_TYPE, so the edited
                    // conditions themselves are not changed.
                    SearchHelper.getJobSearchTotalCount(data.copy(PART_TIME_WORK_TYPE)) { total ->
                        if (total != -1) {
                            // A total of 12345 shows as the search label followed by "(12,345)",
                            // with grouping from the default locale. A total of -1 leaves the
                            // plain label.
                            binding?.searchButton?.text = String.format(
                                Locale.getDefault(),
                                "%s (%,d)",
                                getTranslatedText(R.string.search_search),
                                total,
                            )
                        } else {
                            binding?.searchButton?.text = getTranslatedText(R.string.search_search)
                        }
                    }
                }
            }.onFailure { e ->
                if (e !is CancellationException) {
                    val exception = Exception(
                        "debounceGetTotalSearchCount \u8a18\u9304\u932f\u8aa4\n" + e.message + "\n" + e.cause
                    )
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
        }
    }

    private fun showWorkTreatmentBottomSheet() {
        val fm = childFragmentManager
        // The sheet returns (end, start, data), and a start below zero is stored as an empty
        // string.
        PartTreatBottomSheet.show(fm, mSearchData) { end, start, data ->
            val startStr = if (start < 0) "" else start.toString()
            mSearchData.advancedData?.salaryRangeStart = end.toString()
            mSearchData.advancedData?.salaryRangeEnd = startStr
            mSearchData.advancedData?.salaryData = data

            // Saved so that onResume and other pages read the new salary conditions.
            DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_WORK, mSearchData)

            // Label rule: salary option no 0 shows "no matter", an end of 0 shows the option's
            // des, and any other end shows the text built by getWorkTreatmentText.
            if (mSearchData.advancedData?.salaryData?.no == 0){
                tvWorkTreatment?.text = getTranslatedText(R.string.resume_nomatter)
            }else{
                if (end == 0) {
                    tvWorkTreatment?.text = data.des
                }else{
                    tvWorkTreatment?.text = SearchHelper.getWorkTreatmentText(baseActivity, mSearchData.advancedData?.salaryName, end.toString(), startStr)
                }
            }
            // Asks for a new total once the salary fields are set.
            debounceGetTotalSearchCount(mSearchData)
        }
    }

    private val onClickListener = View.OnClickListener {
        // Utils.canClickAgain throttles repeated taps. Every branch below runs only when it allows
        // the click.
        if (Utils.canClickAgain()) {
            var list = ArrayList<BaseMenuType>()
            var recordList = ArrayList<BaseMenuType>()
            when (it.id) {
                R.id.work_time_layout -> {
                    // The sheet lists a "no matter" item with id 0 at index 0, then the shift
                    // types, and pre-selects the current workTimeTypeList. On confirm, an empty
                    // des from the base class shows "no matter", and des is stored as the new
                    // shift list.
                    if (allSearchConditionTypeData.arrWorktime != null){
                        recordList.clear()
                        if (mSearchData.advancedData?.workTimeTypeList != null){
                            recordList.addAll(mSearchData.advancedData?.workTimeTypeList!!)
                        }
                        allSearchConditionTypeData.arrWorktime = context?.let { ConvertUtils.getInstance(it).getSearchJobEmpInfo("FIND_WK") }

                        list.clear()
                        list.addAll(allSearchConditionTypeData.arrWorktime)
                        list.add(0, BaseMenuType(0, getTranslatedText(R.string.resume_nomatter)))

                        setCustomBottomSheet(list, recordList, false, 1)
                        customBottomSheet.setBottomSheetTitle(getTranslatedText(R.string.search_workShift))
                        customBottomSheet.checkButton.setOnClickListener {
                            if (des.isNotEmpty()) {
                                setTvDesList(tvWorkTime)
                            } else {
                                tvWorkTime?.text = getTranslatedText(R.string.resume_nomatter)
                            }
                            val advancedData = mSearchData.advancedData
                            advancedData?.workTimeTypeList = des
                            mSearchData.advancedData = advancedData
                            DataManager.getInstance(baseActivity).setData(
                                DataManagerKey.SEARCH_DATA_WORK,
                                mSearchData,
                            )
                            customBottomSheet.dismiss()
                        }
                        customBottomSheet.show()
                    }
                }

                R.id.work_treatment_layout -> {
                    showWorkTreatmentBottomSheet()
                }

                // Only searchRecommendLocations is taken from the dialog's result. The area badge
                // is then redrawn from workAreaCount.
                R.id.work_area_layout -> {
                    PartTimeSearchRecommendDialog
                        .newInstance(true, PartTimeSearchRecommendDialog.PageType.WorkArea(mSearchData), false)
                        .setCallback(object : PartTimeSearchRecommendDialog.Callback{
                            override fun onResult(item: SearchData) {
                                mSearchData.searchRecommendLocations = item.searchRecommendLocations
                                DataManager.getInstance(baseActivity).setData(
                                    DataManagerKey.SEARCH_DATA_WORK,
                                    mSearchData,
                                )
                                toggleWorkAreaCount(mSearchData.workAreaCount)
                            }
                        })
                        .show(requireActivity().supportFragmentManager)
                }

                // The conditions are saved before opening the advanced page, so that page and the
                // later onResume see the same data.
                R.id.more_job_layout -> {
                    saveNowSearchData(mSearchData)
                    DataManager.getInstance(baseActivity)
                        .setData(DataManagerKey.SEARCH_DATA_WORK, mSearchData)
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.search_job_work_more), CatchLogEvent.CLICK)
                    gotoNextPage(SearchWorkMoreFragment())
                }

                R.id.search_button -> {
                    searchWork()
                }

                // Clears the keyword in the conditions, the label and the overlay bar.
                // keywordSearchBar!! relies on initKeywordSearch having found the bar.
                R.id.remove_keyword -> {
                    mSearchData.keyword = ""
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_WORK, mSearchData)
                    searchText?.text = ""
                    keywordSearchBar!!.setText("")
                }

                // Replaces the conditions with an empty SearchData, then resets every label, the
                // area badge and the search button text to their defaults.
                R.id.search_button_clear -> {
                    setMSearchData(SearchData())

                    DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_WORK, mSearchData)
                    val nomatter = getTranslatedText(R.string.resume_nomatter)
                    searchText?.text = ""
                    setKeywordSearchBarText("")
                    tvWorkTreatment?.text = nomatter
                    toggleWorkAreaCount(0)

                    tvWorkTime?.text = nomatter
                    SearchHelper.isInputWorkSearch = false
                    binding?.searchButton?.text = getTranslatedText(R.string.search_search)
                    // The literal 6 has the same value as PART_TIME_WORK_TYPE.
                    mSearchData.type = 6
                }

                // Opens the overlay and shows the keyboard 100 ms later.
                R.id.search_keyword -> {
                    showKeywordLayout(true)
                    showKeyBoard()
                    callback?.callBack(true,51)
                }

                R.id.search_history -> {
                    hideAndGoToNextPage(HistoricalRecordFragment.newInstance(RecordDataType.SearchWork, SearchPageCode.WORK_SEARCH))
                }
            }
        }
    }

    /**
     * Type 2 replaces areaList when data is non-null. Type 8 takes the first item as schoolData
     * and keeps the whole list; null or empty data clears both. Any other type only saves the
     * conditions again.
     */
    override fun searchPosition(type: Int, data: ArrayList<BaseOptionType>?) {
        when(type){
            2 -> {
               data?.let { mSearchData.areaList = it }
            }
            8 -> {
                val count = data?.size ?: 0
                if (count > 0) {
                    mSearchData.schoolData = data?.get(0)
                    data?.let { mSearchData.schoolList = it }
                } else {
                    mSearchData.schoolData = null
                    mSearchData.schoolList = arrayListOf()
                }
            }
        }
        DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_WORK, mSearchData)
    }

    fun toggleWorkAreaCount(count: Int) {
        // Returns early if the view is gone. A count of 0 or less shows the placeholder text; 3
        // shows a badge reading "3".
        val binding = binding ?: return

        binding.workAreaText.isVisible = count <= 0
        binding.workAreaCount.isVisible = count > 0
        binding.workAreaCount.setCircleImageCenterText(count.toString())
    }

    /**
     * Both branches set the same text colour. Only losing focus hides the keyboard.
     */
    private val onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
        if (hasFocus) {
            searchBarLayout?.background = ContextCompat.getDrawable(baseActivity, R.drawable.search_hotkey_edit_background)
            keywordSearchBar?.setTextColor(ContextCompat.getColor(baseActivity, R.color.black_text_color))
        } else {
            searchBarLayout?.background = ContextCompat.getDrawable(baseActivity, R.drawable.item_border_gray_40)
            keywordSearchBar?.setTextColor(ContextCompat.getColor(baseActivity, R.color.black_text_color))
            Utils.hideKeyboard(baseActivity, getRootView())
        }
    }

    private fun showKeyBoard() {
        // Runs runnableShow on the main looper 100 ms later, after showKeywordLayout has asked for
        // focus on the bar.
        Handler(Looper.getMainLooper()).postDelayed(runnableShow, 100)
    }

    private val runnableShow = Runnable {
        Utils.showKeyboard(
            baseActivity,
        )
    }

    override fun onResume() {
        super.onResume()
        // Reloads the saved conditions, or an empty SearchData when none are stored, and
        // reattaches the count hook through setMSearchData.
        setMSearchData(if (DataManager.getInstance(baseActivity)
                .getData(DataManagerKey.SEARCH_DATA_WORK) != null
        ) DataManager.getInstance(baseActivity)
            .getData(DataManagerKey.SEARCH_DATA_WORK) as SearchData else SearchData())

        // Every label refresh below sits inside advancedData?.run, so when advancedData is null
        // none of the labels are repainted. The count request after the block still runs.
        mSearchData?.run {
            advancedData?.run {
                // 上班時段
                if (workTimeTypeList?.size ?: 0 > 0) {
                    tvWorkTime?.text = getDesText(workTimeTypeList)
                } else {
                    tvWorkTime?.text = getTranslatedText(R.string.resume_nomatter)
                }

                //搜尋條件
                searchText?.text = mSearchData.keyword

                // 推薦地點
                toggleWorkAreaCount(mSearchData.workAreaCount)

                // 關鍵字
                if (mSearchData.keyword != null){
                    searchText?.text = mSearchData.keyword
                    setKeywordSearchBarText(mSearchData.keyword)
                }

                // Inside this block, salaryRangeStart "0" shows salaryName, and any other start
                // shows the range text from getWorkTreatmentText.
                salaryData?.run {
                    if (salaryData?.no == 0) {
                        tvWorkTreatment?.text = getTranslatedText(R.string.resume_nomatter)

                    }else{
                        if (salaryRangeStart == "0"){
                            tvWorkTreatment?.text = salaryName
                        }else{
                            tvWorkTreatment?.text = SearchHelper.getWorkTreatmentText(baseActivity, salaryName, salaryRangeStart, salaryRangeEnd)
                        }
                    }
                }
            }
        }
        debounceGetTotalSearchCount(mSearchData)
    }

    override fun SearchRecordDeleteCallback(pos: Int) {
    }

    /**
     * The records are sorted newest first before indexing, so pos is read in that order. The
     * chosen record's searchData is saved and opened on the results page.
     */
    override fun SearchRecordCallback(pos: Int) {
        val dataType = RecordDataType.SearchWork
        // 重新整理時間排序
        val list = setRecordList(dataType)
        list.sortWith { o1, o2 ->
            return@sortWith o2.time.compareTo(o1.time)
        }
        sendFirebaseSearch(getString(R.string.event_job_search_work_title), list[pos], false)
        DataManager.getInstance(baseActivity)
            .setData(DataManagerKey.SEARCH_DATA_WORK, list[pos]?.searchData)
        gotoNextPage(JobSearchResultFragment.newInstance(list[pos].searchData, null, JobSearchResultFragment.PAGE_CODE_WORK))
    }

    /**
     * A null position clears the keyword in the conditions to "", while the label is set to the
     * null position as given.
     */
    override fun KeyWordListener(position: String?) {
        searchText?.text = position
        mSearchData.keyword = position ?: ""
    }

    /**
     * The history is a JSON array of strings. Unparsable JSON is caught and leaves the list empty,
     * which hides the history group.
     */
    private fun getRecordData() {
        val keyStr = RecordDataType.getRecordData(RecordDataType.KeywordJob)
        val type = object : TypeToken<List<String?>?>() {}.type
        var keywordData = ArrayList<String?>()
        if (keyStr != null) {
            try {
                keywordData = Gson().fromJson(keyStr, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (keywordData.isNotEmpty()) {
            getKeywordRecordLayoutGroup()?.visibility = View.VISIBLE
            keyChip?.visibility = View.VISIBLE

            // The chips are rebuilt from scratch on every call, so repeated calls do not add
            // duplicates.
            keyChip?.removeAllViews()

            for (i in 0 until keywordData.size) {
                // Inflated against hotKeyChip for layout params but not attached to it; the chip
                // is added to keyChip. A null entry becomes "".
                val chip = LayoutInflater.from(baseActivity)?.inflate(R.layout.key_chip_layout, hotKeyChip, false) as Chip
                chip.setChipBackgroundColorResource(R.color.chip_gray)
                val key = keywordData[i] ?: ""
                chip.text = key
                keyChip?.addView(chip)
                // The analytics event name carries the chip's index i, and the key is then applied
                // through setKeyword.
                chip.setOnClickListener {
                    val eventName = String.format(baseActivity.getString(R.string.event_search_keyword_index_home), i)
                    FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                    FirebaseAnalyticsManager.sendGAEvent(eventName)
                    setKeyword(key)
                }

                keyChip?.minimumHeight = keyChip!!.height
            }
        } else {
            getKeywordRecordLayoutGroup()?.visibility = View.GONE
        }
    }

    private fun getCheckKeywordRecordButton() = binding?.keywordLayout?.checkKeywordRecordButton

    private fun getKeywordLayout() = binding?.keywordLayout

    private fun getKeywordRecordLayoutGroup() = binding?.keywordLayout?.keywordRecordLayoutGroup

    private fun getSearchTrendsChipGroup() = binding?.keywordLayout?.searchTrendsChipGroup

    private fun getWorkAreaLayout() = binding?.workAreaLayout

    private fun setHotKeyChip(topKeyList: List<TopKeywordData.Result.TopKey>) {
        // A chip is added to the hot keyword group only when its params are non-empty, and nothing
        // is removed first. A click passes the item's index and content to onHotKeywordChipClick.
        topKeyList.forEachIndexed { i, chipContent ->
            val chip = LayoutInflater.from(baseActivity)
                .inflate(R.layout.hot_keyword_chip_layout, hotKeyChip, false) as Chip
            chip.text = chipContent.msg
            if (chipContent.params != null && chipContent.params.size > 0) {
                hotKeyChip?.addView(chip)
            }
            chip.setOnClickListener {
                onHotKeywordChipClick(i, chipContent)
            }
        }
    }

    private fun setKeywordRecordSearchTrends(topKeyList: List<TopKeywordData.Result.TopKey>) {
        // Every trend item gets a chip whether or not it has params. A click closes the overlay
        // and reports code 52 before the hot keyword search runs.
        topKeyList.forEachIndexed { i, chipContent ->
            val chip: Chip = createChip()
            chip.setText(chipContent.msg)

            chip.setOnClickListener {
                showKeywordLayout(false)
                callback?.callBack(false, 52)
                onHotKeywordChipClick(i, chipContent)
            }

            getSearchTrendsChipGroup()?.addView(chip)
        }
    }

    private fun createChip(): Chip {
        // Inflated with no parent, so its layout params come from the ChipGroup when addView is
        // called.
        val chip = LayoutInflater.from(baseActivity)
            .inflate(R.layout.key_chip_layout, null, false) as Chip
        chip.setChipBackgroundColorResource(R.color.chip_gray)
        chip.setTextColor(ContextCompat.getColor(baseActivity, R.color.blue_green))

        return chip
    }

    /**
     * Starts a new search from the hot keyword alone: the conditions and labels are reset, then
     * the item's params are applied to mSearchData by SearchParamHelper.
     */
    private fun onHotKeywordChipClick(
        positionIndex: Int,
        chipContent: TopKeywordData.Result.TopKey,
    ) {
        // positionIndex is formatted into the event name string.
        FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.search_job_hot_word, positionIndex), CatchLogEvent.CLICK)

        // 熱門關鍵字
        setMSearchData(SearchData())

        DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_WORK, mSearchData)
        val nomatter = getTranslatedText(R.string.resume_nomatter)

        tvWorkTreatment?.text = nomatter
        toggleWorkAreaCount(0)

        tvWorkTime?.text = nomatter

        // With no params, one Param("keyword", msg) is built, so the chip's own text becomes the
        // keyword. Either way, both history records are saved before the results page opens.
        if (chipContent.params.size > 0) {
            for (j in 0 until chipContent.params.size) {
                SearchParamHelper.setKeySearchData(baseActivity, chipContent.params, mSearchData)
            }
        } else {
            // 預設為工作關鍵字
            val p: TopKeywordData.Result.TopKey.Param =
                TopKeywordData.Result.TopKey.Param("keyword", chipContent.msg)
            val plist = ArrayList<TopKeywordData.Result.TopKey.Param>()
            plist.add(p)
            SearchParamHelper.setKeySearchData(baseActivity, plist, mSearchData)
        }
        SearchHelper.saveSearchKeywordRecord(RecordDataType.KeywordJob, mSearchData.keyword)
        SearchHelper.saveSearchRecord(RecordDataType.SearchWork, mSearchData)
        gotoNextPage(JobSearchResultFragment.newInstance(mSearchData, null, JobSearchResultFragment.PAGE_CODE_WORK))
    }

    /**
     * Commits the overlay text held in keyword, not what the main label shows.
     */
    private fun setCurrentKeyword() {
        showKeywordLayout(false)

        mSearchData.keyword = keyword
        searchText?.text = keyword
        callback?.callBack(false,52)
    }

    /**
     * setKeywordSearchBarText fires the TextWatcher, which sets keyword to text first, so the next
     * two lines read the new value.
     */
    private fun setKeyword(text: String) {
        setKeywordSearchBarText(text)
        searchText?.text = keyword
        mSearchData.keyword = keyword
        showKeywordLayout(false)
        callback?.callBack(false, 52)
    }

    /**
     * Stores the listener for overlay open and close reports. handleOnBackPressed needs it to be
     * non-null.
     */
    fun setListener(callback: KeywordSearchCallback?) {
        this.callback = callback
    }

    /**
     * Opening the overlay focuses the bar, copies the main label into it and rebuilds the history
     * chips. Closing it only hides it.
     */
    fun showKeywordLayout(isShow: Boolean) {
        isShowKeyword = isShow
        getKeywordLayout()?.root?.visibility = if (isShow) View.VISIBLE else View.GONE

        if (isShow) {
            keywordSearchBar?.requestFocus()
            setKeywordSearchBarText(searchText?.text ?: "")

            getRecordData()
        }
    }

    private fun searchWork() {
        // A search needs a non-empty keyword or a non-zero result from checkWorkData; otherwise a
        // "too few conditions" dialog appears.
        if (mSearchData.keyword.length > 0 || checkWorkData(mSearchData) != 0) {
            mSearchData.type = PART_TIME_WORK_TYPE
            val dataType = RecordDataType.SearchWork
            SearchHelper.saveSearchRecord(dataType, mSearchData)
            SearchHelper.saveSearchKeywordRecord(RecordDataType.KeywordJob, mSearchData.keyword)

            DataManager.getInstance(baseActivity)
                .setData(DataManagerKey.SEARCH_DATA_WORK, mSearchData)
            // After saving, the last entry in the record list is sent to analytics as this search.
            val list = setRecordList(dataType)
            val i = list.size - 1
            sendFirebaseSearch(getString(R.string.event_job_search_work_title), list[i], false)
            SearchHelper.isInputWorkSearch = true
            gotoNextPage(JobSearchResultFragment.newInstance(mSearchData, null, JobSearchResultFragment.PAGE_CODE_WORK))
        } else {
            showCustomDialog(
                getTranslatedText(R.string.search_tooFewConditions),
                getTranslatedText(R.string.search_pleaseSelectAnotherCondition),
                null,
            )
        }
    }

    override fun onResult(taskResult: ResultHttpData?) {
        super.onResult(taskResult)
        // Replies other than a 200 keyword-list result are ignored after the base class has
        // handled them.
        if (taskResult == null || taskResult.rtnCode != 200 || taskResult.action != ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST) return
        if (taskResult.rtnCode == 200) {
            // rtnData is read as an array, and elements that are not KeywordData are dropped. A
            // missing or non-array value gives an empty list, which hides the suggestions.
            val keywordList = taskResult.rtnData
                .let { it as? Array<*> }
                .orEmpty()
                .filterIsInstance<KeywordData>()
                .toList()
            // The current overlay text is passed along with the keywords when the adapter's items
            // are built.
            updateKeywordResults(keywordList.toRelatedKeywordDataList(keyword))
        } else if (taskResult.rtnCode != -2) {
            showResultFailDialog(taskResult.rtnCode)
        }
    }

    /**
     * Shows msg in a tips dialog whose two callbacks do nothing.
     */
    override fun salaryDialogListener(msg: String?) {
        showCustomDialog(
            getTranslatedText(R.string.g_tips),
            msg,
            object : CustomDialogCallBack {
                override fun dataCallBack() {
                }

                override fun dataCallBack(editstr: String) {
                }
            },
            true,
        )
    }

    /**
     * Sets every translated label and hint on the main page and the overlay, then returns the same
     * binding, or null when there is no view.
     */
    private fun translatedTextOnView(): SearchWorkBinding?{
        binding?.apply {
            searchText.hint = getTranslatedText(R.string.home_keywordHint)
            tvHistory.text = getTranslatedText(R.string.search_historyRecords)
            workArea.text = getTranslatedText(R.string.search_areaSetup)
            workAreaText.text = getTranslatedText(R.string.g_pleaseSelect)
            workTreatment.text = getTranslatedText(R.string.search_workSalary)
            workTreatmentText.text = getTranslatedText(R.string.resume_nomatter)
            workTime.text = getTranslatedText(R.string.search_workShift)
            workTimeText.text = getTranslatedText(R.string.resume_nomatter)
            searchButtonClear.text = getTranslatedText(R.string.resume_clean)
            searchButton.text = getTranslatedText(R.string.search_search)
            moreJob.text = getTranslatedText(R.string.searchResult_advancedSearch)
            hotKeyword.text = getTranslatedText(R.string.search_popularSearch)
            keywordLayout.also {
                it.etSearchBar.hint = getTranslatedText(R.string.home_keywordHint)
                it.confirmSearchButton.text = getTranslatedText(R.string.g_sure)
                it.keywordRecord.text = getTranslatedText(R.string.search_keywordHistory)
                it.tvKeywordHistoryClear.text = getTranslatedText(R.string.resume_clean)
                it.checkKeywordRecordButton.text = getTranslatedText(R.string.home_viewKeywordHistory)
                it.searchTrendsList.text = getTranslatedText(R.string.home_popularSearchList)
            }
        }
        return binding
    }

    companion object {
        /**
         * Used both as the type stamped on a search and as the value passed to copy for the count
         * request.
         */
        private const val PART_TIME_WORK_TYPE = 6

        /**
         * Shared by the result listener registered in onCreate and the view data given to
         * SearchKeywordRecordFragment.
         */
        const val SEARCH_WORK_FRAGMENT_RESULT_REQUEST_KEY =
            "search_work_fragment_result_request_key"
    }
}
