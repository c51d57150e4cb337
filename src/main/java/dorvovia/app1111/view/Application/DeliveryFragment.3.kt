package dorvovia.app1111.view.Application

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.DeliverQuestionData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.MemoData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.model.GetPositionDetailBody
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.DeliveryFragmentBinding
import dorvovia.app1111.helper.ApiLogHelper
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.FirebaseEventHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.home.HomeGuideFragment
import org.koin.android.ext.android.inject

class DeliveryFragment :
    JobBaseFragment(),
    DeliveryItemPositionCallback,
    ItemLstener {

    private var popMorePage = false
    private var mEventString: String? = null

    private var titleText: TextView? = null

    /**
     * 是否已履歷通知列表
     */
    private var withoutListLayout: RelativeLayout? = null

    /**
     * 還沒投遞的列表
     */
    private var backgroundLayout: RelativeLayout? = null

    //從相似開始投遞
    private val fromSimilarTotalCount by lazy { arguments?.getInt("FROM_SIMILAR_TOTAL_COUNT") ?: -1 }
    private var sameJobData: ArrayList<SimilarJobData>? = null
    private var deliveryCount = 0
    private var alreadyDelivery = false
    private var mSelectedResumeData: ResumeData? = null
    private var mQuestionLayout: LinearLayout? = null
    private val apiRepository: ApiRepository by inject()

    private var mMemoList = arrayListOf<MemoData>()
    private var mDeliverQuestionList = arrayListOf<DeliverQuestionData>()

    private val typeString: String by lazy { arguments?.getString(TYPE) ?: "" }

    private val deliveryFrom: DeliveryFrom by lazy {
        // The stored ordinal indexes DeliveryFrom.values() directly, so a value outside that range
        // throws when this is first read; an absent argument or absent arguments fall back to the
        // first entry.
        DeliveryFrom.values()[(arguments?.getInt(FROM, 0) ?: 0)]
    }

    private var _binding: DeliveryFragmentBinding? = null
    private val binding get() = _binding

    var deliveryDataList: List<DeliveryData> = ArrayList()

    private fun deliverySuccess() {
        alreadyDelivery = true
        // fromSimilarTotalCount is -1 when the argument is absent, so this event fires only for
        // deliveries started from the similar-job flow.
        if (fromSimilarTotalCount > 0) {
            FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.multi_similar_delivery_success, deliveryDataList.size, fromSimilarTotalCount), CatchLogEvent.CLICK)
        }
        DataManager.getInstance(baseActivity).removeData(DataManagerKey.IS_BACK_FROM_DELIVERY)
        // The views are dereferenced with !!, so this must run only while the view is created.
        titleText!!.text = getTranslatedText(R.string.apply_successfulApplication)
        popMorePage = true

        when (AppModeHelper.appMode) {
            HomeGuideFragment.JobType.FULL_TIME, HomeGuideFragment.JobType.NONE -> FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.applied_homepage_full_success), CatchLogEvent.CLICK)
            HomeGuideFragment.JobType.PART_TIME -> FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.applied_homepage_part_success), CatchLogEvent.CLICK)
        }
        mSelectedResumeData?.let {
            if (it.resume_type == 1) {
                FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.applied_simple_resume_success), CatchLogEvent.CLICK)
            } else {
                FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.applied_complete_resume_success), CatchLogEvent.CLICK)
            }
        }
        startDownCount()
        DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_INTERVIEW, true)
        // More than one delivered item sends the batch events, one "more" event per item, and sets
        // IS_DELIVERY; a single item instead sends the single-delivery events and loads the
        // delivery tutorial.
        if (deliveryDataList.size > 1) {
            FirebaseEventHelper.applyForWorkEvent(baseActivity, deliveryDataList.size)
            FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.event_collection_many_applying_success), null, "observation")
            for (data in deliveryDataList) {
                FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.event_collection_many_applying_success_more), null, getBaseActivity().getString(R.string.event_resume_send_finish))
            }
            DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_DELIVERY, true)
        } else {
            FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.event_description_success), null, getBaseActivity().getString(R.string.event_resume_send_finish))
            facebookLogEvent("fb_mobile_level_achieved", Bundle())
            FirebaseEventHelper.applyForWorkEvent(baseActivity)
            tutorialHelper.getTutorialData(TutorialHelper.Type.DELIVERY_JOB, false, { pics, texts ->
                tutorialUIUseCase.showTutorial(pics, texts, false)
            }, null)
        }

        setJobSend(true)
        sendSubmitLog(deliveryDataList)
        val otherJobData = sameJobData
        // The follow-up list is shown only when fewer than three deliveries have been made and the
        // similar-job list is set and non-empty; otherwise the plain success layout appears and
        // the success screen and GA events are sent.
        if (deliveryCount >= 3 || otherJobData == null) {
            FirebaseAnalyticsManager.sendScreenName(baseActivity, getString(R.string.event_deliver_success))
            // GA
            FirebaseAnalyticsManager.sendGAEvent(getString(R.string.event_deliver_success))
            withoutListLayout!!.visibility = View.VISIBLE
        } else {
            if (otherJobData.isNotEmpty()) {
                backgroundLayout!!.visibility = View.VISIBLE
            } else {
                FirebaseAnalyticsManager.sendScreenName(baseActivity, getString(R.string.event_deliver_success))
                // GA
                FirebaseAnalyticsManager.sendGAEvent(getString(R.string.event_deliver_success))
                withoutListLayout!!.visibility = View.VISIBLE
            }
        }
        showInAppReview()
        sendAIAssistantDeliveryEvent()
    }

    // 根据投递类型筛选简历数据列表, 判断时按位操作筛选对应的值
    private fun filterResumeDataListByDeliveryType(resumeDataList: List<ResumeData>, deliveryTypeSet: Set<Int>): List<ResumeData> {
        // 检查投递类型集合是否包含0类型
        if (deliveryTypeSet.contains(0)) {
            // A delivery type of 0 in the set yields no resumes at all, even when resumes exist.
            return emptyList()
        }

        // 过滤掉0类型的简历
        return resumeDataList.filter { it.resume_type != 0 }.filter { data ->
            when {
                // An empty type set keeps every resume whose resume_type is not 0.
                deliveryTypeSet.isEmpty() -> true
                // The bitwise test passes only when every set bit of resume_type is also set in
                // the AND of all delivery types. Example: types {3, 7} reduce to 3, so resume_type
                // 1 or 3 passes and 4 fails. reduce is reached only for a non-empty set, because
                // the isEmpty branch comes first.
                data.resume_type == data.resume_type and deliveryTypeSet.reduce { acc, i -> acc and i } -> true
                else -> false
            }
        }
    }

    /**
     * 取得職缺詳細。
     */
    private fun getJobDetailAndDeliver(positionId: String) {
        val pref = PreferenceHelper
        // Without a login or a stored user id, the detail is requested with an empty id.
        val userEid = (if (isLogin && pref.userId.isNotEmpty()) pref.userId else "")
        // Add loading during the request.
        showProgressView()
        ApiManager.getInstance().getJobDetail(
            20014,
            positionId,
            userEid
        ) { data ->
            ApiLogHelper.callApi(baseActivity)
            if (data.rtnCode == 200) {
                // A 200 response with no data, or a position no longer recruiting, ends here with
                // no further step.
                if (data.rtnData == null) return@getJobDetail
                // The success prefix is prepended every time a detail call succeeds, so repeated
                // calls stack it on the same string; a null mEventString becomes the text "null"
                // after the prefix.
                mEventString = getString(R.string.event_success) + "_" + mEventString
                FirebaseAnalyticsManager.sendEvent(mEventString ?: "", CatchLogEvent.CLICK)
                val jobData = data.rtnData as JobDetailData
                if (!jobData.isRecruitFlag) {
                    return@getJobDetail
                }

                // Check whether the login token is still valid.
                showProgressView()
                // The delivery continues only through the token check, which receives the fetched
                // job detail and position id.
                checkToken(userId, userPwd, getJobDetailAndDeliverCallback(this, jobData, positionId))
            }
        }
        // The request body is recorded right after the call is issued, before its callback runs.
        ApiLogHelper.setRequestData(GetPositionDetailBody(positionId))
    }

    /**
     * 得到履歷清單成功。
     */
    private fun getResumeListSuccessHandle() {
        // Without any cover letter the delivery cannot go on, so the dialog's only button leaves
        // this page.
        if (mMemoList.isEmpty()) {
            PromptMessageDialog.newInstanceWithDefaultStyle(requireContext(), getTranslatedText(R.string.g_systemMessage), getTranslatedText(R.string.apply_noCoverLetterFound), null, getTranslatedText(R.string.g_sure), true, false)
                .setCallback(object : PromptMessageDialog.PromptMessageCallback {
                    override fun onSingleButton() {
                        popBack()
                    }
                })
                .show(childFragmentManager)
        } else {
            showNoSuitableResumeDialog()

            // Add quiz.
            if (mDeliverQuestionList.isNotEmpty()) {
                mQuestionLayout!!.visibility = View.VISIBLE
                for (i in mDeliverQuestionList.indices) {
                    // Each question number is the list index plus one, so a skipped null entry
                    // leaves a gap in the numbering.
                    val data = mDeliverQuestionList[i] ?: continue
                    val No = i + 1
                    // Kinds 1 and 4 share the radio view; any other kind adds no view.
                    when (data.kind) {
                        1, 4 -> addQuizRadioView(No, data)
                        2 -> addQuizCheckView(No, data)
                        3 -> addQuizEditView(No, data)
                    }
                }
            } else {
                mQuestionLayout!!.visibility = View.GONE
            }
        }
    }
}
