/*
 * Drives the shared AIAssistantDataHolder through one exchange: the member's question, a waiting
 * row, then streamed assistant parts under one id. JUnit makes a new test object for each test, so
 * the holder's record is cleared before each one.
 */
package dorvovia.app1111.holder

import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import dorvovia.app1111.Data.AIAssistantMessage
import dorvovia.app1111.Data.ImListData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AIAssistantDataHolderTest {

    private val holder = AIAssistantDataHolder.INSTANCE.apply { clearMessagesRecord() }

    /** A question waits for the reply, whose streamed parts build one message, read once finished. */
    @Test
    fun streamedReplyReplacesTheWaitingRowAndCountsAsUnreadWhenFinished() {
        holder.addMyNewMessage("Any jobs nearby?")
        holder.addWaitingMessage()
        assertTrue(holder.messageList.value.last() is AIAssistantMessage.WaitingMessage)

        // Parts with endTimestamp 0 are unfinished: each replaces the text of message "c1" instead
        // of adding a row, and nothing is counted unread yet.
        holder.addAssistantNewMessage(AIAssistantReceiveMessageModel("c1", "Here", beginTimestamp = 1L, endTimestamp = 0L))
        holder.addAssistantNewMessage(AIAssistantReceiveMessageModel("c1", "Here are 3 jobs", beginTimestamp = 1L, endTimestamp = 0L))
        assertTrue(holder.unreadMessage.value.isEmpty())

        // A non-zero endTimestamp finishes the message: the waiting row goes, the message counts
        // once as unread, and its end time 2 becomes the last item's date.
        holder.addAssistantNewMessage(AIAssistantReceiveMessageModel("c1", "Here are 3 jobs.", beginTimestamp = 1L, endTimestamp = 2L))

        val messages = holder.messageList.value.filterIsInstance<AIAssistantMessage.Message>()
        assertEquals(listOf(true, false), messages.map { it.isMyMessage })
        assertEquals("Here are 3 jobs.", messages.last().message)
        assertTrue(holder.messageList.value.none { it is AIAssistantMessage.WaitingMessage })
        assertEquals(1, holder.unreadMessage.value.size)
        assertEquals(ImListData.AssistantMessage(message = "Here are 3 jobs.", date = 2L, unreadCount = 1), holder.lastMessageItem)
    }
}
