/*
 * Shows the signed-in user's job-application records as a paged, pull-to-refresh sticky list,
 * where the user can open, re-apply to, cancel, mark read or delete them. Every server request
 * goes through ApiManager with this fragment as listener, and each reply returns to onResult,
 * which branches on the ApiAction tag to append a page, leave edit mode, reload, or report a
 * recall. The field deliverList gathers every fetched page and is the list the adapter shows,
 * while page and isLoading pace the scroll-driven loading. Edit mode is toggled by the select
 * button, and the adapter's deliverIdList holds the checked records that the read and delete
 * dialogs act on. A cancel stores the record's employeeno in cancelId before the recall request,
 * so the success branch can drop it from the cached job status and publish it as a fragment
 * result.
 */
package dorvovia.app1111.view.NoticeMessage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ApplyRecordData
import com.lorderel.api.data.JobData.ApplyRecordListData
import com.lorderel.api.data.JobData.ApplyRecordNo
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.ExhibitEditResponse
import com.lorderel.api.data.JobData.ResponseInfoData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback
import dorvovia.app1111.InterViewCallback.OnDeliverCallBack
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.NoticeApplicationLayoutBinding
import dorvovia.app1111.databinding.NoticeNoDataLayoutBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.NoticeMessage.adapter.NoticeDeliverAdapter
import dorvovia.app1111.view.Search.SearchFragment

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Builds on NoticeBaseFragment, which supplies the progress view, dialogs, navigation, user data,
 * dataManager and deliverCount used here.
 */
