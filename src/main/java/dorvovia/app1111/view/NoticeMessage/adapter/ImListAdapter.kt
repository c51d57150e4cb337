/*
 * Shows a list submitted through ListAdapter, and DIFF decides which rows change between
 * submissions. There are two view types: the closing hint gets a plain padded TextView built in
 * code, and every other item uses the inflated chat row, filled one way for the assistant and
 * another for a company chat. The click fields are read only when a row is tapped, so listeners
 * set after binding still work, and a tap before any is set does nothing. Every time text goes
 * through the shared TIME format, fed either by epoch milliseconds or by parsing date_send with
 * SENT.
 */
package dorvovia.app1111.view.NoticeMessage.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.Data.ImListData
import dorvovia.app1111.Data.ImListData.Companion.compareItem
import dorvovia.app1111.Data.ImListData.Companion.compareKey
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.DP
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ItemChatListMessageBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The chat list: the AI assistant first, then one row per company conversation (company, job, last message,
 * unread count), then a closing hint. Taps go to the listeners set with [setOnAssistantItemClick] and
 * [setOnCompanyItemClick] (company id, job id).
 */
class ImListAdapter : ListAdapter<ImListData, RecyclerView.ViewHolder>(DIFF) {

    private var onAssistantItemClick: (() -> Unit)? = null
    private var onCompanyItemClick: ((String, String) -> Unit)? = null

    fun setOnAssistantItemClick(listener: () -> Unit) {
        onAssistantItemClick = listener
    }

    fun setOnCompanyItemClick(listener: (companyId: String, jobId: String) -> Unit) {
        onCompanyItemClick = listener
    }

    /**
     * Only LastMessageHint gets TYPE_HINT; onCreateViewHolder picks the holder by this, and
     * onBindViewHolder's casts depend on the pairing.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is ImListData.LastMessageHint -> TYPE_HINT
        else -> TYPE_CHAT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_HINT) {
            HintHolder(TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setPadding(16.DP, 16.DP, 16.DP, 16.DP)
            })
        } else {
            ChatHolder(ItemChatListMessageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = LanguageHelper.INSTANCE
        when (val item = getItem(position)) {
            is ImListData.AssistantMessage -> with((holder as ChatHolder).binding) {
                imgLogo.setImageResource(R.drawable.img_assistant_logo)
                tvName.text = text.getTranslatedText(R.string.search_aiAssistant)
                tvLastMessage.text = item.message
                // A date of zero or less leaves the time blank; otherwise it is epoch milliseconds
                // shown as month/day hour:minute.
                tvTime.text = if (item.date > 0) TIME.format(Date(item.date)) else ""
                // Only presence is shown: any unread count above zero reveals the badge, without a
                // number.
                imgCount.visibility = if (item.unreadCount > 0) View.VISIBLE else View.GONE
                root.setOnClickListener { onAssistantItemClick?.invoke() }
            }
            is ImListData.CompanyMessage -> with((holder as ChatHolder).binding) {
                val chat = item.data
                imgLogo.setImageResource(R.drawable.img_assistant_logo)
                // Null parts are dropped, so a missing job name leaves just the company name with
                // no trailing space, and two nulls give an empty name.
                tvName.text = listOfNotNull(chat.company_name, chat.job_name).joinToString(" ")
                tvLastMessage.text = chat.last_msg.orEmpty()
                // A date_send that is null, empty or off SENT's pattern throws inside runCatching
                // and leaves the time blank; a value ending in -03-05T14:07:00 shows as 03/05
                // 14:07.
                tvTime.text = runCatching { TIME.format(SENT.parse(chat.date_send.orEmpty())!!) }.getOrDefault("")
                imgCount.visibility = if (chat.unread > 0) View.VISIBLE else View.GONE
                // Null ids become empty strings, so the listener always receives two non-null
                // strings.
                root.setOnClickListener { onCompanyItemClick?.invoke(chat.companyId.orEmpty(), chat.job_id.orEmpty()) }
            }
            is ImListData.LastMessageHint ->
                (holder.itemView as TextView).text = text.getTranslatedText(R.string.instantMessage_settingTips)
        }
    }

    private class ChatHolder(val binding: ItemChatListMessageBinding) : RecyclerView.ViewHolder(binding.root)

    private class HintHolder(view: TextView) : RecyclerView.ViewHolder(view)

    private companion object {
        const val TYPE_CHAT = 0
        const val TYPE_HINT = 1
        val TIME = SimpleDateFormat("MM/dd HH:mm", Locale.getDefault())
        val SENT = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()) // a company chat's date_send

        val DIFF = object : DiffUtil.ItemCallback<ImListData>() {
            // Items match when they are the same object or compareKey says so, and any two hints
            // count as the same item, so resubmitting keeps the hint row in place.
            override fun areItemsTheSame(oldItem: ImListData, newItem: ImListData): Boolean =
                oldItem === newItem || oldItem.compareKey(newItem) ||
                    (oldItem is ImListData.LastMessageHint && newItem is ImListData.LastMessageHint)

            // Two hints are also equal in content, so a new submit never rebinds the hint.
            override fun areContentsTheSame(oldItem: ImListData, newItem: ImListData): Boolean =
                oldItem.compareItem(newItem) ||
                    (oldItem is ImListData.LastMessageHint && newItem is ImListData.LastMessageHint)
        }
    }
}
