/*
 * Renders an AI assistant chat list, turning each item into one of five row kinds and forwarding
 * user actions to the shared click listener. onCreateViewHolder picks a holder class from the view
 * type, and onBindViewHolder hands the item and clickListener to that holder's bind. The four
 * holders shown here cover a loading row, a user message that can collapse with a "show all"
 * entry, a markdown AI reply with loading, feedback and satisfaction parts, and a markdown reply
 * with question cards. updateJobCardState finds a message by id and asks its on-screen holder to
 * refresh a job card. Each holder's release stops the animations and views that its bind set up.
 */
package dorvovia.app1111.view.NoticeMessage.adapter.aiAssistant

import android.graphics.drawable.AnimatedVectorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel.JobCard
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dorvovia.app1111.Data.AIAssistantMessage
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.markdown.MarkdownView
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.core_lib.widget.model.LinkType
import dorvovia.app1111.databinding.ItemAiAssistantMarkdownAiMessageBinding
import dorvovia.app1111.databinding.ItemAiAssistantMarkdownUserMessageBinding
import dorvovia.app1111.databinding.ItemAiAssistantMarkdownWaitingMessageBinding

/**
 * AI Assistant RecyclerView Adapter Class
 *
 */
class AIAssistantMarkdownMessageAdapter : BaseAIAssistantMessageAdapter() {

    /**
     * View type ints map one to one to holder classes. Any other value throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Both AI view types inflate the same AI message layout, but their holders bind different
        // item subtypes.
        return when (viewType) {
            VIEW_TYPE_DATE -> DateViewHolder.create(parent)
            VIEW_TYPE_WAITING -> WaitingViewHolder.from(parent)
            VIEW_TYPE_USER_MESSAGE -> UserMessageViewHolder.from(parent)
            VIEW_TYPE_AI_MESSAGE -> AIMessageViewHolder.from(parent)
            VIEW_TYPE_QA_MESSAGE -> QAMessageViewHolder.from(parent)
            else -> {
                // A view type with no branch here throws at creation, so each new view type
                // constant needs its own branch.
                throw IllegalArgumentException("Unknown view type: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Each holder casts the item to the subtype it expects, so an item whose class does not
        // match its view type throws in bind.
        val item = getItem(position)
        holder.bind(item, clickListener)
    }

    /**
     * Update the card state with buttons in AI message
     *
     * @param rv recycler view
     * @param messageId message id
     * @param jobId job-id
     */
    fun updateJobCardState(rv: RecyclerView, messageId: Int, jobId: String) {
        // The whole lookup runs in runCatching, so any failure goes to Crashlytics instead of
        // crashing the list.
        runCatching {
            // The first item whose id equals messageId is used; with no match indexOfFirst gives
            // -1, and the method returns without doing anything.
            val position = currentList.indexOfFirst {
                it.id == messageId
            }.takeIf { it >= 0 } ?: return@runCatching
            // findViewHolderForAdapterPosition returns null for a row that is not laid out, and
            // then no branch matches and nothing is updated. Holders of other types are skipped
            // the same way.
            when (val holder = rv.findViewHolderForAdapterPosition(position)) {
                is AIMessageViewHolder -> {
                    holder.updateJobCard(jobId)
                }
                is QAMessageViewHolder -> {
                    holder.updateJobCard(jobId)
                }
            }
        }.onFailure {
            Firebase.crashlytics.recordException(it)
        }
    }

    /**
     * Row that shows only an animated loading icon.
     */
    private class WaitingViewHolder(
        private val binding: ItemAiAssistantMarkdownWaitingMessageBinding,
    ) : BaseViewHolder(binding.root) {

        private var avd: AnimatedVectorDrawable? = null

        override fun bind(item: AIAssistantMessage, clickListener: ClickListener?) {
            // If imgLoading's drawable is not an AnimatedVectorDrawable, the as? cast yields null
            // and no animation runs.
            avd = binding.imgLoading.drawable as? AnimatedVectorDrawable
            avd?.start()
        }

        /**
         * Stops the animation started in bind and drops the reference so that a later bind starts
         * fresh.
         */
        override fun release() {
            avd?.stop()
            avd = null
        }

        companion object {
            fun from(parent: ViewGroup): WaitingViewHolder {
                val binding = ItemAiAssistantMarkdownWaitingMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return WaitingViewHolder(binding)
            }
        }
    }

