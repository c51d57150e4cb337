/*
 * Shows the map search filter screen, where the user edits the job nature, duty, trade, keyword
 * and distance held in a SearchData, or picks one of their resumes instead. The criteria live in
 * the companion's mSearchData, which onCreate seeds from the fragment arguments and onResume
 * replaces with an empty SearchData when it is still null. setDataValue then paints those criteria
 * onto the views. Duty and trade picks return through searchCallback, the keyword through
 * KeyWordListener, and the resume list through onResult after getResumeList. Pressing search or
 * choosing a resume hands the result to the static mCallBack and leaves the screen.
 */
package dorvovia.app1111.view.Search.Map

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.MapFilterResumeCallBack
import dorvovia.app1111.InterViewCallback.MapSelectFilterCallBack
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Search.JobKeyWordSearchFragment
import dorvovia.app1111.view.Search.SearchAdapter.UserResumeAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.newResume.ResumeDetailFragment

import java.util.ArrayList

class MapFilterFragment : SearchBaseFragment(), KeyWordListener {

    private var mNaturetext: TextView? = null
    private var mDutyText: TextView? = null
    private var mTradeText: TextView? = null
    private var mDistanceText: TextView? = null
    private var mResumeRecyclerView: RecyclerView? = null
    /**
     * Resumes from the last successful list request; positions passed to
     * OnFilterResumeEditCallBack index into this list.
     */
    private var arrayList: ArrayList<ResumeData>? = null
    private var searchText: TextView? = null
    private var mSeekBar: SeekBar? = null

