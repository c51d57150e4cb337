/*
 * Builds and runs a company search from a form of conditions. It loads the shared SearchData
 * stored in DataManager under SEARCH_DATA_COMPANY, works on a copy() of it, and attaches an
 * onValueUpdated hook so that each update the object reports schedules a debounced count request,
 * which rewrites the search button label. Each picker writes its result into mSearchData and
 * stores that object back under the same key: the keyword page, the area page, the industry
 * pickers, the option bottom sheets and the exclusion dialog. onResume repaints every label from
 * mSearchData. The search button either hands the data to a filter listener and goes back, or
 * saves a record and opens the company result list. The GPS area button ends in
 * onRequestPermissionsResult or onResult, which write the found area into the area label.
 */
package dorvovia.app1111.view.Search

import android.content.Context
import android.location.LocationManager
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.utils.LogInfo
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.CustomLib.view.MultiPicker.MultiListData
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.geocode.Address_components
import com.lorderel.function.connect.ResultHttpData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.R
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.SearchConditionManager
import dorvovia.app1111.Utils.SheetMaxCount
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper.RecordDataType
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.CompanySearchListFragment

import java.util.Locale
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Acts as the KeyWordListener handed to the keyword page and as the CustomDialogCallBack for its
 * own dialogs, so results from those screens come back through the overrides in this class.
 */
class SearchCompanyMoreFragment : SearchBaseFragment(), KeyWordListener, CustomDialogCallBack {
    /**
     * The no-argument dialog callback does nothing; only the String overload near the end stores a
     * dialog result.
     */
    override fun dataCallBack() {}

    /**
     * Working condition set, replaced only through setMSearchData so that the update hook is
     * attached. After each setData call, DataManager holds this same reference.
     */
    private var mSearchData: SearchData = SearchData()
    private var tvArea: TextView? = null
    private var searchText: TextView? = null
    private var tvSearchArea: TextView? = null
    private var tvIndustryCategory: TextView? = null
    private var tvIndustryCategoryText: TextView? = null
    private var tvCompanyRestriction: TextView? = null
    private var tvCompanyType: TextView? = null
    private var tvCompanyTypeText: TextView? = null
    private var tvCapital: TextView? = null
    private var tvCapitalText: TextView? = null
    private var tvEmployeeCount: TextView? = null
    private var tvEmployeeCountText: TextView? = null
    private var tvEmployeeBenefits: TextView? = null
    private var tvEmployeeBenefitsText: TextView? = null
    private var tvExcludeCompany: TextView? = null
    private var excludeCompanyText: TextView? = null
    private var tvExcludeIndustry: TextView? = null
    private var excludeIndustryText: TextView? = null
    private var tvExcludeText: TextView? = null
    private var onJobListHandle: FilterSearchListener? = null
    private var tvSearchButton: TextView? = null
    private var tvClear: TextView? = null
    /**
     * Read by the search button: filter mode needs both this flag and onJobListHandle, both set by
     * setFilter.
     */
    private var isfilter = false
    /**
     * Read only in onCreateView, so setFromReset must run before the view is created to hide the
     * keyword row.
     */
    private var isFromReset = false
    /**
     * Area map used by the GPS lookups to turn a matched area into display text. It is empty until
     * DataManager has the cached map.
     */
    private var listDataHashMap: HashMap<String, MultiListData> = HashMap()
    /**
     * Set to this in onCreateView and passed to the exclusion and "too few conditions" dialogs.
     */
    private var customDialogCallBack: CustomDialogCallBack? = null

    // Debounce 狀態變數
    private var searchDebounceJob: Job? = null

    /**
     * Swaps in a new condition set. The old object's hook is removed first, so an instance still
     * held elsewhere (for example in DataManager) stops scheduling counts for this fragment.
     */
    private fun setMSearchData(newData: SearchData) {
        // 先移除舊的監聽
        mSearchData.onValueUpdated = null
        // 設置新的值與 callback
        val copy = newData.copy().apply {
            // Inside apply, this is the copy, so each reported property update triggers a count
            // for the object the form actually edits, not for newData.
            this.onValueUpdated = { property ->
                Log.d(TAG, "SearchData.$property 更新了...")
                debounceGetTotalSearchCount(this)
            }
        }
        // DataManager keeps the previous object until the next setData call, which is why
        // onCreateView's else branch and the clear button store mSearchData right after calling
        // this.
        mSearchData = copy
    }

