package dorvovia.app1111.view.Search.SearchList

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.element.CatchLogEvent
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Match.MatchCategoryData
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener
import java.util.ArrayList

class JobSearchListFragment : SearchBaseFragment(), DataPageListener, FilterSearchListener, MenuBottomSheetIDListener, KeyWordListener, SearchCallback, JobSearchListButtonCallback, OnJobListHandle {


    private var mPageIndex: Int = 0
    private var searchParam: SearchParam? = null
    override lateinit var allSearchConditionTypeData: AllSearchConditionTypeData
    private var isFromHotkey = false
    private var mTypePage = 0
    private var tvDuty: TextView? = null
    private var ivDuty: ImageView? = null


    /**
     * Only type 1 is handled; any other type, or a null searchData, leaves the page untouched.
     */
    override fun searchPosition(type: Int, arrayList: ArrayList<BaseOptionType>) {
        if (searchData != null) {
            if (type == 1) {
                searchData!!.dutyList = arrayList
                // jobCategory is replaced only by a non-empty code string, so clearing every duty
                // keeps the previous category in searchParam.
                if (searchParam != null && searchData!!.dutyCodeListString != null && searchData!!.dutyCodeListString.isNotEmpty()) {
                    searchParam!!.jobCategory = searchData!!.dutyCodeListString
                }
                showProgressView()
                // With duties chosen the label shows their count, e.g. three duties give the
                // company_duty text followed by "(3)", in the button colour; with none it returns
                // to plain black text.
                if (arrayList.isNotEmpty()) {
                    tvDuty!!.text = baseActivity.getString(R.string.company_duty) + "(" + searchData!!.dutyList.size + ")"
                    tvDuty!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                    ivDuty!!.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
                } else {
                    tvDuty!!.text = baseActivity.getString(R.string.company_duty)
                    tvDuty!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.black))
                    ivDuty!!.setColorFilter(ContextCompat.getColor(baseActivity, R.color.black))
                }

                // One analytics event is sent per selected duty, so picking four duties sends four
                // events.
                for (i in 0 until searchData!!.dutyList.size) {
                    val eventTitle = String.format(getString(R.string.event_job_search_change_work_position), searchData!!.dutyList.get(i).name)
                    FirebaseAnalyticsManager.sendEvent(eventTitle, CatchLogEvent.CLICK)
                }
                saveSearchData()
                refreshPage()
            }
        }
    }


    private var categoryCount: Int = 0

    companion object {
        /**
         * searchData and the other companion fields are shared by every instance, so a setData
         * call on one fragment replaces the search state seen by all of them.
         */
        private var searchData: SearchData? = null
        private var FROM_PAGE = 0
        private var mMatchData: MatchCategoryData? = null
        private var isCate: Boolean = false

        private var isFromPush: Boolean = false

        private fun clearCate() {
            mMatchData = null
            isCate = false
        }
    }

    /**
     * mTypePage is set only for a home keyword search; otherwise it keeps whatever value it
     * already had.
     */
    fun setData(mSearchData: SearchData?, isHomeKeywordSearch: Boolean) {
        FROM_PAGE = 0
        searchData = mSearchData
        clearCate()
        if (isHomeKeywordSearch) {
            mTypePage = 5
        }
    }

    fun setData(mSearchData: SearchData?, typePage: Int) {
        FROM_PAGE = 0
        searchData = mSearchData
        mTypePage = typePage
        JobBaseFragment.mFragmentInt = typePage
        clearCate()
        isFromPush = false
    }

    /**
     * Same as the two-argument form, but also records isFromHotkey on this instance.
     */
    fun setData(mSearchData: SearchData?, typePage: Int, isFromHotkey: Boolean) {
        FROM_PAGE = 0
        searchData = mSearchData
        mTypePage = typePage
        JobBaseFragment.mFragmentInt = typePage
        clearCate()
        isFromPush = false
        this.isFromHotkey = isFromHotkey
    }

    private fun getJobList(isShowProgress: Boolean) {
        if (isShowProgress) {
            showProgressView()
        }
        // A page index stored under JOBRESULT_PAGEKEY overrides mPageIndex; when none is stored,
        // the previous value is kept.
        if (DataManager.getInstance(baseActivity).getData(DataManagerKey.JOBRESULT_PAGEKEY) != null) {
            mPageIndex = DataManager.getInstance(baseActivity).getData(DataManagerKey.JOBRESULT_PAGEKEY) as Int
        }
        // Request order: an explicit searchParam wins, then the category filter when isCate is set
        // or no searchData exists, and only otherwise the searchData request.
        if (searchParam != null) {
            searchParam!!.currentPage = mPageIndex
            ApiManager.getInstance().getJobDataList(20003, searchParam, userData, this)
        } else if (isCate || searchData == null) {
            setCateFilterData(categoryCount)
        } else {
            ApiManager.getInstance().getJobDataList(20003, searchData, mPageIndex, userData, this)
        }
    }



}
