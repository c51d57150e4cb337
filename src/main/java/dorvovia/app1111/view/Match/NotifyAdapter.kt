/*
 * A RecyclerView adapter that keeps the chosen option in the shared ResumeData rather than in
 * state of its own. setData copies the options and swaps in the resume and callback. Binding
 * compares resumeMatch with each option's no, and a click writes the new no back into that same
 * ResumeData before the callback gets it. With no resume set, no option is marked and clicks do
 * nothing.
 */
package dorvovia.app1111.view.Match

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobPost.BaseMenuType
import dorvovia.app1111.InterViewCallback.MatchCallback
import dorvovia.app1111.R

/**
 * How often a matching resume or condition mails new jobs: one choice per option (its no is the
 * resume's resumeMatch), the current one marked; picking another sets it and reports the resume to
 * the callback, which saves it.
 */
class NotifyAdapter : RecyclerView.Adapter<NotifyAdapter.ViewHolder>() {

    private var context: Context? = null
    private val options = ArrayList<BaseMenuType>()
    private var resumeData: ResumeData? = null
    private var callback: MatchCallback? = null

    /**
     * The options are copied into the adapter's own list, so later changes to the caller's list
     * don't reach the rows.
     */
    fun setData(context: Context?, options: List<BaseMenuType>, resumeData: ResumeData?, callback: MatchCallback?) {
        this.context = context
        this.options.clear()
        this.options.addAll(options)
        this.resumeData = resumeData
        this.callback = callback
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = options.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(TextView(parent.context).apply {
            gravity = Gravity.CENTER
            // 8 dp turned into pixels; at density 2.0 this gives 16 px on each side.
            val padding = (8 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
        })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        val selected = resumeData?.resumeMatch == option.no
        holder.text.text = option.des
        holder.text.isSelected = selected
        holder.text.setTextColor(ContextCompat.getColor(holder.text.context, if (selected) R.color.blue_green else R.color.gray))
        holder.text.setOnClickListener {
            val data = resumeData ?: return@setOnClickListener
            // Tapping the option that is already chosen neither refreshes the rows nor calls back,
            // so the callback only hears real changes.
            if (data.resumeMatch == option.no) return@setOnClickListener
            data.resumeMatch = option.no
            // A full refresh is needed because the old choice must lose its color as well as the
            // new one gaining it.
            notifyDataSetChanged()
            callback?.ClickCallback(data)
        }
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
