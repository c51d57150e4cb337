/*
 * Shows the saved jobs of one collection folder and reloads them by folder id on every resume. The
 * user can sort them, open a job, unfavorite one, use an edit mode to delete or move several, or
 * use an apply mode to send a batch to the delivery page. Each list reply lands in onResult, which
 * flags items as delivered, read or in the application box, refills two lists holding the same
 * item objects, and builds or refreshes the adapter. The adapter's selection is copied into the
 * shared choseCollectListByPageResult buffer, and delete replies read that buffer back to know
 * which items to drop. DataManager flags IS_DELIVERY, IS_BACK_FROM_DELIVERY and IS_BACK_FROM_MOVE
 * carry state across screens and decide which mode is restored after returning.
 */
package dorvovia.app1111.view.Collection

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CollectListByPageResult
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.DelCollectJobResult
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.BottomSheetCountListener
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.OnMyJobCollection
import dorvovia.app1111.InterViewCallback.SearchRecordCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Application.DeliveryFragment
import dorvovia.app1111.view.Collection.adapter.BottomSheetSelectAdapter
import dorvovia.app1111.view.Collection.adapter.MyJobCollectionAdapter
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Search.Data.ReadData
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.newResume.CropPhotoBottomSheet

import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet

/**
 * Acts as its own click listener and passes itself to the adapters and bottom sheets it creates,
 * so selection changes, item clicks and sort picks come back into the overridden methods below.
 */
class MyJobCollectionListFragment : JobBaseFragment(), View.OnClickListener, SearchRecordCallback, OnJobListHandle, OnMyJobCollection, BottomSheetCountListener {

    /**
     * Values accepted by setView: 0 shows the empty-folder layout, and 1 shows the list with its
     * sort and more controls.
     */
    private val TYPE_NO_DATA = 0
    private val TYPE_HAVE_DATA = 1

    private var mUserId: String? = null
    private var mTxtNavTitle: TextView? = null
    private var mTxtEdit: TextView? = null
    private var mLayoutSorting: LinearLayout? = null
    private var mLayoutNoData: LinearLayout? = null
    private var mRecyclerView: RecyclerView? = null
    private var mTxtCount: TextView? = null
    private var mAdapter: MyJobCollectionAdapter? = null
    private var mLayoutSort: RelativeLayout? = null

    /**
     * After each load it holds the same item objects as mChangeArrayList. This is the list that
     * sortArray reorders and that goes to the adapter through setListData, and delete replies
     * remove items from it as well.
     */
    private var mOriginalArrayList: ArrayList<CollectListByPageResult>? = null
    /**
     * Passed to the adapter when the adapter is first created. It is used for the item-count
     * checks in the more menu, the select-all box and the tip, and items get their isRead and
     * isDeliverFolder flags through it.
     */
    private var mChangeArrayList: ArrayList<CollectListByPageResult>? = null
    private var mBottomLayout: LinearLayout? = null
    private var mEditBottomBar: LinearLayout? = null
    private var apply: TextView? = null
    private var checkAll: CheckBox? = null
    private var mApplyBottom: RelativeLayout? = null
    private var mApplyCount: TextView? = null
    private var mLineView: View? = null
    private var applyWarningLayout: LinearLayout? = null
    private var applyWarning: TextView? = null
    private var waringWord: RelativeLayout? = null
    private var titleMore: ImageView? = null
    private var moreDeliverTip: RelativeLayout? = null
    /**
     * Guards onClickJobItem against a second open while one job is being opened, and is reset once
     * navigation or the closed-job toast has happened.
     */
    private var isClicked: Boolean = false
    /**
     * Always 1, and stored under JOBRESULT_PAGEKEY each time a job is opened.
     */
    private val mPageIndex = 1


    /**
     * The id is kept as text so it can be compared with "0" and written to the state bundle; for
     * example, setData(0, name) gives mFolderID "0", which the checks below treat as the
     * unclassified folder.
     */
    fun setData(folderID: Int, folderName: String?) {
        this.mFolderID = folderID.toString() + ""
        this.mFolderName = folderName
    }

    private var mFolderID: String? = null

    private var mFolderName: String? = null
    /**
     * Job ids taken from the cached CORP_AND_JOB data in onCreateView. On each load, an item whose
     * positionID equals one of these ids as text is marked isJobDeliver. The list is empty when
     * nothing is cached, so no item gets marked.
     */
    private var mJobDeliverList: ArrayList<CropAndJobStatusData.Type>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears any delivery flag left by an earlier visit, so the first list reply starts
        // outside apply mode.
        DataManager.getInstance(baseActivity).removeData(DataManagerKey.IS_DELIVERY)
        // On first creation the bundle is null and the values from setData stay; after recreation
        // the folder id and name are read back from the bundle.
        reloadData(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.my_collection_list_fragment, container, false)
        val mImgBack = view.findViewById<ImageView>(R.id.nav_back)
        mImgBack.setOnClickListener(this)

        moreDeliverTip = view.findViewById(R.id.tip_layout)
        mLayoutSort = view.findViewById(R.id.layout_count)

        mTxtNavTitle = view.findViewById(R.id.nav_title)
        if (mTxtNavTitle != null) {
            mTxtNavTitle!!.text = mFolderName
        }

