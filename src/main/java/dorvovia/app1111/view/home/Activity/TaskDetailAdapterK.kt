/*
 * Shows a RecyclerView list of an activity's missions of type 0, one row each with a title,
 * content and an action button whose look and click behaviour depend on signup, the activity's
 * date range and the user's progress. setMissions filters the rows and stores the collaborators
 * that binding reads, onCreateViewHolder inflates each row, and onBindViewHolder chooses the
 * button state. A click on the active "go" button sends an analytics event and then either passes
 * a valid action to TaskDetailListener or opens the mission URL through DeepLinkHelper.
 */
package dorvovia.app1111.view.home.Activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.SpecialActivityData
import com.lorderel.newapi.element.CatchLogEvent

import dorvovia.app1111.InterViewCallback.TaskDetailListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DeepLinkUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager

import java.util.ArrayList

/**
 * Must be set up through setMissions before the RecyclerView asks for items; until then
 * mission is null and getItemCount throws.
 */
class TaskDetailAdapterK : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds only the type-0 entries, in source order, so adapter positions index this list and not
     * resultData.mission.
     */
    private var mission: ArrayList<SpecialActivityData.ResultData.Struct>? = null
    private var mContext: Context? = null
    /**
     * Kept whole because every row reads the same signup flag and sdate/edate from it.
     */
    private var resultData: SpecialActivityData.ResultData? = null
    private var taskDetailListener: TaskDetailListener? = null
    private var jobBaseFragment : JobBaseFragment? = null

    /**
     * Stores the collaborators and rebuilds mission from scratch on every call.
     */
    fun setMissions(context: Context, jobBaseFragment: JobBaseFragment, taskDetailListener: TaskDetailListener,
                                            resultData: SpecialActivityData.ResultData) {

        mContext = context
        this.resultData = resultData
        this.taskDetailListener = taskDetailListener
        this.jobBaseFragment = jobBaseFragment

        // A new list on each call, so calling again replaces the rows instead of appending to
        // them.
        mission = ArrayList()
        // Example: source types [0, 1, 0] give two rows, and positions 0 and 1 map to source
        // indices 0 and 2.
        for (i in resultData.mission.indices) {
            if (resultData.mission[i].type == 0)
                mission!!.add(resultData.mission[i])
        }
    }

    /**
     * The view lookups are nullable, so each view is reached through a safe call in
     * onBindViewHolder.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val taskTitle = itemView.findViewById<TextView>(R.id.task_title)
        var taskContent: TextView? = null
        var taskButton: TextView? = null

        init {
            taskContent = itemView.findViewById(R.id.task_content)
            taskButton = itemView.findViewById(R.id.task_btn)
        }
    }

    override fun getItemCount(): Int = mission!!.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The cast holds because onCreateViewHolder only ever returns this ViewHolder type.
        val holder: ViewHolder = holder as ViewHolder

        // Shadows the field with the row's item, which the click lambda below captures.
        val mission = mission!![position]

        holder.taskTitle?.text = mission.title

        holder.taskContent?.text = mission.content

        // Before signing up to the activity the button is hidden, whatever the date range or progress.
        if (!resultData!!.isHas_signup) {
            holder.taskButton?.visibility = View.GONE
        } else {

            // outside the activity period
            if (!Utils.getUtils(mContext).isTimeWithinRange(resultData!!.sdate, resultData!!.edate)) {
                // Rows are recycled, so a "go" listener left over from an earlier bind is removed.
                holder.taskButton?.setOnClickListener(null)
                holder.taskButton?.background = ContextCompat.getDrawable(
                        mContext!!,
                        R.drawable.button_circle_gray
                )
                holder.taskButton?.setTextColor(ContextCompat.getColor(mContext!!, R.color.gray_45))
                holder.taskButton?.text = mContext!!.getString(R.string.expired)

                //already complete the task
                if (mission.userStatus >= mission.completeStatus) {
                    holder.taskButton?.background = ContextCompat.getDrawable(
                            mContext!!,
                            R.drawable.button_circle_gray
                    )
                    holder.taskButton?.setTextColor(ContextCompat.getColor(mContext!!, R.color.gray))
                    holder.taskButton?.text = mContext!!.getString(R.string.finish_task)
                }
            } else {
                // In period, a completeStatus of 0 never counts as done, so that row always shows
                // "go". With completeStatus 3, userStatus 3 shows finished and userStatus 2 shows
                // go.
                if (mission.completeStatus != 0 && mission.userStatus >= mission.completeStatus) {//already complete the task
                    holder.taskButton?.setOnClickListener(null)
                    holder.taskButton?.background = ContextCompat.getDrawable(
                            mContext!!,
                            R.drawable.button_circle_gray
                    )
                    holder.taskButton?.setTextColor(ContextCompat.getColor(mContext!!, R.color.gray))
                    holder.taskButton?.text = mContext!!.getString(R.string.finish_task)
                } else {

                    holder.taskButton?.text = mContext!!.getString(R.string.go)
                    holder.taskButton?.background = ContextCompat.getDrawable(
                            mContext!!,
                            R.drawable.btn_gradient
                    )
                    holder.taskButton?.setTextColor(ContextCompat.getColor(mContext!!, R.color.only_white))

                    // Replaces any listener from an earlier bind of this recycled view.
                    holder.taskButton?.setOnClickListener { v ->
                        if (taskDetailListener != null) {

                            // The event name is the mission title placed between two string
                            // resources.
                            FirebaseAnalyticsManager.sendEvent(jobBaseFragment!!.getString(R.string.activity_task_list_go)
                                    + mission.title + jobBaseFragment!!.getString(R.string.activity_task_go),CatchLogEvent.CLICK)
                            // A valid action goes to the listener. Otherwise the mission URL is
                            // opened through the fragment.
                            if (DeepLinkUtils.isValidAction(mission.action))
                                    taskDetailListener!!.TaskDetailGO(mission.action)
                            else {
                                jobBaseFragment?.let {
                                    DeepLinkHelper.INSTANCE.openWebLink(it, mission.url, mission.title)
                                }
                            }

                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Uses the context stored by setMissions, not parent.context, so setMissions must run
        // first.
        val view = LayoutInflater.from(mContext).inflate(R.layout.task_detail_item, null)
        return ViewHolder(view)
    }

}
