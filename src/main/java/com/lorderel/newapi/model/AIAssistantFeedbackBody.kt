/*
 * Carries a chat id together with its feedback string as a request body.
 */
package com.lorderel.newapi.model

data class AIAssistantFeedbackBody(
    val chatId: String,
    val feedback: String
)
