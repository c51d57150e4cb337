/*
 * Renders the AI assistant chat as a RecyclerView list with five row kinds: a date row, a waiting
 * animation, a user message, an AI reply, and an AI reply that also carries question cards.
 * onCreateViewHolder builds a holder for the view type, and onBindViewHolder hands that holder the
 * item at the position together with the adapter's shared clickListener. The holders send link
 * taps, show-all taps, satisfaction taps and question taps back through that listener. Each
 * holder's release undoes what its bind started, such as a running loading animation or a pre-draw
 * listener, and it also releases the message view.
 */
package dorvovia.app1111.view.NoticeMessage.adapter.aiAssistant

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import dorvovia.app1111.Data.AIAssistantMessage
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.ItemAiAssistantPlainTextAiMessageBinding
import dorvovia.app1111.databinding.ItemAiAssistantPlainTextUserMessageBinding
import dorvovia.app1111.databinding.ItemAiAssistantPlainTextWaitingMessageBinding
import dorvovia.app1111.helper.CustomThemeHelper

class AIAssistantPlainTextMessageAdapter : BaseAIAssistantMessageAdapter() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder {
        // Any view type other than these five constants throws, so a new row kind needs its own
        // branch here as well as a holder.
        return when (viewType) {
            VIEW_TYPE_DATE -> DateViewHolder.create(parent)
            VIEW_TYPE_WAITING -> WaitingViewHolder.from(parent)
            VIEW_TYPE_USER_MESSAGE -> UserMessageViewHolder.from(parent)
            VIEW_TYPE_AI_MESSAGE -> AIMessageViewHolder.from(parent)
            VIEW_TYPE_QA_MESSAGE -> QAMessageViewHolder.from(parent)
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
    ) {
        // The holder gets the adapter-level listener on every bind, so all its tap handlers reach
        // the same listener that the adapter holds at that moment.
        getItem(position)!!.let {
            holder.bind(it, clickListener)
        }
    }

    /**
     * User row: the message text is capped at 20 lines, and the "show all" link opens the full
     * text through the listener.
     */
    private class UserMessageViewHolder(private val binding: ItemAiAssistantPlainTextUserMessageBinding) :
        BaseViewHolder(binding.root) {
        /**
         * Stored so that release can remove the same listener instance that bind registered.
         */
        private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

        companion object {
            fun from(parent: ViewGroup): UserMessageViewHolder {
                val binding = ItemAiAssistantPlainTextUserMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return UserMessageViewHolder(binding)
            }
        }

        override fun bind(item: AIAssistantMessage, clickListener: ClickListener?) {
            // Only Message items are valid here; any other AIAssistantMessage subtype fails this
            // cast with a ClassCastException.
            val message = item as AIAssistantMessage.Message
            binding.run {
                val context = root.context
                tvShowMore.text = getTranslatedText(R.string.instantMessage_showAll)
                tvDate.text = message.endTimestamp.formatTime()
                // This cap of 20 must match the threshold checked in the pre-draw listener below,
                // or the "show all" group will disagree with what is actually shown.
                tvMsg.maxLines = 20
                tvMsg.setClickableText(
                    message = message.message,
                    linkColor = ContextCompat.getColor(
                        context,
                        R.color.core_chatroom_message_link_text
                    )
                )
                // Offer "show all" only when the text is cut off by the line limit
                preDrawListener = ViewTreeObserver.OnPreDrawListener {
                    // The listener runs before each draw pass, so this state is checked again
                    // whenever the row redraws, not only once per bind.
                    if (binding.tvMsg.lineCount > 20) {
                        groupShowMore.visibility = View.VISIBLE
                        // A long message turns off selection and focus on the text and shows "show
                        // all"; a short one turns them on and hides the group.
                        tvMsg.isSelected = false
                        tvMsg.isFocusable = false
                        tvMsg.isFocusableInTouchMode = false
                    } else {
                        groupShowMore.visibility = View.GONE
                        tvMsg.isSelected = true
                        tvMsg.isFocusable = true
                        tvMsg.isFocusableInTouchMode = true
                    }
                    // Returning true lets the pending draw go ahead; false would cancel that
                    // frame.
                    true
                }
                // The reference is kept in preDrawListener, and release passes the same reference
                // to removeOnPreDrawListener.
                tvMsg.viewTreeObserver?.addOnPreDrawListener(preDrawListener)
                tvMsg.setLinkClickListener { linkType, linkContent ->
                    clickListener?.onLinkClick(linkType, linkContent, message.message)
                }
                tvShowMore.setOnClickListener {
                    // The full message text is passed, not the part that the 20-line cap shows.
                    clickListener?.onShowMoreText(message.message)
                }
            }
        }

        /**
         * Releases the message view and detaches the pre-draw listener if bind registered one.
         */
        override fun release() {
            binding.run {
                tvMsg.release()
                preDrawListener?.also {
                    tvMsg.viewTreeObserver?.removeOnPreDrawListener(it)
                }
            }
        }
    }