    /**
     * User message row, with a "show all" entry for long text.
     */
    private class UserMessageViewHolder(
        private val binding: ItemAiAssistantMarkdownUserMessageBinding,
    ) : BaseViewHolder(binding.root) {

        /**
         * The listener is kept in a field so that release can take it off the view tree observer.
         */
        private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

        override fun bind(item: AIAssistantMessage, clickListener: ClickListener?) {
            item as AIAssistantMessage.Message
            val context = binding.root.context

            // Init ui States
            binding.tvShowMore.text = getTranslatedText(R.string.instantMessage_showAll)
            // Reset on every bind because holders are reused and may still carry another message's
            // settings.
            binding.tvMsg.maxLines = 20

            // Set message string
            binding.tvMsg.setClickableText(
                item.message,
                ContextCompat.getColor(context, R.color.core_chatroom_message_link_text)
            )

            // Show the "show all" entry only when the message exceeds 20 lines
            preDrawListener = ViewTreeObserver.OnPreDrawListener {
                // This runs before each draw while the listener is attached. When lineCount is
                // over 20, the "show all" group is shown and the text is made unselected and
                // unfocusable; otherwise the group is hidden and selection and focus are turned
                // back on.
                if (binding.tvMsg.lineCount > 20) {
                    binding.groupShowMore.visibility = View.VISIBLE
                    binding.tvMsg.isSelected = false
                    binding.tvMsg.isFocusable = false
                    binding.tvMsg.isFocusableInTouchMode = false
                } else {
                    binding.groupShowMore.visibility = View.GONE
                    binding.tvMsg.isSelected = true
                    binding.tvMsg.isFocusable = true
                    binding.tvMsg.isFocusableInTouchMode = true
                }
                // Returning true lets the pending draw go ahead.
                true
            }
            binding.tvMsg.viewTreeObserver?.addOnPreDrawListener(preDrawListener)

            // Link taps pass the full message text along with the link type and string.
            binding.tvMsg.setLinkClickListener { linkType, linkStr ->
                clickListener?.onLinkClick(linkType, linkStr, item.message)
            }

            binding.tvShowMore.setOnClickListener {
                clickListener?.onShowMoreText(item.message)
            }
            // The "show all" text and the area behind it both open the full message.
            binding.viewShowMore.setOnClickListener {
                clickListener?.onShowMoreText(item.message)
            }
        }

        /**
         * Clears the text view's own state, then detaches the pre-draw listener if bind added one.
         */
        override fun release() {
            binding.tvMsg.release()
            preDrawListener?.also {
                binding.tvMsg.viewTreeObserver?.removeOnPreDrawListener(it)
            }
        }

        companion object {
            fun from(parent: ViewGroup): UserMessageViewHolder {
                val binding = ItemAiAssistantMarkdownUserMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return UserMessageViewHolder(binding)
            }
        }
    }

