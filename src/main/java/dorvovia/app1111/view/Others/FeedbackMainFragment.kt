/*
 * Shows a feedback screen with three category tabs (member, résumé/job, app operation) and a phone
 * entry, listing that category's feedback topics in a RecyclerView. Every tab shares the single
 * list memberArray: a tab tap highlights the tab through setSelect, refills memberArray through
 * the matching loader, then asks the adapter to redraw. The loaders refill that list in place
 * rather than replacing it, and it is the same instance handed to the adapter in onCreateView.
 * Tapping a topic reaches ItemListener, which opens a FeedbackFragment for that item.
 */
package dorvovia.app1111.view.Others

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.DataEnum.FeedbackType
import dorvovia.app1111.InterViewCallback.FeedbackItemListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.view.CustomView.ChoseImageText

class FeedbackMainFragment : JobBaseFragment(), FeedbackItemListener {

    /** 所有問題 **/
    var memberArray = ArrayList<FeedBackData>()

    /** 會員相關 **/
    var memberLayout: ChoseImageText? = null

    /** 履歷與職務相關 **/
    var jobLayout: ChoseImageText? = null

    /** 操作與其他問題 **/
    var appLayout: ChoseImageText? = null

    /**
     * Assigned in onCreateView; until then the null-safe calls in the click listener do nothing.
     */
    var recyclerView: RecyclerView? = null

    /**
     * A tab switch replaces every row, so a full notifyDataSetChanged is used instead of per-item
     * notifications.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val onClickListener = View.OnClickListener {
        // Each tab branch keeps the same order: highlight, refill the list, then redraw, so the
        // adapter never redraws with the old tab's rows.
        when (it.id) {
            R.id.member_layout -> {
                setSelect(0)
                loadMemberArrayList()
                recyclerView?.adapter?.notifyDataSetChanged()
            }
            R.id.job_layout -> {
                setSelect(1)
                loadResumeArrayList()
                recyclerView?.adapter?.notifyDataSetChanged()
            }
            R.id.app_layout -> {
                setSelect(2)
                loadAPPArrayList()
                recyclerView?.adapter?.notifyDataSetChanged()
            }
            // The phone entry changes neither the selection nor the list.
            R.id.phone_layout -> {
                onCallPhoneClick()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The view returned by setTitleBar is the one searched for child views and returned to the
        // framework.
        val rootView = setTitleBar(inflater.inflate(R.layout.feedback_main_layout, container, false), container, inflater)

        memberLayout = rootView.findViewById(R.id.member_layout)
        jobLayout = rootView.findViewById(R.id.job_layout)
        appLayout = rootView.findViewById(R.id.app_layout)
        val phoneLayout: LinearLayout = rootView.findViewById(R.id.phone_layout)
        recyclerView = rootView.findViewById(R.id.recycler_view)

        // Each tab gets its label, then a gray drawable, then a green drawable, in that order.
        memberLayout?.setData(baseActivity.getString(R.string.member_related),
                ContextCompat.getDrawable(baseActivity, R.drawable.icon_54_work_part_time_gray),
                ContextCompat.getDrawable(baseActivity, R.drawable.icon_54_work_part_time_green)
        )
        jobLayout?.setData(baseActivity.getString(R.string.job_related),
                ContextCompat.getDrawable(baseActivity, R.drawable.icon_view_work_jobs_gray),
                ContextCompat.getDrawable(baseActivity, R.drawable.icon_view_work_jobs_green)
        )
        appLayout?.setData(baseActivity.getString(R.string.app_operation),
                ContextCompat.getDrawable(baseActivity, R.drawable.setting_gray),
                ContextCompat.getDrawable(baseActivity, R.drawable.setting_green)
        )

        // All four views share one listener that tells them apart by id, so these ids must match
        // the branches of its when.
        memberLayout?.setOnClickListener(onClickListener)
        jobLayout?.setOnClickListener(onClickListener)
        appLayout?.setOnClickListener(onClickListener)
        phoneLayout.setOnClickListener(onClickListener)

        // The member tab is the default, and its list is filled before the adapter is attached, so
        // the first layout already shows member topics.
        setSelect(0)
        loadMemberArrayList()
        recyclerView?.layoutManager = LinearLayoutManager(baseActivity)
        val adapter = FeedbackMainAdapter()
        // The fragment itself is passed as the FeedbackItemListener, which routes row taps back to
        // ItemListener.
        adapter.setData(baseActivity, memberArray, this)
        recyclerView?.adapter = adapter
        return rootView
    }

    override fun onResume() {
        // The event name is assigned before super.onResume() so it is already set while the base
        // class's onResume runs.
        mFireBaseEvent = baseActivity.getString(R.string.event_feedback_main)
        super.onResume()
        setTitle(baseActivity.getString(R.string.feedback))
    }

    /**
     * A new FeedbackFragment is built for each tap and given the tapped item before navigation.
     */
    override fun ItemListener(feedBackData: FeedBackData) {
        val fragment = FeedbackFragment()
        fragment.setData(feedBackData)
        gotoNextPage(fragment, null, true)
    }

