/*
 * Runs a WebSocket client for an AI assistant that counts as connected only after the server
 * answers the initial connection-ID request with a ConnectionInfo frame, not when the socket
 * opens. Incoming text and binary frames are routed by their JSON "type" field. Streamed reply
 * chunks are built into one message under the shared lock; the growing text goes to onMessage on
 * each chunk, and the finished message also goes to iMessageEvent on end or error. sendMessage
 * wraps user input with the connection ID, session ID and a UTC timestamp. While disconnected, it
 * queues the call for executePendingTasks and triggers reconnect. Close and failure paths clear
 * connection state and any partial message, and failure also reconnects.
 */
package com.lorderel.newapi.core.aiAssistant

import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantSendMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantV2Model
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject

/**
 * AI_Assistant_WebSocket(迭代)
 */
class AIAssistantWebSocketV2Impl(socketUrl: String, private val sessionId: String) :
    BaseAIAssistantWebSocket(TAG) {

    companion object {
        /**
         * Passed to the base class constructor as its tag.
         */
        private val TAG = AIAssistantWebSocketV2Impl::class.java.simpleName
    }

    private val gson by lazy { Gson() }

    /**
     * Empty until a ConnectionInfo frame arrives, cleared again by releaseData, and placed in
     * every outgoing send request.
     */
    private var connectionId: String = ""

    /**
     * Built once, on first use, from the constructor's socketUrl.
     */
    override val webSocketRequest: Request by lazy {
        Request.Builder()
            .url(socketUrl)
            .build()
    }

    override val webSocketListener: WebSocketListener = object : WebSocketListener() {
        // Opening the socket does not set isConnected; that waits for the ConnectionInfo reply to
        // the request sent here.
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // Send query to get connection ID
            reconnectJob = null
            iLogEventRecord?.onConnected()
            webSocket.send(gson.toJson(AIAssistantV2Model.GetConnectionIdReq()))
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            handleMessageType(text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            // Binary frames are decoded as UTF-8 and take the same path as text frames.
            handleMessageType(bytes.utf8())
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            // State is cleared first, then the close is answered with the same code and reason
            // before the caller's callback runs.
            releaseData()
            webSocket.close(code, reason)
            onClosing?.invoke(code, reason)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            releaseData()
            onClosed?.invoke(code, reason)
            iLogEventRecord?.onConnectClosed()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            // Clearing state before reconnect leaves isConnecting false when the reconnect starts.
            releaseData()
            onFailure?.invoke(t, response)
            iLogEventRecord?.onConnectFailed(t.message ?: "未知錯誤")
            iMessageEvent?.onMessageFailedEvent(t)
            reconnect()
        }
    }

    /**
     * Gives the current instant as UTC wall-clock time to millisecond precision, with no zone
     * suffix. A new formatter is built on each call, so no SimpleDateFormat instance is shared.
     */
    private fun getIsoTime(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        return sdf.format(Date())
    }

    /**
     * The reply being built from stream frames; null between streams, and reset to null after an
     * end or error frame.
     */
    private var tempMessage: AIAssistantReceiveMessageModel? = null

    /**
     * 處理AI回應訊息
     */
    private fun handleMessage(messageResp: AIAssistantV2Model.SendMessageResp) {
        synchronized(lock) {
            when (messageResp.type) {
                AIAssistantV2Model.RespType.AiStreamStart.value -> {
                    // A start frame seeds the message with its content and an endTimestamp of 0,
                    // meaning still streaming; nothing is emitted yet.
                    tempMessage = AIAssistantReceiveMessageModel(
                        chatId = "",
                        content = messageResp.content.orEmpty(),
                        beginTimestamp = System.currentTimeMillis(),
                        endTimestamp = 0L
                    )
                    timeCounter.resetCounting()
                    timeCounter.startCounting()
                }

                AIAssistantV2Model.RespType.AiStreamMessage.value -> {
                    // A chunk with no open message starts one. For example, chunks "Hel" then "lo"
                    // give "Hel" and then "Hello". A beginTimestamp of 0 is replaced with the
                    // current time.
                    tempMessage = if (tempMessage == null) {
                        AIAssistantReceiveMessageModel(
                            chatId = "",
                            content = messageResp.content.orEmpty(),
                            beginTimestamp = System.currentTimeMillis(),
                            endTimestamp = 0L
                        )
                    } else {
                        tempMessage?.copy(
                            content = tempMessage?.content.orEmpty() + messageResp.content.orEmpty(),
                            beginTimestamp = tempMessage?.beginTimestamp.takeIf { it != 0L } ?: System.currentTimeMillis(),
                            endTimestamp = 0L
                        )
                    }
                    timeCounter.resetCounting()
                    // The callback receives the whole text built so far, not only the latest
                    // chunk.
                    onMessage?.invoke(tempMessage!!)
                    timeCounter.startCounting()
                }

                AIAssistantV2Model.RespType.AiStreamError.value,
                AIAssistantV2Model.RespType.AiStreamEnd.value -> {
                    tempMessage = if (tempMessage == null) {
                        AIAssistantReceiveMessageModel(
                            chatId = "",
                            content = if (messageResp.type == AIAssistantV2Model.RespType.AiStreamError.value) {
                                messageResp.error.orEmpty()
                            } else {
                                messageResp.content.orEmpty()
                            },
                            beginTimestamp = System.currentTimeMillis(),
                            endTimestamp = System.currentTimeMillis()
                        )
                    } else {
                        // On error or end, the frame's error text is appended, not its content. If
                        // no stream was open, an end frame's content or an error frame's error text
                        // is used instead, with begin and end set to now.
                        tempMessage?.copy(
                            content = tempMessage?.content.orEmpty() + messageResp.error.orEmpty(),
                            beginTimestamp = tempMessage?.beginTimestamp.takeIf { it != 0L } ?: System.currentTimeMillis(),
                            endTimestamp = System.currentTimeMillis()
                        )
                    }

                    // Both callbacks receive the same final message, which has a nonzero
                    // endTimestamp. The message is then dropped so the next stream starts empty.
                    timeCounter.resetCounting()
                    onMessage?.invoke(tempMessage!!)
                    iMessageEvent?.onMessageReceiveEvent(tempMessage!!)

                    tempMessage = null
                }
            }
        }
    }

    private fun handleMessageType(jsonMessage: String) {
        runCatching {
            val json = JSONObject(jsonMessage)
            // A frame without "type" is treated as an error frame. Frames with any other unlisted
            // type are ignored.
            when (json.optString("type", AIAssistantV2Model.RespType.AiStreamError.value)) {
                AIAssistantV2Model.RespType.ConnectionInfo.value -> {
                    // 設置連接 ID 獲取連接狀態，使用 ID 完成發送訊息
                    connectionId =
                        gson.fromJson(jsonMessage, AIAssistantV2Model.GetConnectionIdResp::class.java).connectionId
                    // 連接狀態
                    mReconnectTimes = 0
                    // The socket is marked connected before executePendingTasks, so queued
                    // sendMessage calls pass the isConnected check and send instead of queuing
                    // again.
                    isConnecting = false
                    isConnected = true
                    onConnected?.invoke()
                    executePendingTasks()
                }
                AIAssistantV2Model.RespType.AiStreamError.value,
                AIAssistantV2Model.RespType.AiStreamStart.value,
                AIAssistantV2Model.RespType.AiStreamMessage.value,
                AIAssistantV2Model.RespType.AiStreamEnd.value -> {
                    // Error frames are also reported to the log recorder as a connection failure,
                    // with the type string as the reason.
                    val type = json.optString("type", AIAssistantV2Model.RespType.AiStreamError.value)
                    if (type == AIAssistantV2Model.RespType.AiStreamError.value) {
                        iLogEventRecord?.onConnectFailed(type)
                    }
                    val resp = gson.fromJson(jsonMessage, AIAssistantV2Model.SendMessageResp::class.java)
                    handleMessage(resp)
                }
            }

        }.onFailure {
            "解析訊息發生錯誤：$jsonMessage"
        }
    }

    /**
     * Shared by the close and failure callbacks; it resets connection flags, the connection ID,
     * the partial message and the counter.
     */
    private fun releaseData() {
        isConnecting = false
        isConnected = false
        connectionId = ""
        tempMessage = null
        timeCounter.resetCounting()
    }

    override fun sendMessage(message: AIAssistantSendMessageModel) {
        if (isConnected) {
            // userId falls back to an empty string when there is no user data.
            val metaData = AIAssistantV2Model.SendMessageReq.Metadata(
                userId = message.userData?.talentNo.orEmpty(),
                sessionId = sessionId,
                clientRequestTime = getIsoTime()
            )
            val data = AIAssistantV2Model.SendMessageReq.Data(
                message = message.message,
                specifyingInput = message.specifyingInput.ifEmpty { message.message },
                isEvent = message.isEvent
            )
            val sendMessageReq = AIAssistantV2Model.SendMessageReq(
                connectionId = connectionId,
                metadata = metaData,
                data = data
            )
            val messageJson = gson.toJson(sendMessageReq)
            webSocket?.send(messageJson.toString())
            iMessageEvent?.onMessageSendEvent(message)
            "sendMessage: $messageJson"
            // The counter restarts after each send, as it does at stream start.
            timeCounter.resetCounting()
            timeCounter.startCounting()
        } else {
            """
                sendMessage: 尚未連線，暫存執行方法，等待下次連線執行
                儲存 -> Message：${message.message}, SpecifyingInput：${message.specifyingInput}, isEvent：${message.isEvent}
            """.trimIndent()
            // The queue holds at most 50 tasks; further messages sent while disconnected are
            // dropped. Each queued task calls sendMessage again, so it re-queues if the socket is
            // still not connected when it runs.
            if (taskQueries.size < 50) {
                taskQueries.add { sendMessage(message) }
            }
            // Skips reconnect while a connection attempt is already in progress.
            if (!isConnecting) {
                reconnect()
            }
        }
    }
}
