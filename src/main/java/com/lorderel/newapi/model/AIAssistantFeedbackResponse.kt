/*
 * Holds a reply message, plus a chat id and feedback that may both be null.
 */
package com.lorderel.newapi.model

data class AIAssistantFeedbackResponse(
        val message: String,
        val chatId: String?,
        val feedback: String?
)
