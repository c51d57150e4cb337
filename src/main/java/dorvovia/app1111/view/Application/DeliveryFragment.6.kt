package dorvovia.app1111.view.Application

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.utils.LogInfo
import com.lorderel.api.data.JobData.DeliverQuestionData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogGroup
import com.lorderel.newapi.element.CatchLogName
import com.lorderel.newapi.model.ApplyMultipleBody
import com.lorderel.newapi.model.ApplyMultipleResponse
import com.google.firebase.analytics.FirebaseAnalytics
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.helper.AIAssistantLogHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import kotlinx.coroutines.launch

class DeliveryFragment : JobBaseFragment(), DeliveryItemPositionCallback,
    ItemLstener {


    private var popMorePage: Boolean = false
    private var servicesUse: Map<String, Boolean>? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var mSelectedResumeData: ResumeData? = null

    private var mSelectedMemoEditString: String? = null

    private var mSelectedMemoNo: String? = null

    private var mSelectedMemoTitle: String? = null

    private var mDeliverQuestionList: ArrayList<DeliverQuestionData> = ArrayList()

    private var mAdapter: JobResumeListAdapter? = null

    private var mDeliveryMemoListAdapter: DeliveryMemoListAdapter?=null


    private var deliveryFromPage: Boolean = true
    private var isClick=true;

    internal var deliveryDataList: List<DeliveryData> = ArrayList()
    private fun popBack() {
        gotoBack()
        if (popMorePage) {
            // The second pop only happens when more pages were pushed and the similar-job count is
            // not negative.
            if (getFromSimilarTotalCount() >= 0) {
                gotoBack()
            }
        }
    }

    private fun sendAIAssistantDeliveryEvent() {
        if (AIAssistantLogHelper.INSTANCE.isContainsStep(
                AIAssistantLogHelper.Event.ProcessActiveDelivery,
                AIAssistantLogHelper.Event.ActiveDeliveryStep.B
            )
        ) {
            I18nApiLogHelper.INSTANCE.callApiCatchLog(
                baseActivity,
                CatchLogName.APP_JOB,
                CatchLogEvent.CLICK,
                CatchLogGroup.AI_SECRETARY,
                getString(R.string.event_ai_assistant_resume_pair_delivery_success),
                (deliveryDataList.size.let { if (it > 0) it else null } ?: 1).toString()
            ) {
                // Step C is recorded only inside the log call's callback, so it follows step B and
                // depends on that call completing.
                AIAssistantLogHelper.INSTANCE.recordStep(
                    AIAssistantLogHelper.Event.ProcessActiveDelivery,
                    AIAssistantLogHelper.Event.ActiveDeliveryStep.C
                )
            }
        }
    }

    private fun sendFireBaseEvent(dataList: List<DeliveryData>) {
        if (mFirebaseAnalytics == null) {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(baseActivity)
        }
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.CURRENCY, "TWD")
        bundle.putString(FirebaseAnalytics.Param.VALUE, "1")
        // With a single job the item categories carry its type and duties; with several jobs both
        // categories are sent empty so the purchase event does not mix values across jobs.
        var isOne = false
        if (dataList.size == 1) {
            isOne = true
        }
        val itemBundles = dataList.map { data ->
            Bundle().apply {
                putString(FirebaseAnalytics.Param.ITEM_ID, data.jobId.toString())
                putString(FirebaseAnalytics.Param.ITEM_NAME, data.jobName)

                if (isOne) {
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, data.tType)
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, data.dutys)
                } else {
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "")
                    putString(FirebaseAnalytics.Param.ITEM_CATEGORY2, "")
                }
                putString(FirebaseAnalytics.Param.ITEM_CATEGORY3, data.workplace)
            }
        }
        bundle.putParcelableArrayList(
            FirebaseAnalytics.Param.ITEMS,
            ArrayList(itemBundles)
        )
        // The instance was created above if absent, so it is non-null here.
        this.mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)
        LogInfo.d(TAG, "Firebase::${FirebaseAnalytics.Event.PURCHASE}")
    }

    private fun sendFirebaseEventForApplySuccess(dataList: List<DeliveryData>) {
        // One job with a non-empty quiz is enough to pick the quiz variant of the event, even when
        // the other jobs have none.
        val eventStringRes = if (dataList.any { it.quiz.isNotEmpty() }) {
            R.string.event_application_box_quiz_apply_success
        } else {
            R.string.event_application_box_no_quiz_apply_success
        }

        // The job count is formatted into the event string, e.g. three jobs give a string built
        // with 3.
        val event = baseActivity.getString(eventStringRes, dataList.size)
        FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
    }


    @SuppressLint("InflateParams")
    private fun sendResume() {
        // Without user data nothing is sent and no progress view is shown.
        userData ?: return
        showProgressView()

        // Voice deliveries skip this click event; the purchase event below is still sent for every
        // source.
        if(getDeliveryFrom()!=DeliveryFrom.VOICE)
            FirebaseAnalyticsManager.sendEvent(
            getTypeString()+getString(R.string.event_description_send), CatchLogEvent.CLICK)
        sendFireBaseEvent(deliveryDataList)


        lifecycleScope.launch {
            // If there is no user or no access token, the request is never made and the progress
            // view shown above stays visible.
            UserPreference.getUserData()?.getNcAccessToken()?.let {

                getApiRepository().applyMultiple(
                    it,
                    ApplyMultipleBody(
                        false,
                        ApplyMultipleBody.CoverLetter(
                            mSelectedMemoEditString ?: "",
                            mSelectedMemoNo?.toInt() ?: 0,
                            mSelectedMemoTitle ?: ""
                        ),
                        false,
                        true,
                        deliveryDataList.map { deliveryData ->
                            ApplyMultipleBody.Job(
                                deliveryData.jobId,
                                toQuizList(mDeliverQuestionList)
                            )
                        },
                        isClick,
                        mSelectedResumeData?.resumeGuid ?: "",
                        if (getDeliveryFrom() == DeliveryFrom.IM) 1 else 0

                    )
                ) { resultData: ResultHttpData? ->
                    dismissProgressView()
                    // The null assertion means a missing result throws instead of being treated as
                    // a failure.
                    resultData!!.handler(baseActivity, doHandlingOfResult = {
                        dismissProgressView()

                        val applyMultipleResponse =
                            resultData.rtnData as? ApplyMultipleResponse
                        val (_, sendFailedList) =
                            applyMultipleResponse?.data?.jobsStatus.orEmpty()
                                .partition { it.sendResult }


                        if (applyMultipleResponse?.status == 1) {
                            showBaseSnackBar(
                                applyMultipleResponse.message,
                                SnackBarType.SUCCESS
                            )
                            deliverySuccess()
                        } else {
                            // The error text is the first failed job's message, or empty when no
                            // job status was returned.
                            showBaseSnackBar(
                                sendFailedList.getOrNull(0)?.message ?: "",
                                SnackBarType.ERROR
                            )
                        }
                    })
                }
            }
        }
    }

    /**
     * Unlike sendResume, this path does not check user data first and sends each job's own stored
     * quiz rather than the shared question list.
     */
    private fun sendResumeFromApplicationBox() {

        showProgressView()
        lifecycleScope.launch {
            // If there is no access token, the request is skipped and the progress view stays
            // visible.
            UserPreference.getUserData()?.getNcAccessToken()?.let {
                getApiRepository().applyMultiple(
                    it,
                    ApplyMultipleBody(
                        false,
                        ApplyMultipleBody.CoverLetter(
                            mSelectedMemoEditString ?: "",
                            mSelectedMemoNo?.toInt() ?: 0,
                            mSelectedMemoTitle ?: ""
                        ),
                        false,
                        true,
                        deliveryDataList.map { deliveryData ->
                            ApplyMultipleBody.Job(
                                deliveryData.jobId,
                                deliveryData.quiz
                            )
                        },
                        isClick,
                        mSelectedResumeData!!.resumeGuid,
                        if (getDeliveryFrom() == DeliveryFrom.IM) 1 else 0

                    )
                ) { resultData: ResultHttpData? ->
                    dismissProgressView()
                    resultData!!.handler(baseActivity, doHandlingOfResult = {
                        dismissProgressView()

                        val applyMultipleResponse =
                            resultData.rtnData as? ApplyMultipleResponse
                        val (sendSuccessList, sendFailedList) =
                            applyMultipleResponse?.data?.jobsStatus.orEmpty()
                                .partition { it.sendResult }


                        if (applyMultipleResponse?.status == 1) {

                            // Only jobs the server reports as sent have their stored quizzes and
                            // answers removed, so answers for failed jobs are kept for another
                            // try.
                            ApplicationBoxDataHolder.INSTANCE.removeQuizzesAndAnswers(
                                baseActivity,
                                sendSuccessList.map { it.jobNo }.toSet()
                            )

                            // The application box listens on this key and reloads its data when
                            // the flag is true.
                            setFragmentResult(
                                "application_box_fragment_request_key",
                                bundleOf("refresh_data" to true)
                            )
                            showBaseSnackBar(applyMultipleResponse.message, SnackBarType.SUCCESS)
                            // Navigation and the success event follow the cleanup and refresh
                            // signal, so those are done before leaving this screen.
                            applyMultipleSuccess()
                            sendFirebaseEventForApplySuccess(deliveryDataList)
                        } else {
                            showBaseSnackBar(
                                sendFailedList.getOrNull(0)?.message ?: "",
                                SnackBarType.ERROR
                            )
                        }
                    })
                }
            }
        }
    }

}
