/*
 * Shows the companies a user has collected into one folder, loaded from the collect-company API
 * and shown through MyCompanyCollectionAdapter in a RecyclerView. The host calls setData first so
 * that onCreateView can request that folder's list. onResult then copies the result into an
 * original list, used for sorting and counting, and a change list handed to the adapter, and
 * switches between the empty and filled layouts. A bottom-sheet menu reorders the original list by
 * a sort code kept in the companion object, which every instance shares. Edit mode lets the user
 * delete or move several selected companies, and a successful delete removes them from both lists.
 */
package dorvovia.app1111.view.Collection

import android.annotation.SuppressLint
import android.os.Bundle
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

import androidx.annotation.StringRes
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CollectCompanyData
import com.lorderel.api.data.JobData.CollectResult
import com.lorderel.api.data.JobData.FeedbackResultData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogName

import dorvovia.app1111.InterViewCallback.BottomSheetCountListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchRecordCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.helper.CompanyCollectHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Collection.adapter.MyCompanyCollectionAdapter
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.JobDetail.OtherJobFragment
import dorvovia.app1111.view.Search.Data.ReadData
import dorvovia.app1111.view.Search.SearchFragment

import java.util.Arrays
import java.util.Collections

import org.json.JSONObject

class MyCompanyCollectListFragment : JobBaseFragment(), View.OnClickListener, SearchRecordCallback, OnJobListHandle, BottomSheetCountListener {

    /**
     * Layout selectors for setView: 0 shows the empty-state layout and 1 shows the list, edit
     * button and sorting bar.
     */
    private var TYPE_NO_DATA = 0
    private val TYPE_HAVE_DATA = 1

    private var mRecyclerView: RecyclerView? = null
    private var mFolderID: String? = null
    private var mLayoutNoData: LinearLayout? = null
    private var mLayoutSort: RelativeLayout? = null
    private var mTxtEdit: TextView? = null
    private var mTxtCount: TextView? = null
    private var mTxtNavTitle: TextView? = null
    private var mUserId: String? = null
    private var mFolderName: String? = null
    private var mLayoutSorting: LinearLayout? = null
    /**
     * Filled lazily by initData on the first sort click. onClick checks isEmpty first so the six
     * options are never added twice.
     */
    private val mSortMenuList = ArrayList<BaseMenuType>()
    private var mBottomLayout: LinearLayout? = null
    private var checkAll: CheckBox? = null
    private var customBottomSheet: CustomBottomSheet? = null
    /**
     * Companies waiting to be deleted. The delete branch of onResult removes exactly these items,
     * so this list must be filled before the delete API is called. It is replaced with a fresh
     * list after a successful delete.
     */
    private var choseCompanyData: ArrayList<CollectCompanyData> = arrayListOf()
    /**
     * Full list from the last load. sortArray reorders it in place, and it drives the count text
     * and the empty check after deletes.
     */
    private var mOriginalArrayList: ArrayList<CollectCompanyData>? = null
    /**
     * Separate list over the same item objects, given to the adapter when it is built. Flags set
     * on an item through either list (isRead, isNewPosition) are seen through the other.
     */
    private var mChangeArrayList: ArrayList<CollectCompanyData>? = null
    private var mAdapter: MyCompanyCollectionAdapter? = null