    /**
     * Debounces the result-count request. It runs only if at least one required field is set
     * (keyword, area codes or trade codes), the same rule the search button enforces. Each call
     * cancels the pending job, so only the last of a quick series reaches the network. For
     * example, updates at 0, 40 and 80 ms: the first two jobs are cancelled inside delay, and the
     * third sends its request at about 180 ms.
     */
    private fun debounceGetTotalSearchCount(searchData: SearchData) {
        // 如果有一個不為空
        if ((searchData.keyword.isNotEmpty() || searchData.areaCodeListString.isNotEmpty() || searchData.tradeCodeListString.isNotEmpty())) {
            // 取消上一次的任務
            searchDebounceJob?.cancel()
            // lifecycleScope ties the job to the fragment's lifecycle; onDestroyView also cancels
            // it explicitly when the view goes away.
            searchDebounceJob = lifecycleScope.launch {
                try {
                    delay(100)  // 延遲 100ms，避免等待第一次的輸入值有較長時間的更新對後續連續的輸入值更新造成的阻塞
                    // After the delay the fragment may have been detached, and the request needs
                    // baseActivity and the label, so it stops here.
                    if (!isAdded) return@launch
                    // Marks that company conditions were entered, which makes onCreateView
                    // re-query the count when this screen is built again.
                    SearchHelper.isInputCompanySearch = true
                    // A totalCount of -1 falls back to the bare label; otherwise the count is
                    // appended with locale grouping, e.g. 12345 becomes "(12,345)" in a locale
                    // that groups with commas.
                    SearchHelper.getCompanySearchTotalCount(
                        baseActivity,
                        searchData,
                        onTotalCount = { totalCount ->
                            Log.i(TAG, "取得職缺數量 Total:$totalCount")
                            if (totalCount != -1) {
                                // 儲存並查詢 (數量)
                                tvSearchButton?.text =
                                    String.format(
                                        Locale.getDefault(),
                                        "%s (%,d)",
                                        getTranslatedText(R.string.search_saveAndSearch),
                                        totalCount
                                    )
                            } else {
                                tvSearchButton?.text = getTranslatedText(R.string.search_saveAndSearch) // 保存並查詢
                            }
                        }
                    )
                } catch (t: Throwable) {
                    // Debounce 時 cancel 會發生 CancellationException 不需要記錄
                    if (t !is CancellationException) {
                        // Other failures are wrapped with their message and cause, logged and
                        // reported to Crashlytics, and not rethrown, so the label keeps its
                        // previous text.
                        val exception =
                            Exception("debounceGetTotalSearchCount 記錄錯誤\n" + t.message + "\n" + t.cause)
                        Log.e(TAG, exception.toString())
                        FirebaseCrashlytics.getInstance().recordException(exception)
                    }
                }
            }
        } else {
            // None of the required fields is set, so the label resets at once without a request. A
            // job that is already pending is cancelled.
            searchDebounceJob?.cancel()
            tvSearchButton?.text = getTranslatedText(R.string.search_saveAndSearch) // 保存並查詢
        }
    }

