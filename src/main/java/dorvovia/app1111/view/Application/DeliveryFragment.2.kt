package dorvovia.app1111.view.Application

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.JobData.DeliverQuestionData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.newapi.element.AdBannerKind
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.model.OtherAdBannerResponse
import com.bumptech.glide.Glide
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.Data.SimilarJobViewData
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.extension.handler
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.FirebaseEventHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.CustomResumeEditText
import dorvovia.app1111.view.home.HomeGuideFragment
import kotlinx.coroutines.launch

class DeliveryFragment : JobBaseFragment(), DeliveryItemPositionCallback, ItemLstener {
    private var mQuestionLayout: LinearLayout? = null
    private var memoTitle: CustomResumeEditText? = null
    private var memoContent: CustomResumeEditText? = null
    private var mDeliverQuestionList: ArrayList<DeliverQuestionData> = ArrayList()
    private var mSelectedResumeData: ResumeData? = null
    private var mSelectedMemoTitle: String? = null
    private var mSelectedMemoEditString: String? = null
    private var deliveryCount = 0
    private var popMorePage = false
    private var alreadyDelivery = false

    internal var deliveryDataList: List<DeliveryData> = ArrayList()
    private var sameJobData: ArrayList<SimilarJobData>? = null
    private var titleText: TextView? = null
    private var scrollView: NestedScrollView? = null
    private var backgroundLayout: RelativeLayout? = null
    private var withoutListLayout: RelativeLayout? = null
    private var imageAd: ImageView? = null
    private var imageAdWithoutList: ImageView? = null

    internal var mCancelDelivery: LinearLayout? = null
    private var countDownTimer: CountDownTimer? = null
    internal var cancelDelivery: LinearLayout? = null
    internal var canCancel = false

    private var adBannerData: OtherAdBannerResponse.Data.Data? = null

    private val deliveryFrom: DeliveryFrom by lazy {
        // An absent argument is looked up as an empty string rather than null.
        DeliveryFrom.find(arguments?.getString("DELIVERY_FROM") ?: "")
    }