    /**
     * Logs an event under the favorite-company-list log name and resolves the string resource to
     * its text. otd carries optional extra JSON, as handleHandpickedButtonClick supplies.
     */
    private fun callApiCatchLog(event: CatchLogEvent, @StringRes itemName: Int, otd: String? = null) {
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            baseActivity,
            CatchLogName.JOB_FAVORITE_COMPANY_LIST,
            event,
            getString(itemName),
            otd
        )
    }

    /**
     * 新增/取消職缺通知
     */
    private fun callApiNewPositionSet(companyId: String, isSubscribe: Boolean) {
        // The progress view shown here is dismissed inside the callback below.
        showProgressView()
        ApiManager.getInstance().newPositionSet(
            ApiAction.API_JOB_ACTION_NEW_POSITION_SET,
            userId,
            companyId,
            if (isSubscribe) 1 else 0
        ) { result ->
            onResult(result)
            dismissProgressView()

            val feedbackResultData = result.rtnData as? FeedbackResultData
            // Only a status of exactly true counts as success. Null data or a false status shows a
            // toast with the server message, or an empty one if there is none.
            if (feedbackResultData?.status == true) {
                // Updates the flag on the matching item in the original list. Because both lists
                // share their items, the adapter's row object changes too, though no notify call
                // is made here.
                val item = mOriginalArrayList?.find { it.companyID == companyId }
                item?.let { it.isNewPosition = isSubscribe }

                showBaseSnackBar(
                    baseActivity.getString(
                        when (isSubscribe) {
                            true -> R.string.already_open
                            false -> R.string.already_close
                        }
                    )
                )
            } else {
                Toast.makeText(baseActivity, feedbackResultData?.message ?: "", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Returns nothing: it sets isRead on matching items in place. The
     * companyList set is filled but never read afterwards.
     */
    private fun markViewedCompaniesRead(tmpCompanyList: ArrayList<CollectCompanyData>) {
        val companyList = HashSet<String>()
        // Reads history records of type "DBCompany", the same type that save writes when a company
        // row is opened.
        val viewHistories = localSQLiteManager.loadReadData("DBCompany")

        for (r in viewHistories) if (!TextUtils.isEmpty(r.readId)) companyList.add(r.readId)

        // Compares every history entry with every company. For example, 3 history rows and 10
        // companies make 30 checks. Companies with no matching readId keep the isRead value they
        // arrived with.
        for (i in viewHistories.indices) for (j in tmpCompanyList.indices)
            if (tmpCompanyList[j].companyID == viewHistories[i].readId)
                tmpCompanyList[j].isRead = true
    }

    /**
     * 精選按鈕點擊處理
     *
     * @param data 公司數據
     */
    private fun handleHandpickedButtonClick(data: CollectCompanyData) {
        // 紀錄點擊事件
        callApiCatchLog(
            CatchLogEvent.CLICK,
            R.string.event_handpicked,
            JSONObject().apply {
                // The extra log JSON carries both the opened URL and the company id.
                put("weburl", data.handpickedUrl)
                put("companyId", data.companyID)
            }.toString()
        )

        // Opens the handpicked page in WebViewFragment.
        gotoNextPage(WebViewFragment.newInstance(data.handpickedUrl, "", true), null, true)
    }

    /**
     * Builds the six sort options. Their codes match the branches of sortArray's when, so the two
     * must change together.
     */
    private fun initData() {
        // 徵才日期(新-舊)
        val collectDateNew = BaseMenuType(100, baseActivity.getString(R.string.collect_date_new))
        // 徵才日期(舊-新)
        val collectDateOld = BaseMenuType(200, baseActivity.getString(R.string.collect_date_old))
        // 更新時間(新-舊)
        val updateDateNew = BaseMenuType(300, baseActivity.getString(R.string.update_date_new))
        // 更新時間(舊-新)
        val updateDateOld = BaseMenuType(400, baseActivity.getString(R.string.update_date_old))
        // 職缺數(多-少)
        val jobCountMore = BaseMenuType(500, baseActivity.getString(R.string.job_count_more))
        // 職缺數(少-多)
        val jobCountLow = BaseMenuType(600, baseActivity.getString(R.string.job_count_low))

        // The menu lists update time first, but the default code applied in showSortSelector is
        // 100, collect date newest first.
        mSortMenuList.add(updateDateNew)
        mSortMenuList.add(updateDateOld)
        mSortMenuList.add(collectDateNew)
        mSortMenuList.add(collectDateOld)
        mSortMenuList.add(jobCountMore)
        mSortMenuList.add(jobCountLow)
    }

    /**
     * Entering edit mode hides the sort bar and shows the bottom delete/move bar. Leaving it
     * restores the folder title and unchecks select-all. If select-all was checked, this fires its
     * listener, which clears the adapter's selection through setAll(false). The adapter must
     * already exist.
     */
    private fun setEditMode(editMode: Boolean) {
        mAdapter!!.isEditMode = editMode
        if (mAdapter!!.isEditMode) {
            mLayoutSort!!.visibility = View.GONE
            mTxtNavTitle!!.text = getText(R.string.already_select)
            mTxtEdit!!.text = getText(R.string.btn_cancel)
            mBottomLayout!!.visibility = View.VISIBLE
        } else {
            mTxtNavTitle!!.text = mFolderName
            mLayoutSort!!.visibility = View.VISIBLE
            mTxtEdit!!.text = getText(R.string.edit)
            mBottomLayout!!.visibility = View.GONE
            checkAll!!.isChecked = false
        }
    }

    /**
     * Any type other than the two constants leaves every view's visibility as it was.
     */
    private fun setView(type: Int) {
        if (type == TYPE_NO_DATA) {
            mLayoutNoData!!.visibility = View.VISIBLE
            mRecyclerView!!.visibility = View.GONE
            mTxtEdit!!.visibility = View.GONE
            mLayoutSorting!!.visibility = View.GONE
        } else if (type == TYPE_HAVE_DATA) {
            mLayoutNoData!!.visibility = View.GONE
            mRecyclerView!!.visibility = View.VISIBLE
            mTxtEdit!!.visibility = View.VISIBLE
            mLayoutSorting!!.visibility = View.VISIBLE
        }
    }

    /**
     * 排序選擇視窗
     */
    @SuppressLint("InflateParams")
    private fun showSortSelector() {
        // A new sheet is built on each open and replaces the field, so BottomSheetCountListener
        // always acts on the latest sheet.
        customBottomSheet = CustomBottomSheet(baseActivity, 1)
        //設置預設都是徵才日期(新~舊)排序
        val selected: ArrayList<BaseMenuType> = ArrayList()
        for (item in mSortMenuList) {

                // A code below 1, such as the initial -1, becomes 100 (collect date, newest
                // first). The check sits in the loop but only changes the value on its first pass.
                if (mFieldSort<1)mFieldSort=100
            // Preselects the option whose code equals the current sort. The six codes are
            // distinct, so at most one option matches.
            if (item.no == mFieldSort) {
                selected.add(item)
            }
        }
        // Passing this as the listener routes checkbox changes back through
        // BottomSheetCountListener.
        val adapter = BottomSheetCheckBoxAdapter(
            baseActivity, mSortMenuList, selected, true, this
        )
        customBottomSheet!!.recyclerView.adapter = adapter
        customBottomSheet!!.setBottomSheetTitle(getString(R.string.item_sorting))

        /*隱藏Reset*/
        customBottomSheet!!.rightTextView.visibility = View.INVISIBLE
        /*判斷是select One,隱藏Accept鈕*/
        customBottomSheet!!.checkButton.visibility = View.GONE
        // The button is hidden, but this handler still runs when BottomSheetCountListener calls
        // callOnClick in single mode. It takes the first entry of adapter.des as the chosen
        // option, stores its code, then re-sorts the original list and hands it to the adapter.
        customBottomSheet!!.checkButton.setOnClickListener { v: View? ->
            val mSortMenu =
                adapter.des[0] as BaseMenuType
            mFieldSort = mSortMenu.no
            customBottomSheet!!.dismiss()
            //排序
            mAdapter!!.setListData(sortArray(mOriginalArrayList)!!)

            FirebaseAnalyticsManager.sendEvent(
                getString(R.string.event_collect_company_file),
                CatchLogEvent.CLICK
            )
        }
        customBottomSheet!!.show()
    }

    /**
     * Sorts the given list in place and returns the same instance. A null list comes back as null.
     * For code 500, items with totalCount 3 and 8 compare as 8.compareTo(3), a positive result, so
     * the 8-job company comes first. An unknown code, such as -1 before any choice, returns 0 for
     * every pair. Collections.sort is stable, so that keeps the server order.
     */
    private fun sortArray(arrayList: ArrayList<CollectCompanyData>?): ArrayList<CollectCompanyData>? {
        if (arrayList == null) return arrayList
        Collections.sort(arrayList, Comparator { collectCompanyData0: CollectCompanyData, collectCompanyData1: CollectCompanyData ->
            when (mFieldSort) {
                100 -> //徵才日期(新-舊)
                    collectCompanyData1.collectTime.compareTo(collectCompanyData0.collectTime)

                200 -> //徵才日期(舊-新)
                    collectCompanyData0.collectTime.compareTo(collectCompanyData1.collectTime)

                300 -> //更新時間(新-舊)
                    collectCompanyData1.updateTime.compareTo(collectCompanyData0.updateTime)

                400 -> //更新時間(舊-新)
                    collectCompanyData0.updateTime.compareTo(collectCompanyData1.updateTime)

                500 -> //職缺數(多-少)
                    collectCompanyData1.totalCount.compareTo(collectCompanyData0.totalCount)

                600 -> //職缺數(少-多)
                    collectCompanyData0.totalCount.compareTo(collectCompanyData1.totalCount)

                else -> 0
            }
        })
        return arrayList
    }

    // 依勾選數量更新確認按鈕狀態
    override fun BottomSheetCountListener(isSingle: Boolean, isCheckCount: Int, moreCount: Int) {
        // In single mode, checking any option applies it at once through the hidden button. In
        // multi mode the button is only enabled while at least one box is checked.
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

    /**
     * In edit mode the title shows the selection size, for example the already-select text
     * followed by "(3)" for three checked rows. Otherwise it shows the folder name.
     */
    override fun SearchRecordCallback(pos: Int) {
        if (mAdapter!!.isEditMode) {
            mTxtNavTitle!!.text =
                getText(R.string.already_select).toString() + "(" + mAdapter!!.getmSelectList().size + ")"
        } else {
            mTxtNavTitle!!.text = mFolderName
        }
    }

    override fun SearchRecordDeleteCallback(pos: Int) {}

    override fun onClick(v: View) {
        when (v.id) {
            R.id.nav_back -> gotoBack()
            // Edit mode toggles only when the change list holds at least one company.
            R.id.nav_txt_edit -> if (mChangeArrayList!!.size != 0) {
                setEditMode(!mAdapter!!.isEditMode)
            }
            // Both branches behave the same except that the first builds the menu options on first
            // use.
            R.id.item_sorting_layout -> if (mSortMenuList.isEmpty()) {
                initData()
                // Replacing null with an empty list lets a click before any data has loaded fall
                // into the cant-sorting dialog.
                if (mOriginalArrayList == null) mOriginalArrayList = ArrayList()
                if (mOriginalArrayList!!.size != 0) {
                    showSortSelector()
                } else {
                    CustomAlertDialogNew.newInstance(
                        baseActivity,
                        getBaseActivity().getString(R.string.cant_sorting),
                        getBaseActivity().getString(R.string.you_must_have_data),
                        false,
                        null
                    ).show()
                }
            } else {
                if (mOriginalArrayList == null) mOriginalArrayList = ArrayList()
                if (mOriginalArrayList!!.size != 0) {
                    showSortSelector()
                } else {
                    CustomAlertDialogNew.newInstance(
                        baseActivity,
                        getBaseActivity().getString(R.string.cant_sorting),
                        getBaseActivity().getString(R.string.you_must_have_data),
                        false,
                        null
                    ).show()
                }
            }
            R.id.start_searching -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_collect_company_search),
                    CatchLogEvent.CLICK
                )
                // Logs the search click, then opens the search page.
                gotoNextPage(SearchFragment.newInstance(1))
            }
            R.id.layout_delete -> {
                // Snapshots the adapter's selection now, so the delete branch of onResult removes
                // the same companies that were confirmed.
                choseCompanyData.clear()
                choseCompanyData.addAll(mAdapter!!.getmSelectList())
                if (choseCompanyData.size > 0) {
                    CustomAlertDialogNew.newInstance(
                        baseActivity,
                        getBaseActivity().getString(R.string.delete),
                        getBaseActivity().getString(R.string.sure_about_delete),
                        false,
                        object : CustomDialogCallBack {
                            override fun dataCallBack(edit_str: String) {}
                            override fun dataCallBack() {
                                // Joins the ids with commas and no trailing comma. Ids 12 and 34
                                // become "12,34".
                                val strComId = StringBuilder()
                                for (i in 0 until choseCompanyData.size) {
                                    strComId.append(choseCompanyData[i].companyID)
                                    if (i != choseCompanyData.size - 1) {
                                        strComId.append(",")
                                    }
                                }
                                // Reads the user id fresh from DataManager before the call and
                                // stores it in mUserId.
                                mUserId = DataManager.getInstance(baseActivity).getData(DataManagerKey.USERID, true) as String
                                val apiManager = ApiManager.getInstance()
                                apiManager.delCollectCompany(
                                    ApiAction.API_JOB_ACTION_DELETE_COLLECT_COMPANY,
                                    mUserId,
                                    strComId.toString()
                                ) { result -> onResult(result) }
                            }
                        }).show()
                }
            }
            // Passes the selected ids and this fragment to MyCollectMoveFragment. When the user
            // returns, onResume checks IS_BACK_FROM_MOVE to leave edit mode.
            R.id.layout_move -> {
                choseCompanyData.clear()
                choseCompanyData.addAll(mAdapter!!.getmSelectList())
                val comId: ArrayList<String> = ArrayList()
                for (i in choseCompanyData.indices) {
                    comId.add(choseCompanyData[i].companyID)
                }
                val fragment = MyCollectMoveFragment()
                fragment.setData(comId, this, false)
                gotoNextPage(fragment)
            }
            else -> {
            }
        }
    }

    /**
     * Removes a single company from the row's collect button, behind a confirm dialog and the
     * repeat-click guard. Putting the one company into choseCompanyData lets the same delete
     * branch of onResult remove it from both lists.
     */
    override fun onClickCollect(position: Int, data: Any) {
        if (!Utils.canClickAgain()) return
        try {
            // A wrong data type throws here and is caught below, so nothing is shown.
            val companyData = data as CollectCompanyData
            showCustomDialog(
                getTranslatedText(R.string.favorite_unsave),
                getTranslatedText(R.string.favorite_confirmCancelThisCompany),
                object : CustomDialogCallBack {
                    override fun dataCallBack(editstr: String) {}
                    override fun dataCallBack() {
                        showProgressView()
                        choseCompanyData.clear()
                        choseCompanyData.add(companyData)
                        ApiManager.getInstance().delCollectCompany(
                            ApiAction.API_JOB_ACTION_DELETE_COLLECT_COMPANY,
                            mUserId,
                            choseCompanyData[0].companyID, this@MyCompanyCollectListFragment
                        )
                    }
                })
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Marks an unread company as read on the item and stores a history record, so
     * markViewedCompaniesRead flags it again on later loads. It then opens the company detail
     * page.
     */
    override fun onClickJobItem(position: Int, data: Any) {
        if (!Utils.canClickAgain()) return
        try {
            val companyData = data as CollectCompanyData
            val detail = CompanyDetailFragment.newInstance(companyData.companyID)
            if (!companyData.isRead) {
                companyData.isRead = true
                save(companyData)
            }
            gotoNextPage(detail)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Opens the company's other job listings by company id.
     */
    override fun onClickJobMore(position: Int, data: Any) {
        if (!Utils.canClickAgain()) return
        try {
            val companyData = data as CollectCompanyData
            val comId = companyData.companyID
            gotoNextPage(OtherJobFragment.newInstance(comId))
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Binds views and click listeners, then starts the folder load at once. mFolderID and
     * mFolderName come from setData, which must run before this. The adapter is only created
     * later, in onResult.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v: View = inflater.inflate(R.layout.my_collection_list_fragment, container, false)
        val back = v.findViewById<ImageView>(R.id.nav_back)
        back.setOnClickListener(this)
        mLayoutSort = v.findViewById(R.id.layout_count)
        mTxtNavTitle = v.findViewById(R.id.nav_title)
        // Title starts as the folder name given to setData.
        if (mTxtNavTitle != null) mTxtNavTitle!!.text = mFolderName
        mLayoutSorting = v.findViewById(R.id.item_sorting_layout)
        if (mLayoutSorting != null) mLayoutSorting!!.setOnClickListener(this)
        mTxtEdit = v.findViewById(R.id.nav_txt_edit)
        if (mTxtEdit != null) mTxtEdit!!.setOnClickListener(this)
        mTxtCount = v.findViewById(R.id.txt_count_num)
        mRecyclerView = v.findViewById(R.id.recycler_collection)
        mBottomLayout = v.findViewById(R.id.item_bottom_layout)
        // The delete/move bar stays hidden until setEditMode(true).
        if (mBottomLayout != null) mBottomLayout!!.visibility = View.GONE
        val layoutManager = LinearLayoutManager(baseActivity)
        if (mRecyclerView != null) mRecyclerView!!.layoutManager = layoutManager
        if (mRecyclerView != null) mRecyclerView!!.addItemDecoration(
            DividerItemDecoration(baseActivity, LinearLayoutManager.VERTICAL)
        )
        mLayoutNoData = v.findViewById(R.id.layout_no_data)
        val startSearching = v.findViewById<RelativeLayout>(R.id.start_searching)
        startSearching.setOnClickListener(this)
        // mUserId from the base class is used by the single-company delete. The bulk delete
        // re-reads it from DataManager.
        mUserId = userId
        val delLayout = v.findViewById<RelativeLayout>(R.id.layout_delete)
        delLayout.setOnClickListener(this)
        val moveLayout = v.findViewById<RelativeLayout>(R.id.layout_move)
        moveLayout.setOnClickListener(this)
        checkAll = v.findViewById(R.id.check_all)
        // Select-all forwards its state to the adapter, which exists only after data has loaded.
        if (checkAll != null) checkAll!!.setOnCheckedChangeListener { _, b ->
            mAdapter!!.setAll(
                b
            )
        }
        // Progress is dismissed in every branch of onResult.
        showProgressView()
        val userId =
            DataManager.getInstance(baseActivity).getData(DataManagerKey.USERID, true) as String
        ApiManager.getInstance().getCollectCompanyDataList(
            ApiAction.API_JOB_ACTION_COLLECT_COMPANY_DATA,
            userId,
            mFolderID,
            this
        )
        return v
    }

    /**
     * Dispatches successful responses by their API tag. A null result or any code other than 200
     * only dismisses progress.
     */
    override fun onResult(result: ResultHttpData?) {
        super.onResult(result)
        if (result != null && result.rtnCode == 200) {
            when (result.tag) {
                ApiAction.API_JOB_ACTION_COLLECT_COMPANY_DATA -> {
                    if (result.rtnCode == 200 && result.rtnData != null) {
                        // The array is also cached in DataManager under COMPANY_COLLECT_LIST for
                        // other screens.
                        val collectCompanyData = result.rtnData as Array<CollectCompanyData>
                        DataManager.getInstance(baseActivity).setData(
                            DataManagerKey.COMPANY_COLLECT_LIST,
                            collectCompanyData
                        )
                        mTxtCount!!.text = collectCompanyData.size.toString()
                        // Two separate ArrayLists over the same item objects, so removing from one
                        // leaves the other as it was, while flag changes on an item show in both.
                        mOriginalArrayList = ArrayList(Arrays.asList(*collectCompanyData))
                        mChangeArrayList = ArrayList(Arrays.asList(*collectCompanyData))
                        if (mChangeArrayList!!.size != 0) {
                            setView(TYPE_HAVE_DATA)
                            // Read flags are set before the adapter is built, so the first render
                            // already shows them.
                            markViewedCompaniesRead(mChangeArrayList!!)

                            // The subscribe lambda receives (isSubscribe, companyId) and passes
                            // them to callApiNewPositionSet in the reverse order.
                            mAdapter = MyCompanyCollectionAdapter(
                                mChangeArrayList!!,
                                false,
                                this,
                                this,
                                { isSubscribe, companyId ->
                                    callApiNewPositionSet(companyId, isSubscribe)
                                },
                                { data -> handleHandpickedButtonClick(data) }
                            )
                            mRecyclerView!!.adapter = mAdapter
                        } else {
                            setView(TYPE_NO_DATA)
                        }
                    }
                    // Hands the sorted original list to the adapter. Because mFieldSort lives in
                    // the companion, a freshly opened folder keeps the last order the user chose.
                    if (mAdapter != null && mOriginalArrayList != null) {
                        mAdapter!!.setListData(sortArray(mOriginalArrayList)!!)
                    }
                    dismissProgressView()
                }
                ApiAction.API_JOB_ACTION_DELETE_COLLECT_COMPANY -> {
                    // Deletes from both the bulk path and the single-row path land here.
                    // choseCompanyData names the removed companies.
                    val resultData = result.rtnData as CollectResult
                    if (result.rtnCode == 200 && result.rtnData != null && resultData.status == true) {
                        for (i in choseCompanyData.indices) {
                            // Removes the confirmed items from both lists and from
                            // CompanyCollectHelper's record of collected ids.
                            mChangeArrayList!!.remove(choseCompanyData[i])
                            mOriginalArrayList!!.remove(choseCompanyData[i])
                            val companyId = choseCompanyData[i].companyID
                            CompanyCollectHelper.INSTANCE.removeCollectCompanyId(companyId)
                        }
                        // Once the last company is deleted, the empty layout replaces the list.
                        // The count text follows the original list's size.
                        if (mOriginalArrayList!!.size == 0) {
                            setView(TYPE_NO_DATA)
                        }
                        mTxtCount!!.text = mOriginalArrayList!!.size.toString()
                        // Leaves edit mode and clears the pending selection before the adapter
                        // refresh.
                        setEditMode(false)
                        choseCompanyData = arrayListOf()
                        mAdapter!!.notifyDataSetChanged()
                        CompanyCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                    } else {
                        Toast.makeText(baseActivity, resultData.message, Toast.LENGTH_SHORT)
                            .show()
                    }
                    dismissProgressView()
                    // Re-sorts and pushes the original list again whether the delete succeeded or
                    // not.
                    if (mAdapter != null && mOriginalArrayList != null) {
                        mAdapter!!.setListData(sortArray(mOriginalArrayList)!!)
                    }
                }
                else -> {
                    dismissProgressView()
                }
            }
        } else {
            dismissProgressView()
        }
    }

    override fun onLoadMoreLHandle() {}
    override fun onErrorClickHandle() {}
    override fun onResume() {
        super.onResume()
        // After a move, the flag is read, edit mode is closed, and the flag is reset to false so
        // later resumes leave edit mode alone. Before the adapter exists, nothing happens.
        if (mAdapter != null && DataManager.getInstance(context).getData(DataManagerKey.IS_BACK_FROM_MOVE) != null) {
            val isBackFromMove =
                DataManager.getInstance(context).getData(DataManagerKey.IS_BACK_FROM_MOVE) as Boolean
            if (isBackFromMove) {
                setEditMode(false)
                DataManager.getInstance(baseActivity)
                    .setData(DataManagerKey.IS_BACK_FROM_MOVE, false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callApiCatchLog(
            CatchLogEvent.SCREEN_VIEW,
            R.string.event_job_favorite_company_list_screen_view
        )
    }

    /**
     * Stores a "DBCompany" history record with the company id and name, the type
     * markViewedCompaniesRead loads.
     */
    fun save(collectCompanyData: CollectCompanyData) {
        var tmpData = ReadData()
        tmpData.type = "DBCompany"
        tmpData.readId = collectCompanyData.companyID
        tmpData.positionCompany = collectCompanyData.companyName
        localSQLiteManager.saveReadData(tmpData)
    }

    /**
     * Must be called before the view is created, because onCreateView sends mFolderID to the API
     * and shows mFolderName as the title. The numeric id is stored as a string.
     */
    fun setData(folderID: Int, folderName: String?) {
        mFolderID = folderID.toString()
        mFolderName = folderName
    }

    companion object {
        /**
         * Current sort code, shared by all instances for the life of the process. -1 means no
         * choice yet: sortArray then keeps the server order, and showSortSelector turns it into
         * 100.
         */
        private var mFieldSort = -1
    }
}