    /**
     * Loads the condition set before the view lookups, so the optional count request and every
     * listener below see the same mSearchData.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.more_company_layout, container, false)
        customDialogCallBack = this
        // A stored SearchData resumes the earlier form state as a copy. The cast throws if another
        // type was stored under this key. Without stored data, an empty set is created and saved.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_DATA_COMPANY) != null) {
            setMSearchData(DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_DATA_COMPANY) as SearchData)
        } else {
            setMSearchData(SearchData())
            DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
        }

        // 已輸入過公司查詢條件時，這邊再查一次數量
        if(SearchHelper.isInputCompanySearch){
            // This runs before tvSearchButton is looked up, but the job only touches the label
            // after its 100 ms delay, by which time onCreateView has assigned it.
            debounceGetTotalSearchCount(mSearchData)
        }

        val industryCategoryLayout = view.findViewById<RelativeLayout>(R.id.industry_category_layout)

        val searchArearLayout = view.findViewById<RelativeLayout>(R.id.search_area_layout)
        val companyTypeLayout = view.findViewById<RelativeLayout>(R.id.company_type_layout)
        val capitalLayout = view.findViewById<RelativeLayout>(R.id.capital_layout)
        val employeeCountLayout = view.findViewById<RelativeLayout>(R.id.employee_count_layout)
        val employeeBenefitsLayout = view.findViewById<RelativeLayout>(R.id.employee_benefits_layout)
        val excludeCompanyLayout = view.findViewById<RelativeLayout>(R.id.exclude_company_layout)
        val excludeIndustryLayout = view.findViewById<RelativeLayout>(R.id.exclude_industry_layout)
        val imageArea = view.findViewById<ImageView>(R.id.image_area)
        // The area icon starts the GPS lookup rather than opening the area picker.
        imageArea?.setOnClickListener(onClickListener)

        val searchButton = view.findViewById<TextView>(R.id.search_button)
        // Kept as a field because the debounced count callback rewrites this button's text.
        tvSearchButton = searchButton
        tvSearchButton?.setOnClickListener(onClickListener)

        searchText = view.findViewById(R.id.search_text)
        val rlKeyword = view.findViewById<RelativeLayout>(R.id.search_keyword)
        // The keyword row is hidden when the screen was opened from a reset.
        rlKeyword?.visibility = if (isFromReset) View.GONE else View.VISIBLE
        tvArea = view.findViewById(R.id.search_bar_area)
        tvIndustryCategoryText = view.findViewById(R.id.industry_category_text)
        tvCompanyTypeText = view.findViewById(R.id.company_type_text)
        tvCapitalText = view.findViewById(R.id.capital_text)
        tvEmployeeCountText = view.findViewById(R.id.employee_count_text)
        tvEmployeeBenefitsText = view.findViewById(R.id.employee_benefits_text)
        excludeCompanyText = view.findViewById(R.id.exclude_company_count)
        excludeIndustryText = view.findViewById(R.id.exclude_industry_count)

        tvSearchArea = view.findViewById(R.id.search_area)
        tvIndustryCategory = view.findViewById(R.id.industry_category)
        tvExcludeText = view.findViewById(R.id.exclude_text)
        tvExcludeCompany = view.findViewById(R.id.exclude_company)
        tvExcludeIndustry = view.findViewById(R.id.exclude_industry)
        tvCompanyRestriction = view.findViewById(R.id.company_restriction)
        tvCompanyType = view.findViewById(R.id.company_type)
        tvCapital = view.findViewById(R.id.capital)
        tvEmployeeCount = view.findViewById(R.id.employee_count)
        tvEmployeeBenefits = view.findViewById(R.id.employee_benefits)

        val basicOnditions = view.findViewById<TextView>(R.id.basic_onditions)
        // The required marker is coloured HTML appended to the heading. Html.fromHtml with
        // FROM_HTML_MODE_COMPACT turns it into styled text; that overload needs API 24 or later.
        val txtRequired = "<font color=\"#58C1C0\">" + getTranslatedText(R.string.resume_requiredWithBrackets) + "</font>"
        basicOnditions?.text = Html.fromHtml(getTranslatedText(R.string.search_basicRequirements) + txtRequired, Html.FROM_HTML_MODE_COMPACT)

        val closeButton = view.findViewById<ImageView>(R.id.img_cancel)
        tvClear = view.findViewById<TextView>(R.id.clear_btn)

        // Every row shares the single onClickListener below, which dispatches on the view id.
        rlKeyword?.setOnClickListener(onClickListener)
        closeButton?.setOnClickListener(onClickListener)
        tvClear?.setOnClickListener(onClickListener)
        searchArearLayout?.setOnClickListener(onClickListener)
        industryCategoryLayout?.setOnClickListener(onClickListener)
        companyTypeLayout?.setOnClickListener(onClickListener)
        capitalLayout?.setOnClickListener(onClickListener)
        employeeCountLayout?.setOnClickListener(onClickListener)
        employeeBenefitsLayout?.setOnClickListener(onClickListener)
        excludeCompanyLayout?.setOnClickListener(onClickListener)
        excludeIndustryLayout?.setOnClickListener(onClickListener)

        // If the area map is not cached yet, loading starts here, and listDataHashMap stays empty
        // for now. The GPS area button re-reads it from DataManager before a lookup.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_AREA_HASHMAP) == null) {
            SearchConditionManager.loadarealist(context) //重新抓搜尋條件
        } else {
            //拿搜尋條件
            listDataHashMap = DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_AREA_HASHMAP) as HashMap<String, MultiListData>
        }
        // Without a stored JSON string SearchBaseFragment leaves the condition types unset, and
        // reading them throws; an empty set stands in, and pickers without options do nothing.
        if (PreferenceHelper.searchConditionTypeList.isEmpty()) allSearchConditionTypeData = AllSearchConditionTypeData()
        // Parses the stored JSON only when nothing is set yet and the preference holds a string.
        if (allSearchConditionTypeData == null && (PreferenceHelper.searchConditionTypeList.isNotEmpty())) {
            allSearchConditionTypeData =
                Gson().fromJson(PreferenceHelper.searchConditionTypeList, AllSearchConditionTypeData::class.java)
        }
        val currentContext = context
        // Benefit options are replaced on each view creation from the "FIND_BF" entries. With no
        // context, arrBenefit becomes null and the benefits row then ignores clicks.
        allSearchConditionTypeData.arrBenefit = if (currentContext != null) {
            ConvertUtils.getInstance(currentContext).getSearchJobEmpInfo("FIND_BF")
        } else {
            null
        }
        return view
    }

    /**
     * Called back by the keyword page with the entered text. A null key clears the keyword, and
     * the set is stored back so other screens reading the key see it.
     */
    override fun KeyWordListener(key: String?) {
        searchText?.text = key
        mSearchData.keyword = key ?: ""
        DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
    }