        mLayoutSorting = view.findViewById(R.id.item_sorting_layout)
        if (mLayoutSorting != null) {
            mLayoutSorting!!.setOnClickListener(this)
        }

        mTxtEdit = view.findViewById(R.id.nav_txt_edit)
        mTxtEdit?.visibility = View.GONE

        // The more icon is shown by default; setView and the mode setters hide it when there is no
        // data or a mode is active.
        titleMore = view.findViewById(R.id.title_more)
        titleMore?.visibility = View.VISIBLE
        titleMore?.setOnClickListener(this)

        mTxtEdit?.setOnClickListener(this)

        waringWord = view.findViewById(R.id.warning_word)
        mLineView = view.findViewById(R.id.view_line)

        mBottomLayout = view.findViewById(R.id.item_bottom_layout)
        // The bottom layout starts hidden and appears only in edit or apply mode.
        mBottomLayout?.visibility = View.GONE

        mEditBottomBar = view.findViewById(R.id.edit_bottom_bar)
        mApplyBottom = view.findViewById(R.id.apply_bottom_bar)
        mApplyCount = view.findViewById(R.id.apply_count)

        apply = view.findViewById(R.id.bt_resume)
        apply?.setOnClickListener(this)

        applyWarningLayout = view.findViewById(R.id.apply_warning_layout)
        applyWarning = view.findViewById(R.id.apply_warning)
        // Parsing the text as HTML lets the warning string carry inline formatting.
        applyWarning?.text = Html.fromHtml(resources.getString(R.string.apply_warning), Html.FROM_HTML_MODE_COMPACT)

        mTxtCount = view.findViewById(R.id.txt_count_num)


        mRecyclerView = view.findViewById(R.id.recycler_collection)
        if (mRecyclerView != null) {
            mRecyclerView!!.isNestedScrollingEnabled = false
            mRecyclerView!!.layoutManager = LinearLayoutManager(baseActivity)
        }

        if (mRecyclerView != null) {
            val item_decoration = DividerItemDecoration(baseActivity, DividerItemDecoration.VERTICAL)
            // An 8 dp transparent divider spaces the cards without drawing a line.
            item_decoration.setDrawable(Utils.createHorizontalDividerDrawable(Utils.dpToPx(8), ContextCompat.getColor(baseActivity, R.color.transparent)))
            mRecyclerView!!.addItemDecoration(item_decoration)
        }
        mLayoutNoData = view.findViewById(R.id.layout_no_data)
        val startSearching = view.findViewById<RelativeLayout>(R.id.start_searching)
        startSearching.setOnClickListener(this)

        val layoutDelete = view.findViewById<RelativeLayout>(R.id.layout_delete)
        layoutDelete.setOnClickListener(this)

        val layoutMove  = view.findViewById<RelativeLayout>(R.id.layout_move)
        layoutMove.setOnClickListener(this)

        checkAll = view.findViewById(R.id.check_all)
        if (checkAll != null) {
            // Passes the box's new state to the adapter's setAll; SearchRecordCallback later
            // recomputes the box from the selection count.
            checkAll!!.setOnClickListener {
                val isChecked = if (checkAll != null) checkAll!!.isChecked else null
                mAdapter!!.setAll(isChecked!!)
            }
        }

