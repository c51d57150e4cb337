/*
 * Handles the confirm button of a job-detail hint dialog. The action given at construction decides
 * which analytics click event is sent and which page the owning JobDetailPageFragment opens next.
 * The flags it sets live on the fragment's imDataHolder, so pages opened afterwards can read them.
 */
package dorvovia.app1111.view.JobDetail

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.newapi.element.CatchLogEvent
import dorvovia.app1111.DataEnum.JobOnlineAskMsgEventType.ButtonAction
import dorvovia.app1111.R
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.home.setting.SettingFragment
import dorvovia.app1111.view.home.setting.SettingFragment.ToPage
import dorvovia.app1111.view.newResume.ResumeMainFragment

internal class HintActionClickListener(
  private val buttonAction: ButtonAction?,
  private val activity: BaseActivity,
  private val jobDetailFragment: JobDetailPageFragment
) : CustomDialogCallBack {

  /**
   * The text-carrying callback is not used by these hints; only the plain confirm callback acts.
   */
  override fun dataCallBack(editstr: String) {}
  override fun dataCallBack() {
    // A null action, or any value not listed here, falls to else, and the confirm does nothing.
    when (buttonAction) {
      // Also sets isNoResumeDialogFlag on the shared holder after navigating to the resume main
      // page.
      ButtonAction.GO_TO_RESUME_MAIN_SHOW_DIALOG -> {
        FirebaseAnalyticsManager.sendEvent(activity.getString(R.string.event_job_chat_chat_confirm_resume_main), CatchLogEvent.CLICK)
        jobDetailFragment.gotoNextPage(ResumeMainFragment())
        jobDetailFragment.imDataHolder.isNoResumeDialogFlag = true
      }
      ButtonAction.GO_TO_RESUME_MAIN -> {
        FirebaseAnalyticsManager.sendEvent(activity.getString(R.string.event_job_chat_chat_confirm_resume_main), CatchLogEvent.CLICK)
        jobDetailFragment.gotoNextPage(ResumeMainFragment())
      }
      ButtonAction.GO_TO_SET_MEMBER_MANAGEMENT -> {
        FirebaseAnalyticsManager.sendEvent(activity.getString(R.string.event_job_chat_chat_confirm_set), CatchLogEvent.CLICK)
        // The flag is set before the call, so newInstance always receives true here.
        jobDetailFragment.imDataHolder.isAnchorDialogFlag = true
        jobDetailFragment.gotoNextPage(SettingFragment.newInstance(ToPage.MemberSetting, jobDetailFragment.imDataHolder.isAnchorDialogFlag))
      }
      ButtonAction.GO_TO_IM_CHAT_PAGE -> {
        FirebaseAnalyticsManager.sendEvent(activity.getString(R.string.event_job_chat_chat_confirm_im_details), CatchLogEvent.CLICK)
        // Without loaded jobDetailData the chat page is not opened, though the click event has
        // already been sent.
        jobDetailFragment.jobDetailData?.run { jobDetailFragment.goToChatPage(this) }
      }
      else -> {}
    }
  }
}
