/*
 * Defines the contract for each assistant WebSocket version. Callers assign the nullable callbacks
 * to receive events and parsed messages, and they drive the socket through the methods.
 */
package com.lorderel.newapi.core.aiAssistant

import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantSendMessageModel

import okhttp3.Response

interface AIAssistantWebSocketRepo {
    var onConnected: (() -> Unit)?
    var onClosing: ((Int, String) -> Unit)?
    var onClosed: ((Int, String) -> Unit)?
    var onFailure: ((Throwable, Response?) -> Unit)?
    var onMessage: ((AIAssistantReceiveMessageModel) -> Unit)?
    var onReconnecting: (() -> Unit)?

    fun setLogEventRecord(iLogEventRecord: ILogEventRecord)
    fun setMessageEvent(iMessageEvent: IMessageEvent)
    fun connect()
    fun sendMessage(message: AIAssistantSendMessageModel)
    /**
     * The code defaults to 1000, the WebSocket normal-closure status, and the reason may be null.
     */
    fun close(code: Int = 1000, reason: String? = null)
    fun checkIsConnected():Boolean
}