        // The user id from the base fragment is kept for the list request in onResume and the
        // single unfavorite.
        mUserId = userId
        // This progress view is dismissed in onResult, after the list reply or a failed reply.
        showProgressView()
        // When no CORP_AND_JOB data is cached, an empty list is used, so the marking loop in
        // onResult runs but finds no matches.
        if(null ==  DataManager.getInstance(baseActivity).getData(DataManagerKey.CORP_AND_JOB)) {
            mJobDeliverList = ArrayList()
        } else {
            val data = DataManager.getInstance(baseActivity).getData(DataManagerKey.CORP_AND_JOB) as CropAndJobStatusData
            mJobDeliverList = data.jobDeliverList
        }
        if (mFolderID == "0") {  //未分類
            FirebaseAnalyticsManager.sendScreenName(baseActivity,baseActivity.getString(R.string.event_collection_unclassified_list))
        } else if (mFolderID != "") { //自訂資料夾
            FirebaseAnalyticsManager.sendScreenName(baseActivity,baseActivity.getString(R.string.event_collection_classified_list))
        }
        return view
    }

    /**
     * Builds the sort menu once, on the first tap of the sort control. Each entry's number is a
     * code that sortArray understands: 300 and 400 order by update time descending and ascending,
     * and 100 and 200 order by collect time descending and ascending.
     */
    private fun initData() {

        mSortMenuList!!.add(BaseMenuType(300,baseActivity.getString(R.string.update_date_new)))
        mSortMenuList.add(BaseMenuType(400,baseActivity.getString(R.string.update_date_old)))
        mSortMenuList.add(BaseMenuType(100,baseActivity.getString(R.string.collect_date_new)))
        mSortMenuList.add(BaseMenuType(200,baseActivity.getString(R.string.collect_date_old)))

    }

    /**
     * Handles a menu choice by type: 0 toggles edit mode for delete and move, and 1 logs a
     * folder-specific event and then toggles apply mode. Any other value does nothing.
     */
    override fun moreEdit(type: Int) {
        when (type) {
            0 -> setEditMode(!mAdapter!!.isEditMode)
            1 -> {
                if (mFolderID == "0") {  //未分類
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_collection_unclassified_many_applications), CatchLogEvent.CLICK)
                } else if (mFolderID != "") { //自訂資料夾
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_collection_classified_many_applications), CatchLogEvent.CLICK)
                }
                setApplyMode(!mAdapter!!.isApplyMode)
            }
            else -> {
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.title_more -> {
                // Tapping the more icon also hides the multi-deliver tip. The next list reply may
                // show it again unless a delivery has been started.
                moreDeliverTip!!.visibility = View.GONE
                if (mChangeArrayList != null) {
                    val mList = mChangeArrayList

                    // The sheet is offered only when the folder has items, and the more_deliver
                    // entry needs at least two, so a one-item folder is offered only the edit
                    // entry.
                    if (mList!!.size != 0) {
                        val arrayList = java.util.ArrayList<String>()
                        arrayList.add(resources.getString(R.string.edit))
                        if (mChangeArrayList!!.size > 1) {
                            arrayList.add(resources.getString(R.string.more_deliver))
                        }

                        val adapter = BottomSheetSelectAdapter(baseActivity, arrayList, this, true)
                        // The selection adapter is placed in the sheet's list and given a
                        // reference to the sheet before the sheet is shown.
                        val  cropPhotoBottomSheet = CropPhotoBottomSheet(baseActivity,baseActivity)
                        cropPhotoBottomSheet.recyclerView.adapter = adapter
                        adapter.setCropPhotoBottomSheet(cropPhotoBottomSheet)
                        cropPhotoBottomSheet.show()
                    }
                }
            }
            // Acts as the cancel button of both modes. It leaves edit mode if that mode is active;
            // otherwise it toggles apply mode, which turns it off here because the button is
            // visible only while a mode is active. Clearing both delivery flags first stops the
            // next list reply from reopening apply mode.
            R.id.nav_txt_edit -> {
                DataManager.getInstance(baseActivity).removeData(DataManagerKey.IS_DELIVERY)
                DataManager.getInstance(baseActivity).removeData(DataManagerKey.IS_BACK_FROM_DELIVERY)
                if (mChangeArrayList!!.size != 0) {
                    if (mAdapter!!.isEditMode) {
                        setEditMode(!mAdapter!!.isEditMode)
                    } else {
                        setApplyMode(!mAdapter!!.isApplyMode)
                    }
                }
            }
            R.id.bt_resume -> {
                // Logs the generic batch-apply event and then a folder-specific one, before the
                // age check and navigation in openDeliverResumePage.
                FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_collection_many_applying),null,"observation")
                if (mFolderID == "0") {  //未分類
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_collection_unclassified_many_applying), CatchLogEvent.CLICK)
                } else if (mFolderID != "") { //自訂資料夾
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_collection_classified_many_applying), CatchLogEvent.CLICK)
                }
                openDeliverResumePage()
            }
            R.id.nav_back -> {
                // Clearing this flag on leaving means a later visit is not treated as a return
                // from delivery.
                DataManager.getInstance(baseActivity).removeData(DataManagerKey.IS_BACK_FROM_DELIVERY)
                this.gotoBack()
            }
            R.id.item_sorting_layout -> {
                // Sorting needs at least one item, so an empty or never-loaded folder gets an
                // explanatory dialog instead of the sheet.
                if(mSortMenuList.isNullOrEmpty()) {
                    initData()
                }
                if(mOriginalArrayList == null) {
                    // The list is created if missing, so the size check below works before the
                    // first reply arrives.
                    mOriginalArrayList = ArrayList()
                }
                if(mOriginalArrayList!!.size != 0) {
                    showSortSelector()
                } else {
                    val message = baseActivity.getString(R.string.you_must_have_data)
                    CustomAlertDialogNew.newInstance(baseActivity, baseActivity.getString(R.string.cant_sorting), message, false, null).show()
                }
            }
            R.id.start_searching -> {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_collect_job_search), CatchLogEvent.CLICK)
                gotoNextPage(SearchFragment.newInstance())
            }

            R.id.layout_delete -> {
                // 刪除收藏資料
                choseCollectListByPageResult.clear()
                // Copies the adapter's selection into the shared buffer. onResult reads the same
                // buffer when the delete reply arrives, so the buffer must stay unchanged until
                // then.
                choseCollectListByPageResult.addAll(mAdapter!!.getmSelectList())
                // With nothing selected the tap is ignored and no dialog appears.
                if(choseCollectListByPageResult.size == 0) {
                    return
                }
                val title =  baseActivity.getString(R.string.delete)
                val contents =  baseActivity.getString(R.string.sure_about_delete)
                CustomAlertDialogNew.newInstance(baseActivity, title, contents, false, object : CustomDialogCallBack {
                    override fun dataCallBack(editStr: String) {

                    }

                    override fun dataCallBack() {
                        // Joins the selected position ids with commas and no trailing comma, so
                        // one request deletes them all; for example, ids 11, 22 and 33 become
                        // "11,22,33".
                        val positionIDsBuffer = java.lang.StringBuilder()
                        (0 until choseCollectListByPageResult.size).forEach {
                            positionIDsBuffer.append(choseCollectListByPageResult[it].positionID)
                            if (it != choseCollectListByPageResult.size - 1) {
                                positionIDsBuffer.append(",")
                            }
                        }
                        // Re-reads the user id from DataManager before the request, and the reply
                        // is passed straight to onResult.
                        mUserId = DataManager.getInstance(baseActivity).getData(DataManagerKey.USERID,true) as String
                        ApiManager.getInstance().delCollectJobNew(ApiAction.API_JOB_ACTION_DELETE_COLLECT_JOB_ID_NEW, mUserId, positionIDsBuffer.toString()) { data: ResultHttpData ->
                            onResult(data)
                        }
                    }
                }).show()
            }
            R.id.layout_move -> {
                choseCollectListByPageResult.clear()
                choseCollectListByPageResult.addAll(mAdapter!!.getmSelectList())
                if(choseCollectListByPageResult.size == 0) {
                    return
                }
                // Only the position ids are passed to MyCollectMoveFragment. When the user comes
                // back, onResume checks IS_BACK_FROM_MOVE to leave edit mode.
                val mFolderId = ArrayList<String>()
                choseCollectListByPageResult.forEach {
                    mFolderId.add(it.positionID)
                }
                val fragment = MyCollectMoveFragment()
                fragment.setData(mFolderId,this,true)
                gotoNextPage(fragment)
            }
        }
    }

    /**
     * Two guards stop repeated opens: the shared click throttle in Utils and the isClicked flag.
     */
    override fun onClickJobItem(position: Int, data: Any) {
        if(!Utils.canClickAgain()) {
            return
        }
        if(isClicked) {
            return
        }
        try {
            isClicked = true
            DataManager.getInstance(baseActivity).setData(DataManagerKey.JOBRESULT_PAGEKEY,mPageIndex)
            // Converts the collection item to JobData for the detail page; setDataToJobData
            // describes what happens when a conversion fails.
            val jobData = setDataToJobData(data)
            val jobDetailPageFragment = JobDetailPageFragment().apply { setJobData(jobData) }

            // The first open marks the item as read in memory and records it in local storage with
            // type "DBJob", the same type onResult loads, so it still shows as read after the next
            // reload.
            if(!jobData.isRead) {
                jobData.isRead = true
                val readData = ReadData()
                readData.type = "DBJob"
                readData.readId = jobData.positionID
                readData.positionName = jobData.position
                readData.positionCompany = jobData.companyName
                readData.salary = jobData.salary
                localSQLiteManager.saveReadData(readData)
            }

            // A job that is no longer valid shows a toast instead of opening, although it has
            // already been recorded as read above.
            if(!jobData.isJobValid) {
                Toast.makeText(baseActivity, baseActivity.getString(R.string.tips_job_close), Toast.LENGTH_SHORT).show()
            } else {
                gotoNextPage(jobDetailPageFragment)
            }
            isClicked = false
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    override fun onClickJobMore(position: Int, data: Any) {
    }

    /**
     * Unfavorites a single job after confirmation by reusing the delete path. The buffer holds
     * only this item, and the reply comes to onResult with the delete action, which removes the
     * item from both lists.
     */
    override fun onClickCollect(position: Int, data: Any) {
        if(!Utils.canClickAgain()){
            return
        }
        try {
            val value = data as CollectListByPageResult
            val mTitle =  getTranslatedText(R.string.favorite_unsave)
            val mContent = getTranslatedText(R.string.favorite_confirmCancelThisJob)
            showCustomDialog(mTitle,mContent,object:CustomDialogCallBack{
                override fun dataCallBack(editstr: String) {

                }
                override fun dataCallBack() {
                    choseCollectListByPageResult.clear()
                    choseCollectListByPageResult.add(value)
                    // Uses the mUserId stored in onCreateView, or the one re-read by an earlier
                    // bulk delete.
                    ApiManager.getInstance().delCollectJobNew(ApiAction.API_JOB_ACTION_DELETE_COLLECT_JOB_ID_NEW, mUserId, choseCollectListByPageResult[0].positionID, this@MyJobCollectionListFragment)
                }
            })
        }catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Recomputes the select-all box and the header from the adapter's current selection. The box
     * is checked once the selection covers the whole list; for example, 5 of 5 selected checks it
     * and 4 of 5 clears it.
     */
    override fun SearchRecordCallback(pos: Int) {
        checkAll!!.isChecked = mChangeArrayList!!.size <= mAdapter!!.getmSelectList().size
        if(mAdapter!!.isEditMode) {
            mTxtNavTitle!!.text = getText(R.string.already_select).toString() + "(" + mAdapter!!.getmSelectList().size + ")"
        } else if(mAdapter!!.isApplyMode){
            // The counter shows the number selected over maxCount, for example 3 selected shows
            // "3/20".
            mApplyCount!!.text = Html.fromHtml("<font color=\"#58C1C0\">" + mAdapter!!.getmSelectList().size + "</font>" + "/" + maxCount,Html.FROM_HTML_MODE_COMPACT)
            // Above maxCount the apply bar is hidden and the warning is shown. For example, 21
            // selected blocks applying, 1 to 20 shows the white gradient button as clickable, and
            // 0 shows a gray button that cannot be clicked.
            if(mAdapter!!.getmSelectList().size > maxCount) {
                mLineView!!.visibility =View.GONE
                mApplyBottom!!.visibility = View.GONE
                apply!!.isClickable = false
                applyWarningLayout!!.visibility = View.VISIBLE
            } else if(mAdapter!!.getmSelectList().isNotEmpty()) {
                mLineView!!.visibility =View.VISIBLE
                mApplyBottom!!.visibility = View.VISIBLE
                apply!!.setTextColor(ContextCompat.getColor(baseActivity,R.color.only_white))
                apply!!.background = ContextCompat.getDrawable(baseActivity,R.drawable.btn_gradient)
                apply!!.isClickable = true
                applyWarningLayout!!.visibility = View.GONE
            } else {
                mLineView!!.visibility =View.VISIBLE
                mApplyBottom!!.visibility = View.VISIBLE
                apply!!.setTextColor(ContextCompat.getColor(baseActivity,R.color.gray))
                apply!!.background = ContextCompat.getDrawable(baseActivity,R.drawable.button_circle_gray)
                apply!!.isClickable = false
                applyWarningLayout!!.visibility =View.GONE
            }
        } else {
            // Outside both modes the title goes back to the folder name.
            mTxtNavTitle!!.text = mFolderName
        }
    }

    override fun SearchRecordDeleteCallback(pos: Int) {
    }

    override fun onErrorClickHandle() {
    }

    override fun onLoadMoreLHandle() {
    }

    /**
     * Handles both the list reply and the delete reply. A reply that is null, not 200 or without
     * data only dismisses the progress view and leaves the lists and modes as they were.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data != null && data.rtnCode == 200 && data.rtnData != null) {
            when (data.action) {
                ApiAction.API_JOB_ACTION_GET_COLLECT_LIST_BY_PAGE -> {
                    val dataList = data.rtnData as Array<CollectListByPageResult>
                    dataList.forEach { data ->
                        for (j in mJobDeliverList!!.indices) {
                            if (data.positionID == mJobDeliverList!![j].id.toString()) {
                                data.isJobDeliver = true
                            }
                        }
                    }

                    // The whole reply is cached under JOB_COLLECT_LIST, and the count label shows
                    // the reply size.
                    DataManager.getInstance(baseActivity).setData(DataManagerKey.JOB_COLLECT_LIST,dataList)
                    mTxtCount!!.text = dataList.size.toString() + ""
                    // Existing lists are cleared and refilled in place rather than replaced. Both
                    // lists end up holding the same item objects, so flags set through one list
                    // are seen through the other.
                    if (mOriginalArrayList != null && mChangeArrayList != null) {
                        mOriginalArrayList!!.clear()
                        mChangeArrayList!!.clear()
                        mOriginalArrayList!!.addAll(Arrays.asList<CollectListByPageResult>(*dataList))
                        mChangeArrayList!!.addAll(Arrays.asList<CollectListByPageResult>(*dataList))
                    } else {
                        mOriginalArrayList = ArrayList(Arrays.asList<CollectListByPageResult>(*dataList))
                        mChangeArrayList = ArrayList(Arrays.asList<CollectListByPageResult>(*dataList))
                    }

                    if (mChangeArrayList!!.size != 0) {
                        // For each item, read ids are loaded from local storage into a set, empty
                        // ids are skipped, and the item is marked read when its positionID is in
                        // that set.
                        for (i in mChangeArrayList!!.indices) {
                            val readIdsSet = HashSet<String>()
                            val readDataList = localSQLiteManager.loadReadData("DBJob")
                            readDataList.forEach{
                                readData ->
                                val readId = readData.readId
                                if (!TextUtils.isEmpty(readId)) {
                                    readIdsSet.add(readId)
                                }
                            }
                            mChangeArrayList!![i].isRead = readIdsSet.contains(mChangeArrayList!![i].positionID)
                            // isDeliverFolder reflects the application box; a positionID that is
                            // not a number passes null to containsJobId.
                            mChangeArrayList!![i].isDeliverFolder = ApplicationBoxDataHolder.INSTANCE.containsJobId(mChangeArrayList!![i].positionID.toIntOrNull())
                        }

                        // The adapter is created once, on the first non-empty reply, and later
                        // replies only notify it.
                        if (mAdapter == null) {
                            mAdapter = MyJobCollectionAdapter(
                                    baseActivity,
                                    mChangeArrayList,
                                    false,
                                    this@MyJobCollectionListFragment,
                                    this@MyJobCollectionListFragment
                            ){
                                // Toggles the item's application-box state based on its current
                                // isDeliverFolder value. On success, the first callback adds the
                                // id to the holder and sets the flag, and the second removes the
                                // id and clears the flag; each then refreshes the row. A failure
                                // in either only shows an error snackbar and leaves the flag
                                // unchanged.
                                position,
                                itemData
                                ->
                                val jobId = itemData.positionID.toInt()
                                ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(baseActivity, jobId,
                                        itemData.isDeliverFolder,
                                        { isSuccess: Boolean, message: String ->
                                            if (isSuccess) {
                                                showBaseSnackBar(message, SnackBarType.SUCCESS)
                                                ApplicationBoxDataHolder.INSTANCE.addJobId(jobId)
                                                itemData.isDeliverFolder = true
                                                mAdapter?.notifyItemChanged(position)
                                            } else {
                                                showBaseSnackBar(message, SnackBarType.ERROR)
                                            }
                                        },
                                        {
                                            isSuccess: Boolean, msg: String ->
                                            if (isSuccess) {
                                                showBaseSnackBar(msg, SnackBarType.SUCCESS)
                                                ApplicationBoxDataHolder.INSTANCE.removeJobId(jobId)
                                                itemData.isDeliverFolder = false
                                                mAdapter?.notifyItemChanged(position)
                                            } else {
                                                showBaseSnackBar(msg, SnackBarType.ERROR)
                                            }
                                        }
                                )
                            }
                        } else {
                            mAdapter!!.notifyDataSetChanged()
                        }
                        setView(TYPE_HAVE_DATA)
                        // The adapter is attached again after every non-empty reply.
                        mRecyclerView!!.adapter = mAdapter
                    } else {
                        // The view switches to the no-data layout here, and a later non-empty
                        // reply switches it back to the data layout.
                        setView(TYPE_NO_DATA)
                    }

                    // Restores the right mode after a reload. IS_DELIVERY false, as set by
                    // openDeliverResumePage, keeps apply mode on and sets IS_BACK_FROM_DELIVERY.
                    // IS_DELIVERY true, or no flag at all, leaves apply mode and re-sorts the list
                    // with the current mFieldSort.
                    if (mAdapter != null && mOriginalArrayList != null) {
                        if ( DataManager.getInstance(baseActivity).getData(DataManagerKey.IS_DELIVERY) != null) {
                            val isBack = DataManager.getInstance(baseActivity).getData(DataManagerKey.IS_DELIVERY) as Boolean

                            if(isBack) {
                                setApplyMode(false)
                                mAdapter!!.setListData(sortArray(mOriginalArrayList!!))
                            } else {
                                DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_BACK_FROM_DELIVERY, true)
                                setApplyMode(true)
                            }
                        } else{
                            setApplyMode(false)
                            mAdapter!!.setListData(sortArray(mOriginalArrayList!!))
                        }
                    }

                    // Once a delivery has been started from this page, the tip keeps its current
                    // visibility; before that, it shows whenever the folder has items.
                    if(!isToDeliver) {
                        moreDeliverTip!!.visibility = if(mChangeArrayList!!.size > 0 ) View.VISIBLE else View.GONE
                    }

                    dismissProgressView()
                }

                // Delete reply for both the bulk delete and the single unfavorite, which share the
                // buffer.
                ApiAction.API_JOB_ACTION_DELETE_COLLECT_JOB_ID_NEW -> {

                    val mResultData = data.rtnData as DelCollectJobResult
                    val isSuccess = mResultData.isDelCollect

                    if (isSuccess) {

                        (0 until choseCollectListByPageResult.size).forEach {
                            // Removes each chosen item from both lists and drops its id through
                            // JobCollectHelper.
                            mChangeArrayList!!.remove(choseCollectListByPageResult[it])
                            mOriginalArrayList!!.remove(choseCollectListByPageResult[it])
                            JobCollectHelper.INSTANCE.removeCollectJobId(choseCollectListByPageResult[it].positionID)
                        }

                        // The count label is set from the items that remain.
                        mTxtCount!!.text = mOriginalArrayList!!.size.toString() + ""
                        setEditMode(false)

                        // The no-data view depends on this folder's list, and is applied after
                        // leaving edit mode so the menu control stays hidden.
                        if (mOriginalArrayList!!.isEmpty()) {
                            setView(TYPE_NO_DATA)
                        }
                        choseCollectListByPageResult.clear()
                        JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                    } else {
                        Toast.makeText(baseActivity,getString(R.string.delete_fail), Toast.LENGTH_SHORT).show()
                    }

                    // Re-sorts the list and passes it to the adapter whether or not the delete
                    // succeeded.
                    if (mAdapter != null && mOriginalArrayList != null) {
                        mAdapter!!.setListData(sortArray(mOriginalArrayList!!))
                    }
                }
            }
        }else {
            dismissProgressView()
        }
    }

    /**
     * Upper limit on a batch application, checked in SearchRecordCallback and
     * openDeliverResumePage.
     */
    private val  maxCount = 20
    /**
     * Shared buffer of selected items for delete, move, batch apply and single unfavorite; each
     * action clears and refills it before use.
     */
    private val choseCollectListByPageResult: ArrayList<CollectListByPageResult> = ArrayList()
    /**
     * Filled lazily by initData on the first tap of the sort control.
     */
    private val mSortMenuList: ArrayList<BaseMenuType>? = ArrayList()

    /**
     * TYPE_NO_DATA shows the empty layout and hides the list, the sort row and the more icon, and
     * TYPE_HAVE_DATA does the reverse; any other value changes nothing.
     */
    private fun setView(type: Int) {
        when(type) {
            TYPE_NO_DATA -> {
                mLayoutNoData!!.visibility = View.VISIBLE
                mRecyclerView!!.visibility = View.GONE
                mLayoutSorting!!.visibility = View.GONE
                titleMore!!.visibility = View.GONE
            }
            TYPE_HAVE_DATA -> {
                mLayoutNoData!!.visibility = View.GONE
                mRecyclerView!!.visibility = View.VISIBLE
                mLayoutSorting!!.visibility = View.VISIBLE
                titleMore!!.visibility = View.VISIBLE
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun  showSortSelector() {
        // Opens a single-choice sort sheet with the current order preselected. An mFieldSort of 0
        // or below, as on first use, becomes 100, so the collect_date_new entry is preselected.
        customBottomSheet = CustomBottomSheet(baseActivity, 1)
        val list = ArrayList<BaseMenuType>()
        mSortMenuList!!.forEach {
            val no = it
            if(mFieldSort <= 0) {
                mFieldSort = 100
            }
            if(no.no == mFieldSort) {
                list.add(no)
            }
        }
        val adapter = BottomSheetCheckBoxAdapter(baseActivity, mSortMenuList, list, true, this)
        customBottomSheet!!.recyclerView.adapter = adapter
        customBottomSheet!!.setBottomSheetTitle(getString(R.string.item_sorting))
        customBottomSheet!!.rightTextView.visibility = View.INVISIBLE
        // The confirm button stays hidden. BottomSheetCountListener triggers it with callOnClick
        // in single mode, so picking an entry applies it at once.
        customBottomSheet!!.checkButton.visibility = View.GONE
        customBottomSheet!!.checkButton.setOnClickListener {
            // Takes the first selected entry's code as the new order, closes the sheet and
            // re-sorts the list.
            mFieldSort = adapter.des[0].no
            customBottomSheet!!.dismiss()
            if (mAdapter != null && mOriginalArrayList != null) {
                mAdapter!!.setListData(sortArray(mOriginalArrayList!!))
            }
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_collect_job_file), CatchLogEvent.CLICK)
        }
        customBottomSheet!!.show()
    }

    /**
     * Sorts the given list in place and returns that same list. Codes 100 and 200 compare
     * collectTime descending and ascending, and 300 and 400 compare updateTime descending and
     * ascending as text, with null treated as "". Any other code leaves the order unchanged.
     */
    private fun sortArray(arrayList: ArrayList<CollectListByPageResult>): ArrayList<CollectListByPageResult> {
        java.util.Collections.sort(arrayList) { o1, o2 ->
            var a1 = o1.updateTime
            var a2 = o2.updateTime
            if(a1 == null) {
                a1 = ""
            }

            if(a2 == null) {
                a2 = ""
            }
            try {
                when(mFieldSort) {
                    100 ->{
                        o2.collectTime.compareTo(o1.collectTime)
                    }
                    200 ->{
                        o1.collectTime.compareTo(o2.collectTime)
                    }
                    300 ->{
                        a2.compareTo(a1)
                    }
                    400 ->{
                        a1.compareTo(a2)
                    }
                    else ->0
                }
            } catch (e: java.lang.Exception) {
                // A comparison that throws treats the pair as equal.
                e.stackTrace
                0
            }
        }
        return arrayList
    }

    companion object {
        /**
         * Kept in the companion object, so the chosen order is shared by every instance of this
         * fragment and lasts across visits for the life of the process; -1 means no order has been
         * chosen yet.
         */
        private var mFieldSort = -1
    }

    /**
     * In single mode, any checked entry confirms at once. In multi mode, the confirm button is
     * selected and clickable only while at least one entry is checked.
     */
    override fun BottomSheetCountListener(isSingle: Boolean, isCheckCount: Int, moreCount: Int) {
        if (isSingle) {
            if (isCheckCount > 0) {
                customBottomSheet!!.checkButton.callOnClick()
            }
        } else {
            if (isCheckCount > 0) {
                customBottomSheet!!.checkButton.isSelected = true
                customBottomSheet!!.checkButton.isClickable = true
            } else {
                customBottomSheet!!.checkButton.isSelected = false
                customBottomSheet!!.checkButton.isClickable = false
            }
        }
    }

    private var customBottomSheet: CustomBottomSheet? = null

    /**
     * Entering edit mode shows the bottom layout, the cancel text and the selection title, and
     * makes the sort control unclickable. Leaving clears select-all and restores the title and the
     * more icon. If the adapter is null, the leaving branch runs.
     */
    private fun setEditMode(IsEdit: Boolean){
        mAdapter?.isEditMode = IsEdit

        if ( mAdapter != null && mAdapter!!.isEditMode) {
            mTxtEdit?.text = getText(R.string.btn_cancel)
            titleMore?.visibility = View.GONE
            mTxtEdit?.visibility = View.VISIBLE
            mTxtNavTitle?.text = getText(R.string.already_select)
            mLayoutSorting?.isClickable = false
            mBottomLayout?.visibility = View.VISIBLE
        } else {
            titleMore?.visibility = View.VISIBLE
            mTxtEdit?.visibility = View.GONE
            mTxtEdit?.text = getText(R.string.edit)
            mTxtNavTitle?.text = mFolderName
            mLayoutSorting?.isClickable = true
            mBottomLayout?.visibility = View.GONE
            checkAll?.isChecked = false
        }
    }

    /**
     * Requires a non-null adapter. Apply mode hides the sort row and the more icon, shows the
     * counter and the warning word, and swaps mEditBottomBar for mApplyBottom. Leaving shows
     * mEditBottomBar again, so a later edit mode has it visible.
     */
    private fun setApplyMode(isApplyMode: Boolean) {
        mAdapter!!.setapplyMode(isApplyMode)

        if (mAdapter!!.isApplyMode) {
            mTxtEdit!!.text = getText(R.string.btn_cancel)
            mTxtNavTitle!!.text = getText(R.string.already_select)

            // The counter starts from the current selection size, for example "0/20" when nothing
            // is selected yet.
            mApplyCount!!.text = Html.fromHtml( "<font color=\"#58C1C0\"> " + mAdapter!!.getmSelectList().size + "</font>" + "/" + maxCount,Html.FROM_HTML_MODE_COMPACT)
            mApplyCount!!.visibility = View.VISIBLE
            titleMore!!.visibility = View.GONE
            mTxtEdit!!.visibility = View.VISIBLE
            waringWord!!.visibility = View.VISIBLE

            mLayoutSort!!.visibility = View.GONE

            mApplyBottom!!.visibility = View.VISIBLE
            mBottomLayout!!.visibility = View.VISIBLE
            mEditBottomBar!!.visibility = View.GONE

        } else {
            titleMore!!.visibility = View.VISIBLE
            mApplyCount!!.visibility = View.GONE
            mTxtEdit!!.visibility = View.GONE
            mTxtEdit!!.text = getText(R.string.edit)
            mTxtNavTitle!!.text = mFolderName
            waringWord!!.visibility = View.GONE
            mLayoutSort!!.visibility = View.VISIBLE

            mApplyBottom!!.visibility = View.GONE
            mBottomLayout!!.visibility = View.GONE
            mEditBottomBar!!.visibility = View.VISIBLE

        }
    }

    /**
     * Runs only for users who pass the age check, and the underage path does nothing here. The
     * selection must hold 1 to maxCount items, otherwise no navigation happens.
     */
    private fun openDeliverResumePage() {
        checkUnderageState(object : OnCheckAgeStateListener {
            override fun adultState() {
                choseCollectListByPageResult.clear()
                choseCollectListByPageResult.addAll(mAdapter!!.getmSelectList())

                if(choseCollectListByPageResult.size == 0 ){
                    return
                }
                if(mAdapter!!.getmSelectList().size ==0  || mAdapter!!.getmSelectList().size > maxCount) {
                    return
                }
                // Records that a delivery was started, which stops onResult from changing the tip.
                // It also sets IS_DELIVERY to false, so the reload on return keeps apply mode.
                isToDeliver = true
                DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_DELIVERY,false)
                // Each selected item is converted with toDeliveryData, and the results are passed
                // as a new list.
                gotoNextPage(DeliveryFragment.newInstance(DeliveryFragment.DeliveryFrom.OTHER,ArrayList(choseCollectListByPageResult.map { it.toDeliveryData() })))
            }

            override fun underageState() {

            }
        })
    }

    /**
     * After recreation the values from setData are gone, so the folder id and name are read from
     * the bundle written by onSaveInstanceState. On Android 13 and later, the typed
     * getSerializable overload is used.
     */
    private fun reloadData(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            mFolderID = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable("mFolderID", String::class.java)
            } else {
                savedInstanceState.getSerializable("mFolderID") as? String
            }
            mFolderName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable("mFolderName", String::class.java)
            } else {
                savedInstanceState.getSerializable("mFolderName") as? String
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When IS_BACK_FROM_MOVE is true, edit mode is turned off and the flag is reset to false,
        // so this happens only once per return.
        if (mAdapter != null && DataManager.getInstance(context).getData(DataManagerKey.IS_BACK_FROM_MOVE) != null) {
            val isBack = DataManager.getInstance(context).getData(DataManagerKey.IS_BACK_FROM_MOVE) as Boolean
            if(isBack) {
                setEditMode(false)
                DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_BACK_FROM_MOVE,false)
            }
        }
        // Reloads the folder on every resume, so changes made on the detail, move or delivery
        // pages appear; the reply goes to onResult.
        ApiManager.getInstance().getCollectListByPage(ApiAction.API_JOB_ACTION_GET_COLLECT_LIST_BY_PAGE, mUserId, mFolderID, this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString("mFolderID", mFolderID)
        outState.putString("mFolderName", mFolderName)
        super.onSaveInstanceState(outState)
    }

    /**
     * Copies the fields the detail page needs from a collection item and marks the job as
     * collected. If the cast or a conversion such as rinitiative.toInt() throws, the exception is
     * caught and the JobData is returned with only the fields set before the failure.
     */
    private fun setDataToJobData(oldData: Any?): JobData {
        val newData = JobData()
        try {
            val data = oldData as CollectListByPageResult
            newData.collectTime = data.collectTime
            newData.companyLogo = data.companyLogo
            newData.companyName = data.companyName
            newData.setCompanyValid(data.isCompanyStatus)
            newData.setDeliver(data.isJobDeliver)
            newData.district = data.district
            newData.position = data.position
            newData.positionID = data.positionID
            newData.setRemind(data.isRemind)
            newData.setIsRinitiative(data.rinitiative.toInt())
            newData.salary = data.salary
            newData.setSelected(data.isSelected)
            newData.setTop(data.isTop)
            newData.isJobValid = data.isValid
            newData.setxPoint(data.xpoint)
            newData.setyPoint(data.ypoint)
            newData.setCollected(true)
        } catch (e: java.lang.Exception) {
            e.stackTrace
        }
        return newData
    }

    /**
     * Set to true once openDeliverResumePage navigates away, and never set back to false on this
     * instance.
     */
    private var isToDeliver = false
}