    /**
     * AI reply row, drawn as markdown, with a loading icon, feedback thumbs and an optional
     * satisfaction card.
     */
    private class AIMessageViewHolder(
        private val binding: ItemAiAssistantMarkdownAiMessageBinding
    ) : BaseViewHolder(binding.root) {

        private var avd: AnimatedVectorDrawable? = null

        override fun bind(item: AIAssistantMessage, clickListener: ClickListener?) {
            item as AIAssistantMessage.Message
            val context = binding.root.context

            // Set Message string
            binding.tvMsg.setMarkdownText(
                item.message,
                ContextCompat.getColor(context, R.color.core_chatroom_message_link_text),
                LanguageHelper.INSTANCE.getTranslatedText(R.string.instantMessage_clickMeToGo)
            )

            // An endTimestamp of 0 is treated as an unfinished reply. The loading icon is then
            // shown and animated, and the feedback controls below are hidden.
            val isWaiting = item.endTimestamp == 0L
            binding.imgLoading.isVisible = if (isWaiting) {
                avd = binding.imgLoading.drawable as? AnimatedVectorDrawable
                avd?.start()
                true
            } else {
                // Stops any animation left over from an earlier bind of this reused holder.
                avd?.stop()
                avd = null
                false
            }

            // With a blank chatId, every feedback control is hidden, whatever feedbackState holds.
            if (item.chatId.isBlank()) {
                binding.dividerSatisfaction.isVisible = false
                binding.tvFeedback.isVisible = false
                binding.imgPositive.isVisible = false
                binding.imgNegative.isVisible = false
            } else {
                // DEFAULT shows both tinted outline thumbs with a question prompt. POSITIVE or
                // NEGATIVE shows only the chosen untinted thumb with a thank-you text. Example: a
                // finished reply in POSITIVE shows the divider, the text and the positive icon,
                // while the negative icon is hidden and its image cleared.
                when (item.feedbackState) {
                    AIAssistantMessage.FeedbackState.DEFAULT -> {
                        binding.tvFeedback.text = getTranslatedText(R.string.instantMessage_isRespondHelpful)
                        binding.imgPositive.setColorFilter(
                            ContextCompat.getColor(context, R.color.core_chatroom_message_feedback_default_icon)
                        )
                        binding.imgNegative.setColorFilter(
                            ContextCompat.getColor(context, R.color.core_chatroom_message_feedback_default_icon)
                        )
                        binding.imgPositive.setImageResource(R.drawable.vector_default_feedback_positive)
                        binding.imgNegative.setImageResource(R.drawable.vector_default_feedback_negative)
                        binding.dividerSatisfaction.isVisible = !isWaiting
                        binding.tvFeedback.isVisible = !isWaiting
                        binding.imgPositive.isVisible = !isWaiting
                        binding.imgNegative.isVisible = !isWaiting
                    }
                    AIAssistantMessage.FeedbackState.POSITIVE -> {
                        binding.tvFeedback.text = getTranslatedText(R.string.instantMessage_thankYouForRespond)
                        binding.imgPositive.clearColorFilter()
                        binding.imgNegative.clearColorFilter()
                        binding.imgPositive.setImageResource(R.drawable.vector_feedback_positive)
                        binding.imgNegative.setImageDrawable(null)
                        binding.dividerSatisfaction.isVisible = !isWaiting
                        binding.tvFeedback.isVisible = !isWaiting
                        binding.imgPositive.isVisible = !isWaiting
                        binding.imgNegative.isVisible = false
                    }
                    AIAssistantMessage.FeedbackState.NEGATIVE -> {
                        binding.tvFeedback.text = getTranslatedText(R.string.instantMessage_thankYouForRespond)
                        binding.imgPositive.clearColorFilter()
                        binding.imgNegative.clearColorFilter()
                        binding.imgPositive.setImageDrawable(null)
                        binding.imgNegative.setImageResource(R.drawable.vector_feedback_negative)
                        binding.dividerSatisfaction.isVisible = !isWaiting
                        binding.tvFeedback.isVisible = !isWaiting
                        binding.imgPositive.isVisible = false
                        binding.imgNegative.isVisible = !isWaiting
                    }
                }
            }

            // Set Satisfaction
            item.satisfaction?.let {
                // This reads the loading icon's visibility set above, so the satisfaction group
                // stays hidden while the reply is unfinished; moving this block above that step
                // would break this.
                binding.groupSatisfaction.isVisible = !binding.imgLoading.isVisible
                binding.tvSatisfactionTitle.text = getTranslatedText(it.showContent)
                binding.tvSatisfaction.text = getTranslatedText(it.showText)
            } ?: run {
                binding.groupSatisfaction.isVisible = false
            }

            // Set click listeners
            binding.tvMsg.setClickListener(object : MarkdownView.ClickListener {
                override fun onJobCardApplicationBox(jobCard: JobCard) {
                    clickListener?.onJobCardApplicationBox(item.id, jobCard)
                }

                override fun onJobCardApplyJob(jobCard: JobCard) {
                    clickListener?.onJobCardApplyJob(jobCard)
                }

                override fun onJobCardClick(jobCard: JobCard) {
                    clickListener?.onJobCardClick(jobCard, item.message)
                }

                override fun onLinkClick(linkType: LinkType, linkStr: String) {
                    clickListener?.onLinkClick(linkType, linkStr, item.message)
                }
            })
            binding.imgPositive.setOnClickListener {
                // The item is captured at bind time, so once a feedback state has been chosen,
                // taps on the thumbs do nothing until the row is bound again with DEFAULT.
                if (item.feedbackState != AIAssistantMessage.FeedbackState.DEFAULT) {
                    return@setOnClickListener
                }
                clickListener?.onFeedbackClick(
                    item.chatId,
                    AIAssistantMessage.FeedbackState.POSITIVE,
                    item.message
                )
            }
            binding.imgNegative.setOnClickListener {
                if (item.feedbackState != AIAssistantMessage.FeedbackState.DEFAULT) {
                    return@setOnClickListener
                }
                clickListener?.onFeedbackClick(
                    item.chatId,
                    AIAssistantMessage.FeedbackState.NEGATIVE,
                    item.message
                )
            }
            // A card tap forwards only when the item has satisfaction data.
            binding.cardSatisfaction.setOnClickListener {
                item.satisfaction?.let {
                    clickListener?.onSatisfactionClick(it)
                }
            }
        }

        /**
         * Stops the loading animation and clears the markdown view that bind filled.
         */
        override fun release() {
            avd?.stop()
            avd = null
            binding.tvMsg.release()
        }

        /**
         * Update the card state with buttons in AI message
         *
         * @param jobId job-id
         */
        fun updateJobCard(jobId: String) {
            // Passes the job id to the markdown view, which redraws that card's state.
            binding.tvMsg.updateJobCardState(jobId)
        }

        companion object {
            fun from(parent: ViewGroup): AIMessageViewHolder {
                val binding = ItemAiAssistantMarkdownAiMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return AIMessageViewHolder(binding)
            }
        }
    }

