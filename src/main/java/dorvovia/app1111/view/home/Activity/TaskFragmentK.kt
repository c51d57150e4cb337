/*
 * Shows a list of special activity tasks fetched from the API and lets the user sign up for a task
 * or open its detail through a deep link. onViewCreated requests the list, and onResult switches
 * between an empty-state layout and the RecyclerView. The adapter calls back into TaskSignup and
 * TaskDetailGO through TaskDetailListener. A successful sign-up repeats the same list request so
 * the list is rebuilt.
 */
package dorvovia.app1111.view.home.Activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ActivityTaskSignUpData
import com.lorderel.api.data.JobData.SpecialActivityData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.InterViewCallback.TaskDetailListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager

open class TaskFragmentK : JobBaseFragment(), TaskDetailListener {

    /**
     * Both views are null until onViewCreated runs, and onResult dereferences them with !!, so
     * results must arrive after the view exists.
     */
    private var notActivityLayout: LinearLayout? = null
    private var taskRecyclerView : RecyclerView? = null
    /**
     * Defaults to 0, which equals fromFButton, so without setData the button-origin analytics
     * event is sent.
     */
    private var from = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return setTitleBar(inflater.inflate(R.layout.task_layout, container, false), container, inflater)

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val talentNo = if (getUserData() != null) getUserData()?.talentNo else "0" //使用者編號(0表示未登入)

        notActivityLayout = view.findViewById(R.id.not_activity_layout)
        taskRecyclerView = view.findViewById(R.id.task_activity_recyclerview)
        taskRecyclerView?.apply { itemAnimator = DefaultItemAnimator() }
        taskRecyclerView?.apply { layoutManager = LinearLayoutManager(baseActivity) }

        // The progress view shown here is hidden at the start of onResult.
        showProgressView()
        ApiManager.getInstance().getSpecialActivityList(ApiAction.API_JOB_SPECIAL_ACTIVITY_LIST, 1, 10,
            talentNo /*userNo*/, 0, 0, this@TaskFragmentK)
        mFireBaseEvent = getString(R.string.activity_task_list)

    }


    /**
     * Call this before the user can sign up, because it decides which analytics event name
     * TaskSignup sends.
     */
    fun setData(from: Int) {
        this.from = from
    }

    override fun onResume() {
        super.onResume()
        setTitle(baseActivity.getString(R.string.activity_task))
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // Dismissed before the tag check, so the progress view also closes on failed responses and
        // unhandled tags.
        dismissProgressView()
        when (data!!.tag) {
            ApiAction.API_JOB_SPECIAL_ACTIVITY_LIST -> if (data.rtnCode == 200 && data.rtnData != null) {
                val specialActivityData = data.rtnData as SpecialActivityData
                // When result is null, both visibilities stay as they were, but an adapter is
                // still created below.
                if (specialActivityData.result != null) {
                    // For example, an empty result (size 0) shows the empty-state layout and hides
                    // the list, while size 3 does the opposite.
                    notActivityLayout!!.visibility =
                        if (specialActivityData.result.size == 0) View.VISIBLE else View.GONE
                    taskRecyclerView!!.visibility =
                        if (specialActivityData.result.size > 0) View.VISIBLE else View.GONE
                }
                val adapter = TaskListAdapterK()
                adapter.setSpecialActivities(baseActivity, this, this, specialActivityData)
                taskRecyclerView!!.adapter = adapter
            } else {
                notActivityLayout!!.visibility = View.VISIBLE
                taskRecyclerView!!.visibility = View.GONE
            }
            ApiAction.API_JOB_SPECIAL_ACTIVITY_SIGN_UP -> if (data.rtnCode == 200) {
                if (data.rtnData != null) {
                    val activityTaskSignUpData = data.rtnData as ActivityTaskSignUpData
                    // Only a true status reloads the list, with the same arguments as the first
                    // request; any other outcome leaves the current list as it is.
                    if (activityTaskSignUpData.result.status) {
                        ApiManager.getInstance().getSpecialActivityList(ApiAction.API_JOB_SPECIAL_ACTIVITY_LIST, 1, 10,
                            talentNo, 0, 0, this@TaskFragmentK)
                    }
                }
            }
        }
    }

    override fun TaskSignup(resultData: SpecialActivityData.ResultData?) {
        // With no user data, the click does nothing: no event is sent and no request is made.
        if (getUserData() != null) {
            // The event name is the string resource followed by the task title.
            if (from == fromFButton) {
                FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_activity_singup)+resultData!!.title, CatchLogEvent.CLICK)
            } else {
                FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_list_my_task_signup)+resultData!!.title, CatchLogEvent.CLICK)
            }
            showProgressView()

            ApiManager.getInstance().getSpecialActivitySignup(ApiAction.API_JOB_SPECIAL_ACTIVITY_SIGN_UP, resultData!!.sid, talentNo, this@TaskFragmentK)
        }
    }

    override fun TaskDetailGO(deeplink: String?) {
        // The deep link string is passed on unchanged, even when it is null.
        DeepLinkHelper.INSTANCE.handleDeepLink(this, deeplink)
    }

    /**
     * These are the values that setData's argument is compared against.
     */
    companion object {
        @JvmField
        var fromFButton = 0
        @JvmField
        var fromGridList = 1
    }
}
