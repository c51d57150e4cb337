/*
 * Base ListAdapter for the AI assistant chat list. It maps each AIAssistantMessage subtype to a
 * view type and diffs list updates through AIAssistantMessage's compareKey and compareItem. It
 * also holds a shared holder base with date, time and translation helpers. It defines neither
 * onCreateViewHolder nor onBindViewHolder, so subclasses must supply them. Each holder gets a
 * ClickListener in bind and has release called when it is recycled.
 */
package dorvovia.app1111.view.NoticeMessage.adapter.aiAssistant

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.newapi.model.AIAssistantEvents
import com.lorderel.newapi.model.AIAssistantQuestions
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel

import dorvovia.app1111.Data.AIAssistantMessage
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.widget.model.LinkType

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

abstract class BaseAIAssistantMessageAdapter :
    ListAdapter<AIAssistantMessage, BaseAIAssistantMessageAdapter.BaseViewHolder>(diffCallback) {

    /**
     * Every concrete holder must implement bind and release; release runs from onViewRecycled
     * below.
     */
    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(item: AIAssistantMessage, clickListener: ClickListener?)

        abstract fun release()

        // Dates in the current year are shown without the year
        protected fun formatDate(timestamp: Long): String {
            // Only month and day are reset, so the cutoff is the first day of this year at the
            // current clock time. At 15:00, a timestamp from 09:00 on that first day is older than
            // the cutoff and gets the full yyyy/MM/dd form.
            val calendar = Calendar.getInstance().apply {
                set(Calendar.MONTH, Calendar.JANUARY)
                set(Calendar.DATE, 1)
            }

            // takeIf keeps the short pattern for any timestamp at or after the cutoff, including
            // future ones; older ones fall back to the pattern with the year.
            val shortenDate = SimpleDateFormat(
                "MM/dd",
                Locale.getDefault()
            ).takeIf { timestamp >= calendar.timeInMillis }
                ?: SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())

            return shortenDate.format(Date(timestamp))
        }

        protected fun Long.formatTime(): String {
            // Uses a 24-hour clock; a new formatter is built on each call.
            return SimpleDateFormat("HH:mm", Locale.getDefault()).format(
                Date(this)
            )
        }

        protected fun getTranslatedText(@StringRes strId: Int): String {
            return LanguageHelper.INSTANCE.getTranslatedText(strId)
        }

        protected fun getTranslatedText(strId: String?): String {
            // A null id skips the lookup and returns an empty string.
            return strId?.let {
                LanguageHelper.INSTANCE.getTranslatedTextByStrId(it)
            }.orEmpty()
        }
    }

    protected class DateViewHolder(private val rootLayout: FrameLayout) : BaseViewHolder(rootLayout) {

        override fun bind(item: AIAssistantMessage, clickListener: ClickListener?) {
            // Throws ClassCastException if any other subtype reaches this holder, so it must only
            // be created for VIEW_TYPE_DATE items.
            item as AIAssistantMessage.Date

            (rootLayout.getChildAt(0) as TextView).text = formatDate(item.timestamp)
        }

        /**
         * Holds nothing that needs releasing on recycle.
         */
        override fun release() {}

        companion object {
            fun create(parent: ViewGroup): DateViewHolder {
                val context = parent.context
                val textView = TextView(context).apply {
                    // The label wraps its text and is centered inside a full-width FrameLayout, so
                    // the date pill sits in the middle of the row.
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                    background =
                        ContextCompat.getDrawable(context, R.drawable.bg_chatroom_system_message)
                    setPadding(getDP(16), getDP(4), getDP(16), getDP(4))
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    setTextColor(ContextCompat.getColor(context, R.color.only_white))
                    textSize = 10f
                }
                val layout = FrameLayout(context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    addView(textView)
                }

                return DateViewHolder(layout)
            }
        }
    }

    interface ClickListener {
        fun onFeedbackClick(
            chatId: String,
            state: AIAssistantMessage.FeedbackState,
            fullText: String
        )

        fun onJobCardApplyJob(jobCard: AIAssistantReceiveMessageModel.JobCard)

        fun onJobCardApplicationBox(msgId: Int, jobCard: AIAssistantReceiveMessageModel.JobCard)

        fun onJobCardClick(jobCard: AIAssistantReceiveMessageModel.JobCard, fullText: String)

        fun onLinkClick(type: LinkType, link: String, fullText: String)

        fun onShowMoreText(message: String)

        fun onQuestionClick(needLogin: Boolean, title: String, question: AIAssistantQuestions.QuestionList)

        fun onSatisfactionClick(satisfaction: AIAssistantEvents.AISatisfaction)
    }

    companion object {
        /**
         * Values returned by getItemViewType; each must stay distinct for the holders to be told
         * apart.
         */
        const val VIEW_TYPE_DATE = 0
        const val VIEW_TYPE_WAITING = 1
        const val VIEW_TYPE_USER_MESSAGE = 2
        const val VIEW_TYPE_AI_MESSAGE = 3
        const val VIEW_TYPE_QA_MESSAGE = 4

        const val MAX_TEXT_LINE = 20

        /**
         * Identity comes from compareKey and redraw decisions from compareItem. Both are called
         * inside the AIAssistantMessage companion's scope, which is where they are resolved.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<AIAssistantMessage>() {
            override fun areItemsTheSame(
                oldItem: AIAssistantMessage,
                newItem: AIAssistantMessage
            ): Boolean {
                return with(AIAssistantMessage) { oldItem.compareKey(newItem) }
            }

            override fun areContentsTheSame(
                oldItem: AIAssistantMessage,
                newItem: AIAssistantMessage
            ): Boolean {
                return with(AIAssistantMessage) { oldItem.compareItem(newItem) }
            }
        }
    }

    var clickListener: ClickListener? = null

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so a new AIAssistantMessage subtype will not compile until it is
        // given a view type here.
        return when (val item = getItem(position)) {
            is AIAssistantMessage.Date -> VIEW_TYPE_DATE
            is AIAssistantMessage.WaitingMessage -> VIEW_TYPE_WAITING
            is AIAssistantMessage.Message -> {
                // A Message shows on the user's side or the assistant's depending on isMyMessage.
                if (item.isMyMessage) VIEW_TYPE_USER_MESSAGE else VIEW_TYPE_AI_MESSAGE
            }
            is AIAssistantMessage.DefaultQAMessage -> VIEW_TYPE_QA_MESSAGE
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Called after the framework's own handling, so each holder frees what it holds as it goes
        // back to the pool.
        holder.release()
    }
}
