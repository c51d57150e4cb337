/*
 * Connects to an AI assistant over a WebSocket, reads each incoming JSON frame by its "type"
 * field, and builds the streamed reply pieces into one AIAssistantReceiveMessageModel held in
 * tempMessage until a stream-end or error frame completes it. The listener sends every text or
 * binary frame to handleMessageType, which deserializes it with Gson and passes the reply-related
 * types to handleMessage; that method changes tempMessage only while holding the base class's
 * lock. Close, closing and failure events all call releaseData to clear the connection flags, the
 * partial message and the timer, and a failure also calls reconnect. When connected, sendMessage
 * sends a request right away; otherwise it queues a closure that retries the send, and onOpen
 * calls executePendingTasks once the connection flags are set.
 */
package com.lorderel.newapi.core.aiAssistant

import android.util.Log
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantSendMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantV3Model
import com.google.gson.Gson
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import java.util.UUID
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import org.json.JSONException
import org.json.JSONObject

/** V3 版本 AI 助理 WebSocket 的實作方式互動 */
class AIAssistantWebSocketV3Impl(
    socketUrl: String,
    private val talentNo: String,
    private val sessionId: String,
    private val replyType: String,
) : BaseAIAssistantWebSocket("AIAssistantWebSocketV3Impl") {

    /** 暫存組成中的訊息 */
    private var tempMessage: AIAssistantReceiveMessageModel? = null

    /**
     * Because this is lazy, the URL, including its random requestId and its timestamp, is built
     * once on first access, and every later access returns that same Request.
     */
    override val webSocketRequest: Request by lazy {
        // Removes all trailing slashes so the query string follows the path directly; for example,
        // a base ending in "/chat//" becomes "/chat" before "?platform=" is added.
        val cleanSocketUrl = socketUrl.trimEnd('/')
        // Only the first parameter starts with "?" and every other one starts with "&", so the
        // order of param0 to param4 in the concatenation below must stay as it is.
        val param0 = "?platform=${"16".encode()}"
        val param1 = "&requestId=${UUID.randomUUID().toString().encode()}"
        val param2 = "&timestamp=${System.currentTimeMillis().toString().encode()}"
        // userId comes from the constructor's talentNo, while the userId in each sent request's
        // metadata comes from the message's own userData.
        val param3 = "&userId=${talentNo.encode()}"
        val param4 = "&sessionId=${sessionId.encode()}"
        val url = cleanSocketUrl + param0 + param1 + param2 + param3 + param4
        Request.Builder().url(url).build()
    }

    override val webSocketListener: WebSocketListener = object : WebSocketListener() {
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                releaseData()
                onClosed?.invoke(code, reason)
                iLogEventRecord?.onConnectClosed()
            }

            // Clears local state first, then calls close with the server's code and reason to
            // finish the closing handshake from this side; when onClosed runs later, it calls
            // releaseData again, which only sets the same values again.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                releaseData()
                webSocket.close(code, reason)
                onClosing?.invoke(code, reason)
            }

            // releaseData runs first, so the flags read false and any partial reply is dropped
            // before the callbacks run and reconnect is called.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                releaseData()
                onFailure?.invoke(t, response)
                // If the throwable has no message, the fixed text "未知錯誤" is logged instead.
                iLogEventRecord?.onConnectFailed(t.message ?: "未知錯誤")
                iMessageEvent?.onMessageFailedEvent(t)
                reconnect()
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                handleMessageType(text)
            }

            // Binary frames are decoded as UTF-8 and then parsed exactly like text frames.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                handleMessageType(bytes.utf8())
            }

            // Resets the reconnect count and the flags before running the callbacks.
            // executePendingTasks runs last, so a queued sendMessage closure sees isConnected as
            // true and sends its message instead of queueing itself again.
            override fun onOpen(webSocket: WebSocket, response: Response) {
                mReconnectTimes = 0
                isConnecting = false
                isConnected = true
                reconnectJob = null
                onConnected?.invoke()
                iLogEventRecord?.onConnected()
                executePendingTasks()
            }
        }

    private val gson by lazy {
        Gson()
    }

    /** 將文字做 URL 編碼 */
    private fun String.encode(): String? {
        return URLEncoder.encode(this, StandardCharsets.UTF_8.toString())
    }

    /**
     * 收到訊息事件 V3 版本
     * @param type 訊息類型
     * @param messageResp 訊息內容
     */
    private fun handleMessage(type: String, messageResp: AIAssistantV3Model) {
        // The lock keeps this method and releaseData from changing tempMessage at the same time.
        // Each branch casts messageResp to the class that handleMessageType deserialized for the
        // same type; if the two did not match, the ClassCastException would end up in
        // handleMessageType's runCatching.
        synchronized(lock) {
            when (type) {
                // 發生錯誤
                AIAssistantV3Model.RespType.Error.value -> {
                    // An error finishes any partial reply by appending its text. For example,
                    // content "Hello" with begin 1000, plus an error " failed" at 1500, gives
                    // "Hello failed" with begin 1000 and end 1500. With no partial reply, a new
                    // message with chatId "" is made, and its begin and end are both the error's
                    // timestamp.
                    val errorResp = messageResp as AIAssistantV3Model.ErrorResp
                    tempMessage = tempMessage?.let {
                        val content = it.content.orEmpty() + errorResp.message
                        val beginTimestamp = if (it.beginTimestamp == null || it.beginTimestamp == 0L) {
                            errorResp.timestamp
                        } else {
                            it.beginTimestamp
                        }
                        it.copy(content = content, beginTimestamp = beginTimestamp, endTimestamp = errorResp.timestamp)
                    } ?: AIAssistantReceiveMessageModel(
                        chatId = "",
                        content = errorResp.message,
                        jobCards = null,
                        endTimestamp = errorResp.timestamp,
                        beginTimestamp = errorResp.timestamp
                    )
                    // The finished message goes to both onMessage and iMessageEvent, and is then
                    // cleared so the next reply starts from nothing.
                    timeCounter.resetCounting()
                    onMessage?.invoke(tempMessage!!)
                    iMessageEvent?.onMessageReceiveEvent(tempMessage!!)
                    tempMessage = null
                }
                // AI 開始思考
                AIAssistantV3Model.RespType.AiStreamStart.value -> {
                    // Replaces any partial reply, dropping its content. An endTimestamp of 0 marks
                    // the new reply as not finished.
                    val startResp = messageResp as AIAssistantV3Model.AiStreamStartResp
                    tempMessage = AIAssistantReceiveMessageModel(
                        chatId = startResp.chatId,
                        content = "",
                        jobCards = null,
                        endTimestamp = 0L,
                        beginTimestamp = startResp.timestamp
                    )
                    timeCounter.resetCounting()
                    timeCounter.startCounting()
                }
                // Acts only when data has a "jobData" key; otherwise the frame leaves tempMessage
                // unchanged. A null data throws, and handleMessageType catches it.
                AIAssistantV3Model.RespType.AIEventData.value -> {
                    val aiEventData = messageResp as AIAssistantV3Model.AiEventData
                    val data = aiEventData.data ?: throw Exception("找不到 Data")
                    if (data.containsKey("jobData")) {
                        // jobData must be a map and its "jobs" value must be a list, or a
                        // JSONException is thrown and logged with the raw frame by the caller.
                        val jobData = data["jobData"] as? Map<String, Any> ?: throw JSONException("找不到 jobData")
                        val jobs = jobData["jobs"] as? List<Any> ?: throw JSONException("找不到 jobs")
                        // An item is kept only if it is a map whose "job_id" is a String. The
                        // other fields are cast with as?, so any value that is not a String
                        // becomes null instead of failing.
                        val jobCards = jobs.mapNotNull { jobItem ->
                            (jobItem as? Map<String, Any>)?.let { item ->
                                item["job_id"].takeIf { it as? String != null }?.let { jobId ->
                                    AIAssistantReceiveMessageModel.JobCard(
                                        jobId as String,
                                        item["url"] as? String,
                                        item["organ_name"] as? String,
                                        item["job_name"] as? String,
                                        item["salary"] as? String,
                                        item["city1"] as? String,
                                        item["city2"] as? String,
                                    )
                                }
                            }
                        }
                        // An empty card list is logged with the whole response but is still
                        // stored, so jobCards becomes an empty list rather than null.
                        if (jobCards.isEmpty()) {
                            iLogEventRecord?.onConnectFailed(gson.toJson(messageResp))
                        }
                        // Keeps the text so far and attaches the cards without delivering
                        // anything; the cards reach listeners with the next stream piece or the
                        // end frame. With no partial reply, a new one uses the event's chatId and
                        // timestamp.
                        tempMessage = tempMessage?.copy(
                            // 原始內容
                            content = tempMessage?.content ?: "",
                            jobCards = jobCards,
                            // 最終時間
                            endTimestamp = 0L,
                        ) ?: AIAssistantReceiveMessageModel(
                            chatId = aiEventData.chatId,
                            content = "",
                            jobCards = jobCards,
                            endTimestamp = 0L,
                            beginTimestamp = aiEventData.timestamp,
                        )
                    }
                }
                // AI 訊息開始傳輸
                AIAssistantV3Model.RespType.AiStreamMessage.value -> {
                    // Appends each piece to the text so far; for example, "Hi" plus " there" gives
                    // "Hi there". beginTimestamp is set from this piece only while it is still
                    // null or 0.
                    val streamResp = messageResp as AIAssistantV3Model.AiStreamMessageResp
                    tempMessage = tempMessage?.copy(
                        content = (tempMessage?.content ?: "") + streamResp.content,
                        endTimestamp = 0L,
                        beginTimestamp = if (tempMessage?.beginTimestamp == null || tempMessage?.beginTimestamp == 0L) {
                            streamResp.timestamp
                        } else {
                            tempMessage?.beginTimestamp ?: 0L
                        }
                    ) ?: AIAssistantReceiveMessageModel(
                        chatId = streamResp.chatId,
                        content = streamResp.content,
                        jobCards = null,
                        endTimestamp = 0L,
                        beginTimestamp = streamResp.timestamp,
                    )
                    // Each piece sends the whole text so far to onMessage only; iMessageEvent is
                    // told only when the reply is finished. The timer restarts after every piece.
                    timeCounter.resetCounting()
                    onMessage?.invoke(tempMessage!!)
                    timeCounter.startCounting()
                }
                // AI 結束思考
                AIAssistantV3Model.RespType.AiStreamEnd.value -> {
                    // Sets the end time and keeps the text and cards. With no partial reply, an
                    // empty message is made whose begin and end are both this frame's timestamp.
                    val streamEndResp = messageResp as AIAssistantV3Model.AiSteamEndResp
                    tempMessage = tempMessage?.copy(
                        endTimestamp = streamEndResp.timestamp,
                        beginTimestamp = if (tempMessage?.beginTimestamp == null || tempMessage?.beginTimestamp == 0L) {
                            streamEndResp.timestamp
                        } else {
                            tempMessage?.beginTimestamp ?: 0L
                        }
                    ) ?: AIAssistantReceiveMessageModel(
                        chatId = streamEndResp.chatId,
                        content = "",
                        jobCards = null,
                        endTimestamp = streamEndResp.timestamp,
                        beginTimestamp = streamEndResp.timestamp
                    )
                    // If the text contains "<job_list>" but no jobData event ever set jobCards,
                    // the end frame is logged. An empty list counts as set, so it is not logged
                    // here.
                    tempMessage?.content?.let {
                        if (it.contains("<job_list>")) {
                            if (tempMessage?.jobCards == null) {
                                iLogEventRecord?.onConnectFailed(gson.toJson(messageResp))
                            }
                        }
                    }
                    // The finished message goes to both listeners and is then cleared, just as in
                    // the error branch.
                    timeCounter.resetCounting()
                    onMessage?.invoke(tempMessage!!)
                    iMessageEvent?.onMessageReceiveEvent(tempMessage!!)
                    tempMessage = null
                }
            }
        }
    }

    /**
     * 解析訊息類型
     * @param jsonMessage json 字串
     */
    private fun handleMessageType(jsonMessage: String) {
        // runCatching keeps any parse or cast error from leaving this listener callback; every
        // failure ends up in the log call in onFailure below.
        runCatching {
            // The type is read with org.json before Gson is used. Text that is not JSON, or that
            // has no "type", is sent to the event log as it is and then thrown again.
            val type = try {
                JSONObject(jsonMessage).getString("type")
            } catch (e: JSONException) {
                iLogEventRecord?.onConnectFailed(jsonMessage)
                throw e
            }
            when (type) {
                // WebSocket 連線訊息
                AIAssistantV3Model.RespType.ConnectionInfo.value -> {
                    // Connection info and thinking frames are only logged and never touch
                    // tempMessage.
                    gson.fromJson(jsonMessage, AIAssistantV3Model.ConnectionInfoResp::class.java).apply {
                        Log.d(TAG, "接收到 Server 回傳的連線資訊：\n$this")
                    }
                }

                // 系統錯誤訊息
                AIAssistantV3Model.RespType.Error.value -> {
                    // The raw error frame goes to the event log before it is parsed and merged
                    // into the reply.
                    iLogEventRecord?.onConnectFailed(jsonMessage)
                    gson.fromJson(jsonMessage, AIAssistantV3Model.ErrorResp::class.java).apply {
                        handleMessage(type, this)
                    }
                }
                // AI 即將開始回覆訊息
                AIAssistantV3Model.RespType.AiStreamStart.value -> {
                    gson.fromJson(jsonMessage, AIAssistantV3Model.AiStreamStartResp::class.java).apply {
                        handleMessage(type, this)
                    }
                }
                // AI 小精靈思考過程
                AIAssistantV3Model.RespType.AiThinking.value -> {
                    gson.fromJson(jsonMessage, AIAssistantV3Model.AiThinking::class.java).apply {
                        Log.d(TAG, "接收到 AI 小精靈思考過程：\n$this")
                    }
                }
                // AI 回覆的事件資訊，包括 JobData 等內容
                AIAssistantV3Model.RespType.AIEventData.value -> {
                    // This catch also covers errors thrown inside handleMessage, such as a missing
                    // data or jobs value, so the raw frame is logged before the error is thrown
                    // again to the outer handler.
                    try {
                        gson.fromJson(jsonMessage, AIAssistantV3Model.AiEventData::class.java).apply {
                            handleMessage(type, this)
                        }
                    } catch (e: Exception) {
                        iLogEventRecord?.onConnectFailed(jsonMessage)
                        throw e
                    }
                }
                // 逐字回應 AI 內容
                AIAssistantV3Model.RespType.AiStreamMessage.value -> {
                    gson.fromJson(jsonMessage, AIAssistantV3Model.AiStreamMessageResp::class.java).apply {
                        handleMessage(type, this)
                    }
                }
                // AI 結束思考
                AIAssistantV3Model.RespType.AiStreamEnd.value -> {
                    gson.fromJson(jsonMessage, AIAssistantV3Model.AiSteamEndResp::class.java).apply {
                        handleMessage(type, this)
                    }
                }

                else -> {
                    // Unknown types are logged and ignored, and the current partial reply stays as
                    // it is.
                    Log.e(TAG, "發現未支的 type：$type\njsonMessage=$jsonMessage")
                }
            }
        }.onFailure {
            Log.e(TAG, "解析訊息發生錯誤：$jsonMessage", it)
        }
    }

    /** 釋放資料 */
    private fun releaseData() {
        // The flags are reset outside the lock; only tempMessage is cleared under the same lock
        // that handleMessage uses.
        isConnecting = false
        isConnected = false
        synchronized(lock) {
            tempMessage = null
        }
        timeCounter.resetCounting()
    }

    override fun sendMessage(message: AIAssistantSendMessageModel) {
        if (isConnected) {
            // Each send gets a new requestId and timestamp, unlike the connection URL, which was
            // built only once.
            val requestId = UUID.randomUUID().toString()
            val timestamp = System.currentTimeMillis().toString()
            val metadata = AIAssistantV3Model.SendMessageReq.Metadata(
                userId = message.userData?.talentNo ?: "",
                sessionId = sessionId
            )
            val data = AIAssistantV3Model.SendMessageReq.Data(
                message = message.message,
                userProfile = AIAssistantV3Model.SendMessageReq.Data.UserProfile(
                    currentLocation = message.locationCity ?: ""
                ),
                specifyingInput = message.specifyingInput.ifEmpty { message.message },
                jobSearchCondition = AIAssistantV3Model.SendMessageReq.Data.JobSearchCondition(
                    ks = message.searchConditionData?.dutyN ?: emptyList(),
                    c0 = message.searchConditionData?.cityN ?: emptyList(),
                ),
                isEvent = message.isEvent,
                replyType = replyType,
            )
            val req = AIAssistantV3Model.SendMessageReq(
                requestId = requestId,
                timestamp = timestamp,
                metadata = metadata,
                data = data
            )
            val sendJsonString = gson.toJson(req)
            webSocket?.send(sendJsonString)
            iMessageEvent?.onMessageSendEvent(message)
            Log.d(TAG, "sendMessage: $sendJsonString")
            // The timer starts fresh at each send and is reset again when reply frames arrive.
            timeCounter.resetCounting()
            timeCounter.startCounting()
        } else {
            Log.e(
                TAG, """
                sendMessage: 尚未連線，暫存執行方法，等待下次連線執行
                儲存 -> Message：${message.message}, SpecifyingInput：${message.specifyingInput}, isEvent：${message.isEvent}
            """.trimIndent()
            )
            // The queue holds at most 50 closures, and messages beyond that are not stored. Each
            // closure calls sendMessage again, so it sends if the connection is up and queues
            // itself again if not.
            if (taskQueries.size < 50) {
                taskQueries.add {
                    sendMessage(message)
                }
            }
            // reconnect is requested only when no connection attempt is already in progress.
            if (!isConnecting) {
                reconnect()
            }
        }
    }

    companion object {
        private const val TAG = "AIAssistantWebSocketV3Impl"
    }

}
