/*
 * Shows a list of companies as rows with a logo, name, district and trade, and reports the tapped
 * company. As a ListAdapter it diffs each submitted list in the background. DiffCallback matches
 * rows by companyId and redraws a row only when one of the four displayed fields changes. There is
 * a single view type, so every holder is a CompanyLockViewHolder.
 */
package dorvovia.app1111.view.home.setting.settingAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.CompanyData
import dorvovia.app1111.databinding.ItemLockCompanySearchBinding

internal class CompanyLockAdapter : ListAdapter<CompanyData, RecyclerView.ViewHolder>(DiffCallback()) {
    /**
     * Read when a row is bound, so rows bound before this is assigned keep the earlier value
     * (possibly null) until they are bound again.
     */
    var onItemClick: ((CompanyData) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CompanyLockViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The safe cast below always succeeds, because onCreateViewHolder only creates
        // CompanyLockViewHolder.
        val company = getItem(position)
        (holder as? CompanyLockViewHolder)?.bind(company, onItemClick)
    }

    private class CompanyLockViewHolder(private val binding: ItemLockCompanySearchBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Captures the item and the callback in the click lambda. If the callback is null at bind
         * time, tapping the row does nothing.
         */
        fun bind(item: CompanyData, onItemClick: ((CompanyData) -> Unit)?) {
            // Passes name and logo URL together to the logo view.
            binding.logoView.setContent(
                companyName = item.companyName,
                companyLogoURL = item.companyLogoURL
            )
            binding.tvCompanyName.text = item.companyName
            binding.tvAreaText.text = item.district
            binding.tvWorkType.text = item.companyTrade

            binding.root.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }

        companion object {
            fun from(parent: ViewGroup) : CompanyLockViewHolder {
                val binding = ItemLockCompanySearchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return CompanyLockViewHolder(binding)
            }
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<CompanyData>() {
        override fun areItemsTheSame(oldItem: CompanyData, newItem: CompanyData): Boolean {
            // companyId defines identity. For example, a company whose name changes but keeps its
            // id is animated as a change, not a remove and an insert.
            return oldItem.companyId == newItem.companyId
        }

        override fun areContentsTheSame(oldItem: CompanyData, newItem: CompanyData): Boolean {
            // Compares only the fields this row displays, so changes to other CompanyData fields
            // do not trigger a rebind.
            return oldItem.companyName == newItem.companyName &&
                    oldItem.companyLogoURL == newItem.companyLogoURL &&
                    oldItem.companyTrade == newItem.companyTrade &&
                    oldItem.district == newItem.district
        }

    }
}
