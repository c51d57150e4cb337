package dorvovia.app1111.view.Application

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.MemoData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.model.OtherAdBannerResponse
import dorvovia.app1111.Data.SimilarJobViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.extension.ncAccessToken
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Application.Adapter.PositionAdapter
import dorvovia.app1111.view.CustomView.CustomLayoutView
import dorvovia.app1111.view.CustomView.CustomResumeEditText
import dorvovia.app1111.view.JobDetail.DetailAdapter.SimilarJobAdapter
import dorvovia.app1111.view.NoticeMessage.NoticeApplicationFragment
import dorvovia.app1111.view.newResume.ResumeDetailFragment
import dorvovia.app1111.view.newResume.ResumeMainFragment

class DeliveryFragment : JobBaseFragment(), DeliveryItemPositionCallback, ItemLstener {
    private var customLayoutView: CustomLayoutView? = null
    private var customLayoutWithoutList: CustomLayoutView? = null
    private var dataManager: DataManager? = null
    private var similarJobAdapter: SimilarJobAdapter? = null

    private var mMemoList: ArrayList<MemoData> = ArrayList()
    private var memoTitle: CustomResumeEditText? = null
    private var memoContent: CustomResumeEditText? = null

    private var isWatchMore = false
    private var resumeRemind: RelativeLayout? = null
    private var watchArrow: ImageView? = null
    private var watchText: TextView? = null
    private var reset: TextView? = null
    private var resetPos = 0
    private var positionView: RecyclerView? = null
    private var remindLayout: RelativeLayout? = null
    private var isClick = true
    private var adBannerData: OtherAdBannerResponse.Data.Data_2? = null

    private fun navigationToFillInFirstSimplifiedResume() {
        showProgressView()
        // Requests the user's resume list and opens the detail page for the first entry whose
        // resume_type is 1; if the response is not 200 or no entry matches, the page stays put.
        ApiManager.getInstance().getResumeList(20044, getUserId(), 2) { data ->
            dismissProgressView()
            // The progress view is dismissed before the base result handling runs, so it goes away
            // whatever the response code.
            super.onResult(data)
            if (data.rtnCode == 200) {
                (data.rtnData as? Array<*>)?.filterIsInstance<ResumeData>()
                    ?.find { it.resume_type == 1 }?.let { resumeData ->
                        dataManager?.setData(DataManagerKey.RESUME_DATA, resumeData)
                        // The matched resume is also stored under RESUME_DATA before navigating,
                        // so later pages can read the same object.
                        gotoNextPage(ResumeDetailFragment.newInstance(resumeData.convertToResumeDetailDefaultViewData()))
                    }
            }
        }
    }

