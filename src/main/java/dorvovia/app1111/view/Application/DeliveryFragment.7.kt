package dorvovia.app1111.view.Application

import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListAdapter
import android.widget.ListView
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.newapi.core.OthersApiRepository
import com.lorderel.newapi.core.OthersRetrofitApiManager
import com.lorderel.newapi.element.AwsEventType
import com.lorderel.newapi.model.AwsLog
import com.google.android.play.core.review.ReviewManagerFactory
import dorvovia.app1111.R
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.SoftKeyBoardListener
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.CustomView.CustomResumeEditText
import dorvovia.app1111.view.newResume.ResumeMainFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DeliveryFragment : JobBaseFragment(), DeliveryItemPositionCallback, ItemLstener {

    /**
     * 右上角的已點選 icon
     */
    private var mClickImg: ImageView? = null

    private var isClick = true

    private var bottomBar: LinearLayout? = null

    private var dataManager: DataManager? = null

    private var sameJobData: ArrayList<SimilarJobData>? = null

    private var mUserId = ""
    private var mResumeList: ArrayList<ResumeData> = ArrayList()

    internal var deliveryDataList: List<DeliveryData> = ArrayList()

    /**
     * 是否要 callback 給列表更新
     */
    private var isCallback = false

    /**
     * 埋 aws submit log
     *
     * Note: 不處理成功失敗
     */
    private fun sendSubmitLog(dataList: List<DeliveryData>) {
        // Sent on the IO dispatcher. The empty callback means success and failure are both
        // ignored. Nothing is sent when there is no user data.
        lifecycleScope.launch(Dispatchers.IO) {
            getUserData()?.run {
                OthersApiRepository(OthersRetrofitApiManager).awsLog(
                    dataList.map {
                        AwsLog(
                            talentNo,
                            "${it.companyId}_${it.jobId}",
                            AwsEventType.SUBMIT,
                            talentNo
                        )
                    }
                ) {
                }
            }
        }
    }

    /**
     * 鍵盤的顯示隱藏去更改 bottom bar 的顯示隱藏
     */
    private fun setBottomBar() {
        SoftKeyBoardListener.setListener(
            getBaseActivity(),
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    // bottomBar must be set before the keyboard listener fires, or the !! throws.
                    bottomBar!!.visibility = View.GONE
                }

                override fun keyBoardHide(height: Int) {
                    bottomBar!!.visibility = View.VISIBLE
                }
            })
    }

    /**
     * 動態的畫面換背景顏色
     */
    private fun setCustomEditBackground(customEditBackground: CustomResumeEditText) {
        customEditBackground.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                customEditBackground.setEditBackgroundEditing()
            } else {
                customEditBackground.setEditBackgroundNormal()
            }
        }
    }

    /**
     * 配置相同的職缺
     */
    private fun setData(sameJobData: ArrayList<SimilarJobData>) {
        // Only marks jobs when delivery status data is cached. Each similar job whose id is in the
        // delivered set gets deliver set to true, so already applied jobs show as delivered.
        if (dataManager!!.getData(DataManagerKey.CORP_AND_JOB) != null) {
            (getBaseActivity().let { DataManager.getInstance(it).getData(DataManagerKey.CORP_AND_JOB) }
                    as CropAndJobStatusData).run {
                // setup() is called before reading jobDeliverHashSet, here and in setJobSend.
                setup()
                val getJobDeliverHashSet: HashSet<String> = jobDeliverHashSet
                for (i in 0 until sameJobData.size) {
                    if (getJobDeliverHashSet.contains(
                            sameJobData[i].job_id
                        )
                    ) {
                        sameJobData[i].deliver = true
                    }
                }
            }
        }
    }

    private fun setFragmentResultListener() {
        setFragmentResultListener("DELIVERY_FRAGMENT_REQUEST_KEY") { _, bundle ->
            if (bundle.containsKey("UPDATE_RESUME")) {
                // Marks that the list should be told to refresh after the new resume list arrives.
                isCallback = true
                ApiManager.getInstance().getResumeList(20044, mUserId, 1, this)
            }
            JobCollectHelper.INSTANCE.setFragmentResultListener(this,
                onClickFolder = { data -> JobCollectHelper.INSTANCE.moveCollectFolder(this, data, {
                    if (it) showProgressView() else dismissProgressView()
                }) {
                    showFavoriteSnackbar(it)
                } },
                onNewFolder = { JobCollectHelper.INSTANCE.showFolderNameInputDialog(this) },
                onConfirm = { folderName ->
                    JobCollectHelper.INSTANCE.createJobCollectFolder(this, folderName, {
                        if (it) showProgressView() else dismissProgressView()
                    }){
                        showFavoriteSnackbar(it)
                    }
                })
        }
    }

    private fun setJobSend(isAdd: Boolean) {
        if (DataManager.getInstance(getBaseActivity()).getData(DataManagerKey.CORP_AND_JOB) != null) {
            (getBaseActivity().let { DataManager.getInstance(it).getData(DataManagerKey.CORP_AND_JOB) }
                    as CropAndJobStatusData).run {
                setup()
                // Job ids are turned into strings because the delivered set holds strings.
                val ids = deliveryDataList.map {
                    it.jobId.toString()
                }
                // Adding or removing all ids of this screen keeps the cached delivered set in step
                // with the result of a submit or its undo.
                if (isAdd) {
                    jobDeliverHashSet.addAll(ids)
                } else {
                    jobDeliverHashSet.removeAll(ids)
                }
            }
        }
    }

    //取得 listView 高度

    private fun setListViewHeightBasedOnChildren(listView: ListView) {
        // Without an adapter the height is left unchanged.
        val listAdapter: ListAdapter = listView.adapter ?: return
        var totalHeight = 0
        for (i in 0 until listAdapter.count) {
            val listItem = listAdapter.getView(i, null, listView)
            // Measures each row with an unspecified size, so the list can be sized to show every
            // row without scrolling inside its parent.
            listItem.measure(0, 0)
            totalHeight += listItem.measuredHeight
        }

        val params = listView.layoutParams
        // Adds n - 1 dividers between n rows. Three 100 px rows with a 2 px divider give 300 + 2 *
        // 2 = 304. An adapter with no items gives a negative divider term.
        params.height =
            totalHeight + listView.dividerHeight * (listAdapter.count - 1)
        listView.layoutParams = params
    }

    private fun showFavoriteSnackbar(message: String){
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(view, message = message) {
            JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(this, {
                if (it) showProgressView() else dismissProgressView()
            }, {
                JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(this, it)
            })
        }
    }

    private fun showInAppReview() {
        val manager = ReviewManagerFactory.create(getBaseActivity())
        val request = manager.requestReviewFlow()
        // The review flow launches only when the request succeeds. Failures are ignored.
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result
                manager.launchReviewFlow(getBaseActivity(), reviewInfo)
            }
        }
    }

    /**
     * 履歷列表為空時，跳對話框提示先填寫履歷
     */
    private fun showNoSuitableResumeDialog() {
        // The dialog shows only when no resume is loaded.
        if (
            mResumeList.isNotEmpty()
        ) {
            return
        }

        showCustomDialog(
            title = getTranslatedText(R.string.g_tips),
            content = getTranslatedText(R.string.apply_incompleteResumePleaseCompleteBeforeApplying),
            confirmText = getTranslatedText(R.string.g_sure),
            confirmListener = object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {
                }

                override fun dataCallBack() {
                    gotoNextPage(ResumeMainFragment())
                }
            },
            cancelText = getTranslatedText(R.string.apply_notYetNow),
            cancelListener = null
        )
    }

    /**
     * 顯示需填寫完整履歷資訊，才能進行職缺投遞之提示訊息
     */
    private fun showRequireToFillInMoreDialog() {
        showCustomDialog(
            title = getTranslatedText(R.string.g_tips),
            content = getTranslatedText(R.string.apply_moreDataRequiredForApplicationProceedToResume),
            confirmText = getTranslatedText(R.string.g_sure),
            confirmListener = object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {
                }

                override fun dataCallBack() {
                    navigationToFillInFirstSimplifiedResume()
                }
            },
            cancelText = getTranslatedText(R.string.apply_notYetNow),
            cancelListener = {
                fragmentManager?.popBackStack()
            }
        )
    }

    private fun showResumeNotify() {
        // isClick chooses the icon. When false, the gray background shows with no image. When
        // true, the done icon shows on a green background.
        if (!isClick) {
            mClickImg!!.setImageDrawable(null)
            mClickImg!!.background = ContextCompat.getDrawable(
                getBaseActivity(),
                R.drawable.bg_random_company_logo_gray
            )
        } else {
            mClickImg!!.setImageDrawable(
                ContextCompat.getDrawable(
                    getBaseActivity(),
                    R.drawable.icon_resume_done
                )
            )
            mClickImg!!.background = ContextCompat.getDrawable(
                getBaseActivity(),
                R.drawable.bg_random_company_logo_green
            )
        }
    }

    internal fun singleDeliver(jobDetailData: JobDetailData) {
        val deliveryData = jobDetailData.toDeliveryData()

        // Opens a new delivery screen for just this job, keeping the current source and type.
        val fragment = DeliveryFragment.newInstance(
            from = deliveryFrom,
            deliveryDataList = listOf(deliveryData),
            typeString = typeString
        )

        gotoNextPage(fragment)
    }

    private fun startDownCount() {
        // The countdown only applies when this screen delivers a single job or none at all.
        if (deliveryDataList.size > 1) return

        ApiManager.getInstance().getApplyRecordList(
            50015,
            1,
            UserPreference.getUserData(),
            { data ->
                val delay = 600000L
                val interval = 1000L
                val countDownVisibleUserId = "countDownVisibleUserId"

                data?.jobDataList?.let { jobData ->
                    var time = jobData[0].unixApplyTime
                    jobData[0].applyhost?.forEach {
                        if (it.posList?.size!! > 0 && it.posList!![0].curr!!.isDeliver()) {
                            time = it.unixApplyTime
                        }
                    }
                    // Walks every record and keeps the earliest apply time among those with a host
                    // whose first position is still deliverable. The countdown is measured from
                    // that oldest pending delivery.
                    jobData.reversed().forEach {
                        it.applyhost?.forEach { item ->
                            if (item.posList?.size!! > 0 && item.posList!![0].curr!!.isDeliver()) {
                                if (it.unixApplyTime?.toLong()!! < time?.toLong()!!) {
                                    time = it.unixApplyTime
                                }
                            }
                        }
                    }

                    // 時間是否到最新待投遞 + 10 分鐘
                    val isTimeOut = (System.currentTimeMillis() / 1000L) > (time?.toLong()?.plus(600)
                        ?: 0L)

                    // Skips the timer when the countdown screen for this id is already showing, or
                    // when the ten-minute window has passed.
                    if (CountDownReceiver.isVisible(countDownVisibleUserId) || isTimeOut) {
                        return@getApplyRecordList
                    }

                    AutomaticFollowUpHelper.getAutomaticFollowUpState(
                        AutomaticFollowUpHelper.AutomaticFollowUpScene.COUNT_DOWN
                    ) { state ->
                        if (state != AutomaticFollowUpHelper.AutomaticFollowUpState.ON) return@getAutomaticFollowUpState

                        // Timer length is ten minutes minus the time already passed since the
                        // apply time. For example, an apply time 120 s ago gives 600000 - 120000 =
                        // 480000 ms. A missing time is treated as 0, so the offset becomes the
                        // whole epoch in millis.
                        val countDownTimer =
                            object : CountDownTimer(delay - (System.currentTimeMillis() - (time?.toLong()?.times(1000)
                                ?: 0L)), interval) {
                                override fun onTick(millisUntilFinished: Long) {} //毋需實作

                                override fun onFinish() {
                                    // Checked again when the timer finishes, because the screen
                                    // may have opened during the wait.
                                    if (CountDownReceiver.isVisible(countDownVisibleUserId)) {
                                        return
                                    }

                                    val id = mutableListOf<String>()
                                    val companyName = mutableListOf<String>()

                                    (jobData).forEach {
                                        it.applyhost?.forEach { apply ->
                                            apply.posList?.filter { it.curr!!.isDeliver() }
                                                ?.forEach { item ->
                                                    id.add(item.local?.id!!)
                                                    companyName.add(apply.name.toString())
                                                }
                                        }
                                    }

                                    val deliveryData = DeliveryData(
                                        null, companyName,
                                        id, null,
                                        ArrayList()
                                    ).apply {
                                        type = JobDetailInfo.Type.TYPE_APPLY_RECORD_SMART_DELIVER
                                    }

                                    startActivity(
                                        CountDownReceiver::class.java,
                                        null,
                                        *arrayOfNulls<Pair<*, *>?>(0)
                                    ) { component ->
                                        component.apply {
                                            putExtra(
                                                CountDownReceiver.VISIBLE_RECEIVER_ID,
                                                countDownVisibleUserId
                                            )
                                            putExtra(Delivery_Data_Bundle, deliveryData)
                                        }
                                    }
                                }
                            }

                        countDownTimer.start()
                    }
                }
            }, false,
        )
    }

}
