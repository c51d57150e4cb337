/*
 * When the prompt for one work-experience entry is confirmed, it logs a click analytics event and
 * then calls the fragment's edit routine for that entry, passing true as the second argument.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.api.data.JobPost.WorkDetailInfo
import com.lorderel.newapi.element.CatchLogEvent
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.manager.FirebaseAnalyticsManager

class WorkExperienceEditDeleteCallback(
    private val fragment: ResumeExperienceFragment,
    private val item: WorkDetailInfo
) : PromptMessageDialog.PromptMessageCallback {

    override fun onConfirm() {
        val eventName = fragment.getString(R.string.event_my_resume_job_look_all_edit_delete)
        FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
        // The entry is the one fixed when this callback was built.
        fragment.callApiEditWorkExperienceItem(item, true)
    }
}