    /**
     * Index 0, 1 and 2 select the member, job and app tabs; each tab is told whether it is the
     * chosen one, so exactly one is selected for those values, while a value such as 3 deselects
     * all three.
     */
    fun setSelect(chose: Int) {
        memberLayout?.isSelete(chose == 0)
        jobLayout?.isSelete(chose == 1)
        appLayout?.isSelete(chose == 2)
    }

    /**
     * Builds five app topics; only the first carries tip strings, and the other four pass empty
     * strings for both tips.
     */
    fun loadAPPArrayList() {
        memberArray.clear()
        memberArray.add(FeedBackData(FeedbackType.APP_OPERATION, baseActivity.getString(R.string.app_operation_problem), baseActivity.getString(R.string.app_tip_1), baseActivity.getString(R.string.app_tip_2)))
        memberArray.add(FeedBackData(FeedbackType.FUNCTION, baseActivity.getString(R.string.addition_suggestions), "", ""))
        memberArray.add(FeedBackData(FeedbackType.LOCATION, baseActivity.getString(R.string.area_addition_suggestions), "", ""))
        memberArray.add(FeedBackData(FeedbackType.CERTIFICATE, baseActivity.getString(R.string.certify_addition_suggestions), "", ""))
        memberArray.add(FeedBackData(FeedbackType.TALKING, baseActivity.getString(R.string.testimonials), "", ""))
    }

    /**
     * Builds six member topics; forgotten password and login/logout share member_tip_4 as their
     * second tip, and the last two share member_tip_8 with an empty second tip.
     */
    fun loadMemberArrayList() {
        memberArray.clear()
        memberArray.add(FeedBackData(FeedbackType.REGISTER, baseActivity.getString(R.string.join_member), baseActivity.getString(R.string.member_tip_1), baseActivity.getString(R.string.member_tip_2)))
        memberArray.add(FeedBackData(FeedbackType.FORGET_PASSWORD, baseActivity.getString(R.string.forget_psw), baseActivity.getString(R.string.member_tip_3), baseActivity.getString(R.string.member_tip_4)))
        memberArray.add(FeedBackData(FeedbackType.LOGIN_LOGOUT, baseActivity.getString(R.string.logout_question), baseActivity.getString(R.string.member_tip_5), baseActivity.getString(R.string.member_tip_4)))
        memberArray.add(FeedBackData(FeedbackType.CHANGE_NAME_GENDER_BIRTHDAY, baseActivity.getString(R.string.update_name_sex), baseActivity.getString(R.string.member_tip_6), baseActivity.getString(R.string.member_tip_7)))
        memberArray.add(FeedBackData(FeedbackType.NEWSLETTER, baseActivity.getString(R.string.email_send_setting), baseActivity.getString(R.string.member_tip_8), ""))
        memberArray.add(FeedBackData(FeedbackType.OTHER_MEMBER, baseActivity.getString(R.string.other_member_question), baseActivity.getString(R.string.member_tip_8), ""))
    }

    /**
     * Builds eight résumé and job topics; the company-contact entry is the only one here with an
     * empty second tip.
     */
    fun loadResumeArrayList() {
        memberArray.clear()
        memberArray.add(FeedBackData(FeedbackType.RESUME_EDIT, baseActivity.getString(R.string.setting_resume_edit), baseActivity.getString(R.string.resume_tip_1), baseActivity.getString(R.string.resume_tip_2)))
        memberArray.add(FeedBackData(FeedbackType.RESUME_OPEN, baseActivity.getString(R.string.open_resume_edit), baseActivity.getString(R.string.resume_tip_3), baseActivity.getString(R.string.resume_tip_4)))
        memberArray.add(FeedBackData(FeedbackType.UPLOAD_PHOTO_FILE, baseActivity.getString(R.string.upload_pic), baseActivity.getString(R.string.resume_tip_5), baseActivity.getString(R.string.resume_tip_6)))
        memberArray.add(FeedBackData(FeedbackType.MATCHING_REPORT, baseActivity.getString(R.string.job_notify), baseActivity.getString(R.string.resume_tip_7), baseActivity.getString(R.string.resume_tip_8)))
        memberArray.add(FeedBackData(FeedbackType.JOB_APPLY_SALARY, baseActivity.getString(R.string.workplace_representation), baseActivity.getString(R.string.resume_tip_9), baseActivity.getString(R.string.resume_tip_10)))
        memberArray.add(FeedBackData(FeedbackType.COMPANY_CONTACT, baseActivity.getString(R.string.blocked_company_contact_me), baseActivity.getString(R.string.resume_tip_11), ""))
        memberArray.add(FeedBackData(FeedbackType.OTHER_RESUME, baseActivity.getString(R.string.other_resume_question), baseActivity.getString(R.string.resume_tip_12), baseActivity.getString(R.string.resume_tip_13)))
        memberArray.add(FeedBackData(FeedbackType.OTHER_JOB, baseActivity.getString(R.string.other_job_question), baseActivity.getString(R.string.resume_tip_14), baseActivity.getString(R.string.resume_tip_15)))
    }

}
