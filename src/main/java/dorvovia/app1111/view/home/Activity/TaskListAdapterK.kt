/*
 * Binds a list of activity records into cards: setSpecialActivities stores the fragment, the
 * listener and a copy of the activities, and each bind reads one activity's missions to decide
 * what its card shows. The picture and the link are picked by mission type, and the join button
 * follows the signup flag. The card's inner task list gets its own TaskDetailAdapterK, built from
 * the same fragment and listener, so both must be set before binding for the tasks and the link to
 * work.
 */
package dorvovia.app1111.view.home.Activity

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lorderel.api.data.JobData.SpecialActivityData
import dorvovia.app1111.InterViewCallback.TaskDetailListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.TaskActivityItemBinding
import dorvovia.app1111.helper.DeepLinkHelper

/**
 * The activity list: one card per activity with its picture (a mission of type 1), its link (a
 * mission of type 2), the join button (TaskSignup until the member has signed up) and its tasks
 * (the type-0 missions, listed by TaskDetailAdapterK).
 */
class TaskListAdapterK : RecyclerView.Adapter<TaskListAdapterK.ViewHolder>() {

    private var context: Context? = null
    /**
     * Null until setSpecialActivities runs; while it is null a link tap does nothing and the inner
     * task list is not built.
     */
    private var jobBaseFragment: JobBaseFragment? = null
    private var taskDetailListener: TaskDetailListener? = null
    private val activities = ArrayList<SpecialActivityData.ResultData>()

    /** Stores the collaborators and the list. */
    fun setSpecialActivities(context: Context, jobBaseFragment: JobBaseFragment, taskDetailListener: TaskDetailListener,
                        specialActivityData: SpecialActivityData) {
        this.context = context
        this.jobBaseFragment = jobBaseFragment
        this.taskDetailListener = taskDetailListener
        // The old list is replaced, not extended; a null result leaves the adapter with no cards.
        activities.clear()
        specialActivityData.result?.let { activities.addAll(it) }
    }

    override fun getItemCount(): Int = activities.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TaskActivityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = activities[position]
        val missions = item.mission.orEmpty()
        with(holder.binding) {
            // Only the first type-1 mission counts; a null or empty url hides the picture and
            // skips loading it.
            val image = missions.firstOrNull { it.type == 1 }?.url
            activityImage.visibility = if (image.isNullOrEmpty()) View.GONE else View.VISIBLE
            if (!image.isNullOrEmpty()) Glide.with(activityImage).load(image).into(activityImage)

            val link = missions.firstOrNull { it.type == 2 }
            taskUrlBtn.visibility = if (link?.url.isNullOrEmpty()) View.GONE else View.VISIBLE
            taskUrlBtn.setOnClickListener {
                val fragment = jobBaseFragment ?: return@setOnClickListener
                link?.url?.let { DeepLinkHelper.INSTANCE.openWebLink(fragment, it, link.title) }
            }
            // Always hidden on these cards.
            otherTaskButton.visibility = View.GONE

            joinActivityBtn.text = LanguageHelper.INSTANCE.getTranslatedText(
                if (item.isHas_signup) R.string.activity_joined else R.string.activity_join
            )
            // Once the member has signed up the button is disabled, so TaskSignup is only reached
            // for activities not yet joined.
            joinActivityBtn.isEnabled = !item.isHas_signup
            joinActivityBtn.setOnClickListener { taskDetailListener?.TaskSignup(item) }

            taskRecyclerview.layoutManager = LinearLayoutManager(root.context)
            val fragment = jobBaseFragment
            val listener = taskDetailListener
            if (fragment != null && listener != null) {
                // A fresh inner adapter is built on every bind from this activity's missions.
                taskRecyclerview.adapter = TaskDetailAdapterK().apply {
                    setMissions(root.context, fragment, listener, item)
                }
            }
        }
    }

    class ViewHolder(val binding: TaskActivityItemBinding) : RecyclerView.ViewHolder(binding.root)
}
