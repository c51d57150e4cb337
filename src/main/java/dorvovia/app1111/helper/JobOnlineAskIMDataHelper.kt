/*
 * Turns a company block code, a job block flag or a resume list into an IMJobOnlineAskMagData.
 * That value carries a dialog hint, a button label, a single- or two-button choice and a button
 * action, or else only a ProcessEvent. getJobAndCompanyState handles the first check. For
 * COMPANY_ACCEPT_NO_RESUME_USER it returns only ProcessEvent.CHECK_RESUME_STATE, and
 * getIsHasResumeListState maps a resume list to the follow-up state. getIsCanTalkState maps the
 * same codes to hint-only results. The two public flags are plain state kept for callers, and no
 * method here reads or sets them.
 */
package dorvovia.app1111.helper

import com.lorderel.api.data.JobData.ResumeData
import dorvovia.app1111.Data.IMJobOnlineAskMagData
import dorvovia.app1111.DataEnum.JobOnlineAskMsgEventType.ButtonAction
import dorvovia.app1111.DataEnum.JobOnlineAskMsgEventType.JobStateCode
import dorvovia.app1111.DataEnum.JobOnlineAskMsgEventType.ProcessEvent
import dorvovia.app1111.R

/**
 * 負責依履歷資料與公司設定來取得線上詢問的 UI 狀態
 */
class JobOnlineAskIMDataHelper {
    /**
     * 是否有顯示過錨點提示
     */
    var isAnchorDialogFlag = false

    /**
     * 是否有顯示過沒有履歷提示
     */
    var isNoResumeDialogFlag = false

    /**
     * 取得公司設定與工作設定狀態
     */
    fun getJobAndCompanyState(companyBlock: Int?, positionBlock: Boolean?): IMJobOnlineAskMagData {
        // This when has no else branch, so it compiles only while every JobStateCode value is
        // listed. A new value needs a branch here and in getIsCanTalkState.
        return when (JobStateCode.find(companyBlock, positionBlock)) {
            JobStateCode.USER_BLOCK_COMPANY -> {
                IMJobOnlineAskMagData(
                    hintMessageRes = R.string.im_msg_hint_user_block_companies,
                    actionTextRes = R.string.go_edit,
                    isShowDialogSingleBtn = false,
                    btnAction = ButtonAction.GO_TO_SET_MEMBER_MANAGEMENT
                )
            }
            // Both codes show the same "not open" hint with one OK button. No btnAction is passed,
            // so it keeps the data class default.
            JobStateCode.NO_OPEN_AND_COMPANY_BLOCK_USER, JobStateCode.NO_OPEN_ONLINE_INQUIRY -> {
                IMJobOnlineAskMagData(
                    hintMessageRes = R.string.im_msg_hint_job_online_inquiries_are_not_open,
                    actionTextRes = R.string.tips_ok,
                    isShowDialogSingleBtn = true
                )
            }
            // A company blocking the user and an expired company show the same single-button
            // message.
            JobStateCode.COMPANY_BLOCK_USER, JobStateCode.COMPANY_EXPIRED -> {
                IMJobOnlineAskMagData(
                    hintMessageRes = R.string.im_msg_hint_companies_block_user,
                    actionTextRes = R.string.tips_ok,
                    isShowDialogSingleBtn = true
                )
            }
            // No dialog fields are set; the ProcessEvent alone tells the caller to check the
            // resume state next.
            JobStateCode.COMPANY_ACCEPT_NO_RESUME_USER -> {
                IMJobOnlineAskMagData(processEventType = ProcessEvent.CHECK_RESUME_STATE)
            }
            JobStateCode.NORMAL_JOB_ONLINE_ASK -> {
                IMJobOnlineAskMagData(
                    hintMessageRes = R.string.im_msg_hint_default_open_online_ask,
                    actionTextRes = R.string.im_msg_hint_action_text_agree,
                    isShowDialogSingleBtn = false,
                    btnAction = ButtonAction.GO_TO_IM_CHAT_PAGE
                )
            }
            // An ERROR code carries only ProcessEvent.ERROR, with no hint text.
            JobStateCode.ERROR -> IMJobOnlineAskMagData(processEventType = ProcessEvent.ERROR)
        }
    }

    /**
     * 取得是否有履歷資料狀態
     */
    fun getIsHasResumeListState(resumeDataList: List<ResumeData>?): IMJobOnlineAskMagData {
        // A null list yields ERROR. An empty list asks the user to edit a resume. Any non-empty
        // list gives the same result as NORMAL_JOB_ONLINE_ASK, and its entries are not inspected.
        return when {
            resumeDataList == null -> IMJobOnlineAskMagData(processEventType = ProcessEvent.ERROR)
            resumeDataList.isEmpty() -> {
                IMJobOnlineAskMagData(
                    hintMessageRes = R.string.im_msg_hint_no_resume_or_incomplete,
                    actionTextRes = R.string.go_edit,
                    isShowDialogSingleBtn = false,
                    btnAction = ButtonAction.GO_TO_RESUME_MAIN_SHOW_DIALOG
                )
            }
            else -> {
                IMJobOnlineAskMagData(
                    hintMessageRes = R.string.im_msg_hint_default_open_online_ask,
                    actionTextRes = R.string.im_msg_hint_action_text_agree,
                    isShowDialogSingleBtn = false,
                    btnAction = ButtonAction.GO_TO_IM_CHAT_PAGE
                )
            }
        }
    }

    /**
     * 取得是否可與公司對話狀態
     */
    fun getIsCanTalkState(companyBlock: Int?, isJobBlock: Boolean): IMJobOnlineAskMagData {
        // The states match getJobAndCompanyState, but the results differ. Here only hintMessageRes
        // or a ProcessEvent is set, with no button text or action.
        return when (JobStateCode.find(companyBlock, isJobBlock)) {
            // This uses a different string from the USER_BLOCK_COMPANY dialog in
            // getJobAndCompanyState.
            JobStateCode.USER_BLOCK_COMPANY -> {
                IMJobOnlineAskMagData(
                    hintMessageRes = R.string.im_msg_hint_job_seekers_later_block_companies
                )
            }
            JobStateCode.NO_OPEN_AND_COMPANY_BLOCK_USER,
            JobStateCode.COMPANY_BLOCK_USER,
            JobStateCode.COMPANY_EXPIRED -> {
                IMJobOnlineAskMagData(hintMessageRes = R.string.im_msg_hint_companies_block_user)
            }
            // These codes count as talkable and return a default result with no hint.
            // NO_OPEN_ONLINE_INQUIRY lands here, although getJobAndCompanyState shows a not-open
            // dialog for it.
            JobStateCode.NO_OPEN_ONLINE_INQUIRY,
            JobStateCode.COMPANY_ACCEPT_NO_RESUME_USER,
            JobStateCode.NORMAL_JOB_ONLINE_ASK -> {
                IMJobOnlineAskMagData()
            }
            JobStateCode.ERROR -> IMJobOnlineAskMagData(processEventType = ProcessEvent.ERROR)
        }
    }
}