class NoticeApplicationFragment : NoticeBaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every view getter at the bottom reads
     * through it, which is why all view access uses safe calls.
     */
    private var _binding: NoticeApplicationLayoutBinding? = null
    private var isJustApplied: Boolean = false
    private var noticeDeliverAdapter: NoticeDeliverAdapter? = null
    /**
     * All records fetched so far, across pages; it is cleared and page reset to 1 before each
     * fresh first-page load, and the same instance is handed to the adapter.
     */
    private var deliverList: ArrayList<ApplyRecordData> = ArrayList()
    /**
     * 1-based page number sent with the list request; loadMore raises it before asking for the
     * next page.
     */
    private var page: Int = 1
    /**
     * Gate for scroll-triggered loading: set true right after loadMore, reset by
     * setRecycleViewAdapter on a later reply, and set by setPageNextFlag to whether the page held
     * every record.
     */
    private var isLoading: Boolean = false
    /**
     * Last record whose cancel dialog was opened.
     */
    private var deliverData: ApplyRecordData? = ApplyRecordData()
    /**
     * Read from the arguments in onCreate and used only to show or hide the select button; stays
     * true when the fragment has no arguments.
     */
    private var isCanEdit = true
    /**
     * employeeno of the record being recalled; it must be set before callAPIRecallMailToOrgan,
     * because the recall result branch reads it.
     */
    internal var cancelId: String = ""

    companion object {
        private const val KEY_IS_EDIT = "KEY_IS_EDIT"

        /*函傳遞key*/
        const val REQUEST_KEY_CANCEL_FLOG = "request_key_cancel_flog"
        const val REQUEST_KEY_CANCEL_JOB_DETAIL_DATA = "request_key_cancel_job_detail_data"

        @JvmStatic
        fun newInstance(isEdit : Boolean): NoticeApplicationFragment {
            val bundle = Bundle()
            bundle.putBoolean(KEY_IS_EDIT, isEdit)
            val fragment = NoticeApplicationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Arguments present but without this key yield false.
            isCanEdit = it.getBoolean(KEY_IS_EDIT)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        _binding = NoticeApplicationLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // Sets the header text, wires each control to a fresh listener from onClickListener, fills
        // the no-data view, then clears the list and requests page 1.
        titleText?.text = baseActivity.getString(R.string.notice_application)

        // INVISIBLE rather than GONE keeps the button's space in the header.
        buttonSelectText?.visibility = if (isCanEdit) View.VISIBLE else View.INVISIBLE
        selectReadDeleteLayout?.visibility = View.GONE

        binding?.imageBack?.setOnClickListener(onClickListener())
        // Pull-to-refresh goes through refreshListData, which skips the progress view so only the
        // swipe spinner shows.
        refreshLayout?.setOnRefreshListener { refreshListData() }
        buttonSelectText?.setOnClickListener(onClickListener())
        buttonReadText?.setOnClickListener(onClickListener())
        buttonDeleteText?.setOnClickListener(onClickListener())
        checkAll?.setOnClickListener(onClickListener())
        findWorkButton?.setOnClickListener(onClickListener())


        includeBinding?.noticeNodataImg?.setImageDrawable(
            ContextCompat.getDrawable(baseActivity, R.drawable.img_ill_7_send)
        )
        noDataText?.text = baseActivity.getString(R.string.not_have_apply_notice)
        findWorkButton?.text = getString(R.string.go_to_find_job)
        // Hands the inner RecyclerView of the StickyView to the base class.
        setRecyclerView(recyclerViewRecord?.getmRecyclerView())
        // The view is built again on coming back from a record's page: the list loads anew from page 1.
        deliverList.clear()
        page = 1
        callAPIGetDeliverNoticeData() // 查詢投遞訊息
    }

    private fun onClickListener(): View.OnClickListener {
        // One listener routes by view id, so each wired control must have one of the ids below.
        return View.OnClickListener { v ->
            when (v.id) {
                R.id.image_back -> {
                    gotoBack()
                }

                R.id.tv_select_btn -> {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_notice_application_edit),
                        CatchLogEvent.CLICK
                    )
                    // Enables or greys the bottom controls by whether any record exists, then
                    // flips edit mode on or off.
                    setBottomSelectLayout(deliverList.isNotEmpty())
                }

                R.id.check_box_chose_all -> {
                    // The checkbox has already toggled by the time the click is handled, so its
                    // new state selects or clears every row.
                    noticeDeliverAdapter?.setAll(checkAll?.isChecked == true)
                }

                R.id.tv_read_button_text -> {
                    // Nothing selected means no dialog and no request.
                    if (getSelectIdList().isEmpty()) return@OnClickListener
                    showDialogSureAboutRead()
                }

                R.id.tv_delete_button_text -> {
                    if (getSelectIdList().isEmpty()) return@OnClickListener
                    showDialogSureAboutDelete()
                }
                R.id.notice_find_job -> {
                    gotoNextPage(SearchFragment.newInstance())
                }
            }
        }
    }

    internal fun callAPIGetDeliverNoticeData() {
        // Without user data no request is made and the list stays as it is.
        getUserData() ?: return
        // Progress shows only for the first page when the swipe spinner is not already running;
        // later pages load without it.
        if (page == 1 && refreshLayout?.isRefreshing == false) showProgressView() // 更新時不顯示progress

        callAPIGetApplyRecordList()
    }

    /**
     * 刪除應徵紀錄
     */
    private fun callAPIDeleteApplyRecord(sEno: String, sSid: String) {
        // sEno and sSid come from Utils.setListToString over the selected records' eno and sid
        // lists, built pair by pair so they stay in the same order.
        showProgressView()
        ApiManager.getInstance().deleteApplyRecord(ApiAction.API_JOB_ACTION_DEL_APPLY_RECORD_LIST, sEno, sSid, getUserData(), this)
    }

    /*請求線上投遞訊息資料*/
    private fun callAPIGetApplyRecordList() {
        // Requests the current page; the reply arrives in onResult under
        // API_JOB_ACTION_GET_APPLY_RECORD_LIST.
        ApiManager.getInstance().getApplyRecordList(ApiAction.API_JOB_ACTION_GET_APPLY_RECORD_LIST, page, getUserData(), this, false)
    }

    /*設立已讀*/
    private fun callAPISetDeliverRead(sEno: String) {
        showProgressView()
        // The reply is handled in onResult, which leaves edit mode on status 1.
        ApiManager.getInstance().setDeliverRead(ApiAction.API_JOB_ACTION_SET_DELIVER_READ, sEno, getUserData(), this)
    }

    //app內的全部未讀數量
    private fun callAPIGetNoticeTabListByPage() {
        showProgressView()
        // Triggered by the adapter's reload callback.
        ApiManager.getInstance().getNoticeTabListByPage(ApiAction.API_JOB_ACTION_GET_NOTICE_TAB_LIST_BY_PAGE, userId, 2, this)
    }

    //依user_id及employeeNo去更新已讀狀態
    private fun callAPIUpdateRead(employeeNo: String) {
        // Sent from saveReadData for every opened record, without a progress view.
        ApiManager.getInstance().updateRead(ApiAction.API_JOB_ACTION_UPDATE_READ, userId, employeeNo, null, this)
    }

    internal fun callAPIRecallMailToOrgan(employeeNo: String) {
        showProgressView()

        // The reply is handled by the recall branch of onResult, which reads cancelId.
        ApiManager.getInstance().recallMailToOrgan(ApiAction.API_JOB_ACTION_RECALL_MAIL_TO_ORGAN, userId, employeeNo, this)
    }

    /*關閉編輯*/
    internal fun closeEdit() {
        // Unchecks select-all, restores the title and select button, clears the selection, hides
        // the bottom bar, then hides the row checkboxes.
        editCancelSetting()
        reSetAdapter(false)
        // 切換title
        titleText?.text = baseActivity.getString(R.string.notice_application)
    }

    /*標記為已讀或是刪除後進行重新請求*/
    internal fun refreshListData() {
        // Reloads from page 1 after clearing the list; unlike callAPIGetDeliverNoticeData it never
        // shows progress itself, so callers that want it show it first.
        getUserData() ?: return
        deliverList.clear()
        page = 1
        callAPIGetApplyRecordList()
    }

    //loading more than one page
    private fun loadMore() {
        // page is raised before the request, so onResult appends the next page to the records
        // already held.
        page++
        callAPIGetDeliverNoticeData()
    }

    private fun recycleViewScrollListener() {
        // Loads more when the last row becomes visible; with 20 rows, index 19 showing and
        // isLoading false, loadMore asks for page 2 and isLoading turns true so further scrolling
        // does not repeat the request.
        recyclerViewRecord?.getmRecyclerView()?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                // 2. 判斷是否到arrayList的最後一個位置
                if (!isLoading && lastVisibleItemPosition == (layoutManager.itemCount - 1)) {
                    // 3. loadMore
                    loadMore()
                    // 4. 讓isLoading為true
                    isLoading = true
                }

            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // Progress is dismissed for every reply, including ones that are then ignored.
        dismissProgressView()
        data?.let {
            // A reply with no data or a code other than 200 changes nothing on screen.
            it.rtnData ?: return

            if (it.rtnCode != 200) return

            when (it.tag) {
                ApiAction.API_JOB_ACTION_GET_APPLY_RECORD_LIST -> {
                    // A body of another type skips the whole update.
                    val applyRecordData = it.rtnData as? ApplyRecordListData
                    applyRecordData?.let { apRecord ->
                        val deliverList = (apRecord.data[0] as ApplyRecordListData.Data).data_list
                        val totalRecord = (apRecord.data[0] as ApplyRecordListData.Data).totalrecord
                        deliverList!!.let { listData ->
                            if (listData.isNotEmpty()) {
                                (this.deliverList ?: ArrayList()).let { s ->
                                    for (data in listData) {
                                        // Appended to the field, so the list grows page by page.
                                        s.add(data)
                                    }
                                }
                            }
                            // Gets both the page, to decide whether more pages exist, and the full
                            // list, to display.
                            setRecycleViewAdapter(listData, this.deliverList, totalRecord)
                            // Visibility is judged on the page when it has rows and otherwise on
                            // the whole list, so an empty later page does not bring up the no-data
                            // view while earlier records remain.
                            setUpdateVisibilityView(if (listData.isNullOrEmpty()) this.deliverList else listData)
                        }
                    }

                    // Scroll paging can only start after a list reply, because the listener is
                    // attached here.
                    recycleViewScrollListener()
                    // Stops the swipe spinner once a list reply is in.
                    refreshLayout?.isRefreshing = false
                }

                ApiAction.API_JOB_ACTION_SET_DELIVER_READ -> {
                    val responseData = it.rtnData as? ResponseInfoData
                    responseData?.let { response ->
                        if (response.status == 1) {
                            // The local rows were already marked read in the dialog before the
                            // request, so success only needs to leave edit mode.
                            closeEdit()
                        }
                    }
                }

                ApiAction.API_JOB_ACTION_DEL_APPLY_RECORD_LIST -> {
                    val responseData = it.rtnData as? ResponseInfoData
                    responseData?.let { response ->
                        if (response.status == 1) {
                            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_notice_application_delete),
                                CatchLogEvent.CLICK
                            )
                            closeEdit()
                            // Reloads from page 1 so the deleted records disappear.
                            refreshListData()
                        }
                    }
                }

                ApiAction.API_JOB_ACTION_RECALL_MAIL_TO_ORGAN -> {
                    // Counts as success only when the body is an ExhibitEditResponse whose result
                    // status is true.
                    val cancelData = (it.rtnData as? ExhibitEditResponse)?.takeIf { it.result?.status == true }
                    cancelData?.let {
                        refreshListData()
                        showBaseSnackBar(baseActivity.getString(R.string.cancel_send_resume_success))
                        // Removes the recalled employeeno from the cached job-delivery set.
                        setJobCancelSend(cancelId)

                        //回傳成功的SID
                        setFragmentResult(
                            REQUEST_KEY_CANCEL_FLOG,
                            bundleOf(REQUEST_KEY_CANCEL_JOB_DETAIL_DATA to cancelId)
                        )
                        // Returning here skips the failure dialog below.
                        return
                    }
                    // Reached when the body has another type or its status is not true; the server
                    // message, possibly null, is shown as is.
                    showCustomDialog(
                        baseActivity.getString(R.string.system_title),
                        (it.rtnData as? ExhibitEditResponse)?.result?.message,
                        null
                    )
                }
            }

        }
    }

    private fun setBottomSelectLayout(isHasData: Boolean) {

        checkAll?.setTextColor(
            ContextCompat.getColor(
                baseActivity,
                if (isHasData) R.color.button_color else R.color.gray
            )
        )
        checkAll?.isClickable = isHasData
        buttonReadText?.setTextColor(
            ContextCompat.getColor(
                baseActivity,
                if (isHasData) R.color.button_color else R.color.gray
            )
        )
        buttonReadText?.setBackgroundResource(if (isHasData) R.drawable.background_round_frame_green else R.drawable.button_gray)

        buttonReadText?.isClickable = isHasData

        buttonDeleteText?.setTextColor(
            ContextCompat.getColor(
                baseActivity,
                if (isHasData) R.color.button_color else R.color.gray
            )
        )
        buttonDeleteText?.setBackgroundResource(if (isHasData) R.drawable.background_round_frame_green else R.drawable.button_gray)
        buttonDeleteText?.isClickable = isHasData

        // The mode is chosen by the button's current text: reading "select" enters edit mode and
        // turns it into the cancel text, so the next tap leaves. Edit mode opens even without
        // data, only with greyed controls.
        if (buttonSelectText?.text == baseActivity.getString(R.string.select)) {
            editSelectSetting()
            reSetAdapter(true)
        } else if (buttonSelectText?.text == baseActivity.getString(R.string.btn_cancel)) {
            editCancelSetting()
            reSetAdapter(false)
        }
    }

    private fun reSetAdapter(isShowCheckBox: Boolean) {
        // Shows or hides the row checkboxes in the adapter.
        noticeDeliverAdapter?.settingDeliver(isShowCheckBox)
    }

    private fun editCancelSetting() {
        checkAll?.isChecked = false
        titleText?.text = baseActivity.getString(R.string.notice_application)
        buttonSelectText?.text = baseActivity.getString(R.string.select)
        buttonSelectText?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
        // Once the adapter exists this clears its own selection list; before that it clears a
        // throwaway list.
        getSelectIdList().clear()
        selectReadDeleteLayout?.visibility = View.GONE
    }

    private fun editSelectSetting() {
        // Title, button text and colour mark edit mode; the bottom read and delete bar becomes
        // visible.
        titleText?.text = baseActivity.getString(R.string.already_select)
        buttonSelectText?.text = baseActivity.getString(R.string.btn_cancel)
        buttonSelectText?.setTextColor(ContextCompat.getColor(baseActivity, R.color.gray))
        selectReadDeleteLayout?.visibility = View.VISIBLE
    }

    private fun deliverCallBackListener(): OnDeliverCallBack {
        // Callbacks the adapter invokes for row actions.
        return object : OnDeliverCallBack {
            override fun reload() {
                callAPIGetNoticeTabListByPage()
            }

            override fun deliverCallBackJobPage(data: ApplyRecordData) {
                // Any exception is printed and swallowed, so a bad record does not crash the tap.
                try {
                    // 投遞時間尚未到達時，禁止進入投遞詳細頁
                    if (checkCanCancel(data)) {
                        // A record whose send time is still ahead only gets a reminder dialog and
                        // cannot open its detail page.
                        showSingleCustomDialog(
                            baseActivity.getString(R.string.remind_title),
                            baseActivity.getString(R.string.look_send_resume_detail_tip),
                            object : CustomDialogCallBack {
                                override fun dataCallBack(editstr: String) = Unit

                                override fun dataCallBack() = Unit
                            },
                            true
                        )
                    } else {
                        // Marks the record read before moving to its detail page.
                        saveReadData(data)
                        gotoNextPage(NoticeDeliverDetailFragment.newInstance(data))
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

            /*再次應徵*/
            override fun deliverCallBackResume(data: ApplyRecordData) {
                // Re-applying also counts as reading the record.
                saveReadData(data)
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.event_notice_application_interview_again),
                    CatchLogEvent.CLICK
                )

                gotoNextPage(
                    JobDetailPageFragment().apply {
                        // The job detail page is opened with the record's employeeno.
                        setId(data.employeeno)
                    }
                )
            }

            override fun deliverCallBackMail(mailID: String) = Unit

            override fun deliverCancel(data: ApplyRecordData, position: Int) {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.event_notice_application_interview_cancel),
                    CatchLogEvent.CLICK
                )
                // Kept for the field only; the confirm callback uses the captured data.
                deliverData = data
                showCustomDialog(
                    baseActivity.getString(R.string.remind_title),
                    baseActivity.getString(R.string.cancel_send_resume_tip),
                    baseActivity.getString(R.string.tips_ok),
                    object : CustomDialogCallBack {
                        override fun dataCallBack(editstr: String) = Unit
                        override fun dataCallBack() {
                            // Sending time is checked again on confirm, because it may have passed
                            // while the dialog was open: with a send time one minute ahead and a
                            // confirm two minutes later, the snackbar shows and the list reloads
                            // instead of recalling.
                            FirebaseAnalyticsManager.sendEvent(
                                baseActivity.getString(R.string.event_notice_application_interview_tips_ok),
                                CatchLogEvent.CLICK
                            )

                            // 無法取消時顯示提示並重新查詢
                            if (!checkCanCancel(data)) {
                                showBaseSnackBar(baseActivity.getString(R.string.send_resume_success_not_cancel))
                                // refreshListData shows no progress itself, so it is shown here.
                                showProgressView()
                                refreshListData()
                            }
                            else {
                                // cancelId is set before the call because the recall result branch
                                // reads it.
                                cancelId = data.employeeno
                                callAPIRecallMailToOrgan(cancelId)
                            }
                        }
                    },
                    baseActivity.getString(R.string.btn_cancel),
                    null
                )
            }
        }
    }

    private fun onNoticeMessageDeleteListener(): NoticeMessageDeleteCallback {
        // Callbacks the adapter invokes as the selection changes.
        return object : NoticeMessageDeleteCallback {
            override fun AllCheckBox(b: Boolean) {
                // Keeps the select-all box in step with the rows, for example clearing it when one
                // row is unchecked.
                checkAll?.isChecked = b
            }

            override fun deleteCallback(count: Int) {
                // The title shows the selection count, for example the selected text followed by
                // "(3)".
                titleText?.text = (baseActivity.getString(R.string.already_select)) + ("($count)")
            }

            override fun LoadingMore() {
            }

        }
    }

    private fun setPageNextFlag(
        isInitialized: Boolean,
        responseList: ArrayList<ApplyRecordData>?,
        totalRecord: Int
    ) {
        // Compares the size of this page, not the whole list, with totalRecord: with totalRecord
        // 25, a page of 20 sets the next flag and leaves isLoading false, while a page of 25
        // clears the flag and sets isLoading so scrolling stops. Pages with no group-0 row only
        // check for emptiness.
        if (!responseList.isNullOrEmpty() && responseList.any { it.group == 0 }) {
            isLoading = responseList.size == totalRecord
            noticeDeliverAdapter?.setNextFlag(!(responseList.isNullOrEmpty() || responseList.size >= totalRecord))
        } else {
            noticeDeliverAdapter?.setNextFlag(!responseList.isNullOrEmpty())
        }

        // The first reply attaches the adapter to the StickyView; later replies just redraw it.
        if (isInitialized) {
            noticeDeliverAdapter?.notifyDataSetChanged()
        } else {
            recyclerViewRecord?.setStickyViewAdapter(noticeDeliverAdapter)
        }
    }

    private fun setRecycleViewAdapter(
        responseList: ArrayList<ApplyRecordData>?,
        arrayList: ArrayList<ApplyRecordData>?,
        totalRecord: Int
    ) {
        // The adapter is built once over the same list instance as deliverList and is dropped in
        // onDestroyView, so a rebuilt view gets a new one.
        if (noticeDeliverAdapter == null) {
            noticeDeliverAdapter = NoticeDeliverAdapter(
                baseActivity,
                arrayList,
                deliverCallBackListener(),
                onNoticeMessageDeleteListener()
            )
            setPageNextFlag(false, responseList, totalRecord)
        } else {
            // Opens scroll loading again; setPageNextFlag may close it right after if no more
            // records remain.
            isLoading = false
            noticeDeliverAdapter?.setData(arrayList)
            setPageNextFlag(true, responseList, totalRecord)
        }
    }

    private fun setUpdateVisibilityView(arrayList: ArrayList<ApplyRecordData>?) {
        // Shows the list or the no-data view, never both.
        val isHasData = !(arrayList.isNullOrEmpty())
        recyclerViewRecord?.visibility = if (isHasData) View.VISIBLE else View.GONE
        noDataLayout?.visibility = if (isHasData) View.GONE else View.VISIBLE
    }

    /*投遞時間尚未到達，可以取消投遞*/
    internal fun checkCanCancel(data: ApplyRecordData): Boolean {
        // True only when datesend parses as yyyy-MM-dd HH:mm:ss to a moment after now: a send time
        // one hour ahead gives a positive difference and true. A parse failure is printed and
        // yields false, which makes the record count as already sent.
        var flag = false
        // 轉換為時間
        var time: Date? = null
        val nowTime: Long
        try {
            // SimpleDateFormat parses in the device's default time zone.
            time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN).parse(data.datesend)
            // 取得現在時間
            nowTime = Calendar.getInstance().time.time
            // 判斷投遞時間是否大於現在時間
            if (time != null) {
                val diff = time.time - nowTime
                if (diff > 0) {
                    flag = true
                }
            }

        } catch (e: ParseException) {
            e.printStackTrace()
        }

        return flag
    }

    private fun getSelectIdList(): ArrayList<ApplyRecordNo> {
        // Returns the adapter's live list, so changes through it change the selection; with no
        // adapter a new empty list comes back each call.
        return noticeDeliverAdapter?.deliverIdList ?: ArrayList()
    }

    /*設定為已讀*/
    private fun setDeliverListRead(idList: ArrayList<String>) {
        // Only records with the given sid and group 1 are marked read; sids with no match are
        // skipped.
        for (s in idList) {
            val data = deliverList.find {
                it.sid == s && it.group == 1
            }
            val position = deliverList.indexOf(data)
            if (position != -1 && position >= 0 && position < deliverList.size) {
                deliverList[position].isReaded = true
            }
        }
        // Redraws with the updated flags, clears the selection and keeps the checkboxes shown.
        setUpdateVisibilityView(deliverList)
        noticeDeliverAdapter?.setData(deliverList)
        noticeDeliverAdapter?.deliverIdList?.clear()
        reSetAdapter(true)
    }

    /*取剩餘未讀訊息*/
    private fun setDeliverRead(arrayList: ArrayList<ApplyRecordNo>?) {
        // Lowers deliverCount once for each listed record that is selected and still unread; the
        // break stops a record from counting twice. With 3 selected of which 2 are unread, it
        // drops by 2. Nothing is written to dataManager here.
        for (data in deliverList) {
            if (arrayList.isNullOrEmpty()) continue
            for (sid in arrayList) {
                if (sid.sid == data.sid) {
                    if (!data.isReaded) {
                        deliverCount--
                        break
                    }
                }
            }
        }
    }

    /**
     * 取得選取的項目及其sid、eno列表
     */
    private fun getListSidAndEno(): Triple<ArrayList<ApplyRecordNo>, ArrayList<String>, ArrayList<String>> {
        // The first list is the selection as is; the sid and eno lists drop any pair with an empty
        // id, so they stay aligned index by index.
        val allIdList = getSelectIdList()

        val sIdList = ArrayList<String>()
        val eNoList = ArrayList<String>()
        allIdList.forEach {
            if (it.sid.isNullOrEmpty() || it.eno.isNullOrEmpty()) return@forEach

            sIdList.add(it.sid)
            eNoList.add(it.eno)
        }
        return Triple(allIdList, sIdList, eNoList)
    }

    /*刪除 UI*/
    private fun showDialogSureAboutDelete() {
        // Deleting goes ahead only if at least one selected record was sent more than 24 hours
        // ago; all selected pairs with both ids are then sent, otherwise a tip dialog closes edit
        // mode and reloads.
        showCustomDialog(
            baseActivity.getString(R.string.delete),
            baseActivity.getString(R.string.sure_about_delete),
            object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) = Unit

                override fun dataCallBack() {
                    titleText?.text = baseActivity.getString(R.string.already_select)
                    // 判斷是否有投遞超過24小時
                    val limitDay = getSelectIdList().any { selectIdData ->
                        checkMoreThan24Hour(
                            getDeliverData(
                                selectIdData.sid
                            )
                        )
                    }

                    if (limitDay) {
                        // Must run before the delete request, while the selected rows are still in
                        // deliverList with their read flags.
                        val triple = getListSidAndEno()
                        // 扣除被選取的未讀數量
                        setDeliverRead(triple.first)
                        // Eno comes from the third list and sid from the second, matching the
                        // parameter order of callAPIDeleteApplyRecord.
                        val deleteEno = Utils.setListToString(triple.third)
                        val deleteSid = Utils.setListToString(triple.second)
                        callAPIDeleteApplyRecord(deleteEno, deleteSid)
                    } else {
                        showCustomDialog(
                            baseActivity.getString(R.string.tip_title),
                            baseActivity.getString(R.string.today_not_delete),
                            object : CustomDialogCallBack {
                                override fun dataCallBack(editstr: String) = Unit

                                override fun dataCallBack() {
                                    closeEdit()
                                    // 刷新
                                    refreshListData()
                                }

                            },
                            true
                        )
                    }
                }
            }
        )
    }

    /*依sid取得投遞資料*/
    private fun getDeliverData(positionID: String): ApplyRecordData? {
        // First record with that sid, or null, which checkMoreThan24Hour treats as not past 24
        // hours.
        return deliverList.find { deliverListData ->
            deliverListData.sid == positionID
        }
    }

    /*確認已讀*/
    private fun showDialogSureAboutRead() {
        // The order below matters: the unread count is lowered first, since setDeliverRead skips
        // rows already marked read and setDeliverListRead marks them next.
        showCustomDialog(
            baseActivity.getString(R.string.is_read),
            baseActivity.getString(R.string.sure_about_read),
            object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) = Unit

                override fun dataCallBack() {
                    titleText?.text = baseActivity.getString(R.string.already_select)
                    val triple = getListSidAndEno()

                    // 扣除被選取的未讀數量
                    setDeliverRead(triple.first)
                    // 設定為已讀
                    setDeliverListRead(triple.second)
                    // 通知伺服器已讀
                    val readEno = Utils.setListToString(triple.third)
                    // The eno list is joined the same way as for deletion.
                    callAPISetDeliverRead(readEno)

                    // Calls closeEdit once for every dated record that is read, so it may run
                    // several times or not at all.
                    for (i in deliverList) {
                        if (i.datesend.isNullOrEmpty()) continue
                        if (i.isReaded) closeEdit()
                    }
                }
            }
        )
    }

    /**
     * 檢查該筆資料是否需手動已讀
     */
    private fun saveReadData(data: ApplyRecordData) {
        // 沒讀過才需儲存
        if (!data.isReaded) {
            // Unread records lower the stored unread count; the pre-decrement stores the new
            // value, for example 5 becomes 4. The read update is sent either way.
            getUnReadCount()
            dataManager.setData(DataManagerKey.DeliverCount, --deliverCount)
        }
        // 直接更新已讀
        callAPIUpdateRead(data.employeeno)
    }

    /* 移除該職缺的投遞狀態 */
    private fun setJobCancelSend(positionId: String) {
        (dataManager.getData(DataManagerKey.CORP_AND_JOB) as? CropAndJobStatusData)?.let { they ->
            they.setup()

            // The cached status is prepared with setup() before positionId is taken out of its
            // delivery set.
            they.jobDeliverHashSet?.let { they2 ->
                if (they2.contains(positionId)) they2.remove(positionId)
            }
        }
    }

    //檢查是否超過24小時
    private fun checkMoreThan24Hour(deliverData: ApplyRecordData?): Boolean {
        // 當天投遞時間
        val sdf: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN)
        // A null record or a null datesend gives a gap of 0 and so false.
        val nowData = Date(System.currentTimeMillis())
        val deliverDate = if (deliverData != null && deliverData.datesend != null) {
            sdf.parse(deliverData.datesend)
        } else {
            null
        }

        val datePast: Long = deliverDate?.let { nowData.time - it.time } ?: 0L
        // 86400000 ms is 24 hours: a record sent 25 hours ago gives 90000000 and true, while one
        // sent 23 hours ago gives false.
        return datePast > 86400000L //>24hr
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is dropped with the view, so the next view creation builds a fresh one over
        // the reloaded list.
        _binding = null
        noticeDeliverAdapter = null
    }

    /**
     * Each getter below reads through the binding and returns null once the view is destroyed.
     */
    private val binding: NoticeApplicationLayoutBinding?
        get() = _binding

    /**
     * StickyView wraps the RecyclerView; getmRecyclerView gives the inner one for the layout
     * manager and scroll listener.
     */
    private val recyclerViewRecord: StickyView?
        get() = binding?.stickyDeliverRecycler

    private val refreshLayout: SwipeRefreshLayout?
        get() = binding?.refreshLayout

    private val buttonSelectText: TextView?
        get() = binding?.tvSelectBtn

    private val titleText: TextView?
        get() = binding?.tvTitle

    private val buttonDeleteText: TextView?
        get() = binding?.tvDeleteButtonText

    private val buttonReadText: TextView?
        get() = binding?.tvReadButtonText

    private val noDataText: TextView?
        get() = includeBinding?.noticeNodataText

    private val checkAll: CheckBox?
        get() = binding?.checkBoxChoseAll

    private val includeBinding: NoticeNoDataLayoutBinding?
        get() = binding?.layoutInclude

    private val findWorkButton: Button?
        get() = includeBinding?.noticeFindJob

    private val selectReadDeleteLayout: FrameLayout?
        get() = binding?.layoutSelectReadDelete

    private val noDataLayout: RelativeLayout?
        get() = includeBinding?.noDataLayout
}