    /**
     * AI reply row with the assistant avatar, the message with web links replaced by a translated
     * label, a loading animation while the reply is incomplete, and an optional satisfaction card.
     */
    private class AIMessageViewHolder(private val binding: ItemAiAssistantPlainTextAiMessageBinding) :
        BaseViewHolder(binding.root) {
        /**
         * Holds the loading drawable that was started, so a later bind or release can stop it even
         * after the holder is recycled.
         */
        private var avd: AnimatedVectorDrawable? = null

        companion object {
            fun from(parent: ViewGroup): AIMessageViewHolder {
                val binding = ItemAiAssistantPlainTextAiMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return AIMessageViewHolder(binding)
            }
        }

        override fun bind(item: AIAssistantMessage, clickListener: ClickListener?) {
            val message = item as AIAssistantMessage.Message
            binding.run {
                val context = root.context
                Glide.with(context).load(CustomThemeHelper.getAssistantLogoUrl()).error(
                    R.drawable.img_assistant_logo
                ).into(imgAvatar)
                // An endTimestamp of 0 counts as unfinished and gives an empty date. For example,
                // 0L yields "" and any other value is formatted.
                tvDate.text = message.endTimestamp.takeIf { it != 0L }?.formatTime() ?: ""
                with(tvMsg) {
                    setClickableText(
                        message = message.message,
                        linkColor = ContextCompat.getColor(
                            context,
                            R.color.core_chatroom_message_link_text
                        ),
                        replaceWebLinkText = LanguageHelper.INSTANCE.getTranslatedText(R.string.instantMessage_clickMeToGo)
                    )
                }
                // With endTimestamp 0, the loading image's drawable is started if it is an
                // AnimatedVectorDrawable. Otherwise, a drawable left running from an earlier bind
                // of this recycled holder is stopped and dropped.
                imgLoading.visibility =
                    if (message.endTimestamp == 0L) {
                        avd = (imgLoading.drawable as? AnimatedVectorDrawable)
                        avd?.start()
                        View.VISIBLE
                    } else {
                        avd?.stop()
                        avd = null
                        View.GONE
                    }

                // The satisfaction group shows only when satisfaction exists and loading is
                // hidden, which means the reply has a non-zero endTimestamp. A null satisfaction
                // always hides the group.
                message.satisfaction?.also { satisfaction ->
                    groupSatisfaction.visibility =
                        if (imgLoading.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                    binding.tvSatisfactionTitle.text = getTranslatedText(
                        satisfaction.showContent
                    )
                    binding.tvSatisfaction.text = getTranslatedText(
                        satisfaction.showText
                    )
                } ?: run {
                    binding.groupSatisfaction.visibility = View.GONE
                }

                tvMsg.setLinkClickListener { linkType, linkContent ->
                    clickListener?.onLinkClick(linkType, linkContent, message.message)
                }
                binding.cardSatisfaction.setOnClickListener {
                    // Satisfaction is read again when the card is tapped, so a message without one
                    // ignores the tap.
                    message.satisfaction?.also {
                        clickListener?.onSatisfactionClick(it)
                    }
                }
            }
        }

        /**
         * Stops any running loading animation before it releases the message view.
         */
        override fun release() {
            avd?.stop()
            avd = null
            binding.tvMsg.release()
        }
    }

    /**
     * Uses the same layout as the AI reply and adds a horizontal list of question cards under the
     * message.
     */
    private class QAMessageViewHolder(private val binding: ItemAiAssistantPlainTextAiMessageBinding) :
        BaseViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): QAMessageViewHolder {
                val binding = ItemAiAssistantPlainTextAiMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return QAMessageViewHolder(binding)
            }
        }

        override fun bind(item: AIAssistantMessage, clickListener: ClickListener?) {
            val message = item as AIAssistantMessage.DefaultQAMessage
            binding.run {
                val context = root.context
                Glide.with(context).load(CustomThemeHelper.getAssistantLogoUrl()).error(
                    R.drawable.img_assistant_logo
                ).into(imgAvatar)
                tvDate.text = message.endTimestamp.takeIf { it != 0L }?.formatTime() ?: ""
                with(tvMsg) {
                    setClickableText(
                        message = message.message,
                        linkColor = ContextCompat.getColor(
                            context,
                            R.color.core_chatroom_message_link_text
                        ),
                        replaceWebLinkText = LanguageHelper.INSTANCE.getTranslatedText(R.string.instantMessage_clickMeToGo)
                    )
                }
                binding.rvQuestions.apply {
                    // Visibility depends on the unfiltered sections, before the login and
                    // empty-list filters further down are applied.
                    visibility = if (message.questions.questionSections.isEmpty()) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    // A recycled RecyclerView keeps its decorations, so spacing is added only when
                    // none is present; otherwise each bind would stack another 10dp gap at each
                    // end.
                    if (itemDecorationCount <= 0) {
                        addItemDecoration(
                            SpacesItemDecoration(
                                direction = SpacesItemDecoration.Direction.HORIZONTAL,
                                start = getDP(10),
                                end = getDP(10),
                            )
                        )
                    }
                    (adapter as? AIAssistantQuestionCardAdapter ?: AIAssistantQuestionCardAdapter().also {
                        this.adapter = it
                    }).apply {
                        setQuestionCards(
                            message.questions.questionSections.filterNot {
                                it.isLogin && !PreferenceHelper.isLogin
                            }.filter {
                                it.questionList.isNotEmpty()
                            }
                        )
                        // The callback is set again on each bind so that taps go to the
                        // clickListener passed to this bind.
                        onQuestionClick = { flag, title, question ->
                            clickListener?.onQuestionClick(flag, title, question)
                        }
                    }
                }
                tvMsg.setLinkClickListener { linkType, linkContent ->
                    clickListener?.onLinkClick(linkType, linkContent, message.message)
                }
            }
        }

        /**
         * This row starts no animation, so only the message view needs releasing.
         */
        override fun release() {
            binding.tvMsg.release()
        }
    }

    /**
     * Placeholder row that shows the assistant avatar and a looping loading animation while the
     * reply is pending.
     */
    private class WaitingViewHolder(
        private val binding: ItemAiAssistantPlainTextWaitingMessageBinding,
    ) : BaseViewHolder(binding.root) {
        private var avd: AnimatedVectorDrawable? = null

        companion object {
            fun from(parent: ViewGroup): WaitingViewHolder =
                WaitingViewHolder(
                    ItemAiAssistantPlainTextWaitingMessageBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false,
                    )
                )
        }

        override fun bind(item: AIAssistantMessage, clickListener: ClickListener?) {
            binding.run {
                Glide.with(root.context).load(CustomThemeHelper.getAssistantLogoUrl()).error(
                    R.drawable.img_assistant_logo
                ).into(imgAvatar)
                // The drawable is read again on every bind and started; release stops it and
                // clears the reference.
                avd = binding.imgLoading.drawable as? AnimatedVectorDrawable
                avd?.start()
            }
        }

        override fun release() {
            avd?.stop()
            avd = null
        }
    }
}
