/*
 * Runs a company search form whose conditions are keyword, area, industry and company type, all
 * held in one SearchData that is written to DataManager under SEARCH_DATA_COMPANY when pickers or
 * clear actions change it, and read back in onCreateView. Each SearchData installed through
 * setMSearchData gets an onValueUpdated hook that starts a debounced count request, and the
 * returned total is shown in the search button label. A keyword overlay inside the same binding
 * sends a related-keyword request on each text change, receives the answer in onResult and lists
 * it through keywordAdapter. The overlay also shows saved keyword chips and trend chips, and hot
 * keywords from HotKeywordDataHolder fill both chip groups. Searching, hot chips and the advanced
 * link push a new page, and a GPS fix can replace the area condition.
 */
package dorvovia.app1111.view.Search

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
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.utils.LogInfo
import com.lorderel.CustomLib.view.MultiPicker.MultiListData
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CompanyListData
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
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.SearchConditionManager
import dorvovia.app1111.Utils.SheetMaxCount
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper.RecordDataType
import dorvovia.app1111.core_lib.utils.LocationMethod
import dorvovia.app1111.databinding.HotKeywordChipLayoutBinding
import dorvovia.app1111.databinding.KeyChipLayoutBinding
import dorvovia.app1111.databinding.SearchCompanyBinding
import dorvovia.app1111.databinding.ViewSearchKeywordBinding
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.SearchParamHelper
import dorvovia.app1111.holder.HotKeywordDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.Data.SearchRecordData
import dorvovia.app1111.view.Search.SearchAdapter.RelatedKeywordAdapter
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.CompanySearchListFragment

import java.util.Locale
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registers itself as keyWordListener in onCreateView and overrides handleOnBackPressed so that
 * Back closes the keyword overlay before leaving the page.
 */
class SearchCompanyFragment : SearchBaseFragment(), KeyWordListener {
    private var _binding: SearchCompanyBinding? = null
    /**
     * Null before onCreateView and after onDestroyView, which is why every view access below goes
     * through ?. instead of assuming a live view.
     */
    private val binding get() = _binding