    /**
     * Reply row with question cards; it reuses the AI message layout but binds DefaultQAMessage
     * items.
     */
    private class QAMessageViewHolder(
        private val binding: ItemAiAssistantMarkdownAiMessageBinding
    ) : BaseViewHolder(binding.root) {

        override fun bind(item: AIAssistantMessage, clickListener: ClickListener?) {
            item as AIAssistantMessage.DefaultQAMessage
            val context = binding.root.context

            // Set message string
            binding.tvMsg.setMarkdownText(
                item.message,
                ContextCompat.getColor(context, R.color.core_chatroom_message_link_text),
                LanguageHelper.INSTANCE.getTranslatedText(R.string.instantMessage_clickMeToGo)
            )

            // Hide the question cards directly when it is empty
            binding.rvQuestions.isVisible = item.questions.questionSections.isNotEmpty()

            // Add spaceItemDecoration when it not yet add.
            if (binding.rvQuestions.itemDecorationCount <= 0) {
                // Reused holders would otherwise stack a decoration on every bind, so one 20dp
                // horizontal spacing is added only when the list has none yet.
                binding.rvQuestions.addItemDecoration(
                    SpacesItemDecoration(
                        SpacesItemDecoration.Direction.HORIZONTAL,
                        20.getDP(),
                        0,
                    )
                )
            }

            // Set questions cards to RecyclerView
            val questionCards = item.questions.questionSections.filter {
                // Sections that need login are dropped for logged-out users, and sections with no
                // questions are dropped as well. Example: with three sections, one flagged isLogin
                // while logged out and one with an empty questionList, only the third is shown.
                if (it.isLogin && !PreferenceHelper.isLogin()) {
                    return@filter false
                }
                return@filter it.questionList.isNotEmpty()
            }
            // An existing question card adapter is reused, and one is created and attached only on
            // the first bind.
            val adapter = binding.rvQuestions.adapter as? AIAssistantQuestionCardAdapter
                ?: AIAssistantQuestionCardAdapter().also {
                    binding.rvQuestions.adapter = it
                }
            adapter.setQuestionCards(questionCards)
            // The callback is reassigned on every bind so that it uses the listener passed to the
            // current bind.
            adapter.onQuestionClick = { isLogin, title, question ->
                clickListener?.onQuestionClick(isLogin, title, question)
            }

            // Set click listeners
            binding.tvMsg.setClickListener(object : MarkdownView.ClickListener {
                override fun onJobCardApplicationBox(jobCard: JobCard) {
                    clickListener?.onJobCardApplicationBox(item.id, jobCard)
                }

                override fun onJobCardApplyJob(jobCard: JobCard) {
                    clickListener?.onJobCardApplyJob(jobCard)
                }

                override fun onJobCardClick(jobCard: JobCard) {
                    clickListener?.onJobCardClick(jobCard, item.message)
                }

                override fun onLinkClick(linkType: LinkType, linkStr: String) {
                    clickListener?.onLinkClick(linkType, linkStr, item.message)
                }
            })
        }

        /**
         * Only the markdown view needs clearing here, because this holder starts no animation.
         */
        override fun release() {
            binding.tvMsg.release()
        }

        /**
         * Update the card state with buttons in AI message
         *
         * @param jobId job-id
         */
        fun updateJobCard(jobId: String) {
            // Same delegation as the AI reply row, which lets updateJobCardState treat both
            // holders alike.
            binding.tvMsg.updateJobCardState(jobId)
        }

        companion object {
            /**
             * Inflates the shared AI message layout without attaching it, leaving the RecyclerView
             * to add the row.
             */
            fun from(parent: ViewGroup): QAMessageViewHolder {
                val binding = ItemAiAssistantMarkdownAiMessageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return QAMessageViewHolder(binding)
            }
        }
    }
}
