/*
 * Flattens the interviews into one row list, with a date string placed before each run of
 * interviews that share a day; the runtime type of a row then picks its view type and holder. The
 * date field is split at its first space: the part before it becomes the day header and the part
 * after it is shown as the time. Only consecutive items with the same day share a header, so the
 * grouping depends on the order of the input. isFuture decides whether the contact and
 * online-detail actions appear.
 */
package dorvovia.app1111.view.MyInterview.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.InterviewDataNew
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.InterviewDateItemBinding
import dorvovia.app1111.databinding.InterviewItemBinding
import dorvovia.app1111.view.MyInterview.InterviewCallback

/**
 * The interviews grouped by day: a date row, then that day's interviews (company, job, time). Upcoming
 * interviews also offer the online-interview details and the contact numbers; every row opens its mail,
 * company and job through [callback].
 */
class InterviewAdapter(
    private val context: Context,
    interviews: List<InterviewDataNew>,
    private val isFuture: Boolean,
    private val callback: InterviewCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** A day's header (String) or an interview. */
    private val rows: List<Any> = buildList {
        // This holds the day of the previous item, and a header is added only when the day
        // changes. For example, days A, A, B give rows A, item, item, B, item, while days A, B, A
        // give A a second header.
        var lastDay: String? = null
        for (item in interviews) {
            // A null date gives an empty day, so consecutive interviews without a date share one
            // header with empty text.
            val day = item.date.orEmpty().substringBefore(' ')
            if (day != lastDay) {
                add(day)
                lastDay = day
            }
            add(item)
        }
    }

    /**
     * Headers are the only String rows, so this type check is enough to tell them apart from
     * interviews.
     */
    override fun getItemViewType(position: Int): Int = if (rows[position] is String) TYPE_DATE else TYPE_ITEM

    override fun getItemCount(): Int = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_DATE) {
            DateHolder(InterviewDateItemBinding.inflate(inflater, parent, false))
        } else {
            ItemHolder(InterviewItemBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DateHolder -> holder.binding.dateText.text = rows[position] as String
            is ItemHolder -> bind(holder.binding, rows[position] as InterviewDataNew)
        }
    }

    private fun bind(binding: InterviewItemBinding, item: InterviewDataNew) = with(binding) {
        val text = LanguageHelper.INSTANCE
        companyNameTitle.text = text.getTranslatedText(R.string.company_name)
        jobNameTitle.text = text.getTranslatedText(R.string.job_name)
        interviewCompanyName.text = item.organ_name.orEmpty()
        interviewJobName.text = item.job_name.orEmpty()
        // This shows the text after the first space; if there is no space, the whole date is
        // shown, because the fallback argument is the date itself.
        interviewTime.text = item.date.orEmpty().substringAfter(' ', item.date.orEmpty())
        interviewContent.text = text.getTranslatedText(R.string.interview_notice)
        onlineTag.text = text.getTranslatedText(R.string.online_interview)
        // An interview counts as online if it has either a meeting link or a meeting id.
        val online = !item.zoom_url.isNullOrEmpty() || !item.zoom_id.isNullOrEmpty()
        onlineTag.visibility = if (online) View.VISIBLE else View.GONE
        // The online details are offered only for upcoming interviews that have them; past online
        // interviews show just the tag.
        moreInformation.visibility = if (isFuture && online) View.VISIBLE else View.GONE
        connectLastLine.visibility = if (isFuture) View.VISIBLE else View.GONE
        connectLastLine.text = text.getTranslatedText(R.string.call_company)
        jobClosedText.visibility = View.GONE

        // let runs only on a non-null number, so tapping the name of an interview without a
        // company or job number does nothing.
        interviewCompanyName.setOnClickListener { item.organ_no?.let(callback::OnCompanyCallBack) }
        interviewJobName.setOnClickListener { item.job_no?.let(callback::OnJobCallBack) }
        interviewContentLayout.setOnClickListener { callback.OnMailCallBack(item) }
        moreInformation.setOnClickListener { callback.OnMore(item) }
        connectLastLine.setOnClickListener { callback.OnConnect(item) }
    }

    private class DateHolder(val binding: InterviewDateItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class ItemHolder(val binding: InterviewItemBinding) : RecyclerView.ViewHolder(binding.root)

    private companion object {
        const val TYPE_DATE = 0
        const val TYPE_ITEM = 1
    }
}
