/*
 * Models chat entries as a sealed hierarchy: date markers, text messages carrying feedback and
 * satisfaction, default messages bundling suggested questions, and a waiting placeholder. Two
 * companion extension functions compare entries. Both return false whenever the two sides are
 * different subtypes.
 */
package dorvovia.app1111.Data

import com.lorderel.newapi.model.AIAssistantEvents
import com.lorderel.newapi.model.AIAssistantQuestions

sealed class AIAssistantMessage(open val id: Int) {
    companion object {
        /**
         * Compares by full data-class equality, so every field must match. For example, two
         * Message values with id 5 that differ only in feedbackState (DEFAULT vs POSITIVE) are
         * unequal here, but compareKey still matches them.
         */
        fun AIAssistantMessage.compareItem(target: AIAssistantMessage): Boolean {
            return when {
                this is Date && target is Date -> {
                    this == target
                }
                this is Message && target is Message -> {
                    this == target
                }
                this is DefaultQAMessage && target is DefaultQAMessage -> {
                    this == target
                }
                else -> false
            }
        }

        /**
         * Matches by id alone and only within the same subtype, so a Date and a Message both with
         * id 3 do not match.
         */
        fun AIAssistantMessage.compareKey(target: AIAssistantMessage): Boolean {
            return when {
                this is Date && target is Date -> {
                    this.id == target.id
                }
                this is Message && target is Message -> {
                    this.id == target.id
                }
                this is DefaultQAMessage && target is DefaultQAMessage -> {
                    this.id == target.id
                }
                else -> false
            }
        }
    }
    data class Date(
        override val id: Int,
        val timestamp: Long
    ): AIAssistantMessage(id)
    data class Message(
        override val id: Int,
        val chatId: String,
        val isMyMessage: Boolean,
        val message: String,
        val beginTimestamp: Long,
        val endTimestamp: Long,
        val feedbackState: FeedbackState = FeedbackState.DEFAULT,
        val satisfaction: AIAssistantEvents.AISatisfaction? = null
    ): AIAssistantMessage(id)
    data class DefaultQAMessage(
        override val id: Int,
        val message: String,
        val beginTimestamp: Long,
        val endTimestamp: Long,
        val questions: AIAssistantQuestions
    ): AIAssistantMessage(id)
    /**
     * WaitingMessage has no branch in either comparison, so it never matches, even against an
     * identical WaitingMessage.
     */
    data class WaitingMessage(
        override val id: Int
    ): AIAssistantMessage(id)
    enum class FeedbackState {
        DEFAULT,
        POSITIVE,
        NEGATIVE
    }
}