    private fun onApplicationBoxButtonClick(
        similarJobViewData: SimilarJobViewData,
        jobData: ArrayList<SimilarJobData>
    ) {
        // The job id is converted to Int here because changApplicationBoxState takes it as Int,
        // while the collect calls below use job_id as it is.
        val jobId = similarJobViewData.similarJobData.job_id.toInt()
        // Without an access token the box state is not changed and no snackbar is shown.
        if (UserPreference.getUserData()?.ncAccessToken == null) return

        ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
            baseActivity,
            jobId,
            similarJobViewData.isAddToApplicationBox,
            { isSuccess, message ->
                if (isSuccess) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    // The job id is added to the shared holder only when the add call reports
                    // success, so the holder keeps matching the server state.
                    ApplicationBoxDataHolder.INSTANCE.addJobId(jobId)
                    // The list is rebuilt from the same jobData after the holder's job id set
                    // changes, so the new box state shows; take(6) keeps the similar-job list at
                    // six items at most.
                    similarJobAdapter?.submitList(convertToSimilarJobViewData(jobData).take(6))
                } else showBaseSnackBar(message, SnackBarType.ERROR)
            },
            { isSuccess, message ->
                if (isSuccess) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    // Mirrors the add branch: the id is removed only after a successful remove,
                    // and on failure the holder and list stay as they were.
                    ApplicationBoxDataHolder.INSTANCE.removeJobId(jobId)
                    similarJobAdapter?.submitList(convertToSimilarJobViewData(jobData).take(6))
                } else showBaseSnackBar(message, SnackBarType.ERROR)
            }
        )
    }

    private val onClickListener = View.OnClickListener { view ->
        when (view.id) {

            R.id.no_resume_layout -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_no_resume),
                    CatchLogEvent.CLICK
                )
                val resumeMainFragment = ResumeMainFragment()
                // The list page is opened with setData(false) from the no-resume entry point.
                resumeMainFragment.setData(false)
                gotoNextPage(resumeMainFragment)
            }

            R.id.reset -> {
                // Restores the memo at resetPos; the size check avoids indexing an empty list, but
                // resetPos must still be smaller than mMemoList.size.
                if (mMemoList.size > 0) {
                    memoTitle!!.editText.setText(mMemoList[resetPos].memoTitle)
                    memoContent!!.editText.setText(mMemoList[resetPos].memoContent)

                }
            }

            R.id.close -> {
                remindLayout!!.visibility = View.GONE
            }

            R.id.resume_close -> {
                resumeRemind!!.visibility = View.GONE
            }

            R.id.bt_resume -> {
                if (checkResumeEditIsOk()) {
                    when (getDeliveryFrom()) {
                        DeliveryFrom.VOICE_SEARCH -> FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_voice_search_job_i_want_send),
                            CatchLogEvent.CLICK
                        )

                        else -> {
                            // Both the notice title and the send-resume flag must be present, so
                            // the push-specific event is logged only for a send that started from
                            // a notice; otherwise the generic submit event is logged.
                            if (dataManager?.getData(DataManagerKey.NOTICE_TITLE) != null && dataManager?.getData(
                                    DataManagerKey.NOTICE_SEND_RESUME_FLAG
                                ) != null
                            ) {
                                val noticeTitle = dataManager?.getData(DataManagerKey.NOTICE_TITLE) as String
                                FirebaseAnalyticsManager.sendEvent(
                                    "" + getString(R.string.event_activity_push) + "_" + noticeTitle + "_" + getString(
                                        R.string.event_resume_send_success
                                    ),
                                    CatchLogEvent.CLICK
                                )
                                // 先清除dataManager資料
                                dataManager?.removeData(DataManagerKey.NOTICE_TITLE)
                                // Both notice keys are removed right after logging, so a later
                                // send in the same session falls back to the generic submit event
                                // instead of being credited to the notice again.
                                dataManager?.removeData(DataManagerKey.NOTICE_SEND_RESUME_FLAG)
                            } else {
                                FirebaseAnalyticsManager.sendEvent(
                                    getString(R.string.event_submit),
                                    CatchLogEvent.CLICK
                                )
                            }
                        }
                    }
                    // Event logging above and the send below both branch on getDeliveryFrom();
                    // only a send from the application box takes the separate path, every other
                    // source uses sendResume().
                    when (getDeliveryFrom()) {
                        DeliveryFrom.JOB_APPLICATION_BOX -> sendResumeFromApplicationBox()
                        else -> sendResume()
                    }
                }
            }

            R.id.ic_back, R.id.first_go_back -> {
                popBack()
            }

            R.id.click_layout -> {
                // Flips the flag before showResumeNotify() so that it redraws using the new state.
                isClick = !isClick
                showResumeNotify()
            }

            R.id.watch_more -> {
                if (isWatchMore) {
                    watchText!!.setText(R.string.delivery_expand)
                    watchArrow!!.setImageResource(R.drawable.icon_16_arrow_gray_down)
                    // The label and arrow show the action the next tap will do, and the flag and
                    // the adapter's expand state are toggled together so they stay in step.
                    isWatchMore = !isWatchMore
                    (positionView?.adapter as PositionAdapter).toggleExpand()
                } else {
                    watchText!!.setText(R.string.delivery_collapse)
                    watchArrow!!.setImageResource(R.drawable.icon_16_arrow_gray_up)
                    isWatchMore = !isWatchMore
                    (positionView?.adapter as PositionAdapter).toggleExpand()
                }
            }

            R.id.look_record -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_resume_success_commit_list),
                    CatchLogEvent.CLICK
                )
                gotoNextPage(NoticeApplicationFragment.newInstance(false))
            }

            R.id.cancel_deliver -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_resume_success_cancel_commit),
                    CatchLogEvent.CLICK
                )
                // Only the confirm button has a listener, so choosing cancel just closes the
                // dialog.
                showCustomDialog(
                    getTranslatedText(R.string.g_remind),
                    getTranslatedText(R.string.apply_confirmCancelApplication),
                    getTranslatedText(R.string.g_sure),
                    CancelDeliverListener(this@DeliveryFragment),
                    getTranslatedText(R.string.g_cancel),
                    null
                )
            }

            R.id.custom_activity_layout -> {
                // Both banner views are hidden whenever there is no banner data, and a click then
                // does nothing else.
                customLayoutView?.isVisible = adBannerData != null
                customLayoutWithoutList?.isVisible = adBannerData != null
                if (adBannerData != null) {
                    FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_resume_success_commit_ad, adBannerData?.title), CatchLogEvent.CLICK)
                    // When target is true the link is opened in an outside viewer through an
                    // auto-login URL built with userData; otherwise it opens in the app through
                    // DeepLinkHelper. A missing linkUrl becomes an empty string in both cases.
                    if (adBannerData?.target == true) {
                        val intent = Intent()
                        intent.action = Intent.ACTION_VIEW
                        intent.data = Uri.parse(
                            Utils.getUtils(baseActivity)
                                .getAutoLoginUrl(adBannerData?.linkUrl ?: "", userData)
                        )
                        startActivity(intent)
                    } else {
                        DeepLinkHelper.INSTANCE.openWebLink(this@DeliveryFragment, adBannerData?.linkUrl ?: "", adBannerData?.title)
                    }
                }
            }
        }
    }

    private fun onJobCollectIconClick(
        similarJobViewData: SimilarJobViewData,
        jobData: ArrayList<SimilarJobData>
    ) {
        val jobId = similarJobViewData.similarJobData.job_id
        if (similarJobViewData.isCollect) {
            JobCollectHelper.INSTANCE.delCollectJob(baseActivity, jobId!!) { isCollect ->
                if (isCollect) {
                    // This runs only when the delete callback reports true; the list is then
                    // refreshed from jobData and capped at six items like the other refreshes.
                    similarJobAdapter?.submitList(convertToSimilarJobViewData(jobData).take(6))
                    JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                }
            }
        } else {
            // A failed collect shows its message as an error snackbar, but a failed delete above
            // shows nothing.
            JobCollectHelper.INSTANCE.collectJob(baseActivity, jobId!!) { isCollectByUser, collectMessage ->
                if (isCollectByUser) {
                    similarJobAdapter?.submitList(convertToSimilarJobViewData(jobData).take(6))
                    showFavoriteSnackbar(collectMessage)
                } else showBaseSnackBar(collectMessage, SnackBarType.ERROR)
            }
        }
    }
}
