package dorvovia.app1111.view.Application

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.CollectResult
import com.lorderel.api.data.JobData.DeliverQuestionData
import com.lorderel.api.data.JobData.ExhibitEditResponse
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.MemoData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.api.data.JobData.SimilarJobListData
import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.Data.SimilarJobViewData
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.CustomItemDecoration
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.DeliveryFragmentBinding
import dorvovia.app1111.view.Application.Adapter.ChoseResumeAdapter
import dorvovia.app1111.view.Application.Adapter.MemoAdapter
import dorvovia.app1111.view.JobDetail.DetailAdapter.SimilarJobAdapter
import java.util.ArrayList

class DeliveryFragment : JobBaseFragment(), DeliveryItemPositionCallback, ItemLstener {

    private var _binding: DeliveryFragmentBinding? = null

    private var btnSubmit: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var mNoResumeLayout: LinearLayout? = null
    private var mResumeList = ArrayList<ResumeData>()
    private var mMemoList = ArrayList<MemoData>()
    private var mDeliverQuestionList = ArrayList<DeliverQuestionData>()
    private var mUserId = ""
    private var isClick = true
    private var choseResumeAdapter: ChoseResumeAdapter? = null
    private var selfRecommendList: RecyclerView? = null
    private var mSelectedResumeData: ResumeData? = null

    private var dataManager: DataManager? = null
    private var resumeRemind: RelativeLayout? = null
    private var sameJobRecyclerView: RecyclerView? = null
    private var sameJobLayout: RelativeLayout? = null
    private var similarJobAdapter: SimilarJobAdapter? = null
    private var sameJobData: ArrayList<SimilarJobData>? = null
    private var deliveryCount = 0
    private var isCallback = false
    private var selectPos = -1

    private val deliveryTypeList = mutableSetOf<Int>()

    private var countDownTimer: CountDownTimer? = null

    internal var cancelDelivery: LinearLayout? = null
    internal var mCancelDelivery: LinearLayout? = null

    internal var deliveryDataList: List<DeliveryData> = ArrayList()

    /**
     * The counter is shared through DataManager so other screens see how many delivery screens are
     * open; it is clamped so repeated destroys never store a negative count.
     */
    override fun onDestroy() {
        super.onDestroy()
        deliveryCount--
        if (deliveryCount < 0)
            deliveryCount = 0
        dataManager!!.setData(DataManagerKey.DeliverySameJobCount, deliveryCount)
        // Cancelled in onDestroy as well as onDestroyView so a running timer never outlives the
        // fragment.
        countDownTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
        // The binding is dropped with the view; views must not be touched through it after this
        // point.
        _binding = null
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)

