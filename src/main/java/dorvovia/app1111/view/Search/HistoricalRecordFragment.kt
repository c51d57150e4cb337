package dorvovia.app1111.view.Search

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.lorderel.api.data.JobData.SearchData

import dorvovia.app1111.DataEnum.SearchPageCode
import dorvovia.app1111.InterViewCallback.SearchRecordCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.HistoricalRecordLayoutBinding
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.SearchHistoryHelper
import dorvovia.app1111.view.Search.Data.SearchRecordData
import dorvovia.app1111.view.Search.SearchAdapter.HistoricalRecordAdapter
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.CompanySearchListFragment
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment
import dorvovia.app1111.view.home.HomeGuideFragment

/**
 * Shows the stored search records of one record type as a list, lets the user delete one row or
 * clear them all, and on a row tap reruns that search by opening a result page chosen by the page
 * code in type.
 */
class HistoricalRecordFragment : SearchBaseFragment() {

    /**
     * Read from the arguments in onCreate. While it is null, initView builds no list, and the
     * clear button and row callbacks do nothing to stored records.
     */
    private var recordType: PreferenceHelper.RecordDataType? = null
    private var _binding: HistoricalRecordLayoutBinding? = null
    private val binding get() = _binding
    private val recycleView get() = binding?.searchRecordRecycle
    private val searchRecordLayout get() = binding?.searchRecordLayout
    private val noDataLayout get() = binding?.noDataLayout
    /**
     * Counts the rows still shown, so the delete callback can switch to the empty layout without
     * reloading records. It is set only when the loaded list is non-empty.
     */
    private var searchRecordCount = 0
    private val searchRecordClear get() = binding?.searchRecordClear
    /**
     * Bundle.getInt returns 0 for a missing key, so any non-null arguments without
     * KEY_HISTORICAL_TYPE replace this default with 0.
     */
    private var type = SearchPageCode.JOB_SEARCH
    private val recordCount get() = binding?.recordCount


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            recordType =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(KEY_HISTORICAL_SHARED_NAME, PreferenceHelper.RecordDataType::class.java)
                } else {
                    it.getParcelable(KEY_HISTORICAL_SHARED_NAME) as? PreferenceHelper.RecordDataType
                }
            type = it.getInt(KEY_HISTORICAL_TYPE)
        }
    }

    companion object {
        /**
         * Both values go into the arguments bundle rather than fields, so they are restored when
         * the system recreates the fragment and onCreate reads them again.
         */
        fun newInstance(recordType: PreferenceHelper.RecordDataType, type: Int) =
            HistoricalRecordFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_HISTORICAL_SHARED_NAME, recordType)
                    putInt(KEY_HISTORICAL_TYPE, type)
                }
            }

        private const val KEY_HISTORICAL_SHARED_NAME = "KEY_HISTORICAL_SHARED_NAME"
        private const val KEY_HISTORICAL_TYPE = "KEY_HISTORICAL_TYPE"
    }

    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = HistoricalRecordLayoutBinding.inflate(
            layoutInflater, container, false
        )

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view tree. Every view accessor reads through the nullable
        // binding, so later calls on them do nothing.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        binding?.titleName?.setText(baseActivity?.getString(R.string.search_history))
        binding?.icBack?.setOnClickListener {
            gotoBack()
        }
        // fromHtml is needed so the font tag built in reserveCount renders as colour instead of
        // showing as text.
        recordCount?.text = Html.fromHtml(reserveCount)

        // The layouts switch to the empty state at once, without reloading, since every record of
        // this type has just been removed.
        searchRecordClear?.setOnClickListener {
            recordType?.let { it1 -> removeAllRecord(it1) }
            searchRecordLayout?.visibility = View.GONE
            noDataLayout?.visibility = View.VISIBLE
        }

        recordType?.let { type ->
            val list = setRecordList(type)
            if (list.size > 0) {
                searchRecordLayout?.visibility = View.VISIBLE
                noDataLayout?.visibility = View.GONE
                searchRecordCount = list.size
                recycleView?.layoutManager = LinearLayoutManager(baseActivity)
                recycleView?.adapter =
                    HistoricalRecordAdapter(getShareNameData(list), null, onSearchRecordListener())
            } else {
                searchRecordLayout?.visibility = View.GONE
                noDataLayout?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Turns each record into its display text through the helper, then reverses the list. The
     * click callback reverses its reloaded list too, so adapter position pos points to the same
     * record in both.
     */
    private fun getShareNameData(searchRecordData: java.util.ArrayList<SearchRecordData>): java.util.ArrayList<String> {
        val data = ArrayList<String>()
        val helper = SearchHistoryHelper.init(baseActivity)
        recordType?.let { type ->
            for (i in 0 until searchRecordData.size) {
                val getData =
                    helper.checkSearchDataNotMatter(type, searchRecordData[i])
                data.add(getData)
            }
        }
        data.reverse()
        return data
    }

    private val reserveCount: String
        get() {
            // The count 15 is a literal wrapped in a coloured font tag between the two string
            // resources.
            return baseActivity.resources.getString(R.string.save_count_1) + "<font color=\"#58C1C0\">" + 15 + "</font>" + baseActivity.resources.getString(
                R.string.save_count_2
            )
        }

    private fun onSearchRecordListener(): SearchRecordCallback {
        return object : SearchRecordCallback {
            override fun SearchRecordCallback(pos: Int) {
                recordType?.let { record ->
                    val list = setRecordList(record)
                    if (list.size == 0) return
                    list.reverse()
                    val data = list[pos]
                    sendFirebaseSearch(getString(R.string.event_job_search_job_title), data, false)
                    val searchData = data.searchData
                    // The !! throws if the tapped record holds no search data.
                    saveDataAndToResultFragment(searchData!!)
                    removeRecord(record, pos)
                    /**
                     * 點擊的紀錄會先移除再重新存入
                     */
                    SearchHelper.saveSearchRecord(
                        record,
                        data.searchData
                    )
                }
            }

            override fun SearchRecordDeleteCallback(pos: Int) {
                // The counter is lowered before the check. Example: with 1 row left, it drops to 0
                // and the empty layout is shown.
                searchRecordCount -= 1
                recordType?.let { removeRecord(it, pos) }
                if (searchRecordCount > 0) {
                    searchRecordLayout?.visibility = View.VISIBLE
                } else {
                    searchRecordLayout?.visibility = View.GONE
                    noDataLayout?.visibility = View.VISIBLE
                }
            }

        }
    }

    private fun saveDataAndToResultFragment(searchData: SearchData) {
        // A page code that matches none of these branches, such as 0 from missing arguments,
        // stores nothing and opens no page.
        when (type) {
            //職缺
            SearchPageCode.JOB_SEARCH -> {
                dataManager.setData(DataManagerKey.SEARCH_DATA, searchData)
                gotoNextPage(JobSearchResultFragment.newInstance(searchData))
            }
            //公司
            SearchPageCode.COM_SEARCH -> {
                dataManager.setData(DataManagerKey.SEARCH_DATA_COMPANY, searchData)
                val companySearchFragment = CompanySearchListFragment()
                companySearchFragment.setData(searchData, false)
                gotoNextPage(companySearchFragment)
            }
            SearchPageCode.WORK_SEARCH -> {
                dataManager.setData(DataManagerKey.SEARCH_DATA_WORK, searchData)
                gotoNextPage(JobSearchResultFragment.newInstance(searchData,null, type))
            }
            SearchPageCode.PART_TIME_HOME_SEARCH -> {
                // PART_TIME_HOME_SEARCH opens the same result page as WORK_SEARCH but sets no
                // DataManager data.
                gotoNextPage(JobSearchResultFragment.newInstance(searchData,null, JobSearchResultFragment.PAGE_CODE_WORK))
            }
            // Unlike the job branch, this branch stores nothing in dataManager before opening the
            // default result page.
            SearchPageCode.FULL_TIME_HOME_SEARCH -> {
                gotoNextPage(JobSearchResultFragment.newInstance(searchData))
            }
            SearchPageCode.FAST_ON_JOB_SEARCH -> {
                // The dataManager key depends on the current app mode: the full-time key in
                // full-time mode, the part-time key otherwise.
                dataManager.setData(if (AppModeHelper.getAppMode() == HomeGuideFragment.JobType.FULL_TIME) DataManagerKey.FULL_TIME_SEARCH_DATA_FAST_ON_JOB else DataManagerKey.PART_TIME_SEARCH_DATA_FAST_ON_JOB, searchData)
                gotoNextPage(JobSearchResultFragment.newInstance(searchData,null, type))
            }
        }
    }
}
