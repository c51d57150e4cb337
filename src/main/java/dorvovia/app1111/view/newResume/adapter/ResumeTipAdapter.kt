/*
 * Lists resume tips from CheckIsPointData.Result.Data, each showing a translated prompt and action
 * label, with a divider line under every row except the last. Only the goDetail control reports
 * taps, through onItemClick, which the owner sets. Items are matched by viewID and treated as
 * unchanged when prompt, behavior and viewData all match.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.CheckIsPointData
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.UnfinishResumeTipItemBinding

class ResumeTipAdapter :
    ListAdapter<CheckIsPointData.Result.Data, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * Captured by each row's listener at bind time, so a value set later only reaches rows bound
     * afterwards.
     */
    var onItemClick: ((CheckIsPointData.Result.Data) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ResumeTipViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // With 3 items, position 2 is the last, so its divider line is hidden; positions 0 and 1
        // show it.
        val isLastItem = position == itemCount - 1
        // onCreateViewHolder only creates ResumeTipViewHolder; the check narrows the generic
        // holder type.
        if (holder is ResumeTipViewHolder) {
            holder.bind(item, isLastItem, onItemClick)
        }
    }

    private class DiffCallback : DiffUtil.ItemCallback<CheckIsPointData.Result.Data>() {
        override fun areItemsTheSame(
            oldItem: CheckIsPointData.Result.Data,
            newItem: CheckIsPointData.Result.Data
        ): Boolean {
            return oldItem.viewID == newItem.viewID
        }

        override fun areContentsTheSame(
            oldItem: CheckIsPointData.Result.Data,
            newItem: CheckIsPointData.Result.Data
        ): Boolean {
            // Fields other than these three are ignored, so changes to them alone do not rebind
            // the row.
            return oldItem.prompt == newItem.prompt &&
                    oldItem.behavior == newItem.behavior &&
                    oldItem.viewData == newItem.viewData
        }
    }

    private class ResumeTipViewHolder(private val binding: UnfinishResumeTipItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): ResumeTipViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = UnfinishResumeTipItemBinding.inflate(layoutInflater, parent, false)
                return ResumeTipViewHolder(binding)
            }
        }

        fun bind(
            item: CheckIsPointData.Result.Data,
            isLastItem: Boolean,
            onItemClick: ((CheckIsPointData.Result.Data) -> Unit)?
        ) {
            binding.apply {
                // Both texts go through LanguageHelper, so prompt and behavior are stored
                // untranslated.
                resumeName.text = LanguageHelper.INSTANCE.getTranslatedText(item.prompt)
                taskButton.text = LanguageHelper.INSTANCE.getTranslatedText(item.behavior)
                goDetail.setOnClickListener {
                    onItemClick?.invoke(item)
                }
                line.isVisible = !isLastItem
            }
        }
    }
}
