/*
 * Lists blocked chat organisations. Each row shows a name and an unblock button. ListAdapter diffs
 * submitted lists with DiffItemCallback, and the view holder is inner so it can read rows through
 * getItem. The listener object is passed in once through the constructor and handed to every row
 * on bind, so a tap reports the organNo of the row's data.
 */
package dorvovia.app1111.view.home.setting.settingAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.Data.ChatBlockData
import dorvovia.app1111.databinding.ViewChatBlockItemBinding

class ChatBlockListAdapter(
    private val onUnblockButtonClickListener: OnUnblockButtonClickListener
) :
    ListAdapter<ChatBlockData, ChatBlockListAdapter.ChatBlockViewHolder>(DiffItemCallback()) {


    /**
     * Wraps a lambda so the same callback object can be passed into each holder.
     */
    class OnUnblockButtonClickListener(
        val clickListener: (organNo: Int) -> Unit
    ){
        fun onClick(organNo: Int) = clickListener(organNo)
    }

    inner class ChatBlockViewHolder(private val binding: ViewChatBlockItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Reads the row through the outer adapter's getItem. The button's listener is replaced on
         * every bind, so a recycled view reports the organNo of its current data.
         */
        fun bind(position: Int,onUnblockButtonClickListener: OnUnblockButtonClickListener) {
            val _data = getItem(position)
            _data?.let { data->
                binding.organName.text = data.organName
                binding.chatUnblockButton.setOnClickListener {
                    onUnblockButtonClickListener.onClick(data.organNo)
                }
            }
        }

    }

    override fun onBindViewHolder(holder: ChatBlockViewHolder, position: Int) {
        holder.bind(position,onUnblockButtonClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatBlockViewHolder {
        return ChatBlockViewHolder(
            ViewChatBlockItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    }

    /**
     * Both checks use equals, so an item is treated as the same item only when it is equal in
     * full.
     */
    class DiffItemCallback : DiffUtil.ItemCallback<ChatBlockData>() {

        override fun areContentsTheSame(
            oldItem: ChatBlockData,
            newItem: ChatBlockData
        ): Boolean {
            // The double negation is the same as oldItem == newItem.
            return !(oldItem != newItem)
        }

        override fun areItemsTheSame(
            oldItem: ChatBlockData,
            newItem: ChatBlockData
        ): Boolean {
            return oldItem == newItem
        }
    }


}