    /**
     * des and checksChild are created fresh per click. des holds the options offered, with a "no
     * matter" entry of id 0 put first, and checksChild holds the current selection to pre-check.
     */
    var onClickListener = View.OnClickListener { v: View ->
        //  拿公司性質, 公司人數, 資本額, 員工福利  傳送資訊
        val des: ArrayList<BaseMenuType> = ArrayList()
        val checksChild: ArrayList<BaseMenuType> = ArrayList()
        when (v.id) {
            R.id.search_keyword -> {
                // searchText is assigned in onCreateView, so the non-null assertion holds once the
                // view exists. The current text is passed so the keyword page starts from it.
                val joFrw = JobKeyWordSearchFragment().also { it.setData(searchText!!.text.toString(), this, 53) }
                gotoNextPage(joFrw, null, true)
                return@OnClickListener
            }
            R.id.search_area_layout -> {
                // The area page gets searchCallback and the company DataManager key; area lists
                // returned with request code 2 are stored by searchCallback.
                val areaFragment =
                    SearchJobAreaFragment.newInstanceWithMaxCount(searchCallback, DataManagerKey.SEARCH_DATA_COMPANY, SheetMaxCount.SearchCompany.COMPANY_AREA)
                gotoNextPage(areaFragment!!, null, true)
                return@OnClickListener
            }
            R.id.image_area -> {
                (DataManager.getInstance(baseActivity).getData(DataManagerKey.SEARCH_AREA_HASHMAP) as? HashMap<String, MultiListData>)?.let { listDataHashMap = it }
                // The location found is written to the area label by onRequestPermissionsResult or
                // onResult below.
                getCurrentAreaFromGPS()
                return@OnClickListener
            }
            R.id.industry_category_layout -> {
                // Request code 3 is the case in searchCallback that stores the chosen industries
                // into tradeList.
                searchTypeAndTrade(
                    PreferenceHelper.getTradeList(),
                    mSearchData.tradeList,
                    searchCallback,
                    3,
                    SheetMaxCount.SearchCompany.COMPANY_INDUSTRY // 下鑽至 code 最長的
                )

                return@OnClickListener
            }
            R.id.company_type_layout -> {
                //公司性質
                if (allSearchConditionTypeData == null || allSearchConditionTypeData.arrAttribute == null) return@OnClickListener
                // attributeList may be null, in which case nothing is pre-checked.
                checksChild.clear()
                mSearchData.advancedData.attributeList?.let { checksChild.addAll(it) }
                des.clear()
                des.addAll(allSearchConditionTypeData.arrAttribute)
                des.add(0, BaseMenuType(0, getTranslatedText(R.string.resume_nomatter))) // 不拘
                // The flag after the lists is the picker's single-choice flag, set per picker;
                // 1 is the sheet type.
                setCustomBottomSheet(des, checksChild, false, 1)
                // Captured in a local so the confirm lambda dismisses the same sheet instance that
                // was shown.
                val bottomSheet = customBottomSheet
                bottomSheet.setBottomSheetTitle(getTranslatedText(R.string.search_companyNature)) //公司性質
                // this.des here is the fragment's own des field, not the local des above. The
                // attribute list saved is whatever that field holds after setTvDesList runs.
                bottomSheet.checkButton.setOnClickListener { view: View? ->
                    setTvDesList(tvCompanyTypeText) //解析des
                    val advancedData = mSearchData.advancedData
                    advancedData.attributeList = this.des
                    // Reassigning advancedData, rather than only mutating the object read from it,
                    // goes through the property's setter.
                    mSearchData.advancedData = advancedData
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
                    bottomSheet.dismiss()
                }
                bottomSheet.show()
                return@OnClickListener
            }
            R.id.capital_layout -> {
                //資本額
                if (allSearchConditionTypeData == null || allSearchConditionTypeData.arrCapital == null) return@OnClickListener
                checksChild.clear()
                // Unlike attributeList, capitalTypeList is used here without a null check.
                checksChild.addAll(mSearchData.advanceCompanyData.capitalTypeList)
                des.clear()
                des.addAll(allSearchConditionTypeData.arrCapital)
                des.add(0, BaseMenuType(0, getTranslatedText(R.string.resume_nomatter))) // 不拘
                setCustomBottomSheet(des, checksChild, true, 1)
                val bottomSheet = customBottomSheet
                bottomSheet.setBottomSheetTitle(getTranslatedText(R.string.search_capitalAmount)) //資本額
                bottomSheet.checkButton.setOnClickListener { view: View? ->
                    setTvDesList(tvCapitalText) //解析des
                    val advanceCompanyData = mSearchData.advanceCompanyData
                    advanceCompanyData.capitalTypeList = this.des
                    // Same read-modify-write as the company type sheet, so the advanceCompanyData
                    // setter runs before the set is stored.
                    mSearchData.advanceCompanyData = advanceCompanyData
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)

                    bottomSheet.dismiss()
                }
                bottomSheet.show()
                return@OnClickListener
            }
            R.id.employee_count_layout -> {
                //公司人數
                if (allSearchConditionTypeData == null || allSearchConditionTypeData.arrStaff == null) return@OnClickListener
                checksChild.clear()
                // Pre-checks the stored staff-size selection; the confirm handler below follows
                // the same pattern as capital.
                checksChild.addAll(mSearchData.advanceCompanyData.staffTypeList)
                des.clear()
                des.addAll(allSearchConditionTypeData.arrStaff)
                des.add(0, BaseMenuType(0, getTranslatedText(R.string.resume_nomatter))) // 不拘
                setCustomBottomSheet(des, checksChild, true, 1) //公司人數
                val bottomSheet = customBottomSheet
                bottomSheet.setBottomSheetTitle(getTranslatedText(R.string.resume_employeeCount)) //公司人數
                bottomSheet.checkButton.setOnClickListener { view: View? ->
                    setTvDesList(tvEmployeeCountText) //解析des
                    val advanceCompanyData = mSearchData.advanceCompanyData
                    advanceCompanyData.staffTypeList = this.des
                    mSearchData.advanceCompanyData = advanceCompanyData
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
                    bottomSheet.dismiss()
                }
                bottomSheet.show()
                return@OnClickListener
            }
            R.id.employee_benefits_layout -> {

                //員工福利
                if (allSearchConditionTypeData == null || allSearchConditionTypeData.arrBenefit == null) return@OnClickListener
                checksChild.clear()
                checksChild.addAll(mSearchData.advanceCompanyData.benefitList)
                des.clear()
                des.addAll(allSearchConditionTypeData.arrBenefit)
                des.add(0, BaseMenuType(0, getTranslatedText(R.string.resume_nomatter))) // 不拘
                setCustomBottomSheet(des, checksChild, false, 1) //員工福利
                val bottomSheet = customBottomSheet
                bottomSheet.setBottomSheetTitle(getTranslatedText(R.string.search_benefitsSystem)) //員工福利
                bottomSheet.checkButton.setOnClickListener { view: View? ->
                    setTvDesList(tvEmployeeBenefitsText) //解析des
                    val advanceCompanyData = mSearchData.advanceCompanyData
                    advanceCompanyData.benefitList = this.des
                    mSearchData.advanceCompanyData = advanceCompanyData
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
                    bottomSheet.dismiss()
                }
                bottomSheet.show()
                return@OnClickListener
            }
            // Opens a text dialog prefilled with the current exclusion text; the edited text comes
            // back through dataCallBack(editstr).
            R.id.exclude_company_layout ->                         //排除指定公司
                showCustomDialogCloseCount(
                    getTranslatedText(R.string.search_excludeCompany), // 排除指定公司
                    TextMethod.changeColorFromText(
                        getTranslatedText(R.string.search_multiKeywordsCommaSeparated), // 多個關鍵字以半形逗號分隔
                        getTranslatedText(R.string.search_halfWidthComma), // 半形逗號
                        ContextCompat.getColor(baseActivity, R.color.blue)
                    ),
                    true,
                    if (!(mSearchData.excludeCompany.isNullOrEmpty())) mSearchData.excludeCompany else "",
                    null,
                    customDialogCallBack
                )

            // Request code 10 is the case in searchCallback that stores the choice into
            // excludeTradeList instead of tradeList.
            R.id.exclude_industry_layout ->                         //排除指定產業
                searchTypeAndTrade(
                    PreferenceHelper.getTradeList(),
                    mSearchData.excludeTradeList,
                    searchCallback,
                    10,
                    SheetMaxCount.SearchCompany.COMPANY_INDUSTRY // 下鑽至 code 最長的
                )
            // Same required-field rule as the count debounce. For example, with only an excluded
            // company set, the "too few conditions" dialog appears and nothing is saved.
            R.id.search_button ->
                if (mSearchData.keyword.isNotEmpty() || mSearchData.areaCodeListString.isNotEmpty() || mSearchData.tradeCodeListString.isNotEmpty()) {
                    // In filter mode the record is saved, the conditions go to the caller's
                    // listener, and the screen closes without opening a result list.
                    if (isfilter && onJobListHandle != null) {
                        SearchHelper.saveSearchRecord(RecordDataType.SearchCompany, mSearchData) // 儲存
                        onJobListHandle?.onFilterSearch(mSearchData)
                        gotoBack()
                        return@OnClickListener
                    } else {
                        SearchHelper.saveSearchRecord(RecordDataType.SearchCompany, mSearchData)
                        // The last entry of the returned record list is what the analytics event
                        // below sends.
                        val recordList = setRecordList(RecordDataType.SearchCompany)

                        //發送查詢事件
                        sendFirebaseSearch(
                            getString(R.string.event_job_search_company_title),
                            recordList[recordList.size - 1],
                            true
                        )
                        // Marks that conditions were entered, so that returning to a rebuilt form
                        // re-queries the count.
                        SearchHelper.isInputCompanySearch  = true
                        val companySearchListFragment = CompanySearchListFragment().also { it.setData(mSearchData, false) }
                        gotoNextPage(companySearchListFragment)
                        return@OnClickListener
                    }
                } else {
                    showCustomDialog(
                        getTranslatedText(R.string.search_tooFewConditions),
                        getTranslatedText(R.string.search_enterRequiredFieldForSearch),
                        customDialogCallBack,
                        true
                    )
                    return@OnClickListener
                }
            R.id.img_cancel -> {
                gotoBack()
                return@OnClickListener
            }
            R.id.clear_btn -> {
                // Starts over with an empty set, which also moves the update hook to the new
                // object, then stores it and resets every label to its placeholder.
                setMSearchData(SearchData())
                DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
                val nomatter = getTranslatedText(R.string.resume_nomatter) // 不拘
                val pleaseSelect = getTranslatedText(R.string.g_pleaseSelect) // 請選擇

                searchText?.text = ""
                tvArea?.text = pleaseSelect
                tvIndustryCategoryText?.text = pleaseSelect
                tvCompanyTypeText?.text = nomatter
                tvCapitalText?.text = nomatter
                tvEmployeeCountText?.text = nomatter
                tvEmployeeBenefitsText?.text = nomatter
                excludeCompanyText?.text = nomatter
                excludeIndustryText?.text = nomatter

                // Clearing the flag stops onCreateView from re-querying the count when this screen
                // is rebuilt.
                SearchHelper.isInputCompanySearch  = false
                tvSearchButton?.text = getTranslatedText(R.string.search_saveAndSearch) // 儲存並查詢
                // A pending count job would otherwise finish after the reset and put an old count
                // back on the label.
                searchDebounceJob?.cancel()
                return@OnClickListener
            }
        }
    }

    /**
     * Routes picker results by request code: 3 sets the industries, 10 the excluded industries and
     * 2 the areas. data must be non-null for those codes. Any code, known or not, ends with the
     * set stored in DataManager.
     */
    private val searchCallback = SearchCallback { requestCode: Int, data: ArrayList<BaseOptionType>? ->
        when (requestCode) {
            3 -> {
                //產業類別
                mSearchData.tradeList = data!!
                // getIndustryList may return null, which shows as an empty label.
                tvIndustryCategoryText?.text = getIndustryList(data) ?: ""
            }
            10 -> {
                //排除產業類別
                mSearchData.excludeTradeList = data!!
                excludeIndustryText?.text = getIndustryList(data) ?: ""
            }
            2 -> {
                mSearchData.areaList = data!!
                // Areas are labelled with isNameType = true, unlike the two industry cases.
                tvArea?.text = getIndustryList(data, isNameType = true) ?: ""

            }

        }
        DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
    }

    /**
     * Repaints every label from mSearchData each time the screen returns, including after a picker
     * page closes. This runs after onViewCreated, so stored values replace the "please select"
     * placeholders.
     */
    override fun onResume() {
        super.onResume()
        if (allSearchConditionTypeData == null || mSearchData == null) {
            return
        }
        if (mSearchData.keyword != null) searchText?.text = mSearchData.keyword
        if (mSearchData.areaList != null) tvArea?.text = getIndustryList(mSearchData.areaList, isNameType = true)
        if (mSearchData.tradeList != null) tvIndustryCategoryText?.text = getIndustryList(mSearchData.tradeList)
        if (mSearchData.advancedData.attributeList != null) {
            tvCompanyTypeText!!.text = getDesText(mSearchData.advancedData.attributeList)
        }
        tvCapitalText?.text = getDesText(mSearchData.advanceCompanyData.capitalTypeList)
        tvEmployeeCountText?.text = getDesText(mSearchData.advanceCompanyData.staffTypeList)
        tvEmployeeBenefitsText?.text = getDesText(mSearchData.advanceCompanyData.benefitList)
        // An empty or missing exclusion text shows the "no matter" label instead.
        if (mSearchData.excludeCompany != null && mSearchData.excludeCompany!!.isNotEmpty()) excludeCompanyText?.text =
            mSearchData.excludeCompany
        else {
            excludeCompanyText?.text = getTranslatedText(R.string.resume_nomatter) // 不拘
        }
        // Excluded industries use getExcludeIndustryText here, while searchCallback labels the
        // same list with getIndustryList.
        if (mSearchData.excludeTradeList != null) excludeIndustryText?.text = getExcludeIndustryText(mSearchData.excludeTradeList)
    }

    /**
     * Labels are translated here, after onCreateView has looked up all the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
    }

    /**
     * Sets fixed titles and placeholders: fields get "please select" as text and "no matter" as
     * hint.
     */
    private fun translatedTextOnView() {
        tvClear?.text = getTranslatedText(R.string.resume_clean) // 清空
        searchText?.hint = getTranslatedText(R.string.home_keywordHint) // 請輸入關鍵字
        tvSearchArea?.text = getTranslatedText(R.string.search_companyLocation) // 公司所在地
        tvArea?.hint = getTranslatedText(R.string.resume_nomatter) // 不拘
        tvArea?.text = getTranslatedText(R.string.g_pleaseSelect) // 請選擇
        tvIndustryCategory?.text = getTranslatedText(R.string.search_companyIndustry) // 產業類別
        tvIndustryCategoryText?.hint = getTranslatedText(R.string.resume_nomatter) // 不拘
        tvIndustryCategoryText?.text = getTranslatedText(R.string.g_pleaseSelect) // 請選擇
        tvExcludeText?.text = getTranslatedText(R.string.search_excludeKeywords) // 排除指定關鍵字
        tvExcludeCompany?.text = getTranslatedText(R.string.search_excludeCompany) // 排除指定公司
        tvExcludeIndustry?.text = getTranslatedText(R.string.search_excludeIndustry) // 排除指定產業
        tvCompanyRestriction?.text = getTranslatedText(R.string.search_companyConditions) // 公司條件
        tvCompanyType?.text = getTranslatedText(R.string.search_companyNature) // 公司性質
        tvCompanyTypeText?.hint = getTranslatedText(R.string.resume_nomatter) // 不拘
        tvCapital?.text = getTranslatedText(R.string.search_capitalAmount) // 資本額
        tvCapitalText?.hint = getTranslatedText(R.string.resume_nomatter) // 不拘
        tvEmployeeCount?.text = getTranslatedText(R.string.resume_employeeCount) // 公司人數
        tvEmployeeCountText?.hint = getTranslatedText(R.string.resume_nomatter) // 不拘
        tvEmployeeBenefits?.text = getTranslatedText(R.string.search_benefitsSystem) // 員工福利
        tvEmployeeBenefitsText?.hint = getTranslatedText(R.string.resume_nomatter) // 不拘
        // Resets the button label. A count request started in onCreateView ends its 100 ms delay
        // after this and replaces the text.
        tvSearchButton?.text = getTranslatedText(R.string.search_saveAndSearch) // 保存並查詢
    }

    /**
     * Assumes the result comes from the location request made by getCurrentAreaFromGPS. Neither
     * requestCode nor grantResults is checked, and any exception is logged and shown as a failure toast.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        try {
            // A TypeToken is needed because the generic element type of ArrayList is erased at
            // runtime, and Gson needs it to build BaseOptionType items.
            val listType = object : TypeToken<ArrayList<BaseOptionType>>() {}.type
            val cityJson = PreferenceHelper.getCityList()
            // Malformed or missing city JSON throws and lands in the catch, which shows the
            // failure toast.
            val cityList: ArrayList<BaseOptionType> = Gson().fromJson(cityJson, listType)
            val locationManager = baseActivity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Resolves the device location against the city list and area map. A null or empty
            // result leaves the label unchanged.
            val currentArea = Utils.getUtils(baseActivity).getCurrentAreaFromGPS(
                locationManager,
                cityList,
                listDataHashMap,
                DataManagerKey.SEARCH_DATA_COMPANY,
                baseActivity
            )
            if (currentArea == null || currentArea.isEmpty()) return
            // Looks the label up through the activity rather than through tvArea, finding the
            // first view with this id in the activity's hierarchy.
            val actTextView = baseActivity.findViewById<TextView>(R.id.search_bar_area)
            actTextView.text = currentArea
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            Toast.makeText(context, getTranslatedText(R.string.search_failedToGetLocation), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Acts only on a successful GPS address response; other actions and codes pass through to the
     * base class alone.
     */
    override fun onResult(httpData: ResultHttpData?) {
        super.onResult(httpData)
        if (httpData == null) return
        if (httpData.rtnCode == 200 && httpData.action == ApiAction.API_JOB_ACTION_GET_GPS_ADDRESS_LIST) {
            val addressComponents = httpData.rtnData as Array<Address_components>
            var area = ""
            var city = ""
            var tdstreet: Address_components
            if (addressComponents.isNotEmpty()) {
                val addressComponentList : MutableList<Address_components> = arrayListOf()
                addressComponentList.addAll(addressComponents.toList())

                if (addressComponentList.isNotEmpty()) {
                    // Collects the level-3 name as area and the level-1 name as city, stopping
                    // once both are set. For example, components [level_1 city, level_3 district]
                    // set city, then area, and break on the second.
                    for (address in addressComponentList) {
                        tdstreet = address
                        val type = tdstreet.types.toString()
                        if (type.contains("administrative_area_level_3")) {
                            area = tdstreet.long_name
                        } else if (type.contains("administrative_area_level_1")) {
                            city = tdstreet.long_name
                        }
                        //長度大於0停止回圈
                        if (area.isNotEmpty() && city.isNotEmpty()) {
                            LogInfo.e(TAG, "Get GPS location, Area: $area, City: $city")
                            break
                        }
                    }
                }
            }
            // The failure toast also appears when the location was found but no areas are selected
            // yet, because the match below needs a non-empty areaList.
            if (0 < area.length && 0 < city.length && mSearchData.areaList != null && mSearchData.areaList!!.isNotEmpty()) {
                var baseOptionType: BaseOptionType? = null
                val iterator: Iterator<BaseOptionType> = mSearchData.areaList!!.iterator()
                while (iterator.hasNext()) {
                    val `object` = iterator.next()
                    // Only a layer-3 entry of the selected areas whose name equals the found area
                    // is used. Without a match the label stays as it is and no toast appears.
                    if (`object`.layer == 3 && `object`.name == area) {
                        baseOptionType = `object`
                        break
                    }
                }
                if (baseOptionType != null) {
                    // Builds the display text for the matched area from the area map and the
                    // company key.
                    val addressName = Utils.addressName(baseOptionType, listDataHashMap, DataManagerKey.SEARCH_DATA_COMPANY)
                    tvArea!!.text = addressName.toString()
                }
            } else {
                Toast.makeText(context, getTranslatedText(R.string.search_failedToGetLocation), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Must be called before the search button is pressed; a null listener keeps the normal
     * result-list path even when filter is true.
     */
    fun setFilter(filter: Boolean, onJobListHandle: FilterSearchListener?) {
        isfilter = filter
        this.onJobListHandle = onJobListHandle
    }

    /**
     * Only read during onCreateView, so calls after the view exists have no visible effect.
     */
    fun setFromReset(isFromReset: Boolean) {
        this.isFromReset = isFromReset
    }

    //Dismiss Callback
    override fun dataCallBack(editstr: String?) {
        // The edited exclusion text is kept in memory and written to DataManager here.
        mSearchData.excludeCompany = editstr ?: ""
        DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_COMPANY, mSearchData)
        // Empty text shows the "no matter" label, matching onResume.
        if (mSearchData.excludeCompany != null && mSearchData.excludeCompany!!.isNotEmpty()) {
            excludeCompanyText?.text = mSearchData.excludeCompany
        } else {
            excludeCompanyText?.text = getTranslatedText(R.string.resume_nomatter) // 不拘
        }
    }

    /**
     * Stops a pending count from writing to this view after it is gone. The hook is detached
     * because the same object stays in DataManager and may be edited after this view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        searchDebounceJob?.cancel()
        searchDebounceJob = null
        mSearchData.onValueUpdated = null
    }

}