    /**
     * Marks the batch as delivered and records analytics for the mode, resume type and item count.
     * It then starts the cancel countdown and picks the similar-jobs panel or the plain success
     * panel.
     */
    private fun applyMultipleSuccess() {
        alreadyDelivery = true
        titleText!!.text = getTranslatedText(R.string.apply_successfulApplication)
        popMorePage = true

        when(AppModeHelper.appMode) {
            HomeGuideFragment.JobType.FULL_TIME, HomeGuideFragment.JobType.NONE -> {
                FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.applied_homepage_full_success), CatchLogEvent.CLICK)
            }
            HomeGuideFragment.JobType.PART_TIME -> {
                FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.applied_homepage_part_success), CatchLogEvent.CLICK)
            }
        }

        // No resume event is sent when there is no selected resume or its type is null. A type of
        // 1 counts as a simple resume, and any other value counts as a complete resume.
        mSelectedResumeData?.resume_type?.let { type ->
            if(type == 1){
                FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.applied_simple_resume_success), CatchLogEvent.CLICK)
            }else{
                FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.applied_complete_resume_success), CatchLogEvent.CLICK)
            }
        }

        FirebaseEventHelper.applyForWorkEvent(baseActivity, deliveryDataList.size)

        FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_collection_many_applying_success), null,
            "observation"
        )

        // One event is sent per delivered item, so applying to four jobs sends four identical
        // events.
        for (i in deliveryDataList.indices) {
            FirebaseAnalyticsManager.sendEvent(
                baseActivity.getString(R.string.event_collection_many_applying_success_more), null,
                baseActivity.getString(R.string.event_resume_send_finish)
            )
        }

        // The delivery flag is stored before the countdown starts, so it is set even if the user
        // later cancels.
        DataManager.getInstance(baseActivity).setData(DataManagerKey.IS_DELIVERY, true)

        setJobSend(true)

        startDownCount()

        // Similar jobs are only offered while fewer than three deliveries have been made
        if (deliveryCount < 3 && sameJobData != null) {
            if (sameJobData!!.isNotEmpty()) {
                backgroundLayout!!.visibility = View.VISIBLE
            } else {
                FirebaseAnalyticsManager.sendScreenName(baseActivity, getString(R.string.event_deliver_success))
                FirebaseAnalyticsManager.sendGAEvent(getString(R.string.event_deliver_success))
                withoutListLayout!!.visibility = View.VISIBLE
            }
        } else {
            FirebaseAnalyticsManager.sendScreenName(baseActivity, getString(R.string.event_deliver_success))
            FirebaseAnalyticsManager.sendGAEvent(getString(R.string.event_deliver_success))
            withoutListLayout!!.visibility = View.VISIBLE
        }

        showInAppReview()
    }

    private fun callApiGetAdBanner() {
        lifecycleScope.launch {
            apiRepository.adBanner(AdBannerKind.DELIVERED){
                // The banner images are loaded only when the response has code 200 and carries
                // data.
                if (it.rtnCode == 200 && it.rtnData != null) {
                    it.handler(baseActivity, {
                        // Only the first entry of the first banner group is used. If either list
                        // is empty, the value is null and Glide gets a null URL.
                        adBannerData = (it.rtnData as? OtherAdBannerResponse)?.data?.getOrNull(0)?.dataList?.getOrNull(0)
                        imageAd?.let { it1 -> Glide.with(baseActivity).load(adBannerData?.imageUrl).into(it1) }
                        imageAdWithoutList?.let { it1 -> Glide.with(baseActivity).load(adBannerData?.imageUrl).into(it1) }
                    })
                }
            }
        }
    }

    private fun checkCloseCancelTimer() {
        setFragmentResultListener("request_key_cancel_flog") { _: String, bundle: Bundle ->
            if (bundle.containsKey("request_key_cancel_job_detail_data")) {
                val jobId = bundle.getString("request_key_cancel_job_detail_data")
                // The cancel banner and timer belong only to the first delivered job. A result for
                // any other job id leaves them running.
                if (jobId == deliveryDataList.firstOrNull()?.jobId?.toString()){
                    cancelDelivery?.visibility = View.GONE
                    mCancelDelivery?.visibility = View.GONE
                    countDownTimer?.cancel()
                    canCancel = false
                }
            }
        }
        // The listener is registered on every call, and the countdown restarts only while
        // cancelling is still allowed.
        if (canCancel) {
            startDownCount()
        }
    }

    private fun checkResumeEditIsOk(): Boolean {
        if (mSelectedResumeData == null) {
            Toast.makeText(context, getTranslatedText(R.string.apply_pleaseSelectResume), Toast.LENGTH_SHORT).show()
            return false
        }

        // Both fields are trimmed and stored here, so a cover letter of only whitespace counts as
        // empty and is rejected below.
        mSelectedMemoTitle = memoTitle!!.getEditText().getText().toString().trim()
        mSelectedMemoEditString = memoContent!!.getEditText().getText().toString().trim()

        if (mSelectedMemoEditString!!.isEmpty()) {
            Toast.makeText(context, getTranslatedText(R.string.apply_fillCoverLetter), Toast.LENGTH_SHORT).show()
            return false
        }

        // The emptiness check must run before URL encoding, because the encoded form of an empty
        // string would no longer read as empty.
        mSelectedMemoEditString = Utils.stringToUrlCode(mSelectedMemoEditString)

        for (data in mDeliverQuestionList) {
            if (data.answer == null || data.answer.trim().isEmpty()) {
                showSingleCustomDialog(getTranslatedText(R.string.g_remind), getTranslatedText(R.string.apply_completeJobQuestionsToSubmitResume), object : CustomDialogCallBack {
                    override fun dataCallBack(editstr: String) {

                    }

                    override fun dataCallBack() {
                        // The dialog callback can run after the views are gone, so both references
                        // are checked before scrolling to the question block.
                        if (scrollView != null && mQuestionLayout != null) {
                            scrollView!!.scrollTo(0, mQuestionLayout!!.getY().toInt())
                        }
                    }
                }, true)
                // Validation stops at the first unanswered question, so questions after it are
                // neither checked nor encoded on this pass.
                return false
            }

            // Only answers of kind 3 are URL encoded. Other kinds are sent unchanged, and answers
            // that are already blank never reach this step because the loop returns first.
            if (data.kind == 3) {
                data.answer = Utils.stringToUrlCode(data.answer)
            }
        }

        return true
    }

    /**
     * Each similar job is flagged as collected, seen or applied. The seen flag is matched against
     * read ids stored in the "DBJob" table. A job id that does not parse as an integer passes null
     * to the applied check.
     */
    private fun convertToSimilarJobViewData(similarJobData: ArrayList<SimilarJobData>): ArrayList<SimilarJobViewData> {
        val collectJobIdList = JobCollectHelper.INSTANCE.collectJobIds
        val appliedJobList = localSQLiteManager.loadReadData("DBJob").map { it.readId }
        return ArrayList(similarJobData.map { data ->
            SimilarJobViewData(
                isCollect = collectJobIdList.contains(data.job_id),
                isSeen = appliedJobList.contains(data.job_id),
                isApplied = ApplicationBoxDataHolder.INSTANCE.containsJobId(data.job_id.toIntOrNull()),
                apiJobData = data
            )
        })
    }
}