        // Each request tag routes its response here; the same number must be used when issuing the
        // request and in this branch.
        when (data!!.tag) {
            // 取得合適履歷表清單
            20044 -> {
                dismissProgressView()
                if (data.rtnCode == 200) {
                    // rtnData is cast unchecked; a response of another type fails here with
                    // ClassCastException.
                    val datas = data.rtnData as Array<ResumeData>
                    // 投遞類型含 2 且所有履歷皆為類型 1 時，要求補填資料
                    if (deliveryTypeList.any { it == 2 } && datas.all { it.resume_type == 1 }) {
                        showRequireToFillInMoreDialog()
                        mNoResumeLayout?.visibility = View.GONE
                        return
                    }
                    mResumeList = ArrayList(filterResumeDataListByDeliveryType(datas.asList(), deliveryTypeList))
                    if (mResumeList.size > 0) {
                        // isCallback marks a reload that should only refresh the existing adapter;
                        // it skips rebuilding the list, the first job-conditions request and the
                        // memo request, and is reset right after.
                        if (isCallback) {
                            if (choseResumeAdapter != null) {
                                choseResumeAdapter?.setArrayData(mResumeList)
                                choseResumeAdapter?.notifyDataSetChanged()
                            }
                        } else {
                            // The first filtered resume becomes the default selection only once; a
                            // later reload keeps the user's choice.
                            if (mSelectedResumeData == null) {
                                mSelectedResumeData = mResumeList[0]
                                ApiManager.getInstance().getResumeJobConditionsData(
                                    20069,
                                    mSelectedResumeData?.resumeGuid,
                                    getUserData()
                                ) { resultData -> onResult(resultData) }
                            }
                            choseResumeAdapter = ChoseResumeAdapter(baseActivity, mResumeList, this)
                            recyclerView!!.adapter = choseResumeAdapter
                            mNoResumeLayout!!.visibility = View.GONE
                            btnSubmit!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.only_white))
                            btnSubmit!!.background = ContextCompat.getDrawable(
                                baseActivity,
                                com.lorderel.CustomLib.R.drawable.bottom_background_green
                            )
                        }
                    } else {
                        mNoResumeLayout!!.visibility = View.VISIBLE
                        // With no usable resume the submit button stays disabled, since
                        // onViewCreated already made it unclickable.
                        btnSubmit!!.isClickable = false
                    }
                    if (!isCallback) {
                        ApiManager.getInstance().getMemoList(
                            20045,
                            mUserId,
                            true,
                            deliveryDataList.singleOrNull()?.jobName ?: "",
                            this
                        )
                    }
                    isCallback = false
                } else if (data.rtnCode != -2) {
                    showResultFailDialog(data.rtnCode)
                }
            }

            20045 -> {
                dismissProgressView()
                if (data.rtnCode == 200) {
                    val list = ArrayList<MemoData>()
                    val datas = data.rtnData as Array<MemoData>
                    list.addAll(datas)
                    mMemoList = list
                    if (list.size > 0) {
                        // The first memo carries the receive-notification flag; with no memos the
                        // previous isClick value is kept.
                        isClick = mMemoList[0].isReceiveDeliveNotify
                        showResumeNotify()
                    }
                    val adapter = MemoAdapter(baseActivity, mMemoList, this)
                    selfRecommendList!!.adapter = adapter
                    // Screening questions exist per job, so they are fetched only for a single job
                    // not opened from the application box; otherwise submit is enabled at once.
                    if (deliveryDataList.size == 1 && getDeliveryFrom() != DeliveryFrom.APPLICATION_BOX) {
                        ApiManager.getInstance().getJobQuestions(
                            20058,
                            deliveryDataList.firstOrNull()?.jobId?.toString(),
                            this
                        )
                    } else {
                        btnSubmit?.isClickable = true
                        showNoSuitableResumeDialog()
                    }
                } else if (data.rtnCode != -5 && data.rtnCode != -2) {
                    showResultFailDialog(data.rtnCode)
                }
            }

            // 取得推薦工作清單
            50011 -> {
                dismissProgressView()
                if (data.rtnCode == 200) {
                    // A 200 with no payload leaves the similar-job section in its current state.
                    if (data.rtnData == null) {
                        return
                    }

                    val mAdResult: SimilarJobListData =
                        data.rtnData as SimilarJobListData

                    mAdResult.similar_job_list?.let { similarJobDataList ->
                        sameJobData = similarJobDataList

                        setData(similarJobDataList)

                        if (sameJobData!!.isNotEmpty()) {
                            sameJobLayout!!.visibility = View.VISIBLE

                            // A separate copy is captured by the click listeners so they keep
                            // working on this response's list even if sameJobData is replaced
                            // later.
                            val jobData = ArrayList<SimilarJobData>()
                            jobData.addAll(similarJobDataList)

                            similarJobAdapter =
                                SimilarJobAdapter(
                                    ContextCompat.getColor(
                                        baseActivity,
                                        R.color.blue_color
                                    ),
                                    itemListener = this,
                                    onJobCollectIconClickListener = object :
                                        SimilarJobAdapter.OnJobCollectIconClickListener {
                                        override fun onJobCollectIconClick(
                                            similarJobPosition: Int,
                                            similarJobViewData: SimilarJobViewData
                                        ) {
                                            this@DeliveryFragment.onJobCollectIconClick(similarJobViewData, jobData)
                                        }

                                    },
                                    onApplicationBoxButtonClickListener = object :
                                        SimilarJobAdapter.OnApplicationBoxButtonClickListener {
                                        override fun onApplicationBoxButtonClick(
                                            similarJobPosition: Int,
                                            similarJobViewData: SimilarJobViewData
                                        ) {
                                            this@DeliveryFragment.onApplicationBoxButtonClick(similarJobViewData, jobData)
                                        }

                                    },
                                )

                            val layoutManager: RecyclerView.LayoutManager
                            layoutManager =
                                LinearLayoutManager(baseActivity)
                            layoutManager.setOrientation(RecyclerView.VERTICAL)
                            sameJobRecyclerView!!.itemAnimator = DefaultItemAnimator()
                            sameJobRecyclerView!!.layoutManager = layoutManager
                            sameJobRecyclerView!!.adapter = similarJobAdapter

                            // Each 50011 response adds another decoration to the same
                            // RecyclerView, so repeated responses stack dividers.
                            sameJobRecyclerView?.addItemDecoration(
                                CustomItemDecoration(
                                    baseActivity,
                                    ContextCompat.getColor(
                                        baseActivity,
                                        R.color.sub_line
                                    ),
                                    Utils.dpToPx(4),
                                )
                            )

                            // At most six similar jobs are shown, e.g. ten returned gives the
                            // first six.
                            similarJobAdapter?.submitList(
                                convertToSimilarJobViewData(jobData).take(6)
                            )
                        } else {
                            sameJobLayout!!.visibility = View.GONE
                        }
                    }
                }
            }

            20069 -> {
                if (data.rtnCode == 200) {
                    // A safe cast; an unexpected payload leaves the reminder visibility unchanged.
                    val response = data.rtnData as? JobConditionsData
                    if (response != null) {
                        // duty is a comma-separated code list, e.g. "A,B" becomes ["A","B"]; a
                        // null duty gives an empty list and the reminder is shown for a single
                        // delivery.
                        val desiredDutyCode = response.duty?.split(",") ?: listOf()
                        val deliveryData = deliveryDataList.singleOrNull()
                        // With zero or several deliveries there is no single job to compare
                        // against, so the mismatch reminder stays hidden.
                        val isEqual = deliveryData == null || desiredDutyCode.any { dutyCode ->
                            (deliveryData.dutyNos ?: listOf()).contains(dutyCode)
                        }
                        // The reminder appears when none of the resume's desired duty codes match
                        // the job's duty numbers.
                        resumeRemind?.visibility = if (isEqual) View.GONE else View.VISIBLE
                    }
                }
            }

            20046 -> {
                dismissProgressView()
                if (data.rtnCode == 200) {
                    val result: CollectResult = data.rtnData as CollectResult
                    // Sending the resume only continues when the collect call reports success;
                    // failure is silent.
                    if (result.isStatus) sendResume()
                }
            }

            // Call API 取消投遞
            20212 -> {
                dismissProgressView()
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val mPostResult: ExhibitEditResponse = data.rtnData as ExhibitEditResponse
                    // On success both cancel views are hidden and the timer stopped before leaving
                    // the screen; countDownTimer must be set whenever this response can arrive.
                    if (mPostResult.result.status) {
                        cancelDelivery!!.visibility = View.GONE
                        mCancelDelivery!!.visibility = View.GONE
                        countDownTimer!!.cancel()

                        setJobSend(false)
                        showBaseSnackBar(
                            getTranslatedText(R.string.apply_cancelSuccess)
                        )

                        popBack()
                    } else {
                        // 取消投遞失敗
                        showCustomDialog(
                            getTranslatedText(R.string.g_systemMessage),
                            mPostResult.result.message,
                            null,
                        )
                    }
                }
            }

            20058 -> {
                dismissProgressView()
                if (data.rtnCode == 200) {
                    val list = ArrayList<DeliverQuestionData>()
                    val datas = data.rtnData as Array<DeliverQuestionData>
                    list.addAll(listOf(*datas))
                    mDeliverQuestionList = list
                    // Questions are stored before the success handler runs so it can use them;
                    // submit is re-enabled only afterward.
                    getResumeListSuccessHandle()
                    btnSubmit?.isClickable = true
                } else if (data.rtnCode != -5 && data.rtnCode != -2) {
                    showResultFailDialog(data.rtnCode)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the remembered selection on return, guarded so a shorter reloaded list never
        // causes an out-of-range index.
        if (selectPos >= 0 && selectPos < mResumeList.size) {
            resumePositionCallback(selectPos)
        }
        // The back-from-delivery flag is consumed once this screen is visible again.
        dataManager!!.removeData(DataManagerKey.IS_BACK_FROM_DELIVERY)

        checkCloseCancelTimer()

        callApiGetAdBanner()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showProgressView()
        // Submit stays disabled until the resume, memo and question requests finish.
        btnSubmit?.isClickable = false
        // Without logged-in user data the resume request goes out with an empty user id.
        if (getUserData() != null) {
            mUserId = getUserId()
        }
        ApiManager.getInstance().getResumeList(
            20044,
            mUserId,
            1,
            this
        )
        setFragmentResultListener()
    }
}