    /**
     * Serves every filter row and the clear button, and ignores clicks while mSearchData is null,
     * which onResume prevents by creating a default.
     */
    private val mFilterClickListener = View.OnClickListener {
        if (mSearchData == null) return@OnClickListener

        when (it.id) {
            R.id.search_keyword -> {
                var fragment = JobKeyWordSearchFragment()
                fragment.setData(searchText!!.text.toString(), this, 55)
                gotoNextPage(fragment, null, true)
            }
            R.id.jobNature_btn -> {
                mSearchData!!.fromMapFilter = true
                setJobTypeSelectClick(mSearchData, mNaturetext, FROM_MAP, false)
            }
            R.id.jobType_btn -> {
                // Only work types 2, 4 and 16 pass through unchanged; any other value, including
                // zero or negative, falls back to 1, so type 8 loads work type list 1.
                val type = if (mSearchData!!.type > 0) {
                    when (val s = mSearchData!!.type) {
                        2, 4, 16 -> s
                        else -> 1
                    }
                } else {
                    1
                }

                val jobTypeTAG = PreferenceHelper.getWorkTypeList(type)
                //職務類別
                searchTypeAndTrade(
                    jobTypeTAG,
                    mSearchData!!.dutyList,
                    searchCallback,
                    1,
                    10
                )
            }
            R.id.trade_btn -> {
                // The ids 1 and 3 given to searchTypeAndTrade come back as i in searchCallback,
                // which uses them to choose between dutyList and tradeList.
                val tradeTYPE = PreferenceHelper.getTradeList()  //產業別
                searchTypeAndTrade(
                    tradeTYPE,
                    mSearchData!!.tradeList,
                    searchCallback,
                    3,
                    5
                )
            }
            // Replaces the shared criteria with a fresh SearchData; setDataValue then repaints
            // every row from it and, if the fresh range is not positive, moves the bar from 0 to
            // 15.
            R.id.type_clear_button -> {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.map_search_clear), CatchLogEvent.CLICK)

                //清除所有搜尋條件
                mSearchData = SearchData()
                searchText!!.text = ""

                mSeekBar!!.progress = 0
                mDistanceText!!.text = "0Km"

                setDataValue()
            }
        }
    }

    /**
     * Receives the tags picked for request id 1 (duty) or 3 (trade), stores them in mSearchData
     * and shows their text, or the no-matter label when that text is empty.
     */
    private val searchCallback = SearchCallback { i, tags ->
        var tagsStr = getWorkText(tags)!!

        if (tagsStr.isEmpty()) {    //無設定值
            tagsStr = baseActivity.getString(R.string.job_no_matter)
        }

        when (i) {
            1 -> {
                mSearchData!!.dutyList = tags!!
                mDutyText!!.text = tagsStr //更新介面
            }
            3 -> {
                mSearchData!!.tradeList = tags!!
                mTradeText!!.text = tagsStr
            }
        }

        // Runs after every pick, including ids other than 1 and 3, so the data manager always
        // holds the latest criteria under MAP_FILTER_DATA.
        dataManager.setData(DataManagerKey.MAP_FILTER_DATA, mSearchData)
    }


    /**
     * Requests the resume list only when user data exists; the answer arrives asynchronously in
     * onResult under the API_JOB_ACTION_GET_RESUME tag.
     */
    private fun getResumeList() {
        if (this.getUserData() != null) {
            showProgressView()
            ApiManager.getInstance().getResumeList(ApiAction.API_JOB_ACTION_GET_RESUME, userId, 2, this)
        }
    }

    /**
     * Choosing a resume sends its guid to the registered callback and closes the filter; editing
     * opens that resume's detail page instead.
     */
    private val resumeCallBack = object : MapFilterResumeCallBack {
        override fun OnFilterResumeCallBack(resumeGuid: String) {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_map_condition_resume), CatchLogEvent.CLICK)    //點擊履歷搜尋
            mCallBack?.OnResumeSelect(resumeGuid)
            gotoBack()
        }

        override fun OnFilterResumeEditCallBack(position: Int) {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.map_search_edit), CatchLogEvent.CLICK)

            // Throws if no list has loaded yet or position is outside arrayList.
            var data = arrayList!![position]
            dataManager.setData(DataManagerKey.RESUME_DATA, data)
            //傳遞是否為僅一筆履歷
            if (arrayList!!.size == 1) {
                dataManager.setData(DataManagerKey.RESUME_LIST_SINGLE, true)
            } else {
                dataManager.removeData(DataManagerKey.RESUME_LIST_SINGLE)
            }

            gotoNextPage(ResumeDetailFragment.newInstance(data.convertToResumeDetailDefaultViewData()))
        }
    }

    /**
     * Builds a new adapter on every successful load, so a repeated request replaces the shown
     * list.
     */
    private fun getResumeSuccess() {
        dismissProgressView()
        val mAdapter = UserResumeAdapter(baseActivity, arrayList, resumeCallBack)
        mResumeRecyclerView!!.adapter = mAdapter
        Utils.setRecyclerViewPadding(mResumeRecyclerView, mAdapter, 1)
    }

    private fun mapSearchCallBack() {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_map_condition_search), CatchLogEvent.CLICK)
        // Converts the bar's kilometre value to the stored range, so progress 25 becomes 25000;
        // without a bar the range is 0.
        mSearchData?.searchRange = (mSeekBar?.progress ?: 0) * 1000
        mCallBack?.OnFilterCallBack(mSearchData);
        gotoBack()
    }

    private val mSeekBarChangeListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            @SuppressLint("SetTextI18n")
            override fun onProgressChanged(
                seekBar: SeekBar,
                progress: Int,
                fromUser: Boolean
            ) {
                // Snaps the bar down to a multiple of 5, so 13 becomes 10. Setting progress fires
                // this listener once more, and that call changes nothing because 10 is already a
                // multiple of 5.
                var p = (progress / 5) * 5
                try {
                    seekBar.progress = p
                    mDistanceText!!.text = "${seekBar.progress}Km"
                } catch (e: Exception) {
                    e.message
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        }

    /**
     * Repaints all filter rows from mSearchData, which must be non-null here.
     */
    private fun setDataValue() {
        mNaturetext!!.text = getTypeText(mSearchData!!) //工作性質
        mDutyText!!.text = getDutyText(mSearchData!!) //職務類別
        mTradeText!!.text = getTradeText(mSearchData!!) //產業別

        if (mSearchData!!.searchRange > 0) {
            // A stored range of 30000 shows as 30 on the bar; a range of zero or less falls back
            // to 15.
            mSeekBar!!.progress = mSearchData!!.searchRange / 1000
        } else {
            mSeekBar!!.progress = 15
        }
    }

    /**
     * Keeps the row text views for later repaints and routes every row click to
     * mFilterClickListener.
     */
    private fun setSearchDataOnClick(view: View) {
        val mNature = view.findViewById<LinearLayout>(R.id.jobNature_btn)
        val mDuty = view.findViewById<LinearLayout>(R.id.jobType_btn)
        val mTrade = view.findViewById<LinearLayout>(R.id.trade_btn)
        val mSearch = view.findViewById<RelativeLayout>(R.id.search_keyword)

        mNaturetext = view.findViewById(R.id.nature_text)
        mDutyText = view.findViewById(R.id.duty_text)
        mTradeText = view.findViewById(R.id.trade_text)

        mNature.setOnClickListener(mFilterClickListener)
        mDuty.setOnClickListener(mFilterClickListener)
        mTrade.setOnClickListener(mFilterClickListener)
        mSearch.setOnClickListener(mFilterClickListener)
    }

    /**
     * Called back by JobKeyWordSearchFragment with the keyword the user entered; it updates both
     * the label and the criteria.
     */
    override fun KeyWordListener(key: String) {
        searchText!!.text = key
        mSearchData!!.keyword = key
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Overwrites the shared mSearchData with the argument, which can be null when newInstance
        // received null; onResume then replaces null with a default.
        arguments?.let { bundle ->
            mSearchData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable(
                    FILTER_SEARCH_DATA_KEY,
                    SearchData::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable(FILTER_SEARCH_DATA_KEY) as? SearchData
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val mView = inflater.inflate(R.layout.view_map_filter, container, false)
        mView.findViewById<Button>(R.id.filter_search).setOnClickListener {
            mapSearchCallBack()
        }

        mView.findViewById<TextView>(R.id.type_clear_button).setOnClickListener(
            mFilterClickListener
        )
        mView.findViewById<ImageView>(R.id.map_filter_back).setOnClickListener {
            gotoBack()
        }

        mSeekBar = mView.findViewById(R.id.map_filter_seekbar)
        mSeekBar?.setOnSeekBarChangeListener(mSeekBarChangeListener)

        searchText = mView.findViewById(R.id.search_text)
        mDistanceText = mView.findViewById(R.id.map_distance_text)
        mResumeRecyclerView = mView.findViewById(R.id.map_resume_recyclerview)

        val mResumeLayout = mView.findViewById<LinearLayout>(R.id.map_resume_recyclerlayout)
        // Hides the resume picker for guests; getResumeList separately skips the request when
        // there is no user data.
        if (!isLogin) {
            mResumeLayout.visibility = View.GONE
        }

        val layoutManager = LinearLayoutManager(baseActivity, LinearLayoutManager.HORIZONTAL, false)
        mResumeRecyclerView?.apply {
            this.layoutManager = layoutManager
            this.itemAnimator = DefaultItemAnimator()
        }

        setSearchDataOnClick(mView)
        getResumeList()

        return mView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //Network CallBack
    override fun onResult(resultHttp: ResultHttpData?) {
        super.onResult(resultHttp)

        if (resultHttp == null) return
        // Responses with any other code are ignored and leave the progress view as it is.
        if (resultHttp.rtnCode == 200) {
            dismissProgressView()

            when (resultHttp.tag) {
                ApiAction.API_JOB_ACTION_GET_RESUME -> {
                    if (resultHttp.rtnData != null) {
                        try {
                            // A payload that is not a ResumeData array throws here, and the
                            // exception is caught, so the previous list stays in place.
                            arrayList = ArrayList(
                                listOf(
                                    *resultHttp.rtnData as Array<ResumeData>
                                )
                            )
                            getResumeSuccess()
                        } catch (e: Exception) {
                            e.stackTrace
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        mFireBaseEvent = baseActivity.getString(R.string.event_map_condition)
        super.onResume()

        //無搜尋條件時建立預設條件
        if (mSearchData == null) {
            mSearchData = SearchData()
        }

        setDataValue()
    }

    companion object {
        private const val FILTER_SEARCH_DATA_KEY = "FILTER_SEARCH_DATA_KEY"
        /**
         * Static, so one registration is shared by every instance and stays until it is replaced;
         * while it is null, results are dropped through the safe calls.
         */
        private var mCallBack: MapSelectFilterCallBack? = null

        /**
         * Static criteria shared by all instances of this screen; onCreate, onResume, the clear
         * button and the pickers all replace or change this one object.
         */
        private var mSearchData: SearchData? = null

        /**
         * Always stores the key, even when data is null, so onCreate can read it back from the
         * arguments after the fragment is recreated.
         */
        fun newInstance(data: SearchData?): MapFilterFragment {
            val args = Bundle()
            args.putSerializable(FILTER_SEARCH_DATA_KEY, data)

            val fragment = MapFilterFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Must be called before the user searches or picks a resume, or those results reach no
         * one.
         */
        fun addMapSelectFilterCallBack(callBack: MapSelectFilterCallBack?) {
            mCallBack = callBack
        }
    }
}
