package com.lorderel.newapi.core.aiAssistant

import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantSendMessageModel

/**
 * Message events of the assistant's WebSocket: a message sent, a finished reply, a failure.
 */
interface IMessageEvent {
    fun onMessageSendEvent(message: AIAssistantSendMessageModel)
    fun onMessageReceiveEvent(message: AIAssistantReceiveMessageModel)
    fun onMessageFailedEvent(throwable: Throwable)
}