    private var keywordSearchBar: EditText? = null
    private var keyChip: ChipGroup? = null
    private var hotKeyChip: ChipGroup? = null
    private var searchBarLayout: ConstraintLayout? = null
    private var scrollView: HorizontalScrollView? = null
    private var removeKeyword: ImageView? = null
    private var btConfirm: TextView? = null
    private var keywordResultList: RecyclerView? = null
    private var keyWordListener: KeyWordListener? = null
    /**
     * Mirrors whether the keyword overlay is visible; showKeywordLayout is the only writer, and
     * handleOnBackPressed and onViewCreated read it.
     */
    private var isShowKeyword = false
    private var keywordDataList: ArrayList<KeywordData>? = null
    private var callback: KeywordSearchCallback? = null
    private var topKeywordData: TopKeywordData? = null
    /**
     * Replace this only through setMSearchData, so the onValueUpdated hook moves to the new
     * instance and is detached from the old one.
     */
    private var mSearchData = SearchData()
    /**
     * Area lookup table passed to Utils.addressName when a GPS result is turned into an area
     * label; it stays empty for this view if the table was not yet cached when onCreateView ran.
     */
    private var listDataHashMap = HashMap<String, MultiListData>()
    private var tvArea: TextView? = null
    private var history: LinearLayout? = null
    private var tvIndustryCategory: TextView? = null
    private var tvcompanyType: TextView? = null
    private var searchText: TextView? = null
    private var searchCondition: RelativeLayout? = null
    /**
     * Latest raw text of the overlay search bar, updated on every change; it reaches mSearchData
     * only through setCurrentKeyword, so typing alone does not alter the search conditions.
     */
    private var keyword = ""
    /**
     * Only one count request may be pending; each new condition change cancels this job before
     * starting another.
     */
    private var searchDebounceJob: Job? = null
    /**
     * Declared as a field initializer so the launcher is registered before the fragment is
     * created, as the Activity Result API requires.
     */
    private val companyLocationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            val anyGranted = permissions.values.any { it }
            if (anyGranted) {
                updateAreaFromCurrentLocation()
            } else {
                displayLocationPermissionDialog()
            }
        }

    override val shouldEnableBackCallback: Boolean = true

    private var onClickListener =
        View.OnClickListener { v ->
            if (Utils.canClickAgain()) {
                when (v.id) {
                    R.id.search_area_layout -> {
                        // The area page reports back through searchCallback with position 2, which
                        // fills areaList and the area label.
                        val fragment = SearchJobAreaFragment.newInstanceWithMaxCount(searchCallback, DataManagerKey.SEARCH_DATA_COMPANY, SheetMaxCount.SearchCompany.COMPANY_AREA)
                        hideAndGoToNextPage(fragment)
                    }

                    R.id.image_area -> {
                        companyLocationPermissionLauncher.launch(locationPermissions)
                    }

                    R.id.industry_category_layout -> {
                        // Position 3 here must match the trade branch in searchCallback, which
                        // stores the chosen list in tradeList.
                        searchTypeAndTrade(PreferenceHelper.tradeList, mSearchData.tradeList, searchCallback, 3, SheetMaxCount.SearchCompany.COMPANY_INDUSTRY)
                    }

                    R.id.company_type_layout -> {
                        val data = ArrayList<BaseMenuType>()
                        var des = ArrayList<BaseMenuType>()
                        // The company-type sheet opens only once allSearchConditionTypeData and
                        // its attribute list are loaded; otherwise the tap does nothing.
                        if (allSearchConditionTypeData != null && allSearchConditionTypeData.arrAttribute != null) {
                            des.clear()
                            if (mSearchData.advancedData?.attributeList != null) {
                                des.addAll(mSearchData.advancedData.attributeList!!)
                            }
                            data.clear()
                            data.addAll(allSearchConditionTypeData.arrAttribute)
                            // Puts a "no matter" option with id 0 at index 0, ahead of the
                            // attribute list, so it appears first in the sheet.
                            data.add(0, BaseMenuType(0, getTranslatedText(R.string.resume_nomatter)))
                            setCustomBottomSheet(data, des, false, 1)
                            customBottomSheet.apply {
                                setBottomSheetTitle(getTranslatedText(R.string.search_companyNature))
                                // On confirm, the label is updated and the selection is read from
                                // the fragment-level des property, not from the local list built
                                // above, then stored in advancedData and written to DataManager
                                // before the sheet closes.
                                getCheckButton().setOnClickListener {
                                    setTvDesList(tvcompanyType)
                                    val advancedData = mSearchData.advancedData
                                    advancedData.attributeList = this@SearchCompanyFragment.des
                                    mSearchData.advancedData = advancedData
                                    DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
                                    dismiss()
                                }
                                show()
                            }
                        }
                    }

                    R.id.more_job_layout -> {
                        FirebaseAnalyticsManager.sendEvent(getString(R.string.search_job_company_more), CatchLogEvent.CLICK)
                        gotoNextPage(SearchCompanyMoreFragment())
                    }

                    R.id.search_button -> {
                        searchCompany()
                    }

                    R.id.remove_keyword -> {
                        mSearchData?.let {
                            it.keyword = ""
                            // Written to DataManager at once so the cleared keyword survives
                            // recreation of this view.
                            DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
                        }
                        searchText?.text = ""
                        setKeywordSearchBarText("")
                    }

                    R.id.search_button_clear -> {
                        // Swaps in a fresh SearchData, which detaches the count hook from the old
                        // object; the labels are then reset by hand because they are not bound to
                        // the data.
                        setMSearchData(SearchData())
                        DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
                        val areaStr = getTranslatedText(R.string.resume_nomatter)
                        searchText?.text = ""
                        setKeywordSearchBarText("")
                        tvArea?.text = areaStr
                        tvIndustryCategory?.text = areaStr
                        tvcompanyType?.text = getTranslatedText(R.string.g_pleaseSelect)
                        SearchHelper.isInputCompanySearch = false
                        binding?.searchButton?.text = getTranslatedText(R.string.search_search)
                        // Cancels any pending count, so a late total cannot overwrite the plain
                        // label set just above.
                        searchDebounceJob?.cancel()
                    }

                    R.id.search_keyword -> {
                        showKeywordLayout(true)
                        // The keyboard is posted with a delay, so it opens after the overlay has
                        // become visible and taken focus.
                        showKeyBoard()
                        callback?.callBack(true, 51)
                    }

                    R.id.search_history -> {
                        hideAndGoToNextPage(HistoricalRecordFragment.newInstance(RecordDataType.SearchCompany, SearchPageCode.COM_SEARCH))
                    }
                }
            }
        }

    /**
     * Positions 2 (area) and 3 (trade) require a non-null typeList because of the !! casts; any
     * other position changes nothing but still writes mSearchData to DataManager.
     */
    private val searchCallback =
        SearchCallback { pos, typeList ->
            when (pos) {
                2 -> {
                    mSearchData.areaList = typeList!!
                    // getIndustryList may return null, and an empty label is shown then.
                    tvArea?.text = getIndustryList(typeList, null, true) ?: ""
                }

                3 -> {
                    mSearchData.tradeList = typeList!!
                    tvIndustryCategory?.text = getIndustryList(typeList) ?: ""
                }
            }
            DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
        }

    /**
     * Swaps the search bar background with focus, and hides the keyboard when focus leaves the
     * bar.
     */
    private val onFocusChangeListener: View.OnFocusChangeListener =
        View.OnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                searchBarLayout?.background = ContextCompat.getDrawable(baseActivity, R.drawable.search_hotkey_edit_background)
                keywordSearchBar?.setTextColor(ContextCompat.getColor(baseActivity, R.color.black_text_color))
            } else {
                searchBarLayout?.background = ContextCompat.getDrawable(baseActivity, R.drawable.item_border_gray_40)
                keywordSearchBar?.setTextColor(ContextCompat.getColor(baseActivity, R.color.black_text_color))
                Utils.hideKeyboard(baseActivity, rootView)
            }
        }

    /**
     * Inflated without a parent, so the chip gets its layout params from the ChipGroup it is later
     * added to; used for the trend chips.
     */
    private fun createChip(): Chip {
        return (LayoutInflater.from(baseActivity).inflate(R.layout.key_chip_layout, null, false) as Chip).apply {
            setChipBackgroundColorResource(R.color.chip_gray)
            setTextColor(ContextCompat.getColor(baseActivity, R.color.blue_green))
        }
    }

    /**
     * Skips the request and resets the label when all four conditions are empty. Otherwise each
     * call cancels the previous job and waits 100 ms, so for updates at 0, 30 and 60 ms only the
     * job started at 60 ms survives and it queries at about 160 ms.
     */
    private fun debounceGetTotalSearchCount(data: SearchData) {
        if (data.keyword.isNotEmpty() || data.areaCodeListString.isNotEmpty() || data.tradeCodeListString.isNotEmpty() || data.advancedData.attributeCodeListString.isNotEmpty()) {
            searchDebounceJob?.cancel()
            searchDebounceJob =
                lifecycleScope.launch {
                    try {
                        delay(100L)
                        // The fragment may have been detached during the delay, and baseActivity
                        // is needed for the request.
                        if (isAdded) {
                            SearchHelper.isInputCompanySearch = true
                            SearchHelper.getCompanySearchTotalCount(baseActivity, data) { total ->
                                if (total != -1) {
                                    // With a total of 12345 under an English locale the label
                                    // reads as the translated search word followed by " (12,345)";
                                    // a total of -1 falls back to the plain label.
                                    binding?.searchButton?.text = String.format(Locale.getDefault(), "%s (%,d)", getTranslatedText(R.string.search_search), total)
                                } else {
                                    binding?.searchButton?.text = getTranslatedText(R.string.search_search)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // Cancellation is expected whenever a newer update or onDestroyView
                        // cancels the job, so it is not recorded; any other failure is sent to
                        // Crashlytics.
                        if (e !is CancellationException) FirebaseCrashlytics.getInstance().recordException(Exception("debounceGetTotalSearchCount 記錄錯誤\n${e.message}\n${e.cause}"))
                    }
                }
        } else {
            binding?.searchButton?.text = getTranslatedText(R.string.search_search)
        }
    }

    fun clearFocus() {
        // Valid only after initKeywordSearch has run in onViewCreated; before that
        // keywordSearchBar is null and the !! throws.
        keywordSearchBar!!.clearFocus()
    }

    override fun handleOnBackPressed() {
        // While the overlay is open, Back closes it and notifies the callback instead of leaving
        // the page.
        if (isShowKeyword) {
            showKeywordLayout(false)
            callback?.callBack(false, 51)
        } else {
            super.handleOnBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Listens on the parent fragment under the key that onViewCreated passes to
        // SearchKeywordRecordFragment; a bundle with "on_item_click" sets that string as the
        // keyword. Without a parent fragment no listener is registered.
        parentFragment?.setFragmentResultListener(SEARCH_COMPANY_FRAGMENT_RESULT_REQUEST_KEY) { requestKey, bundle ->
            if (bundle.containsKey("on_item_click")) {
                setKeyword(bundle.getString("on_item_click", "")!!)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = SearchCompanyBinding.inflate(inflater, container, false)
        keyWordListener = this
        // Restores conditions kept from an earlier visit, or creates and stores an empty set so
        // later reads of the key find data.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_DATA_COMPANY) != null) {
            setMSearchData(DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_DATA_COMPANY) as SearchData)
        } else {
            setMSearchData(SearchData())
            DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
        }
        // Marks the search as a company search, which the history records depend on.
        mSearchData.historyType = SearchData.Group.COMPANY
        val searchButtonClear = binding?.searchButtonClear
        val searchButton = binding?.searchButton
        val moreJobLayout = binding?.moreJobLayout
        val industryCategoryLayout = binding?.industryCategoryLayout
        val companyTypeLayout = binding?.companyTypeLayout
        val searchAreaLayout = binding?.searchAreaLayout
        val searchKeyword = binding?.searchKeyword
        searchCondition = binding?.searchCondition
        val locationPick = binding?.imageArea
        locationPick?.setOnClickListener(onClickListener)
        searchText = binding?.searchText
        val removeKeyword = binding?.removeKeyword
        removeKeyword?.setOnClickListener(onClickListener)
        val searchBarImg = binding?.searchBarImg
        setSearchTextChange(searchText, removeKeyword, searchBarImg, searchKeyword)
        searchButtonClear?.setOnClickListener(onClickListener)
        searchButton?.setOnClickListener(onClickListener)
        history = binding?.searchHistory
        history?.setOnClickListener(onClickListener)
        tvArea = binding?.searchBarArea
        tvIndustryCategory = binding?.industryCategoryText
        tvcompanyType = binding?.companyTypeText
        moreJobLayout?.setOnClickListener(onClickListener)
        searchAreaLayout?.setOnClickListener(onClickListener)
        industryCategoryLayout?.setOnClickListener(onClickListener)
        companyTypeLayout?.setOnClickListener(onClickListener)
        searchKeyword?.setOnClickListener(onClickListener)
        // When the area table is not yet cached, a load is started and listDataHashMap keeps its
        // empty initial value for this view.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_AREA_HASHMAP) == null) {
            SearchConditionManager.loadarealist(context)
        } else {
            listDataHashMap =
                DataManager.getInstance(
                    baseActivity,
                ).getData(DataManagerKey.SEARCH_AREA_HASHMAP) as HashMap<String, MultiListData>
        }

        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.HOT_KEYWORD) != null) {
            topKeywordData = DataManager.getInstance(baseActivity).getData(DataManagerKey.HOT_KEYWORD) as TopKeywordData
        }
        // Must be assigned before onViewCreated, because setHotKeyChip adds chips to this group.
        hotKeyChip = binding?.hotKeyKeywordChip
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a pending count so no request starts after the view is gone.
        searchDebounceJob?.cancel()
        searchDebounceJob = null
        _binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Rebuilds the keyword record chips whenever the page is shown again, since another
            // page may have added or cleared records.
            getRecordData()
        }
    }

    override fun onResult(result: ResultHttpData?) {
        super.onResult(result)
        if (result?.rtnCode == 200) {
            // Walks the address components and takes administrative_area_level_3 as the area and
            // level_1 as the city, stopping as soon as both are found.
            if (result.action == ApiAction.API_JOB_ACTION_GET_GPS_ADDRESS_LIST) {
                val addressComponent = result.rtnData as Array<Address_components>
                var area = ""
                var city = ""
                if (addressComponent.isNotEmpty()) {
                    for (item in addressComponent) {
                        val type = item.types.toString()
                        if (type.contains("administrative_area_level_3")) {
                            area = item.long_name // 取得區域
                        } else if (type.contains("administrative_area_level_1")) {
                            city = item.long_name // 取得縣市
                        }
                        if (area.isNotEmpty() && city.isNotEmpty()) {
                            LogInfo.e(TAG, "Get GPS location, Area: $area, City: $city")
                            break
                        }
                    }
                }
                var baseOptionType: BaseOptionType? = null
                // Only an existing layer-3 entry of areaList with the same name is used, and if
                // none matches the label is left unchanged. The toast appears only when the area
                // or city is missing or areaList is empty.
                if (area.isNotEmpty() && city.isNotEmpty() && mSearchData.areaList.isNotEmpty()) {
                    for (item in mSearchData.areaList) {
                        if (item.layer == 3 && item.name == area) {
                            baseOptionType = item
                            break
                        }
                    }
                    if (baseOptionType != null) {
                        val sb = Utils.addressName(baseOptionType, listDataHashMap, DataManagerKey.SEARCH_DATA_COMPANY)
                        tvArea?.text = sb.toString()
                    }
                } else {
                    Toast.makeText(context, getTranslatedText(R.string.search_failedToGetLocation), Toast.LENGTH_SHORT).show()
                }
            }
        }
        // Answer to the suggestion request sent from the search bar TextWatcher; codes -5 and -2
        // are passed over without a dialog.
        if (result != null && result.tag == ApiAction.API_JOB_ACTION_SEARCH_COMPANY) {
            if (result.rtnCode == 200) {
                if (result.rtnData != null) {
                    val resultData = result.rtnData as CompanyListData
                    val gson = Gson()
                    val json = gson.toJson(resultData)
                    // Built with the fragment's current typed keyword, which may already be newer
                    // than the keyword that started this request.
                    val data = resultData.toRelatedKeywordDataList(keyword)
                    updateKeywordResults(data)
                }
            } else if (result.rtnCode != -5 && result.rtnCode != -2) {
                showResultFailDialog(result.rtnCode)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Repaints the four condition labels from mSearchData, but only once
        // allSearchConditionTypeData is available.
        if (allSearchConditionTypeData != null && mSearchData != null) {
            if (mSearchData.areaList != null) {
                tvArea?.text = getIndustryList(mSearchData.areaList, null, true)
            }
            if (mSearchData.tradeList != null) {
                tvIndustryCategory?.text = getIndustryList(mSearchData.tradeList)
            }
            if (mSearchData.advancedData.attributeList != null) {
                tvcompanyType?.text = getDesText(mSearchData.advancedData.attributeList)
            }
            if (mSearchData.keyword != null) {
                searchText?.text = mSearchData.keyword
                setKeywordSearchBarText(mSearchData.keyword)
                // Puts the cursor after the restored keyword instead of at the start.
                keywordSearchBar?.setSelection(mSearchData.keyword.length)
            }
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Texts are translated first, then initKeywordSearch wires the overlay and loads saved
        // chips, and only then is the stored overlay visibility applied, since showKeywordLayout
        // needs keywordSearchBar.
        translatedTextOnView()
        initKeywordSearch()
        showKeywordLayout(isShowKeyword)

        checkKeywordRecordButton?.setOnClickListener {
            hideAndGoToNextPage(SearchKeywordRecordFragment.newInstance(SearchKeywordRecordViewData(SEARCH_COMPANY_FRAGMENT_RESULT_REQUEST_KEY, RecordDataType.KeywordCompany)))
        }

        // The progress view stays until hot keywords arrive, and one result fills both the hot
        // chip group and the overlay trend chips.
        showProgressView()
        HotKeywordDataHolder.INSTANCE.getCompanyHotKeywords { data ->
            dismissProgressView()
            setHotKeyChip(data)
            setKeywordRecordSearchTrends(data)
        }
    }

    override fun KeyWordListener(key: String?) {
        searchText?.text = key
        // A null key is stored as an empty keyword.
        mSearchData.keyword = key ?: ""
    }

    private fun showKeyBoard() {
        // Runs runnableShow after 100 ms on the main looper, giving the focused overlay time to
        // attach before the keyboard is requested.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(runnableShow, 100) // 延遲 100 毫秒後執行
    }

    private val runnableShow =
        Runnable {
            Utils.showKeyboard(baseActivity)
        }

    /**
     * The callback receives a visibility flag and a numeric code each time the overlay opens,
     * closes or commits a keyword.
     */
    fun setListener(callback: KeywordSearchCallback?) {
        this.callback = callback
    }

    private val checkKeywordRecordButton: TextView?
        get() {
            return binding?.keywordLayout?.checkKeywordRecordButton
        }

    private val keywordLayout: ViewSearchKeywordBinding?
        get() {
            return binding?.keywordLayout
        }

    private val keywordRecordLayoutGroup: Group?
        get() {
            return binding?.keywordLayout?.keywordRecordLayoutGroup
        }

    /**
     * Reads the saved company keywords as a JSON string list; missing or malformed JSON leaves the
     * list empty, which hides the record group.
     */
    private fun getRecordData() {
        val keywordRecord =
            if (RecordDataType.getRecordData(RecordDataType.KeywordCompany) != null) {
                RecordDataType.getRecordData(RecordDataType.KeywordCompany)
            } else {
                null
            }
        var keywordList = ArrayList<String>()
        if (keywordRecord != null) {
            try {
                val type = object : TypeToken<ArrayList<String>>() {}.type
                keywordList = Gson().fromJson(keywordRecord, type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (keywordList.size > 0) {
            keywordRecordLayoutGroup?.visibility = View.VISIBLE
            keyChip?.removeAllViews()
            keyChip?.visibility = View.VISIBLE
            // One chip per saved keyword, and its index goes into the analytics event name, so the
            // third chip reports 2.
            for (i in 0..<keywordList.size) {
                baseActivity?.let {
                    KeyChipLayoutBinding.inflate(LayoutInflater.from(baseActivity), hotKeyChip, false).chip.apply {
                        setChipBackgroundColorResource(R.color.chip_gray)
                        val keywordText = keywordList[i] ?: ""
                        text = keywordText
                        keyChip?.addView(this)
                        setOnClickListener {
                            val eventName = String.format(getString(R.string.event_search_keyword_index_home), i)
                            FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
                            FirebaseAnalyticsManager.sendGAEvent(eventName)
                            setKeyword(keywordText)
                        }
                        // Pins the group's minimum height to its height at this moment, so the
                        // next rebuild after removeAllViews does not let it shrink below that
                        // height.
                        keyChip?.let { chipGroup -> chipGroup.minimumHeight = chipGroup.height }
                    }
                }
            }
        } else {
            keywordRecordLayoutGroup?.visibility = View.GONE
        }
    }

    private val rootView
        get() = binding?.root

    private val searchTrendsChipGroup: ChipGroup?
        get() {
            return binding?.keywordLayout?.searchTrendsChipGroup
        }

    /**
     * Requires a live binding; it wires the overlay's search bar, clear icon, confirm button,
     * history clear action and suggestion list, then loads the saved keyword chips.
     */
    private fun initKeywordSearch() {
        keywordSearchBar = keywordLayout?.etSearchBar
        keywordSearchBar?.let { searchBar ->
            searchBar.setOnEditorActionListener { _, actionId, _ ->
                setCurrentKeyword()
                searchCompany()
                true
            }
            searchBar.addTextChangedListener(
                object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence,
                        start: Int,
                        count: Int,
                        after: Int,
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence,
                        start: Int,
                        before: Int,
                        count: Int,
                    ) {
                        // Each non-blank change sends a page-1 suggestion request with fieldSort 1
                        // straight away, with no debounce; the answer comes back through onResult.
                        // Blank text hides the clear icon and the suggestion list.
                        keyword = s.toString()
                        if (keyword.trim() != "") {
                            removeKeyword?.visibility = View.VISIBLE
                            val data =
                                com.lorderel.api.data.JobData
                                    .SearchData()
                            data.historyType = SearchData.Group.COMPANY
                            data.fieldSort = 1
                            data.keyword = keyword
                            ApiManager
                                .getInstance()
                                .getCompanyDataList(
                                    ApiAction.API_JOB_ACTION_SEARCH_COMPANY,
                                    data,
                                    1,
                                    getUserData(),
                                    this@SearchCompanyFragment,
                                )
                        } else {
                            removeKeyword?.visibility = View.GONE
                            keywordResultList?.visibility = View.GONE
                        }
                    }

                    override fun afterTextChanged(editable: Editable) {
                    }
                },
            )
        }
        // This field points to the overlay's clear icon; the main form's remove_keyword button is
        // handled only through onClickListener.
        removeKeyword = keywordLayout?.ivSearchBarClear
        removeKeyword?.run {
            setOnClickListener {
                setKeywordSearchBarText("")
                removeKeyword?.visibility = View.GONE
            }
        }
        searchBarLayout = keywordLayout?.searchBarContainer
        keywordSearchBar?.onFocusChangeListener = this@SearchCompanyFragment.onFocusChangeListener
        keyChip = keywordLayout?.keywordRecordChip
        btConfirm = keywordLayout?.confirmSearchButton
        // Confirm commits the typed keyword and closes the overlay, but it does not start a
        // search.
        btConfirm?.setOnClickListener {
            setCurrentKeyword()
        }
        keywordLayout?.tvKeywordHistoryClear?.setOnClickListener {
            // Removes all saved company keywords and hides both the record group and its chips.
            removeAllRecord(RecordDataType.KeywordCompany)
            keywordRecordLayoutGroup?.visibility = View.GONE
            keyChip?.visibility = View.GONE
        }
        scrollView = keywordLayout?.scrollView
        keywordResultList = keywordLayout?.rvKeywordSearchResult
        keywordResultList?.layoutManager = LinearLayoutManager(baseActivity)
        keywordResultList?.itemAnimator = DefaultItemAnimator()
        // The first access here creates the lazy keywordAdapter.
        keywordResultList?.adapter = keywordAdapter
        getRecordData()
    }

    private fun searchCompany() {
        // At least one condition must be set; otherwise a dialog asks for more conditions and
        // nothing is saved.
        if (mSearchData.keyword.isNotEmpty() || mSearchData.areaCodeListString.isNotEmpty() || mSearchData.tradeCodeListString.isNotEmpty() || mSearchData.advancedData.attributeCodeListString.isNotEmpty()) {
            SearchHelper.saveSearchKeywordRecord(RecordDataType.KeywordCompany, mSearchData.keyword)
            SearchHelper.saveSearchRecord(RecordDataType.SearchCompany, mSearchData)
            val recordList: ArrayList<SearchRecordData> = setRecordList(RecordDataType.SearchCompany)
            // The analytics event uses the last entry of the record list read back after the save,
            // so it relies on that list not being empty.
            sendFirebaseSearch(getString(R.string.event_job_search_company_title), recordList[recordList.size - 1], true)
            val companySearchFragment = CompanySearchListFragment()
            companySearchFragment.setData(mSearchData, false)
            SearchHelper.isInputCompanySearch = true
            gotoNextPage(companySearchFragment)
        } else {
            showCustomDialog(
                getTranslatedText(R.string.search_tooFewConditions),
                getTranslatedText(R.string.search_pleaseSelectAnotherCondition),
                null,
            )
        }
    }

    /**
     * Commits the overlay text to mSearchData and the form label, then closes the overlay.
     */
    private fun setCurrentKeyword() {
        showKeywordLayout(false)
        mSearchData.keyword = keyword
        searchText?.text = keyword
        callback?.callBack(false, 53)
    }

    /**
     * Drops every current condition, then fills mSearchData from the chip's params, or from its
     * message as a keyword when it has no params. It saves a record and opens the results page
     * with the third setData flag set, without the minimum-condition check that searchCompany
     * applies.
     */
    private fun onHotKeywordChipClick(
        i: Int,
        topKey: TopKeywordData.Result.TopKey,
    ) {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.search_job_hot_word, i), CatchLogEvent.CLICK)
        setMSearchData(SearchData())
        DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
        // 地區 清除
        val areaStr = getTranslatedText(R.string.resume_nomatter)
        tvArea?.text = areaStr
        tvIndustryCategory?.text = areaStr
        if (topKey.params.size > 0) {
            for (i in 0..<topKey.params.size) {
                SearchParamHelper.setKeySearchData(baseActivity, topKey.params, mSearchData)
            }
        } else {
            // 塞入參數
            val param =
                TopKeywordData.Result.TopKey.Param(
                    "keyword",
                    topKey.msg,
                )
            val params: MutableList<TopKeywordData.Result.TopKey.Param> =
                ArrayList<TopKeywordData.Result.TopKey.Param>()
            params.add(param)
            SearchParamHelper.setKeySearchData(baseActivity, params, mSearchData)
        }

        SearchHelper.saveSearchRecord(RecordDataType.SearchCompany, mSearchData)
        val companySearchFragment = CompanySearchListFragment()
        companySearchFragment.setData(mSearchData, false, true)
        gotoNextPage(companySearchFragment)
    }

    /**
     * Chips are created for every entry but added only when they have params, while the index
     * comes from the full list: for [A without params, B with params] only B is shown and it
     * reports index 1.
     */
    private fun setHotKeyChip(topKeyList: List<TopKeywordData.Result.TopKey>) {
        for ((i, topKey) in topKeyList.withIndex()) {
            baseActivity?.let {
                HotKeywordChipLayoutBinding.inflate(LayoutInflater.from(baseActivity), hotKeyChip, false).chip.apply {
                    text = topKey.msg
                    setOnClickListener {
                        onHotKeywordChipClick(i, topKey)
                    }
                    if (topKey.params != null && topKey.params.size > 0) {
                        hotKeyChip?.addView(this)
                    }
                }
            }
        }
    }

    /**
     * Every entry becomes a trend chip; a tap first closes the overlay and notifies the callback,
     * then runs the same flow as a hot chip.
     */
    private fun setKeywordRecordSearchTrends(topKeyList: List<TopKeywordData.Result.TopKey>) {
        for ((i, topKey) in topKeyList.withIndex()) {
            val chip = createChip()
            chip.text = topKey.msg
            chip.setOnClickListener {
                showKeywordLayout(false)
                callback?.callBack(false, 51)
                onHotKeywordChipClick(i, topKey)
            }
            searchTrendsChipGroup?.addView(chip)
        }
    }

    /**
     * setText fires the TextWatcher, so a non-blank value here also sends a suggestion request.
     */
    private fun setKeywordSearchBarText(keyword: CharSequence) {
        keywordSearchBar?.setText(keyword)
        keywordSearchBar?.setSelection(keyword.length)
    }

    /**
     * Used for keywords chosen from saved chips or from the record page; it fills both text fields
     * and mSearchData and closes the overlay.
     */
    private fun setKeyword(keyword: String) {
        setKeywordSearchBarText(keyword)
        searchText?.text = keyword
        mSearchData.keyword = keyword
        showKeywordLayout(false)
        callback?.callBack(false, 53)
    }

    /**
     * Unhooks the old object, then stores value.copy() rather than value itself and hooks the
     * copy. The hook captures the copy, so count requests always use the data that raised the
     * update.
     */
    private fun setMSearchData(value: SearchData) {
        mSearchData.onValueUpdated = null
        val newSearchData = value.copy()
        newSearchData.onValueUpdated = { propertyName ->
            debounceGetTotalSearchCount(newSearchData)
        }
        mSearchData = newSearchData
    }

    /**
     * Sets every static label and hint in the form and the overlay from getTranslatedText;
     * onViewCreated calls it after the binding exists.
     */
    private fun translatedTextOnView() =
        binding?.apply {
            searchText.hint = getTranslatedText(R.string.home_keywordHint)
            tvHistory.text = getTranslatedText(R.string.search_historyRecords)
            searchArea.text = getTranslatedText(R.string.search_companyLocation)
            searchBarArea.hint = getTranslatedText(R.string.resume_nomatter)
            searchBarArea.text = getTranslatedText(R.string.resume_nomatter)
            industryCategory.text = getTranslatedText(R.string.search_companyIndustry)
            industryCategoryText.hint = getTranslatedText(R.string.resume_nomatter)
            industryCategoryText.text = getTranslatedText(R.string.resume_nomatter)
            companyType.text = getTranslatedText(R.string.search_companyNature)
            companyTypeText.text = getTranslatedText(R.string.g_pleaseSelect)
            searchButtonClear.text = getTranslatedText(R.string.resume_clean)
            searchButton.text = getTranslatedText(R.string.search_search)
            moreJob.text = getTranslatedText(R.string.searchResult_advancedSearch)
            hotKeyword.text = getTranslatedText(R.string.search_popularSearch)
            keywordLayout.apply {
                etSearchBar.hint = getTranslatedText(R.string.home_keywordHint)
                confirmSearchButton.text = getTranslatedText(R.string.g_sure)
                keywordRecord.text = getTranslatedText(R.string.search_keywordHistory)
                tvKeywordHistoryClear.text = getTranslatedText(R.string.resume_clean)
                checkKeywordRecordButton.text = getTranslatedText(R.string.home_viewKeywordHistory)
                searchTrendsList.text = getTranslatedText(R.string.home_popularSearchList)
            }
        }

    /**
     * Runs in the view lifecycle scope, so leaving the view cancels it; cancellation is rethrown,
     * and any other failure is recorded and shown as a toast.
     */
    private fun updateAreaFromCurrentLocation() {
        binding?.apply {
            viewLifecycleOwner.lifecycleScope.launch {
                try {
                    // Checks permission again, because this coroutine runs after the launcher
                    // callback and permission may have changed meanwhile.
                    if (!checkLocationPermission()) throw IllegalStateException("無定位權限")
                    val location = LocationMethod.getCurrentLocation(requireActivity()).getOrElse { throw IllegalStateException(it.toString()) }
                    val cityList: ArrayList<BaseOptionType> = Gson().fromJson(PreferenceHelper.cityList, object : TypeToken<ArrayList<BaseOptionType>>() {}.type)
                    val selectedOption: BaseOptionType = Utils.getCurrentAreaFromGPS(baseActivity, location, cityList)
                    // The GPS result replaces all chosen areas with a single option.
                    mSearchData.areaList = arrayListOf(selectedOption)

                    DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
                    updateCompanyLocationState(arrayListOf(selectedOption))
                } catch (e: Throwable) {
                    if (e is CancellationException) throw e
                    Firebase.crashlytics.recordException(e)
                    Toast.makeText(baseActivity, getTranslatedText(R.string.search_fetchLocationFailed), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun updateCompanyLocationState(cityList: List<BaseOptionType>) {
        tvArea?.text = getIndustryList(ArrayList(cityList), null, true) ?: ""
    }

    /**
     * The list is shown only while the typed keyword is non-empty and the results are non-empty,
     * so an answer that arrives after the bar was cleared stays hidden.
     */
    private fun updateKeywordResults(keywordList: List<RelatedKeywordData>) =
        binding?.keywordLayout?.apply {
            keywordAdapter.submitList(keywordList)
            rvKeywordSearchResult.visibility = if (keyword.isNotEmpty() && keywordList.isNotEmpty()) View.VISIBLE else View.GONE
        }

    /**
     * Called when a suggestion is tapped; it commits that text as the keyword and closes the
     * overlay.
     */
    private fun updateSearchKeywordView(keyword: String) {
        mSearchData.keyword = keyword
        searchText?.text = keyword
        setKeywordSearchBarText(keyword)
        showKeywordLayout(false)
        callback?.callBack(false, 53)
    }

    /**
     * Lazy, so it is created on first use in initKeywordSearch and kept for the fragment's
     * lifetime.
     */
    private val keywordAdapter: RelatedKeywordAdapter by lazy {
        RelatedKeywordAdapter(
            startIconRes = R.drawable.search_gray_16,
            textColorRes = R.color.core_search_text_secondary,
            highlightTextColorRes = R.color.blue_color,
            onItemClick = {
                updateSearchKeywordView(it)
            },
        )
    }

    /**
     * Opening the overlay focuses the bar, copies the form keyword into it, which also starts a
     * suggestion request for non-blank text, and reloads the saved keyword chips.
     */
    fun showKeywordLayout(isShow: Boolean) {
        isShowKeyword = isShow
        keywordLayout?.root?.visibility = if (isShowKeyword) View.VISIBLE else View.GONE
        if (isShowKeyword) {
            keywordSearchBar?.requestFocus()
            setKeywordSearchBarText(searchText?.text ?: "")
            getRecordData()
        }
    }

    companion object {
        /**
         * Shared by the parent result listener in onCreate and the record page opened in
         * onViewCreated.
         */
        const val SEARCH_COMPANY_FRAGMENT_RESULT_REQUEST_KEY = "search_company_fragment_result_request_key"
    }
}
