/*
 * Renders each report as one row titled with its ordinal counted from the end of the list. A tap
 * passes the row's adapter position to the callback, which maps it back to a report.
 */
package dorvovia.app1111.view.CStar.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.ReportData
import dorvovia.app1111.InterViewCallback.StarResultCallback
import dorvovia.app1111.R

/** The member's career-test reports, newest first, numbered from the oldest; a tap opens one. */
class ResultAdapter(
    private val context: Context,
    private val reports: List<ReportData>,
    private val callback: StarResultCallback,
) : RecyclerView.Adapter<ResultAdapter.ViewHolder>() {

    override fun getItemCount(): Int = reports.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.star_result_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With three reports, position 0 is titled 3 and position 2 is titled 1, so the oldest
        // report, at the end of the list, is number 1.
        holder.title.text = context.getString(R.string.test_number_report, (reports.size - position).toString())
        // The position is read when the tap happens rather than captured at bind time, so it
        // follows the row's current place in the adapter.
        holder.itemView.setOnClickListener { callback.ResultCallback(holder.bindingAdapterPosition) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.result_title)
    }
}
