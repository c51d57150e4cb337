/*
 * Drives the job-search tab. It keeps a working SearchData in mSearchData and mirrors it into
 * DataManager under SEARCH_DATA for the pages it opens. When resumed, it paints the category, duty
 * and area labels from that data. Every SearchData installed through setMSearchData gets an
 * onValueUpdated hook that feeds debounceGetTotalSearchCount, which relabels the search button
 * with the matching job count. A keyword layer overlays the form: typing asks ApiManager for
 * suggestions that return through onResult, and suggestion taps, history chips, trend chips and
 * the record page's fragment result all write the chosen keyword back. Searching saves keyword and
 * condition records before opening JobSearchResultFragment, and picker pages report their choices
 * back through searchPosition.
 */
package dorvovia.app1111.view.Search

import android.location.Location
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
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.utils.LogInfo
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.CustomLib.view.MultiPicker.MultiListData
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.TopKeywordData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.geocode.Address_components
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.R
import dorvovia.app1111.Data.RelatedKeywordData
import dorvovia.app1111.Data.SearchKeywordRecordViewData
import dorvovia.app1111.Data.toRelatedKeywordDataList
import dorvovia.app1111.DataEnum.SearchPageCode
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.KeywordSearchCallback
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.InterViewCallback.SearchRecordCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.SearchConditionManager
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper.RecordDataType
import dorvovia.app1111.core_lib.utils.LocationMethod
import dorvovia.app1111.databinding.SearchJobBinding
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.SearchParamHelper
import dorvovia.app1111.holder.HotKeywordDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.Data.SearchRecordData
import dorvovia.app1111.view.Search.SearchAdapter.RelatedKeywordAdapter
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment

import java.util.Locale
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * ###Definition: 搜尋工作Tab的頁面
 */

