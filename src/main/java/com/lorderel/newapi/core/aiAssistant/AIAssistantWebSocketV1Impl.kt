/*
 * Streams an AI assistant conversation over an OkHttp WebSocket, building on the base class's
 * shared connection flags, lock, timer, pending-task queue and reconnect logic. The listener
 * updates the connection state on open, close and failure, and passes every text or binary frame
 * to handleMessage. handleMessage joins streamed chunks into one pending reply until an "<end>"
 * marker arrives. sendMessage sends JSON when connected; otherwise it queues a retry and starts a
 * reconnect, and onOpen later runs that queue.
 */
package com.lorderel.newapi.core.aiAssistant

import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantSendMessageModel
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONObject

class AIAssistantWebSocketV1Impl(
    socketUrl: String,
    private val sessionId: String,
    private val replyType: String,
) : BaseAIAssistantWebSocket(TAG) {

    companion object {
        private const val TAG = "AIAssistantWebSocketV1Impl"
    }

    /**
     * The reply being streamed; null means no reply is in progress. releaseData clears it on close
     * or failure, so a partial reply is discarded.
     */
    private var tempMessage: AIAssistantReceiveMessageModel? = null

    override val webSocketRequest: Request by lazy { Request.Builder().url(socketUrl).build() }

    override val webSocketListener: WebSocketListener = object : WebSocketListener() {

        override fun onOpen(webSocket: WebSocket, response: Response) {
            // 連線成功，清除重連次數，並將重連任務設為 null
            mReconnectTimes = 0
            isConnecting = false
            isConnected = true
            reconnectJob = null
            onConnected?.invoke()
            iLogEventRecord?.onConnected()
            // Runs after isConnected is set to true, so queued sendMessage calls take the
            // connected branch instead of queuing themselves again.
            executePendingTasks()
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            handleMessage(text)
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            handleMessage(bytes.utf8())
        }

        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            releaseData()
            // Answers the server's close handshake with the same code and reason.
            webSocket.close(code, reason)
            onClosing?.invoke(code, reason)
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            releaseData()
            onClosed?.invoke(code, reason)
            iLogEventRecord?.onConnectClosed()
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            releaseData()
            onFailure?.invoke(t, response)
            iLogEventRecord?.onConnectFailed(t.message ?: "未知錯誤")
            iMessageEvent?.onMessageFailedEvent(t)

            // In this listener, a reconnect is started only on failure, not on a normal close.
            reconnect()
        }
    }

    private fun handleMessage(jsonMessage: String) {
        // runCatching swallows JSON errors and a missing "message" key, so bad frames are ignored
        // without notice.
        runCatching {
            val jsonObject = JSONObject(jsonMessage)
            val message = jsonObject.getString("message")
            // Log frames are dropped before tempMessage or the timer is touched.
            if (message.contains("--------------------\nLog")) return@runCatching
            synchronized(lock) {
                // 收到 <end> 表示這則串流訊息已結束，將累積的內容送出
                if (message.contains("<end>")) {
                    // An "<end>" with nothing gathered emits nothing. For the frames "Hel", "lo",
                    // "<end>", onMessage gets "Hel", then "Hello", then the final "Hello" with
                    // endTimestamp set, which also goes to onMessageReceiveEvent.
                    if (tempMessage == null) return@runCatching
                    tempMessage = tempMessage?.copy(
                        beginTimestamp = tempMessage?.beginTimestamp.takeIf { it != 0L } ?: System.currentTimeMillis(),
                        endTimestamp = System.currentTimeMillis(),
                    )
                    timeCounter.resetCounting()
                    onMessage?.invoke(tempMessage!!)
                    iMessageEvent?.onMessageReceiveEvent(tempMessage!!)
                    tempMessage = null
                } else {
                    tempMessage = if (tempMessage == null) {
                        AIAssistantReceiveMessageModel(
                            "",
                            message,
                            beginTimestamp = System.currentTimeMillis(),
                            endTimestamp = 0L,
                        )
                    } else {
                        tempMessage?.copy(
                            content = (tempMessage?.content.orEmpty() + message),
                            beginTimestamp = tempMessage?.beginTimestamp.takeIf { it != 0L }
                                ?: System.currentTimeMillis(),
                            endTimestamp = 0L,
                        )
                    }
                    // The timer restarts after each chunk, so it measures the gap since the last
                    // chunk. At "<end>" it is only reset.
                    timeCounter.resetCounting()
                    onMessage?.invoke(tempMessage!!)
                    timeCounter.startCounting()
                }
            }
        }
    }

    private fun releaseData() {
        isConnecting = false
        isConnected = false
        tempMessage = null
        timeCounter.resetCounting()
    }

    override fun sendMessage(message: AIAssistantSendMessageModel) {
        if (isConnected) {
            val sendData = JSONObject().apply {
                put("user_id", message.userData?.talentNo)
                put("session_id", sessionId)
                put("is_use_ai", !message.isEvent)
                put("language", PreferenceHelper.getSystemLanguage().second)
                put("platform", "16")
                put("reply_type", replyType)
                put("location_city", message.locationCity)
                put(
                    "message",
                    message.specifyingInput.takeIf { it.isNotEmpty() } ?: message.message
                )
            }.toString()

            webSocket?.send(sendData)
            iMessageEvent?.onMessageSendEvent(message)
            // Counts from this send until a reply chunk resets the timer.
            timeCounter.resetCounting()
            timeCounter.startCounting()
        } else {
            // 尚未連線時暫存任務，最多存放50個
            if (taskQueries.size < 50) taskQueries.add { sendMessage(message) }
            // Skips starting a second reconnect while one is already in progress.
            if (!isConnecting) reconnect()
        }
    }
}
