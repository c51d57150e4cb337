package dorvovia.app1111.view.Application

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.ApplyRecordListData
import com.lorderel.api.data.JobData.DeliverQuestionData
import com.lorderel.api.data.JobData.MemoData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.R
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.databinding.DeliveryFragmentBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.CustomResumeEditText
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.newResume.ResumeDetailFragment

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DeliveryFragment : JobBaseFragment(), ItemLstener, DeliveryItemPositionCallback {

    private var sameJobData: ArrayList<SimilarJobData>? = null
    private var mEventString: String? = null
    private var mResumeList: ArrayList<ResumeData> = ArrayList()
    private var mMemoList: ArrayList<MemoData> = ArrayList()
    private var mSelectedMemoNo: String? = null

    //計數類狀態
    private var deliveryCount: Int = 0
    private var mInflater: LayoutInflater? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    //Componentes & Views
    private var memotitleCount: RelativeLayout? = null
    private var memoTitle: CustomResumeEditText? = null
    private var memoContent: CustomResumeEditText? = null
    private var cancelDelivery: LinearLayout? = null
    private var mCancelDelivery: LinearLayout? = null
    private var _binding: DeliveryFragmentBinding? = null
    var dataManager: DataManager? = null
        private set

    private var canCancel = false
    private var countDownTimer: CountDownTimer? = null

    //Data
    private var deliveryDataList = mutableListOf<DeliveryData>()

    override val edgeToEdgeType: EdgeToEdgeType

    // Shows the cancel buttons and starts the countdown while the application can still be withdrawn
    private fun startDownCountCallback(fragment: DeliveryFragment, data: ResultHttpData) {
        fragment.onResult(data)
        if (data.rtnCode == 200) {
            val model =
                if (data.rtnData is ApplyRecordListData) data.rtnData as ApplyRecordListData else null
            if (model?.isSuccess == true) {
                // first throws NoSuchElementException when no record matches the first delivery's
                // jobId; the try below doesn't cover it, so a missing match fails here rather than
                // hiding the buttons.
                val applyList = model.data.firstOrNull()?.data_list?.first {
                    // Only the first delivery entry is matched, so with several deliveries the
                    // countdown reflects just that one job.
                    it.employeeno == fragment.deliveryDataList.firstOrNull()?.jobId.toString()
                }?.datesend
                try {
                    if (applyList != null) {
                        val current = Calendar.getInstance().time.time
                        val date = Date()
                        val dateFormat =
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                        // The send time is parsed in the device's default time zone and locale; a
                        // string that doesn't match "yyyy-MM-dd HH:mm:ss" throws, which the catch
                        // below turns into hidden cancel buttons.
                        val sendTime = dateFormat.parse(applyList)!!.time

                        // The remaining window is the send time minus now, in milliseconds. For
                        // example, a send time 90,000 ms ahead gives a 90,000 ms countdown, and a
                        // send time already passed gives a negative value, so the buttons are
                        // hidden.
                        val countTime = sendTime - current
                        // Despite its name, this holds whole seconds. A window under one second
                        // truncates to 0 and is treated as expired.
                        val minute = (countTime / 1000).toInt()
                        if (minute > 0) {
                            fragment.canCancel = true
                            fragment.cancelDelivery!!.visibility = View.VISIBLE
                            fragment.mCancelDelivery!!.visibility = View.VISIBLE
                            // The timer is stored so it can be cancelled later; starting another
                            // one without cancelling the previous leaves both ticking against the
                            // same views.
                            fragment.countDownTimer =
                                DownCountTimer(fragment, countTime).start()
                        } else {
                            fragment.cancelDelivery!!.visibility = View.GONE
                            fragment.mCancelDelivery!!.visibility = View.GONE
                        }

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    fragment.cancelDelivery!!.visibility = View.GONE
                    fragment.mCancelDelivery!!.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Ticks once per second for the remaining window. Each tick re-shows both cancel views, and
     * onFinish withdraws the ability to cancel and hides them.
     */
    private class DownCountTimer(val fragment: DeliveryFragment, times: Long) :
        CountDownTimer(times, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Both views are dereferenced with !!, so the timer must not outlive the views it
            // touches.
            fragment.cancelDelivery!!.visibility = View.VISIBLE
            fragment.mCancelDelivery!!.visibility = View.VISIBLE
        }

        override fun onFinish() {
            // canCancel is cleared before the views are hidden, so the flag is already false by
            // the time the buttons disappear.
            fragment.canCancel = false
            fragment.cancelDelivery!!.visibility = View.GONE
            fragment.mCancelDelivery!!.visibility = View.GONE
        }
    }

    private fun translatedTextOnView(): DeliveryFragmentBinding? {
        return binding?.apply {
            titleText.setText(getTranslatedText(R.string.apply_applyForJob))
            watchView.setText(getTranslatedText(R.string.apply_expandAllPositions))
            resumeTitle.setText(getTranslatedText(R.string.g_selectResume))
            tvUnfilledResumeDelivery.setText(getTranslatedText(R.string.apply_resumeNotFilledPleaseComplete))
            tvResumeRemind.setText(getTranslatedText(R.string.apply_resumeJobCategoryMismatchPleaseEditOrReplace))
            tvChooseRecommend.setText(getTranslatedText(R.string.apply_selectRecommendationLetter))
            reset.setText(getTranslatedText(R.string.apply_restoreDefault))
            tvAutomaticStorage.setText(getTranslatedText(R.string.apply_keepEditedRecommendationLetterTips))
            tvMailNotification.setText(getTranslatedText(R.string.apply_mailNotification))
            tvGetThisCompanyLetter.setText(getTranslatedText(R.string.apply_receiveCompanyResumeReadNotification))
            btResume.setText(getTranslatedText(R.string.searchResult_submitResume))
            sameJobText.setText(getTranslatedText(R.string.apply_similarJobs))
            tvSendResumeSuccess.setText(getTranslatedText(R.string.apply_congratulationsOnApply))
            tvSendResumeSuccessContent.setText(getTranslatedText(R.string.apply_oneStepCloserToIdealJobRateApp))
            firstGoBack.setText(getTranslatedText(R.string.apply_continueApplication))
            goGooglePlay.setText(getTranslatedText(R.string.apply_okILikeIt))

            bgDeliverySuccessLayout.tvTitle.setText(getTranslatedText(R.string.apply_congratulationsOnApply))
            bgDeliverySuccessLayout.tvContent.setText(getTranslatedText(R.string.apply_dataSyncTimeNotice))
            bgDeliverySuccessLayout.tvCancel.setText(getTranslatedText(R.string.apply_cancelApplication))
            bgDeliverySuccessLayout.lookRecord.setText(getTranslatedText(R.string.apply_viewApplicationHistory))

            bgWithoutListDeliverySuccessLayout.tvTitle.setText(getTranslatedText(R.string.apply_congratulationsOnApply))
            bgWithoutListDeliverySuccessLayout.tvContent.setText(getTranslatedText(R.string.apply_dataSyncTimeNotice))
            bgWithoutListDeliverySuccessLayout.tvCancel.setText(getTranslatedText(R.string.apply_cancelApplication))
            bgWithoutListDeliverySuccessLayout.lookRecord.setText(getTranslatedText(R.string.apply_viewApplicationHistory))
        }
    }

    private fun typeStringDelegate(fragment: DeliveryFragment): String {
        // A missing TYPE_STRING argument yields an empty string rather than null.
        return fragment.arguments?.getString("TYPE_STRING") ?: ""
    }

    private fun updateAnswerList(questionData: DeliverQuestionData?, answer: String, isChecked: Boolean) {
        var answerList = answer
        if (questionData != null) {
            when (questionData.kind) {
                // For single-answer questions, the new answer replaces the old one. Kinds other
                // than 1 and 2 also store the raw answer, since answerList starts as answer.
                1 -> answerList = answer
                2 -> {
                    if (isChecked) {
                        // For multi-select questions, checking appends to a comma-separated
                        // answer. For example, "A" plus "B" becomes "A,B", and an empty answer
                        // becomes just "B".
                        answerList = if (questionData.answer.isNotEmpty()) {
                            questionData.answer + "," + answer
                        } else {
                            answer
                        }
                    } else {
                        // Unchecking rebuilds the list without every item equal to the answer. For
                        // example, "A,B,A" minus "A" becomes "B", so duplicates are removed
                        // together.
                        val arrayAnswer = questionData.answer.split(",").toTypedArray()
                        answerList =""
                        for (item in arrayAnswer) {
                            if (item != answer) {
                                if (answerList.isNotEmpty()) {
                                    answerList += ","
                                }
                                answerList += item
                            }
                        }
                    }
                }
            }
            questionData.answer = answerList
        }
    }

    override fun ItemDelivery(pos: Int, mEventString: String?) {
        showProgressView()
        // The event string is stored after the request starts, so anything reading mEventString
        // synchronously during getJobDetailAndDeliver still sees the previous value.
        getJobDetailAndDeliver(sameJobData!![pos].job_id)
        this.mEventString = mEventString
    }

    override fun ItemListener(pos: Int, id: String) {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_success), CatchLogEvent.CLICK)
        // The check allows pos == size, which would pass here and then index out of range below;
        // valid positions run from 0 to size - 1.
        if (sameJobData!!.size >= pos) {
            // Opening similar jobs from this page is capped at three. The count is persisted in
            // DataManager under DeliverySameJobCount.
            if (deliveryCount < 3) {
                deliveryCount++
                dataManager!!.setData(DataManagerKey.DeliverySameJobCount, deliveryCount)
                val fragment = JobDetailPageFragment()
                fragment.setId(sameJobData!![pos].job_id)
                gotoNextPage(fragment, null, true)
            }
        }
    }

    override fun editResumeCallback(pos: Int) {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_description_edit_resume), CatchLogEvent.CLICK)
        // The chosen resume is also published in the shared DataManager under RESUME_DATA before
        // navigating, for the next page to read.
        DataManager.getInstance(context).setData(DataManagerKey.RESUME_DATA, mResumeList[pos])
        val data = mResumeList[pos]
        gotoNextPage(
            ResumeDetailFragment.newInstance(
                data.convertToResumeDetailDefaultViewData(mResumeList.size == 1)
            )
        )
    }

    override fun handleOnBackPressed() {
        popBack()
    }

    override fun mailPositionCallback(pos: Int) {
        memoTitle!!.editText.setText(mMemoList[pos].memoTitle)
        memoContent!!.editText.setText(mMemoList[pos].memoContent)
        mSelectedMemoNo = mMemoList[pos].memoNo
        // Position 0 hides the memo title fields, while the other positions show them. Analytics
        // events are sent only for positions 1 to 5.
        memoTitle!!.visibility = if (pos == 0) View.GONE else View.VISIBLE
        memotitleCount!!.visibility = if (pos == 0) View.GONE else View.VISIBLE
        when (pos) {
            1 -> FirebaseAnalyticsManager.sendEvent(getString(R.string.event_description_demo1), CatchLogEvent.CLICK)
            2 -> FirebaseAnalyticsManager.sendEvent(getString(R.string.event_description_demo2), CatchLogEvent.CLICK)
            3 -> FirebaseAnalyticsManager.sendEvent(getString(R.string.event_description_demo3), CatchLogEvent.CLICK)
            4 -> FirebaseAnalyticsManager.sendEvent(getString(R.string.event_description_demo4), CatchLogEvent.CLICK)
            5 -> FirebaseAnalyticsManager.sendEvent(getString(R.string.event_description_demo5), CatchLogEvent.CLICK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataManager = DataManager.getInstance(baseActivity)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(baseActivity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DeliveryFragmentBinding.inflate(layoutInflater)
        // If the fragment has no context, the cast of null to the non-null LayoutInflater throws.
        mInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Without DELIVERY_DATA, a dialog reports the load failure and its only button leaves the
        // page. The view is still returned so the fragment can attach and show it.
        if (arguments != null && requireArguments().containsKey("DELIVERY_DATA")) {
            arguments?.getString("DELIVERY_DATA")?.let { jsonString ->
                deliveryDataList.clear()
                // The list is cleared first so that a re-created view doesn't duplicate entries.
                // initView runs only when the JSON string is non-null.
                deliveryDataList.addAll(Gson().fromJson(jsonString, object : TypeToken<MutableList<DeliveryData>>() {}.type))
                initView()
            }
        } else {
            // 顯示錯誤訊息並返回到上一頁
            PromptMessageDialog.newInstanceWithDefaultStyle(
                context = requireContext(),
                title = getTranslatedText(R.string.g_systemMessage),
                message = getTranslatedText(R.string.apply_dataLoadFailed),
                confirmMsg = getTranslatedText(R.string.g_sure),
                messageGravityCenter = true,
                showCloseButton = false
            ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                override fun onSingleButton() {
                    dismissProgressView()
                    popBack()  // 返回上一頁
                }
            }).show(childFragmentManager)
            return binding?.root
        }
        return binding?.root
    }

}
