package dorvovia.app1111.holder

import android.content.Context
import android.location.Geocoder
import com.google.gson.Gson
import com.lorderel.newapi.core.LocationCache
import com.lorderel.newapi.model.AIAssistantQuestions
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import dorvovia.app1111.Data.AIAssistantMessage
import dorvovia.app1111.Data.ImListData
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The AI assistant's conversation for the app's lifetime: the messages in order (a date line
 * before each new day, the member's messages, the assistant's replies as they stream in, the
 * suggested questions, and a waiting row while a reply is pending), the replies not read yet,
 * and the system events already told to the assistant.
 */
class AIAssistantDataHolder private constructor() : KoinComponent {

    companion object {
        @JvmStatic
        val INSTANCE: AIAssistantDataHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AIAssistantDataHolder() }
    }

    /**
     * The system messages the app sends the assistant when the member does something it can help
     * with; {KEY} stands for the resume concerned.
     */
    enum class TriggerEvent(val message: String) {
        USER_RESUME_UPDATED_GUIDE_IMMEDIATE_MATCH("[EVENT] USER_RESUME_UPDATED_GUIDE_IMMEDIATE_MATCH resume={KEY}"),
        MATCHING_CONDITION_USER_CHANGED_CRITERIA("[EVENT] MATCHING_CONDITION_USER_CHANGED_CRITERIA resume={KEY}")
    }

    private val nextId = AtomicInteger(1)

    private val _messageList = MutableStateFlow<List<AIAssistantMessage>>(emptyList())
    val messageList: StateFlow<List<AIAssistantMessage>> = _messageList.asStateFlow()

    private val _unreadMessage = MutableStateFlow<List<AIAssistantMessage.Message>>(emptyList())
    val unreadMessage: StateFlow<List<AIAssistantMessage.Message>> = _unreadMessage.asStateFlow()

    private val sentEvents = mutableSetOf<String>()

    /** The assistant's row in the message centre's list: the latest message of either side and the unread count. */
    val lastMessageItem: ImListData.AssistantMessage
        get() {
            val last = _messageList.value.lastOrNull { it is AIAssistantMessage.Message } as? AIAssistantMessage.Message
            return ImListData.AssistantMessage(message = last?.message?.trim().orEmpty(), date = last?.endTimestamp ?: 0L, unreadCount = _unreadMessage.value.size)
        }

    fun isSendEvent(message: String): Boolean = synchronized(sentEvents) { message in sentEvents }

    fun addSendEvent(message: String) {
        synchronized(sentEvents) { sentEvents.add(message) }
    }

    fun addMyNewMessage(message: String) {
        val now = System.currentTimeMillis()
        append(AIAssistantMessage.Message(nextId.getAndIncrement(), "", true, message, now, now))
    }

    /** A waiting row at the end, until the reply begins to arrive. */
    fun addWaitingMessage() {
        _messageList.update { list ->
            if (list.lastOrNull() is AIAssistantMessage.WaitingMessage) list
            else list + AIAssistantMessage.WaitingMessage(nextId.getAndIncrement())
        }
    }

    fun removeWaitingMessage() {
        _messageList.update { list -> list.filterNot { it is AIAssistantMessage.WaitingMessage } }
    }

    /**
     * Adds a streamed reply: the parts of one reply share its chat id and replace its text as
     * they come; the reply is finished, and counted unread, once it has an end time. Its job cards
     * go where its text has the `<job_list>` marker, as the (job_list) block MarkdownView draws.
     */
    fun addAssistantNewMessage(event: AIAssistantReceiveMessageModel) {
        removeWaitingMessage()
        var finished: AIAssistantMessage.Message? = null
        _messageList.update { list ->
            val index = list.indexOfLast {
                it is AIAssistantMessage.Message && !it.isMyMessage && it.chatId == event.chatId && it.endTimestamp == 0L
            }
            if (index >= 0 && event.chatId.isNotEmpty()) {
                val updated = (list[index] as AIAssistantMessage.Message).copy(
                    message = textOf(event),
                    endTimestamp = event.endTimestamp
                )
                if (updated.endTimestamp != 0L) finished = updated
                list.toMutableList().apply { set(index, updated) }
            } else {
                val message = AIAssistantMessage.Message(
                    nextId.getAndIncrement(), event.chatId, false, textOf(event),
                    event.beginTimestamp, event.endTimestamp
                )
                if (message.endTimestamp != 0L) finished = message
                withDate(list, message.beginTimestamp) + message
            }
        }
        finished?.let { message -> _unreadMessage.update { it + message } }
    }

    private fun textOf(event: AIAssistantReceiveMessageModel): String = event.jobCards?.let {
        event.content.replace("<job_list>", "(job_list)\n${Gson().toJson(it)}\n(/job_list)")
    } ?: event.content

    /** A reply still marked as streaming when the connection came back is taken as finished. */
    fun removeAssistantMessageWaitingState() {
        val now = System.currentTimeMillis()
        _messageList.update { list ->
            list.map {
                if (it is AIAssistantMessage.Message && !it.isMyMessage && it.endTimestamp == 0L) it.copy(endTimestamp = now) else it
            }
        }
    }

    /** The member's vote on an answer, which the answer then shows (a thank-you, the chosen thumb alone). */
    fun setFeedbackState(chatId: String, state: AIAssistantMessage.FeedbackState) {
        _messageList.update { list ->
            list.map { if (it is AIAssistantMessage.Message && !it.isMyMessage && it.chatId == chatId) it.copy(feedbackState = state) else it }
        }
    }

    /** The suggested questions the assistant greets with. */
    fun addDefaultQAMessage(questions: AIAssistantQuestions?) {
        questions ?: return
        val now = System.currentTimeMillis()
        _messageList.update { list ->
            withDate(list.filterNot { it is AIAssistantMessage.DefaultQAMessage }, now) +
                    AIAssistantMessage.DefaultQAMessage(nextId.getAndIncrement(), questions.defaultTipText, now, now, questions)
        }
    }

    /** The replies are read, as the chat shows them. */
    fun readMessages() {
        _unreadMessage.value = emptyList()
    }

    fun clearMessagesRecord() {
        _messageList.value = emptyList()
        _unreadMessage.value = emptyList()
        synchronized(sentEvents) { sentEvents.clear() }
    }

    /** The city the device is in, from its last known location, for the assistant's answers. */
    fun getCurrentLocationCity(): String? {
        val location = runCatching { get<LocationCache>().get() }.getOrNull() ?: return null
        return runCatching {
            Geocoder(get<Context>(), Locale.TRADITIONAL_CHINESE)
                .getFromLocation(location.latitude, location.longitude, 1)
                ?.firstOrNull()?.adminArea
        }.getOrNull()
    }

    private fun append(message: AIAssistantMessage.Message) {
        _messageList.update { list -> withDate(list, message.beginTimestamp) + message }
    }

    /** The list with a date line added when the message starts a new day. */
    private fun withDate(list: List<AIAssistantMessage>, timestamp: Long): List<AIAssistantMessage> {
        val lastTime = list.lastOrNull { it is AIAssistantMessage.Message || it is AIAssistantMessage.DefaultQAMessage }?.let {
            when (it) {
                is AIAssistantMessage.Message -> it.beginTimestamp
                is AIAssistantMessage.DefaultQAMessage -> it.beginTimestamp
                else -> 0L
            }
        }
        return if (lastTime == null || !sameDay(lastTime, timestamp)) {
            list + AIAssistantMessage.Date(nextId.getAndIncrement(), timestamp)
        } else list
    }

    private fun sameDay(a: Long, b: Long): Boolean {
        val ca = Calendar.getInstance().apply { timeInMillis = a }
        val cb = Calendar.getInstance().apply { timeInMillis = b }
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR)
    }
}
