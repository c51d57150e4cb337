/*
 * Shows a single header row whose hint text has a fixed span of characters colored by mode. The
 * constructor flag picks the color, full-time blue or the part-time home blue, and
 * `onBindViewHolder` rebuilds the styled text on every bind.
 */
package dorvovia.app1111.view.Application.Adapter

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.R
import dorvovia.app1111.databinding.ItemApplyHeaderBinding

class ApplyHeaderAdapter(
    private val isFullTimeMode: Boolean,
) : RecyclerView.Adapter<ApplyHeaderAdapter.HeaderViewHolder>() {

    inner class HeaderViewHolder(binding: ItemApplyHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val similarHintText: TextView = binding.similarHintText
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder {
        val binding = ItemApplyHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(binding)
    }

    /**
     * The string resource must be at least 18 characters long, or `setSpan` throws; the span end
     * is exclusive, so indices 14 through 17 are colored.
     */
    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        val context = holder.itemView.context
        val spannable = SpannableString(context.getString(R.string.apply_selectInterestedJobsToApply))
        // highlight characters 14..18 of the hint in the mode's primary color
        spannable.setSpan(
            ForegroundColorSpan(
                context.getColor(if (isFullTimeMode) R.color.blue_color else R.color.home_part_time_blue_color),
            ),
            14,
            18,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE,
        )
        holder.similarHintText.text = spannable
    }

    override fun getItemCount(): Int {
        // The count is one no matter what data the screen holds, so this header never grows or
        // empties.
        return 1
    }
}
