/*
 * Shows each outer page as a title above its own vertical RecyclerView. The page's analysis text
 * is split into lines, and each non-blank line becomes one row of the private DetailAdapter. The
 * context passed in inflates the outer pages, while inner rows inflate from their parent's
 * context.
 */
package dorvovia.app1111.view.CStar.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.ReportData
import dorvovia.app1111.databinding.SecretItemBinding
import dorvovia.app1111.databinding.SecretListItemBinding

/** The report's weaker dimensions, one page each: the dimension's name and its analysis. */
class SecretAdapter(
    private val context: Context,
    private val weaks: List<ReportData.weaks>,
) : RecyclerView.Adapter<SecretAdapter.ViewHolder>() {

    override fun getItemCount(): Int = weaks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(SecretListItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val weak = weaks[position]
        holder.binding.titleText.text = weak.name
        // A fresh layout manager and DetailAdapter are set on every bind, because a recycled
        // holder still carries the previous weak's list.
        holder.binding.recycler.layoutManager = LinearLayoutManager(context)
        // A null analysis gives no rows. For "a\n\n b" the rows are "a" and " b": blank lines are
        // dropped and the other lines are kept untrimmed.
        holder.binding.recycler.adapter = DetailAdapter(weak.analysis.orEmpty().split('\n').filter { it.isNotBlank() })
    }

    class ViewHolder(val binding: SecretListItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds a fixed list of lines, with one SecretItemBinding row per line.
     */
    private class DetailAdapter(private val lines: List<String>) : RecyclerView.Adapter<DetailAdapter.LineHolder>() {
        override fun getItemCount(): Int = lines.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineHolder =
            LineHolder(SecretItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: LineHolder, position: Int) {
            holder.binding.detailText.text = lines[position]
        }

        class LineHolder(val binding: SecretItemBinding) : RecyclerView.ViewHolder(binding.root)
    }
}
