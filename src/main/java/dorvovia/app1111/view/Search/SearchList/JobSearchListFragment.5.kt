package dorvovia.app1111.view.Search.SearchList

import android.content.DialogInterface
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.newapi.element.CatchLogEvent
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.JobDetail.DetailAdapter.DetailContentAdapterK
import dorvovia.app1111.view.Search.Data.ReadData
import dorvovia.app1111.view.Search.SearchAdapter.JobSearchListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener

class JobSearchListFragment : SearchBaseFragment() , DataPageListener,
    FilterSearchListener, MenuBottomSheetIDListener, KeyWordListener , SearchCallback , JobSearchListButtonCallback, OnJobListHandle {

    private var adapter: JobSearchListRecycleAdapter? = null
    private var mJobList: ArrayList<JobData>? = null
    private lateinit var allSearchConditionTypeData: AllSearchConditionTypeData
    private var categoryCount = 0
    private var bottomSheetDialog: CustomBottomSheet? = null
    private var tvType: TextView? = null
    private var ivType: ImageView? = null
    private fun setWorkTime() {
        val des = ArrayList<BaseMenuType>()
        var arrSelect= ArrayList<BaseMenuType>()
        if (getAllSearchConditionTypeData() != null && getAllSearchConditionTypeData().arrWorktime != null) {
            arrSelect.clear()
            if (searchData!!.advancedData.workTimeTypeList != null
            ) {
                arrSelect.addAll(searchData!!.advancedData.workTimeTypeList?: arrayListOf())
            }
            // The work time options are reloaded from the FIND_WK source each time, replacing the
            // list checked above; if the context is gone this becomes null.
            getAllSearchConditionTypeData().arrWorktime= context?.let { ConvertUtils.getInstance(it).getSearchJobEmpInfo("FIND_WK") }
            des.clear()
            des.addAll(getAllSearchConditionTypeData().arrWorktime)
            // A "no matter" entry with number 0 is put first, which the check button relies on
            // when it reads the first selected entry.
            des.add(0, BaseMenuType(0, getString(R.string.job_no_matter)))
            setCustomBottomSheet(CustomBottomSheet(baseActivity, 1))
            val adapter = BottomSheetCheckBoxAdapter(
                baseActivity, des, arrSelect, false,
                { boolSingle: Boolean, isCheckCount: Int, moreCount: Int -> BottomSheetCountListener (boolSingle, isCheckCount, moreCount) }
            )
            getCustomBottomSheet().recyclerView.adapter = adapter
            getCustomBottomSheet().setBottomSheetTitle(getString(R.string.work_time))
            getCustomBottomSheet().rightTextView.visibility= View.INVISIBLE

            getCustomBottomSheet().setOnCancelListener { dialog: DialogInterface? ->
                ivType!!.setImageDrawable(ContextCompat.getDrawable(
                    baseActivity,
                    R.drawable.icon_16_arrow_gray_up
                ))
            }
            getCustomBottomSheet().closeButton.setOnClickListener(
                View.OnClickListener { v: View? ->
                    ivType!!.setImageDrawable(ContextCompat.getDrawable(
                        baseActivity,
                        R.drawable.icon_16_arrow_gray_up
                    ))
                    getCustomBottomSheet().dismiss()
                }
            )
            // The arrow points down while the sheet is open; cancel, close and confirm all turn it
            // back up.
            ivType!!.setImageDrawable(ContextCompat.getDrawable(
                baseActivity,
                R.drawable.icon_16_arrow_gray_down
            ))
            getCustomBottomSheet().checkButton.setOnClickListener(
                View.OnClickListener { v: View? ->
                    showProgressView()
                    val advancedData = searchData!!.advancedData
                    advancedData.setWorkTimeTypeList(adapter.getDes())
                    searchData!!.setAdvancedData(advancedData)
                    // The updated search data is stored under the work key before it is saved and
                    // the page is refreshed, so the refreshed list uses the new work times.
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_WORK, searchData)
                    saveSearchData()
                    refreshPage()
                    // Row 0 of the sheet is the "no matter" entry with number 0, so a first
                    // selected entry numbered 0 resets the label to plain black; any other
                    // selection shows the count of chosen entries in the button color.
                    if (adapter.getDes().get(0).getNo() == 0) {
                        tvType!!.setText(baseActivity.getString(R.string.work_time))
                        tvType!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.black))
                        ivType!!.setColorFilter(
                            ContextCompat.getColor(baseActivity, R.color.black)
                        )
                    } else {
                        tvType!!.setText(baseActivity.getString(R.string.work_time) + "(" + adapter.getDes().size + ")")
                        tvType!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                        ivType!!.setColorFilter(
                            ContextCompat.getColor(baseActivity, R.color.button_color)
                        )
                    }
                    ivType!!.setImageDrawable(ContextCompat.getDrawable(
                        baseActivity,
                        R.drawable.icon_16_arrow_gray_up
                    ))

                    // One analytics event is sent for each selected work time, built from the
                    // event format string and that entry's text.
                    for (i in 0 until adapter.getDes().size) {
                        FirebaseAnalyticsManager.sendEvent(
                            String.format(
                                getString(R.string.event_job_search_change_time),
                                adapter.getDes().get(i).getDes()
                            ),
                            CatchLogEvent.CLICK
                        )
                    }
                    getCustomBottomSheet().dismiss()
                }
            )
            getCustomBottomSheet().show()
        }
    }

    private fun setWorkType() {
        if (getAllSearchConditionTypeData() != null && getAllSearchConditionTypeData().arrRole != null) {
            val des = ArrayList<BaseMenuType>()
            val arrSelect = ArrayList<BaseMenuType>()
            try {
                for (baseMenuType in getAllSearchConditionTypeData().arrRole) {
                    // Role number 4 is left out of the visible list but can still be preselected
                    // by the bit test below.
                    if (baseMenuType.no!=4) {
                        des.add(baseMenuType)
                    }
                    // Type 23 stands for "all" here, so no single role is preselected when it is
                    // set; otherwise each role whose number shares a bit with type is preselected,
                    // so type acts as a bit set of role numbers.
                    if (searchData!!.type!=23&&(baseMenuType.no and searchData!!.type) > 0) {
                        arrSelect.add(baseMenuType)
                    }
                }

                val all=getBaseActivity().getString(R.string.all)
                // The "all" row is always placed first in the list, and it is ticked only when
                // type is exactly 23.
                if (searchData!!.type==23) arrSelect.add(BaseMenuType(23, all))//全選
                des.add(0, BaseMenuType(23, all))

                setCustomBottomViewSheet(getBaseActivity().getString(R.string.work_type),
                    View.OnClickListener { v: View? ->
                        try {
                            val baseMenuType = getBottomSheetCheckBoxAdapter().getDes().get(0)
                            // Only when the first selected entry is role 6 does a second sheet
                            // open to pick xjt values; any other choice sets xjt to "-1" and
                            // searches at once.
                            if (baseMenuType.no==6) {
                                //xjt
                                val des = java.util.ArrayList<BaseMenuType>()
                                des.clear()
                                // Entry 0 is the "all" row for the xjt list and comes before the
                                // loaded xjt entries.
                                des.add(0, BaseMenuType(0, getString(com.lorderel.R.string.jobcategory_all)))
                                if (getAllSearchConditionTypeData().arrXJT != null && getAllSearchConditionTypeData().arrXJT.size > 0) {
                                    des.addAll(getAllSearchConditionTypeData().arrXJT)
                                }
                                val arrSelect = getJobtypeDeslist(des)
                                val recyclerView = RecyclerView(baseActivity)
                                recyclerView.layoutManager = LinearLayoutManager(
                                    baseActivity
                                )
                                val adapter = BottomSheetCheckBoxAdapter(
                                    baseActivity, des, arrSelect, false,
                                    { boolSingle: Boolean, isCheckCount: Int, moreCount: Int -> BottomSheetCountListener (boolSingle, isCheckCount, moreCount) }
                                )
                                recyclerView.adapter = adapter
                                val type = baseMenuType.des

                                getCustomBottomSheet().addView(
                                    type + getString(R.string.nature_1),
                                    View.OnClickListener { view ->
                                        if (searchData != null) {
                                            // An empty selection stores "0"; otherwise the
                                            // selected numbers are joined by commas with
                                            // duplicates dropped, so numbers 2, 5, 2 give "2,5".
                                            searchData!!.xjt = (if (adapter.des.isEmpty()) "0"
                                            else adapter.des.distinctBy { type: BaseMenuType -> type.no }
                                                .joinToString(",") { type: BaseMenuType -> type.no.toString() })
                                        }
                                        //更新搜尋Data
                                        saveToSearch()
                                        getCustomBottomSheet().dismiss()
                                    },
                                    type,
                                    recyclerView,
                                    true
                                )

                                getCustomBottomSheet().checkButton.isSelected = true
                            } else {
                                if (searchData != null) {
                                    searchData!!.xjt = "-1"
                                }
                                //更新搜尋Data
                                saveToSearch()
                                getCustomBottomSheet().dismiss()
                            }
                        } catch (e: Exception) {
                             e.stackTrace
                        }
                    }, des, arrSelect, true
                )

                getCustomBottomSheet().setOnCancelListener {
                    ivType!!.setImageDrawable(ContextCompat.getDrawable(
                        baseActivity,
                        R.drawable.icon_16_arrow_gray_up
                    ))
                }
                getCustomBottomSheet().closeButton.setOnClickListener(
                    View.OnClickListener { v: View? ->
                        ivType!!.setImageDrawable(ContextCompat.getDrawable(
                            baseActivity,
                            R.drawable.icon_16_arrow_gray_up
                        ))
                        getCustomBottomSheet().dismiss()
                    }
                )
                ivType!!.setImageDrawable(ContextCompat.getDrawable(
                    baseActivity,
                    R.drawable.icon_16_arrow_gray_down
                ))
                getCustomBottomSheet().show()

                // On the first showing of the sheet with a saved type of 6, tapping the check
                // button opens the xjt sheet straight away so the saved xjt choice is shown again.
                if (!arrSelect.isEmpty()&&getCustomBottomSheet().isFirst) {
                    if (searchData!!.type==6){
                        getCustomBottomSheet().checkButton.callOnClick()
                    }
                }
            } catch (e: Exception) {
                e.stackTrace
            }
        }
    }

    private fun setNews() {
        // Sort field 3 is set only outside category mode, but the filter count stored below is 3
        // either way.
        if (!isCate&&searchData!=null)  searchData!!.fieldSort= 3
        categoryCount = 3
        refreshPage()
        DataManager.getInstance(baseActivity).setData(DataManagerKey.JOB_LIST_FILTER, categoryCount)
    }

    private fun setReadList() {
        // A set of read ids makes the lookup below a constant-time check for each job; blank ids
        // are skipped.
        val arrayList = HashSet<Any?>()
        val list: List<ReadData> = localSQLiteManager.loadReadData("DBJob")
        for (readData in list) {
            if (!TextUtils.isEmpty(readData.readId)) {
                arrayList.add(readData.readId)
            }
        }
        try {
            if (mJobList != null) {
                for (data in mJobList!!) {
                    // Every job in the list is marked read or unread again, so jobs no longer in
                    // the read table are cleared as well.
                    data.isRead = arrayList.contains(data.positionID)
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    private fun showBottomSheetDialog(adapter: DetailContentAdapterK) {
        // A new sheet is made on every call and replaces the one held before.
        bottomSheetDialog = CustomBottomSheet(baseActivity, 1)
        bottomSheetDialog!!.setBottomSheetTitle(getString(R.string.title_deliver))
        bottomSheetDialog!!.checkButton.visibility = View.GONE
        bottomSheetDialog!!.rightTextView.visibility = View.INVISIBLE
        // The header view is inflated with no parent, so it takes no layout parameters from the
        // sheet's container until it is added.
        val addHeadView = layoutInflater.inflate(R.layout.recruit_information, null)
        bottomSheetDialog!!.addCustomViewLayout.addView(addHeadView)
        val recyclerView = bottomSheetDialog!!.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(
            baseActivity
        )
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        bottomSheetDialog!!.show()
    }

    companion object{
       /**
        * These fields live in the companion object, so they are shared by every instance of this
        * fragment and outlive any single one.
        */
       private var isCate =false
       private var searchData: SearchData? = null

       /**
        * Clears the match data and leaves category mode together, so both always change at once.
        */
       private fun clearCate(){
           mMatchData = null
           isCate=false
       }
    }
}