open class SearchJobFragment(var isNeedFocus: Boolean = false) : SearchBaseFragment(), SearchCallback, KeyWordListener,
    SearchRecordCallback, CustomDialogCallBack {

    /**
     * The same key is registered on the parent fragment in onCreate and handed to
     * SearchKeywordRecordFragment, so a keyword picked there comes back through that listener as
     * an "on_item_click" string.
     */
    companion object {
        const val SEARCH_JOB_FRAGMENT_RESULT_REQUEST_KEY = "search_job_fragment_result_request_key"
    }

    /**
     * Both callbacks point at this fragment once onCreateView runs. searchCallback is handed to
     * the position and area pickers, which answer through searchPosition, and customDialogCallBack
     * goes to the too-few-conditions dialog in searchJob.
     */
    private var customDialogCallBack: CustomDialogCallBack? = null
    private var searchCallback: SearchCallback? = null
    private var tvType: TextView? = null
    private var tvPosition: TextView? = null
    private var tvArea: TextView? = null
    /**
     * Collapsed keyword display on the main form. setCurrentKeyword, setKeyword and suggestion
     * taps keep it equal to mSearchData.keyword, and showKeywordLayout copies it back into the
     * editor when the layer opens.
     */
    private var searchText: TextView? = null
    private var keywordSearchBar: EditText? = null         //輸入搜尋內容的區塊
    private var removeKeyword: ImageView? = null           //刪除搜尋內容
    private var keywordResultList: RecyclerView? = null    //輸入搜尋內容匹配的選項
    private var btConfirm: TextView? = null                //點擊自動搜尋的輸入內容以外的選擇區塊
    private var history: LinearLayout? = null
    /**
     * Always installed through setMSearchData so it carries the count-refresh hook. searchJob and
     * onCreateView use !! on it, so it must be non-null once the view exists.
     */
    private var mSearchData: SearchData? = null
    private var hotKeyChip: ChipGroup? = null
    private var keyChip: ChipGroup? = null
    private var keywordDataList: ArrayList<KeywordData>? = null
    private var keyWordListener: KeyWordListener? = null
    /**
     * Area lookup table read from DataManager in onCreateView. When DataManager has none,
     * loadarealist is started and this stays an empty map, which is what Utils.addressName then
     * receives in the GPS branch of onResult.
     */
    private var listDataHashMap: HashMap<String, MultiListData> = HashMap()
    /**
     * Holds the single pending count request. Each new request, clear-all and onDestroyView cancel
     * it, so at most one delayed lookup is waiting at a time.
     */
    private var searchDebounceJob: Job? = null
    override val shouldEnableBackCallback: Boolean
        get() = true

    /**
     * Nulled in onDestroyView. Because binding is nullable, every view access below goes through
     * ?. and becomes a no-op once the view is gone.
     */
    private var _binding: SearchJobBinding? = null
    private val binding get() = _binding

    private val rootView get() = binding?.root

    //Keyword 相關
    private val keywordLayout get() = binding?.keywordLayout
    private val searchTrendsChipGroup get() = binding?.keywordLayout?.searchTrendsChipGroup
    private val keywordRecordLayoutGroup get() = binding?.keywordLayout?.keywordRecordLayoutGroup
    private val checkKeywordRecordButton get() = binding?.keywordLayout?.checkKeywordRecordButton

    /**
     * Registered in a property initializer, so it exists before the fragment is created, as
     * registerForActivityResult requires. Any single granted permission is enough to run
     * updateAreaFromCurrentLocation; only a result with every permission denied shows the dialog.
     */
    private val workAreaPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.values.any { it }) {
                updateAreaFromCurrentLocation()
            } else {
                displayLocationPermissionDialog()
            }
        }

    /**
     * Shared by the main form's buttons and dispatched on view id; a tap that Utils.canClickAgain
     * rejects is dropped before any branch runs.
     */
    private val onClickListener = View.OnClickListener {
        if (!Utils.canClickAgain()) return@OnClickListener
        when (it.id) {
            R.id.search_type_layout -> {
                // setMSearchData's hook skips isFromMapFilter, so this reset alone never triggers
                // a count request.
                mSearchData?.isFromMapFilter = false // 由 SearchJob 進入...
                setJobTypeSelectClick(mSearchData, tvType, 0, false)
            }
            R.id.search_work_layout -> {
                // The work-type list is a JSON string in preferences; when it is empty, or parses
                // to null, the tap opens nothing. The picker gets the current dutyList and reports
                // the selection back through searchPosition.
                if (PreferenceHelper.getWorkTypeList(1)
                        .isNotEmpty()
                ) {
                    val workDataList: ArrayList<BaseOptionType>? =
                        Gson().fromJson(
                            PreferenceHelper.getWorkTypeList(1),
                            object : TypeToken<ArrayList<BaseOptionType>>() {}.type
                        )
                    if (workDataList != null) {
                        SearchJobPositionFragment().apply {
                            setData(
                                workDataList,
                                mSearchData?.dutyList,
                                searchCallback,
                                1,
                                10
                            )
                        }.also {
                            hideAndGoToNextPage(it)
                        }
                    }
                }
            }

            // The area picker receives the SEARCH_DATA key and searchCallback, so its selection
            // comes back through searchPosition with the area tag.
            R.id.search_area_layout -> {
                //跳智能推薦區域選擇頁
                SearchJobAreaFragment.newInstanceWithMaxCount(
                    searchCallback,
                    DataManagerKey.SEARCH_DATA,
                    10
                ).also { hideAndGoToNextPage(it) }
            }
            R.id.image_area -> {
                //使用當前位置
                workAreaPermissionLauncher.launch(locationPermissions)
            }
            // The DataManager entry is refreshed before leaving so the advanced-search page reads
            // the conditions as they stand at this moment.
            R.id.more_job_layout -> {
                //跳智能推薦更多搜雅頁
                FirebaseAnalyticsManager.sendEvent(
                    this.getString(R.string.search_job_job_more),
                    CatchLogEvent.CLICK
                )
                DataManager.getInstance(baseActivity)
                    .setData(
                        DataManagerKey.SEARCH_DATA,
                        mSearchData
                    )
                val searchJobMoreFragment = SearchJobMoreFragment().apply {
                    setData(0)
                }
                gotoNextPage(searchJobMoreFragment)
            }
            R.id.search_button -> {
                //智能推薦搜雅
                searchJob()
            }
            // Clears the keyword in the working data and in the stored entry, then empties both
            // the collapsed display and the editor; emptying the editor fires its TextWatcher,
            // which hides the suggestion list.
            R.id.remove_keyword -> {
                mSearchData?.apply {
                    this.keyword = ""
                    //更新DataManager的搜尋資料
                    DataManager.getInstance(baseActivity).setData(
                        DataManagerKey.SEARCH_DATA,
                        mSearchData
                    )
                }
                searchText?.text = ""
                setKeywordSearchBarText("")
            }
            // Replaces the working data with a fresh SearchData, which also detaches the hook from
            // the old object, then resets all three labels to the no-matter text and the button to
            // its plain label. The pending count job is cancelled last, so a count still waiting
            // out its delay is dropped.
            R.id.search_button_clear -> {
                //全部清除
                setMSearchData(SearchData())
                //更新DataManager的搜尋資料
                DataManager.getInstance(baseActivity).setData(
                    DataManagerKey.SEARCH_DATA,
                    mSearchData
                )
                val noMatter = getTranslatedText(R.string.resume_nomatter)

                searchText?.text = ""
                setKeywordSearchBarText("")
                tvType?.text = noMatter
                tvPosition?.text = noMatter
                tvArea?.text = noMatter
                SearchHelper.isInputJobSearch = false
                binding?.searchButton?.text = getTranslatedText(R.string.search_search)
                searchDebounceJob?.cancel()
            }
            R.id.search_keyword -> {//關鍵字搜尋
                searchKeyword()
            }
            R.id.search_history -> {//搜尋紀錄
                hideAndGoToNextPage(
                    HistoricalRecordFragment.newInstance(
                        RecordDataType.SearchJob,
                        SearchPageCode.JOB_SEARCH
                    )
                )
            }
        }
    }

    /**
     * The registered callback is told (true, 51) when the keyword layer opens and (false, 51)
     * whenever it closes or a picker returns a condition.
     */
    fun setListener(keywordSearchCallback: KeywordSearchCallback?) {
        this.keywordSearchCallback = keywordSearchCallback
    }

    private var keywordSearchCallback: KeywordSearchCallback? = null

    /**
     * Swaps the search-bar frame between its focused and unfocused drawables. The text colour is
     * the same in both branches, and losing focus also hides the keyboard.
     */
    private val onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            searchBarLayout?.background =
                ContextCompat.getDrawable(
                    baseActivity,
                    R.drawable.search_hotkey_edit_background
                )
            keywordSearchBar?.setTextColor(
                ContextCompat.getColor(baseActivity, R.color.black_text_color)
            )
        } else {
            searchBarLayout?.background =
                ContextCompat.getDrawable(
                    baseActivity,
                    R.drawable.item_border_gray_40
                )
            keywordSearchBar?.setTextColor(
                ContextCompat.getColor(baseActivity, R.color.black_text_color)
            )
            Utils.hideKeyboard(baseActivity, rootView)
        }
    }

    //輸入搜尋內容匹配的選項 adapter
    private val keywordAdapter: RelatedKeywordAdapter by lazy {
        // Created lazily on first access from initKeywordSearch; tapping a suggestion commits it
        // through updateSearchKeywordView.
        RelatedKeywordAdapter(
            R.drawable.search_gray_16, R.color.core_search_text_secondary, R.color.blue_color,
        ) { keyword ->
            updateSearchKeywordView(keyword)
        }
    }

    // 下面搜尋
    // 鍵盤輸入搜尋相關
    private var keyword: String = ""
    private var searchBarLayout: ConstraintLayout? = null
    private var scrollView: HorizontalScrollView? = null
    /**
     * Mirrors the keyword layer's visibility; it is set only in showKeywordLayout and read by
     * handleOnBackPressed, which closes the layer before leaving the page.
     */
    private var isShowKeyword: Boolean = false //是否要顯示搜尋頁

    /**
     * Inflated with no parent, so the chip takes its layout parameters from whichever ChipGroup it
     * is later added to.
     */
    private fun createChip(): Chip {
        val chip = LayoutInflater.from(baseActivity)
            .inflate(R.layout.key_chip_layout, null, false) as Chip
        chip.apply {
            setChipBackgroundColorResource(R.color.chip_gray)
            setTextColor(ContextCompat.getColor(baseActivity, R.color.blue_green))
        }
        return chip
    }

    /**
     * Runs only when at least one condition is set: keyword, non-zero type, area codes or duty
     * codes. Otherwise it cancels any pending lookup and restores the plain button label. Each
     * call cancels the previous job and waits 100 ms, so edits 30 ms apart collapse into one
     * request issued 100 ms after the last edit. A total of 1234 renders as the search label
     * followed by " (1,234)" with locale grouping; -1 means no count and restores the plain label.
     */
    private fun debounceGetTotalSearchCount(data: SearchData) {
        if (data.keyword.isNotEmpty() || data.type != 0 || data.areaCodeListString.isNotEmpty()
            || data.dutyCodeListString.isNotEmpty()
        ) {
            searchDebounceJob?.cancel()
            searchDebounceJob = lifecycleScope.launch {
                try {
                    delay(100L)

                    // The fragment may have been detached during the delay, so the binding and
                    // string lookups run only while it is still added.
                    if (isAdded) {
                        SearchHelper.isInputJobSearch = true
                        SearchHelper.getJobSearchTotalCount(data) { total ->
                            // 取得職缺數量
                            if (total != -1) {
                                binding?.searchButton?.let { btn ->
                                    val searchText = getTranslatedText(R.string.search_search)
                                    btn.text = String.format(
                                        Locale.getDefault(),
                                        "%s (%,d)",
                                        searchText,
                                        total
                                    )
                                }
                            } else {
                                binding?.searchButton?.text =
                                    getTranslatedText(R.string.search_search)
                            }
                        }
                    }
                } catch (e: Throwable) {
                    // On the JVM, kotlinx.coroutines' CancellationException is this same
                    // java.util.concurrent type, so jobs cancelled by newer edits are not reported
                    // to Crashlytics.
                    if (e !is CancellationException) {
                        val exception =
                            Exception("debounceGetTotalSearchCount 記錄錯誤\n${e.message}\n${e.cause}")
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
                }
            }
        } else {
            searchDebounceJob?.cancel()
            binding?.searchButton?.text = getTranslatedText(R.string.search_search)
        }
    }

    /**
     * Rebuilds the keyword-history chips from the stored JSON list; an empty list hides the whole
     * history group. Any parse or inflate exception stops the rebuild and is only printed. Called
     * when the keyword layer opens and when the fragment is shown again.
     */
    private fun getRecordData() {
        try {
            val dataTypeRecordData =
                RecordDataType.getRecordData(RecordDataType.KeywordJob)
            val recordList: ArrayList<String?> =
                Gson().fromJson(
                    dataTypeRecordData,
                    object : TypeToken<ArrayList<String?>>() {}.type
                )

            if (recordList.size > 0) {
                keywordRecordLayoutGroup?.visibility = View.VISIBLE

                keyChip?.removeAllViews()
                keyChip?.visibility = View.VISIBLE

                // Each chip's click sends an analytics event whose name is formatted with the
                // chip's position in the stored list, then applies the keyword through setKeyword;
                // a null entry becomes an empty keyword.
                for (index in recordList.indices) {
                    val chip = LayoutInflater.from(baseActivity)
                        .inflate(R.layout.key_chip_layout, hotKeyChip, false) as Chip
                    chip.apply {
                        setChipBackgroundColorResource(R.color.chip_gray)
                        recordList[index].orEmpty().let { recordKeyword ->
                            text = recordKeyword
                            keyChip?.addView(this)
                            setOnClickListener {
                                baseActivity.getString(R.string.event_search_keyword_index_home)
                                    .format(index)
                                    .let { event ->
                                        FirebaseAnalyticsManager.sendEvent(
                                            event,
                                            CatchLogEvent.CLICK
                                        )
                                        FirebaseAnalyticsManager.sendGAEvent(event)
                                    }
                                setKeyword(recordKeyword)

                            }
                            keyChip?.minimumHeight = keyChip?.height ?: 0
                        }
                    }
                }
            } else {
                keywordRecordLayoutGroup?.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Wires the keyword layer. It must run after _binding is inflated, since keywordSearchBar,
     * keywordResultList, keyChip and the layer's clear icon are assigned only here.
     */
    private fun initKeywordSearch() {
        keywordSearchBar = binding?.keywordLayout?.etSearchBar
        // Any editor action, whatever its id, commits the typed text and starts the search;
        // returning true consumes the action.
        keywordSearchBar?.setOnEditorActionListener { _, _, _ ->
            setCurrentKeyword()
            searchJob()
            true
        }
        keywordSearchBar?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // The raw text goes into the keyword field on every change but reaches mSearchData
            // only through setCurrentKeyword or the editor action. Each non-blank change sends a
            // suggestion request with no debounce, answered in onResult; blank or whitespace-only
            // text hides both the clear icon and the list.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                keyword = s.toString()
                if (keyword.trim() != "") {
                    removeKeyword?.visibility = View.VISIBLE
                    ApiManager.getInstance().getKeywordsList(
                        ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST, keyword, userId, this@SearchJobFragment
                    )
                } else {
                    removeKeyword?.visibility = View.GONE
                    keywordResultList?.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // From here on the removeKeyword field refers to the layer's own clear icon; the main
        // form's clear icon is a separate local in onCreateView that goes through onClickListener.
        removeKeyword = binding?.keywordLayout?.ivSearchBarClear
        removeKeyword?.setOnClickListener {
            setKeywordSearchBarText("")
            removeKeyword?.visibility = View.GONE
        }
        searchBarLayout = binding?.keywordLayout?.searchBarContainer
        keywordSearchBar?.onFocusChangeListener = onFocusChangeListener
        keyChip = binding?.keywordLayout?.keywordRecordChip
        scrollView = binding?.keywordLayout?.scrollView
        // Confirm commits the typed keyword and closes the layer without searching, unlike the
        // editor action.
        btConfirm = binding?.keywordLayout?.confirmSearchButton
        btConfirm?.setOnClickListener {
            setCurrentKeyword()
        }

        // Saves an empty list as the keyword history and hides the group immediately rather than
        // rebuilding it.
        binding?.keywordLayout?.tvKeywordHistoryClear?.setOnClickListener {
            SearchHelper.saveSearchKeywordRecord(RecordDataType.KeywordJob, listOf())
            keywordRecordLayoutGroup?.visibility = View.GONE
            keyChip?.visibility = View.GONE
        }

        keywordResultList = binding?.keywordLayout?.rvKeywordSearchResult
        keywordResultList?.apply {
            layoutManager = LinearLayoutManager(baseActivity)
            itemAnimator = DefaultItemAnimator()
            adapter = keywordAdapter
        }
    }

    /**
     * Starts a search from a hot or trending keyword. The conditions are reset to a fresh
     * SearchData and the labels to no-matter, then the keyword's params are applied; a keyword
     * without params becomes a single ("keyword", msg) param. The resulting keyword and conditions
     * are saved as records before the results page opens with them.
     */
    private fun onHotKeywordChipClick(index: Int, topKey: TopKeywordData.Result.TopKey) {
        baseActivity.getString(R.string.search_job_hot_word, index).also {
            FirebaseAnalyticsManager.sendEvent(it, CatchLogEvent.CLICK)
        }
        setMSearchData(SearchData())
        DataManager.getInstance(baseActivity).setData(
            DataManagerKey.SEARCH_DATA,
            mSearchData
        )
        val noMatter = getTranslatedText(R.string.resume_nomatter)
        tvType?.text = noMatter
        tvPosition?.text = noMatter
        tvArea?.text = noMatter
        if (topKey.params.size > 0) {
            val range = 0 until topKey.params.size
            for (i in range) {
                mSearchData?.let {
                    SearchParamHelper.setKeySearchData(baseActivity, topKey.params, it)
                }
            }
        } else {
            val param =
                TopKeywordData.Result.TopKey.Param("keyword", topKey.msg)
            val params = ArrayList<TopKeywordData.Result.TopKey.Param>()
            params.add(param)
            mSearchData?.let {
                SearchParamHelper.setKeySearchData(baseActivity, params, it)
            }
        }

        SearchHelper.saveSearchKeywordRecord(RecordDataType.KeywordJob, mSearchData?.keyword.orEmpty())
        SearchHelper.saveSearchRecord(RecordDataType.SearchJob, mSearchData)
        gotoNextPage(JobSearchResultFragment.newInstance(mSearchData))
    }

    /**
     * Refuses to search only when keyword, area and duty are all empty and type is 0. Since
     * onCreateView starts fresh data at type 23, a first launch passes the type check even with
     * nothing else chosen. The !! calls rely on onCreateView having set mSearchData before any
     * click can arrive.
     */
    private fun searchJob() {
        // 關鍵字、職類、地區、工作類別皆未設定時不搜尋
        if (mSearchData?.keyword!!.isNotEmpty()
            || mSearchData?.type != 0
            || mSearchData?.areaCodeListString!!.isNotEmpty()
            || mSearchData?.dutyCodeListString!!.isNotEmpty()
        ) {
            SearchHelper.saveSearchKeywordRecord(RecordDataType.KeywordJob, mSearchData?.keyword ?: "")
            SearchHelper.saveSearchRecord(RecordDataType.SearchJob, mSearchData)
            // The analytics event uses the last entry returned by setRecordList, taken as the
            // record just saved.
            val searchRecordDataList: ArrayList<SearchRecordData> =
                setRecordList(RecordDataType.SearchJob)
            val position: Int = searchRecordDataList.size - 1
            getString(R.string.event_job_search_job_title).let {
                sendFirebaseSearch(
                    it,
                    searchRecordDataList[position],
                    false
                )
            }
            SearchHelper.isInputJobSearch = true
            gotoNextPage(JobSearchResultFragment.newInstance(mSearchData))
        } else {
            showCustomDialog(
                getTranslatedText(R.string.search_tooFewConditions),
                getTranslatedText(R.string.search_pleaseSelectAnotherCondition),
                customDialogCallBack, true
            )
        }
    }

    /**
     * Opens the keyword layer and shows the keyboard 200 ms later, after the layer's posted focus
     * request.
     */
    private fun searchKeyword() {
        //搜尋輸入關鍵字
        showKeywordLayout(true)
        showKeyBoard()
        keywordSearchCallback?.callBack(true, 51)
    }

    /**
     * Commits the raw typed text, untrimmed, as the keyword and closes the layer; no search is
     * started here.
     */
    private fun setCurrentKeyword() {
        showKeywordLayout(false)
        mSearchData?.keyword = keyword
        searchText?.text = keyword
        keywordSearchCallback?.callBack(false, 51)
    }

    /**
     * Only keywords with a non-empty params list get a hot chip; the others are inflated but never
     * added. The index still counts every keyword, so a skipped entry leaves a gap in the
     * analytics indexes.
     */
    private fun setHotKeyChip(topKeyList: List<TopKeywordData.Result.TopKey>) {
        topKeyList.forEachIndexed { index, topKey ->
            val chip = LayoutInflater.from(baseActivity)
                .inflate(R.layout.hot_keyword_chip_layout, hotKeyChip, false) as Chip
            chip.apply {
                text = topKey.msg
                setOnClickListener {
                    onHotKeywordChipClick(index, topKey)
                }
                if (topKey.params != null && topKey.params.size > 0) {
                    hotKeyChip?.addView(chip)
                }
            }
        }
    }

    /**
     * Used by history chips and by the record-page result. Setting the editor text fires its
     * TextWatcher, so a non-blank keyword also sends a suggestion request while the layer closes.
     */
    private fun setKeyword(keyword: String) {
        //recycler view點選頁面
        setKeywordSearchBarText(keyword)
        searchText?.text = keyword
        mSearchData?.keyword = keyword
        showKeywordLayout(false)
        keywordSearchCallback?.callBack(false, 51)
    }

    /**
     * Unlike setHotKeyChip, every keyword gets a trend chip, including those without params, whose
     * click falls into the single-keyword branch of onHotKeywordChipClick. The layer is closed
     * before the search starts.
     */
    private fun setKeywordRecordSearchTrends(topKeyList: List<TopKeywordData.Result.TopKey>) {
        topKeyList.forEachIndexed { index, topKey ->
            val chip = createChip()
            chip.apply {
                text = topKey.msg
                setOnClickListener {
                    showKeywordLayout(false)
                    keywordSearchCallback?.callBack(false, 51)
                    onHotKeywordChipClick(index, topKey)
                }
            }
            searchTrendsChipGroup?.addView(chip)
        }
    }

    /**
     * Setting text fires the editor's TextWatcher, so this also updates the keyword field and may
     * request suggestions; the cursor is then moved to the end.
     */
    private fun setKeywordSearchBarText(text: CharSequence) {
        keywordSearchBar?.setText(text)
        keywordSearchBar?.setSelection(text.length)
    }

    /**
     * The old object's hook is cleared first, so it stops triggering count requests once replaced.
     * The new value is a copy, so assignments to its properties here do not touch the instance
     * passed in; null leaves mSearchData null. The hook ignores isFromMapFilter and refreshes the
     * count only while DataManager holds a SEARCH_DATA entry.
     */
    private fun setMSearchData(data: SearchData?) {
        this.mSearchData?.apply {
            onValueUpdated = null //因為後面要直接複寫mSearchData 所以先把先前用的null解綁
        }
        this.mSearchData = data?.copy()?.apply {
            onValueUpdated = { propertyName ->
                // 取得總數
                if (propertyName != SearchData::isFromMapFilter.name) {
                    val dataInDm = DataManager.getInstance(baseActivity)
                        .getData(DataManagerKey.SEARCH_DATA)
                    if (dataInDm != null) {
                        debounceGetTotalSearchCount(this)
                    }
                }
            }
        }
    }

    // 延遲 200ms 後顯示鍵盤
    private fun showKeyBoard() {
        // Posts to the main looper rather than showing the keyboard at once, giving the
        // requestFocus posted by showKeywordLayout time to run.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(runnableShow, 200)
    }

    /**
     * Applies translated strings to the static labels; called from onViewCreated, after the
     * binding exists.
     */
    private fun translatedTextOnView() = binding?.apply {
        binding?.searchText?.hint = getTranslatedText(R.string.home_keywordHint)
        tvHistory.text = getTranslatedText(R.string.search_historyRecords)
        searchType.text = getTranslatedText(R.string.g_jobCategoryType)
        searchBarType.text = getTranslatedText(R.string.resume_nomatter)
        searchWork.text = getTranslatedText(R.string.resume_jobCategory)
        searchBarWork.text = getTranslatedText(R.string.resume_nomatter)
        searchArea.text = getTranslatedText(R.string.search_workRegion)
        searchBarArea.text = getTranslatedText(R.string.resume_nomatter)
        searchButtonClear.apply {
            text = getTranslatedText(R.string.resume_clean)
        }
        searchButton.apply {
            text = getTranslatedText(R.string.search_search)
        }
        moreJob.text = getTranslatedText(R.string.searchResult_advancedSearch)
        hotKeyword.text = getTranslatedText(R.string.search_popularSearch)

        keywordLayout?.apply {
            etSearchBar.hint = getTranslatedText(R.string.home_keywordHint)
            confirmSearchButton.text = getTranslatedText(R.string.g_sure)
            keywordRecord.text = getTranslatedText(R.string.search_keywordHistory)
            tvKeywordHistoryClear.text = getTranslatedText(R.string.resume_clean)
            checkKeywordRecordButton.text = getTranslatedText(R.string.home_viewKeywordHistory)
            searchTrendsList.text = getTranslatedText(R.string.home_popularSearchList)
        }
    }

    /**
     * 定位我現在的區域
     */
    private fun updateAreaFromCurrentLocation() = binding?.apply {
        // Runs in the view's lifecycle scope, so leaving the view cancels it; that cancellation is
        // rethrown rather than reported. A failed permission check takes the same failure path as
        // a location error. On success, the area conditions are replaced by the single area
        // resolved from the GPS fix and the city list in preferences, then stored in DataManager
        // and shown. Any other failure is recorded and shown as a toast.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // 檢查定位權限是否允許
                if (!checkLocationPermission()) {
                    throw IllegalStateException("無定位權限")
                }

                val locationResult = LocationMethod.getCurrentLocation(requireActivity())
                val location: Location = locationResult.onFailure {
                    throw IllegalStateException(it.toString())
                }.getOrThrow()
                val addressArray: ArrayList<BaseOptionType>? = Gson().fromJson(
                    PreferenceHelper.getCityList(),
                    object : TypeToken<ArrayList<BaseOptionType>>() {}.type
                )
                val v2GpsAddress = Utils.getCurrentAreaFromGPS(baseActivity, location, addressArray)

                mSearchData?.areaList = arrayListOf(v2GpsAddress)

                DataManager.getInstance(baseActivity)
                    .setData(DataManagerKey.SEARCH_DATA, mSearchData)

                updateWorkAreaState(listOf(v2GpsAddress))
            } catch (e: Throwable) {
                if (e is CancellationException) throw e
                Firebase.crashlytics.recordException(e)
                Toast.makeText(
                    baseActivity,
                    getTranslatedText(R.string.search_fetchLocationFailed),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    /**
     * The list is shown only when there is at least one suggestion, so an empty response hides it.
     */
    private fun updateKeywordResults(keywordList: List<RelatedKeywordData>) =
        keywordLayout?.apply {
            keywordAdapter.submitList(keywordList)
            rvKeywordSearchResult.isVisible = keywordList.isNotEmpty()
        }

    /**
     * Commits a tapped suggestion to the data, both text views and the editor, then closes the
     * layer.
     */
    private fun updateSearchKeywordView(text: String) {
        mSearchData?.keyword = text
        searchText?.text = text
        setKeywordSearchBarText(text)
        showKeywordLayout(false)
        keywordSearchCallback?.callBack(false, 51)
    }

    private fun updateWorkAreaState(cityList: List<BaseOptionType>) {
        tvArea?.text = getIndustryList(ArrayList(cityList), isNameType = true) ?: ""
    }

    /**
     * A response is dropped when the editor has become blank, but it is not otherwise matched to
     * the text that requested it. Suggestions are built from the KeywordData entries of the
     * returned array, and other element types are ignored. rtnCode -2 shows no dialog.
     */
    private fun handleKeywordSearchResult(resultHttpData: ResultHttpData) {
        if (resultHttpData.rtnCode == 200) {
            if (keyword.trim() == "") return
            val rtnData = resultHttpData.rtnData as? Array<*>
            // 輸入搜尋內容反映在MWJob
            val itemsCall = rtnData?.filterIsInstance<KeywordData>() ?: emptyList()
            val relatedKeywordDataList = itemsCall.toRelatedKeywordDataList(keyword)
            updateKeywordResults(relatedKeywordDataList)
        } else if (resultHttpData.rtnCode != -2) {
            showResultFailDialog(resultHttpData.rtnCode)
        }
    }

    /**
     * A null key is stored as an empty keyword, while the display is set to null text.
     */
    override fun KeyWordListener(key: String?) {
        searchText?.text = key
        mSearchData?.keyword = key ?: ""
    }

    /**
     * Records are sorted newest first, so pos 0 is the most recent search; an empty list returns
     * without doing anything. The chosen record's conditions go to DataManager and the results
     * page, and mSearchData is left unchanged.
     */
    override fun SearchRecordCallback(pos: Int) {
        val searchRecordDataList: ArrayList<SearchRecordData> =
            setRecordList(RecordDataType.SearchJob)
        if (searchRecordDataList.size == 0) {
            return
        }
        searchRecordDataList.sortWith { a1, a2 -> a2.time.compareTo(a1.time)!! }
        getString(R.string.event_job_search_job_title).let {
            sendFirebaseSearch(
                it,
                searchRecordDataList[pos],
                false
            )
        }

        DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA, searchRecordDataList[pos]?.searchData)
        gotoNextPage(JobSearchResultFragment.newInstance(searchRecordDataList[pos].searchData))
    }

    override fun SearchRecordDeleteCallback(pos: Int) {
    }

    override fun dataCallBack(editstr: String?) {
    }

    override fun dataCallBack() {
    }

    /**
     * While the keyword layer is open, back only closes it and notifies the callback; otherwise
     * the base class handles it.
     */
    override fun handleOnBackPressed() {
        if (isShowKeyword) {
            showKeywordLayout(false)
            keywordSearchCallback?.callBack(false, 51)
        } else {
            super.handleOnBackPressed()
        }
    }

    /**
     * The listener is attached to the parent fragment's result registry; with no parent fragment,
     * nothing is registered. Only bundles holding "on_item_click" are handled, and their string is
     * applied through setKeyword.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragment?.setFragmentResultListener(SEARCH_JOB_FRAGMENT_RESULT_REQUEST_KEY) { requestKey, bundle ->
            if (bundle.containsKey("on_item_click")) {
                val keywordDataString = bundle.getString("on_item_click", "")
                setKeyword(keywordDataString!!)
            }
        }
    }

    /**
     * Order matters here. The binding is inflated first, and initKeywordSearch assigns the layer's
     * views. mSearchData is then taken from DataManager, or created with type 23 and stored. Only
     * after that is the first count requested. The form's buttons all share onClickListener.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = SearchJobBinding.inflate(inflater, container, false)

        customDialogCallBack = this
        keyWordListener = this
        initKeywordSearch()
        searchCallback = this
        val cacheSearchData: SearchData? =
            DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_DATA) as SearchData?
        if (cacheSearchData != null) {
            setMSearchData(cacheSearchData)
        } else {
            // 無SearchData的時候，以 TYPE_ALL = 23 進行初始化。
            setMSearchData(SearchData())
            mSearchData?.type = 23
            //更新DataManager的搜尋資料
            DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA, mSearchData)
        }
        // Requested directly because setMSearchData only installs the hook; without this call the
        // button would show no count until the first change.
        debounceGetTotalSearchCount(mSearchData!!)

        //展開搜尋條件
        val searchTypeLayout: View? = binding?.searchTypeLayout

        //展開搜尋條件
        val searchWorkLayout: View? = binding?.searchWorkLayout

        //展開搜尋條件
        val searchAreaLayout: View? = binding?.searchAreaLayout

        //展開搜尋條件-職類
        tvType = binding?.searchBarType

        //展開搜尋條件-工作類別
        tvPosition = binding?.searchBarWork

        //展開搜尋條件-工作地區
        tvArea = binding?.searchBarArea

        //輸入搜尋內容的區塊
        val searchKeyword: RelativeLayout? = binding?.searchKeyword

        //推薦搜尋內容
        searchText = binding?.searchText

        //刪除搜尋內容
        val removeKeyword: ImageView? = binding?.removeKeyword
        // This local shadows the removeKeyword field, which initKeywordSearch already pointed at
        // the layer's clear icon.
        removeKeyword?.setOnClickListener(onClickListener)

        setSearchTextChange(searchText, removeKeyword, binding?.searchBarImg, searchKeyword)
        val usePositionArea: View? = binding?.imageArea
        usePositionArea?.setOnClickListener(onClickListener)

        //進階搜尋
        val moreJobLayout: View? = binding?.moreJobLayout

        //清除搜尋條件
        val searchButtonClear: TextView? = binding?.searchButtonClear

        //查看更多搜雅
        val searchButton: TextView? = binding?.searchButton

        //點選清除搜雅
        searchButtonClear?.setOnClickListener(onClickListener)

        //點選搜雅
        searchButton?.setOnClickListener(onClickListener)

        //搜尋紀錄
        history = binding?.searchHistory
        history?.setOnClickListener(onClickListener)

        //按進階搜尋
        moreJobLayout?.setOnClickListener(onClickListener)

        //展開搜尋條件
        searchTypeLayout?.setOnClickListener(onClickListener)

        //展開搜尋條件
        searchWorkLayout?.setOnClickListener(onClickListener)

        //展開搜尋條件
        searchAreaLayout?.setOnClickListener(onClickListener)

        //點選搜尋輸入關鍵字
        searchKeyword?.setOnClickListener(onClickListener)

        // A missing area table starts loadarealist and leaves listDataHashMap empty for this view.
        val listdatahashmap =
            DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_AREA_HASHMAP) as HashMap<String, MultiListData>?
        if (listdatahashmap == null) {
            SearchConditionManager.loadarealist(context)
        } else {
            listDataHashMap = listdatahashmap
        }
        return binding?.root
    }

    private val runnableShow = Runnable { Utils.showKeyboard(baseActivity) }
    /**
     * The hook is detached so a SearchData that outlives the view cannot reach the destroyed
     * binding; onCreateView reattaches one through setMSearchData when the view is rebuilt.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mSearchData?.apply {
            onValueUpdated = null
        }
        searchDebounceJob?.cancel()
        searchDebounceJob = null
        _binding = null
    }

    /**
     * Refreshes the keyword history whenever the fragment becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) getRecordData()
    }

    /**
     * Responses that are null or not 200 stop after super.onResult.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data == null || data.rtnCode != 200) return
        when (data.action) {
            ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST -> handleKeywordSearchResult(data)

            ApiAction.API_JOB_ACTION_GET_GPS_ADDRESS_LIST -> {
                val addressComponents = data.rtnData as Array<Address_components>
                var area = ""
                var city = ""
                var tempArea: BaseOptionType? = null
                if (addressComponents.isEmpty()) {
                    // 沒有抓到 area city, 跳錯誤訊息吧
                } else { // 有抓到, 開始解析這些數據
                    val address_components_List: ArrayList<Address_components> = ArrayList()
                    address_components_List.addAll(addressComponents.asList())
                    if (address_components_List.isNotEmpty()) {
                        // Scans the address components until both a level-3 area and a level-1
                        // city are found; the type match is a substring test on the types list's
                        // string form. For example, components typed administrative_area_level_1
                        // and then administrative_area_level_3 give the city first, then the area,
                        // and the loop stops at the second.
                        for (a in address_components_List) {
                            if (a.types.toString().contains("administrative_area_level_3")) {
                                area = a.long_name
                            } else if (a.types.toString()
                                    .contains("administrative_area_level_1")
                            ) {
                                city = a.long_name
                            }
                            if (area.isNotEmpty() && city.isNotEmpty()) {
                                LogInfo.e(
                                    TAG,
                                    "Get GPS location, Area: $area, City: $city"
                                )
                                break
                            }
                        }
                    }
                }

                // The label changes only when the detected area names a layer-3 option already in
                // areaList. If the area or city is missing, or areaList is empty, a toast reports
                // failure; when nothing matches, nothing is shown.
                if (area.isNotEmpty() && city.isNotEmpty() && (mSearchData?.areaList?.size ?: 0) > 0) {
                    //使用者常用地區 切所有地區
                    for (areaOption in mSearchData?.areaList.orEmpty()) {
                        // 3 為區域層級
                        if (areaOption.layer == 3 && areaOption.name == area) {
                            tempArea = areaOption
                            break
                        }
                    }
                    tempArea?.let {
                        val useAddress = Utils.addressName(it, listDataHashMap, DataManagerKey.SEARCH_DATA)
                        tvArea?.text = useAddress.toString()
                    }
                } else {
                    Toast.makeText(
                        context,
                        getTranslatedText(R.string.search_failedToGetLocation),
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }
            }
        }
    }

    /**
     * isNeedFocus is one-shot: the first resume opens the keyword layer and clears the flag.
     * Labels are rebuilt only when the base's allSearchConditionTypeData and mSearchData are both
     * present.
     */
    override fun onResume() {
        super.onResume()

        if (isNeedFocus) {
            isNeedFocus = false
            searchKeyword()
        }

        JobBaseFragment.mFragmentInt = 1
        if (allSearchConditionTypeData != null && mSearchData != null) {
            val roleList = ArrayList<BaseMenuType>()
            if (mSearchData != null && mSearchData?.type == 23) {
                roleList.add(
                    BaseMenuType(
                        mSearchData?.type!!,
                        getTranslatedText(R.string.searchResult_all)
                    )
                )
            } else {
                // Type is a bitmask here: the infix and binds tighter than >, so a role is kept
                // when (no and type) > 0. For type 6, roles 2 and 4 are kept and role 1 is not.
                for (roleMenuType in allSearchConditionTypeData.arrRole) {
                    if (roleMenuType.no and mSearchData!!.type > 0) {
                        roleList.add(roleMenuType)
                    }
                }
            }
            // The job-nature suffix follows. An xjt of "0" appends the all text in parentheses.
            // Otherwise xjt is read as comma-separated numbers, so "1,3" appends the descriptions
            // of options 1 and 3, comma-joined in parentheses, and no match appends nothing.
            var type = getTypeDesText(roleList.menuTranslate(), false).toString()
//      職務類別

            if (mSearchData?.xjt == "0") {
                type = "${type}(${getTranslatedText(R.string.searchResult_all)})"
            } else {
                val JobNatureDataList =
                    allSearchConditionTypeData.arrXJT
                if (!JobNatureDataList.isNullOrEmpty()) {
                    val jobNatureNoList =
                        mSearchData?.xjt?.split(",")?.filter { it.isNotBlank() }.orEmpty()
                    val selectedJobNatureList =
                        JobNatureDataList.filter { jobNatureNoList.contains(it.no.toString()) }

                    val jobNatureDesList = arrayListOf<BaseMenuType>()
                    for (jobNature in selectedJobNatureList) {
                        jobNatureDesList.add(jobNature)
                    }

                    jobNatureDesList.menuTranslate().let { jobNatureDesList ->
                        if (jobNatureDesList.isNotEmpty()) {
                            val desList = jobNatureDesList.map {
                                it.des
                            }.joinToString(",")
                            type = "${type}($desList)"
                        }
                    }
                }
            }

            val noMatter = getTranslatedText(R.string.resume_nomatter)
            // An empty role list shows no-matter instead of the built text.
            tvType?.text = if (roleList.isEmpty()) noMatter else type
            mSearchData?.dutyList?.apply {
                if (mSearchData?.dutyList != null) {
                    tvPosition?.text = getIndustryList(mSearchData?.dutyList)
                }
            }
            mSearchData?.areaList?.apply {
                if (mSearchData?.areaList != null) {
                    tvArea?.text = getIndustryList(mSearchData?.areaList, isNameType = true)
                }
            }
            mSearchData?.apply {
                // Setting the editor text fires its TextWatcher, so a non-blank stored keyword
                // sends a suggestion request on each resume.
                if (mSearchData?.keyword != null) {
                    searchText?.text = mSearchData?.keyword
                    keywordSearchBar!!.setText(mSearchData?.keyword)
                }
            }
        }
    }

    /**
     * hotKeyChip must be bound before the hot keywords arrive, since setHotKeyChip adds chips to
     * it. The layer starts closed, and the record button passes the request key, so a picked
     * keyword returns through the listener set in onCreate. The progress view stays until the hot
     * keywords arrive, and both chip groups are filled from the same list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()

        hotKeyChip = binding?.hotKeyKeywordChip

        //先是false 所以會close
        showKeywordLayout(isShowKeyword)
        checkKeywordRecordButton?.setOnClickListener {
            hideAndGoToNextPage(
                SearchKeywordRecordFragment.newInstance(
                    SearchKeywordRecordViewData(
                        SEARCH_JOB_FRAGMENT_RESULT_REQUEST_KEY,
                        RecordDataType.KeywordJob
                    )
                )
            )
        }
        showProgressView()
        HotKeywordDataHolder.INSTANCE.getJobHotKeywords { topKeys ->
            dismissProgressView()
            setHotKeyChip(topKeys)
            setKeywordRecordSearchTrends(topKeys)
        }
    }

    /**
     * Tag 1 sets duty conditions and tag 2 area conditions; a null list keeps the stored one but
     * blanks that label. Every tag ends by telling the callback the layer is closed and storing
     * the data in DataManager.
     */
    override fun searchPosition(tag: Int, data: ArrayList<BaseOptionType>?) {
        when (tag) {
            1 -> {
                if (data != null) {
                    mSearchData?.dutyList = data
                }
                tvPosition?.text = getIndustryList(data) ?: ""
            }

            2 -> {
                if (data != null) {
                    mSearchData?.areaList = data
                }
                tvArea?.text = getIndustryList(data, isNameType = true) ?: ""
            }

            else -> null
        }
        keywordSearchCallback?.callBack(false, 51)
        DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA, mSearchData)
    }

    /**
     * 改變搜尋頁面要textChange 連動的ui,需先讓editText重新set 會回來空字串
     */
    fun showKeywordLayout(show: Boolean) {
        // Opening focuses the editor through post, so the request runs after the visibility change
        // is handled. It then prefills the editor from the collapsed display, which fires the
        // TextWatcher, and reloads the history chips. Closing only hides the layer and leaves the
        // editor text as it is.
        isShowKeyword = show
        keywordLayout?.root?.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            keywordSearchBar?.apply { post { requestFocus() } }
            val searchKeyword = searchText?.text ?: ""
            setKeywordSearchBarText(searchKeyword)
            getRecordData()
        }
    }

}
