package dorvovia.app1111.view.home.setting.settingAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.databinding.ItemSettingNoticeBinding

/**
 * Shows notice entries, each with a title and a switch. Lists are given to it through ListAdapter
 * submission, and DiffCallback matches entries by id and compares their contents. Flipping a
 * switch passes the bound Notice and the new state to onSwitchChanged. The adapter never updates
 * the Notice itself, so the owner must submit a changed list for isCheck to persist.
 */
class SettingNoticeAdapter : ListAdapter<SettingNoticeAdapter.Notice, RecyclerView.ViewHolder>(
    DiffCallback()
) {

    data class Notice(
        val id: String,
        val title: String,
        val isCheck: Boolean
    )

    /**
     * Set by the owner. Each bind passes the value it holds at that moment, so rows bound while
     * this is null ignore switch changes until they are bound again.
     */
    var onSwitchChanged: ((Notice, Boolean) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return NoticeViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // onCreateViewHolder only creates NoticeViewHolder. The check is needed because the
        // adapter is declared with the base ViewHolder type.
        if (holder is NoticeViewHolder) {
            holder.bind(item, onSwitchChanged)
        }
    }

    private class NoticeViewHolder(
        private val binding: ItemSettingNoticeBinding
    ): RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): NoticeViewHolder {
                val binding = ItemSettingNoticeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return NoticeViewHolder(binding)
            }
        }

        fun bind(item: Notice, onSwitchChanged: ((Notice, Boolean) -> Unit)?) {
            with(binding) {
                tvNotify.text = item.title
                // Clearing the listener first means that setting isChecked on a recycled holder
                // does not fire the previous row's callback.
                swNotify.setOnCheckedChangeListener(null)
                swNotify.isChecked = item.isCheck
                swNotify.setOnCheckedChangeListener { _, isChecked ->
                    onSwitchChanged?.invoke(item, isChecked)
                }
            }
        }
    }


    private class DiffCallback : DiffUtil.ItemCallback<Notice>() {
        override fun areItemsTheSame(oldItem: Notice, newItem: Notice): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Notice, newItem: Notice): Boolean {
            // Data-class equality compares id, title and isCheck, so a flipped isCheck with the
            // same id updates that row in place.
            return oldItem == newItem
        }
    }
}
