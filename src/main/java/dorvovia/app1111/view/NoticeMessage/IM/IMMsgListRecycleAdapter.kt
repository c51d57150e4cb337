/*
 * Shows a chat conversation in a RecyclerView, picking one of three row layouts for each message
 * from its sender and message type. setData replaces the whole list along with the company name
 * and logo, then redraws every row. Company and user rows share setupGeneralMessage for their
 * text, call durations and timestamp. System rows rebuild their text by swapping bracketed
 * placeholders for serialized button markup. The two click callbacks are handed to each holder
 * when it binds, and onViewRecycled releases the markdown view of any holder that leaves the
 * screen.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.GetChatDetail
import com.google.gson.Gson
import com.google.gson.JsonElement

import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.markdown.MarkdownView
import dorvovia.app1111.UtilsView.widget.markdown.model.MarkdownButton
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.core_lib.widget.model.LinkType
import dorvovia.app1111.databinding.NoticeImCompanyItemBinding
import dorvovia.app1111.databinding.NoticeImDetailItemBinding
import dorvovia.app1111.databinding.NoticeImSystemItemBinding

import java.util.Locale

@SuppressLint("NotifyDataSetChanged")
class IMMsgListRecycleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids returned by getItemViewType and read back by onCreateViewHolder; any unknown
     * id falls to the system layout.
     */
    companion object {
        private const val TYPE_COMPANY = 0
        private const val TYPE_USER = 1
        private const val TYPE_SYSTEM = 99
    }

    /**
     * Replaced wholesale by setData; positions index straight into this list.
     */
    private val items = ArrayList<GetChatDetail.DataBean.ChatMsg>()
    private var companyName = ""
    private var companyLogo = ""
    /**
     * Passed into a holder only when it binds, so rows already on screen keep the callback they
     * were bound with until they are rebound.
     */
    var onLinkClick: ((linkType: LinkType, url: String) -> Unit)? = null
    var onSystemButtonClick: ((MarkdownButton) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * Sender 0 is always a company row whatever its type; sender 1 with msgType 5 becomes a system
     * row, as does any other sender value such as 2.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when {
            item.sender == 0 -> TYPE_COMPANY
            (item.sender == 1) && (item.msgType != 5) -> TYPE_USER
            else -> TYPE_SYSTEM
        }
    }

    /**
     * The holder class matches the view type, because onCreateViewHolder built it from the same
     * getItemViewType result.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is CompanyViewHolder -> holder.bind(item, companyName, companyLogo, onLinkClick)
            is UserViewHolder -> holder.bind(item, onLinkClick)
            is SystemViewHolder -> holder.bind(item, onLinkClick, onSystemButtonClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_COMPANY -> CompanyViewHolder.from(parent)
            TYPE_USER -> UserViewHolder.from(parent)
            else -> SystemViewHolder.from(parent)
        }

    /**
     * All three holders extend BaseViewHolder, so each recycled row releases its markdown view
     * here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is BaseViewHolder) {
            holder.release()
        }
    }

    /**
     * The company name and logo are shared by every company row, so they are stored beside the
     * list rather than per message.
     */
    fun setData(data: GetChatDetail.DataBean) {
        this.items.clear()
        this.items.addAll(data.getChatMsgList())
        this.companyName = data.getCompanyName()
        this.companyLogo = data.getCompanyLogo()
        notifyDataSetChanged()
    }

    private abstract class BaseViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {

        /**
         * Seconds become m:ss below one hour and h:mm:ss at or above it, e.g. 125 gives "2:05" and
         * 3725 gives "1:02:05"; zero shows the no_callback string instead.
         */
        protected fun getCallDurationString(time: Int): String = when {
            time in 1..3599 -> String.format(Locale.getDefault(), "%d:%02d", time / 60, time % 60)
            time == 0 -> view.context.getString(R.string.no_callback)
            else -> String.format(
                Locale.getDefault(), "%d:%02d:%02d", time / 3600, time % 3600 / 60, time % 3600 % 60
            )
        }

        /**
         * Converts "yyyy/MM/dd HH:mm:ss" into "yyyy-MM-dd HH:mm", dropping the seconds; any
         * failure thrown while formatting yields an empty string.
         */
        protected fun getTimeString(time: String): String =
            runCatching {
                TextMethod.formatDateString(time, "yyyy/MM/dd HH:mm:ss", "yyyy-MM-dd HH:mm")
            }.getOrDefault("")

        protected fun setupGeneralMessage(
            item: GetChatDetail.DataBean.ChatMsg,
            contentText: MarkdownView,
            @ColorInt linkColor: Int,
            contentImage: ImageView,
            timeText: TextView
        ) {
            // Only types 0, 1 and 2 set the content. Any other type clears the text and hides the
            // image, so a recycled holder shows nothing from its previous item.
            when (item.msgType) {
                // Plain text: a revoked message shows replaceMessage when present, otherwise it
                // falls back to msg, and then to an empty string if both are null.
                0 -> {
                    contentText.setMarkdownText(
                        (if (item.isRevokeFlag) item.replaceMessage else null)
                            ?: item.msg
                            ?: "",
                        linkColor
                    )
                    contentImage.isVisible = false
                }

                // Voice call, with its duration drawn beside the telephone icon.
                1 -> {
                    contentText.setMarkdownText(
                        getCallDurationString(item.callDuration),
                        linkColor
                    )
                    contentImage.setImageResource(R.drawable.ic_telphone)
                    contentImage.isVisible = true
                }

                // Video call, the same duration text as a voice call but with the video icon.
                2 -> {
                    contentText.setMarkdownText(
                        getCallDurationString(item.callDuration),
                        linkColor
                    )
                    contentImage.setImageResource(R.drawable.ic_im_video)
                    contentImage.isVisible = true
                }

                else -> {
                    contentText.setMarkdownText("", linkColor)
                    contentImage.isVisible = false
                }
            }
            // The time is set for every type, including the cleared else branch.
            timeText.text = getTimeString(item.time)
        }

        abstract fun release()
    }

    private class CompanyViewHolder(
        private val binding: NoticeImCompanyItemBinding
    ) : BaseViewHolder(binding.root) {
        fun bind(
            item: GetChatDetail.DataBean.ChatMsg,
            companyName: String,
            companyLogo: String,
            onLinkClick: ((linkType: LinkType, url: String) -> Unit)?
        ) {
            binding.logoView.text = companyName
            binding.logoView.setImage(companyLogo, 2)

            // Both branches set the background, text color and time visibility, so a recycled row
            // never keeps the revoked styling of its previous message.
            if (item.isRevokeFlag) {
                binding.contentLayout.setBackgroundResource(R.drawable.background_im_company_revoke_message)
                binding.contentText.setMarkdownParams(
                    ContextCompat.getColor(binding.root.context, R.color.im_revoke_message)
                )
                binding.timeText.isVisible = false
            } else {
                binding.contentLayout.setBackgroundResource(R.drawable.background_im_company_message)
                binding.contentText.setMarkdownParams(
                    ContextCompat.getColor(binding.root.context, R.color.only_black)
                )
                binding.timeText.isVisible = true
            }
            // The link color is applied as the text is rendered; the revoke text color was set
            // just above.
            setupGeneralMessage(
                item = item,
                contentText = binding.contentText,
                linkColor = ContextCompat.getColor(binding.root.context, R.color.blue_color_3),
                contentImage = binding.contentImage,
                timeText = binding.timeText
            )
            // A fresh listener is attached on each bind and forwards to the callback passed to
            // this bind.
            binding.contentText.setClickListener(object : MarkdownView.ClickListener {
                override fun onLinkClick(type: LinkType, linkStr: String) {
                    onLinkClick?.invoke(type, linkStr)
                }
            })
        }

        companion object {
            /**
             * Inflated without attaching to the parent, since the RecyclerView attaches rows
             * itself.
             */
            fun from(parent: ViewGroup): CompanyViewHolder {
                val binding = NoticeImCompanyItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return CompanyViewHolder(binding)
            }
        }

        override fun release() {
            binding.contentText.release()
        }

    }

    /**
     * Unlike company rows there is no revoke styling and no avatar, and links are drawn in white.
     */
    private class UserViewHolder(
        private val binding: NoticeImDetailItemBinding
    ) : BaseViewHolder(binding.root) {
        fun bind(
            item: GetChatDetail.DataBean.ChatMsg,
            onLinkClick: ((linkType: LinkType, url: String) -> Unit)?,
        ) {
            // The time view's visibility is never changed here, only its text.
            setupGeneralMessage(
                item = item,
                contentText = binding.contentText,
                linkColor = ContextCompat.getColor(binding.root.context, R.color.only_white),
                contentImage = binding.contentImage,
                timeText = binding.timeText
            )
            binding.contentText.setClickListener(object : MarkdownView.ClickListener {
                override fun onLinkClick(type: LinkType, linkStr: String) {
                    onLinkClick?.invoke(type, linkStr)
                }
            })
        }

        companion object {
            fun from(parent: ViewGroup): UserViewHolder {
                val binding = NoticeImDetailItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return UserViewHolder(binding)
            }
        }

        override fun release() {
            binding.contentText.release()
        }

    }

    /**
     * Renders system notices whose text may hold bracketed keys that dynamicDataToC maps to
     * buttons.
     */
    private class SystemViewHolder(
        private val binding: NoticeImSystemItemBinding
    ) : BaseViewHolder(binding.root) {

        // Gson used to serialize buttons into the markdown text
        private val gson: Gson by lazy { Gson() }

        // Reads a JSON object as a map; anything else gives an empty map
        private fun JsonElement?.asMapOrEmpty(): Map<String, JsonElement> {
            if (this == null || !this.isJsonObject) return emptyMap()
            return this.asJsonObject.entrySet().associate { (k, v) -> k to v }
        }

        // Helper to safely read a string field from a JsonElement object
        private fun JsonElement?.getStringOrNull(key: String): String? {
            if (this == null || !this.isJsonObject) return null
            val obj = this.asJsonObject
            val el = obj.get(key) ?: return null
            return when {
                el.isJsonPrimitive && el.asJsonPrimitive.isString -> el.asString
                else -> null
            }
        }

        fun bind(
            item: GetChatDetail.DataBean.ChatMsg,
            onLinkClick: ((linkType: LinkType, url: String) -> Unit)?,
            onSystemButtonClick: ((MarkdownButton) -> Unit)?,
        ) {
            val root = binding.root
            val context = root.context
            // The time is set before the message text, from the same formatter the other rows use.
            binding.tvTime.text = getTimeString(item.time)

            // When dynamicDataToC is absent or is not a JSON object, the map is empty, the fold
            // does nothing and msg is shown as it is.
            val dynamicData = item.dynamicDataToC.asMapOrEmpty()
            val buttonColor = ContextCompat.getColor(context, R.color.core_im_detail_system_message_button)
            val buttonTextColor = ContextCompat.getColor(context, R.color.core_im_detail_system_message_button_text)
            val linkColor = ContextCompat.getColor(context, R.color.core_im_detail_system_message_hyper_link)
            val msg = item.msg.orEmpty()
            // Each key replaces every one of its placeholders in the running text. For example,
            // "Tap [a] now" with a = {"text":"Go","url":"u"} becomes "Tap
            // \n\n(button){json}(/button)\n\n now", where the JSON carries text Go, actionUrl u
            // and an empty deeplink code.
            val replacedMsg = dynamicData.entries.fold(msg) { acc, (key, value) ->
                val text = value.getStringOrNull("text")
                val url = value.getStringOrNull("url")
                // The ajbl value is passed on as the button's actionDeeplinkCode.
                val ajbl = value.getStringOrNull("ajbl")
                // A button needs a text, or both a url and an ajbl; otherwise the placeholder stays
                if (text.isNullOrBlank() && (url.isNullOrBlank() || ajbl.isNullOrBlank())) {
                    return@fold acc
                }
                val btn = MarkdownButton(
                    // Prefer text; fallback to url; empty string if both are missing
                    text = text?.takeIf { it.isNotBlank() } ?: url ?: "",
                    buttonTint = buttonColor,
                    textColor = buttonTextColor,
                    actionUrl = url ?: "",
                    actionDeeplinkCode = ajbl ?: ""
                )
                // Use Regex to ensure exact placeholder match; otherwise, leave unchanged
                val placeholder = Regex("\\[\\Q$key\\E]")
                // The lambda form inserts its result literally, so "$" or a backslash inside the
                // JSON is not read as a group reference.
                placeholder.replace(acc) {
                    "\n\n(button)${gson.toJson(btn)}(/button)\n\n"
                }
            }
            // Buttons in the text are rendered from the (button) blocks built above; links use the
            // system hyperlink color.
            binding.tvMsg.setMarkdownText(replacedMsg, linkColor)
            binding.tvMsg.setClickListener(object : MarkdownView.ClickListener {
                override fun onLinkClick(type: LinkType, linkStr: String) {
                    onLinkClick?.invoke(type, linkStr)
                }

                // Button taps carry the deserialized MarkdownButton, so the handler gets actionUrl
                // and actionDeeplinkCode as they were built in the fold.
                override fun onButtonClick(model: MarkdownButton) {
                    onSystemButtonClick?.invoke(model)
                }
            })
        }

        companion object {
            fun from(parent: ViewGroup): SystemViewHolder {
                val binding = NoticeImSystemItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                return SystemViewHolder(binding)
            }
        }

        /**
         * System rows release tvMsg, the only markdown view in their layout.
         */
        override fun release() {
            binding.tvMsg.release()
        }
    }


}
