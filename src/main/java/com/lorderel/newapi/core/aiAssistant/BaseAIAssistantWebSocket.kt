/*
 * Manages one OkHttp WebSocket for the AI assistant, and subclasses supply the request and the
 * listener. connect() opens the socket only when it is neither connected nor connecting.
 * reconnect() closes the socket and schedules a delayed connect() on the main thread, up to a
 * capped number of attempts. A countdown timer watches for a missing reply: when it reaches its
 * target, the socket is treated as dead and a reconnect begins.
 */
package com.lorderel.newapi.core.aiAssistant

import android.util.Log
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import dorvovia.app1111.core_lib.utils.TimeCounter
import java.net.SocketTimeoutException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

abstract class BaseAIAssistantWebSocket(
    internal val tag: String
): AIAssistantWebSocketRepo {

    companion object {
        /**
         * delay() takes milliseconds, so 10 * 1000L waits 10 seconds before each reconnect
         * attempt.
         */
        protected const val RECONNECT_DELAY_TIME = 10 * 1000L
        protected const val MAX_RECONNECT_TIMES = 5
        protected const val MAX_TASK_QUEUE_SIZE = 50
        protected const val MAX_WAITING_TIME = 30
    }

    /**
     * Built lazily on first use, with a 30-second ping interval so OkHttp pings the open socket
     * periodically.
     */
    protected val client by lazy { OkHttpClient.Builder()
        .pingInterval(30, TimeUnit.SECONDS).build() }
    protected abstract val webSocketRequest: Request
    protected abstract val webSocketListener: WebSocketListener

    override fun connect() {
        // This guard stops a second socket from being opened while one is open or still pending.
        if (isConnected || isConnecting) return
        isConnecting = true
        iLogEventRecord?.onStartConnect()

        webSocket = client.newWebSocket(webSocketRequest, webSocketListener)
    }

    override fun close(code: Int, reason: String?) {
        webSocket?.close(code, reason)
        // Cancels a pending reconnect job so it does not call connect() after its delay.
        reconnectJob?.cancel()
        reconnectJob = null
    }

    protected var iMessageEvent: IMessageEvent? = null

    override fun setMessageEvent(iMessageEvent: IMessageEvent) {
        this.iMessageEvent = iMessageEvent
    }

    protected var iLogEventRecord: ILogEventRecord? = null

    override fun setLogEventRecord(iLogEventRecord: ILogEventRecord) {
        this.iLogEventRecord = iLogEventRecord
    }

    /** WebSocket 連線 */
    protected var webSocket: WebSocket? = null

    /** WebSocket 連線中 */
    protected var isConnecting: Boolean = false

    /** WebSocket 已連線 */
    protected var isConnected: Boolean = false

    /** 重連的協程 Job */
    protected var reconnectJob: Job? = null

    /** 重新連線的次數 */
    protected var mReconnectTimes: Int = 0

    /** 重新連線的呼叫 */
    override var onReconnecting: (() -> Unit)? = null

    /** WebSocket 連線成功後的呼叫 */
    override var onConnected: (() -> Unit)? = null

    /** WebSocket 接收訊息後的呼叫 */
    override var onMessage: ((AIAssistantReceiveMessageModel) -> Unit)? = null

    /** WebSocket 失敗後的呼叫 */
    override var onFailure: ((t: Throwable, response: Response?) -> Unit)? = null

    /** WebSocket 關閉中後的呼叫 */
    override var onClosing: ((code: Int, reason: String) -> Unit)? = null

    /** WebSocket 已關閉後的呼叫 */
    override var onClosed: ((code: Int, reason: String) -> Unit)? = null

    protected open fun reconnect() {
        // A reconnect that is still waiting out its delay absorbs repeated calls, so one attempt
        // does not advance the counter twice.
        if (reconnectJob?.isActive == true) return
        mReconnectTimes++
        close()
        // The counter rises before this check and is not reset in this class. With
        // MAX_RECONNECT_TIMES at 5, calls one to five schedule attempts, and the sixth only closes
        // the socket and reports onReachedMaxTimes.
        if (mReconnectTimes > MAX_RECONNECT_TIMES) {
            iLogEventRecord?.onReachedMaxTimes()
            return
        }
        "嘗試開始重連 ${mReconnectTimes}/${MAX_RECONNECT_TIMES}".logMessage()
        iLogEventRecord?.onReconnect(mReconnectTimes)

        // onReconnecting fires right after connect() returns, and newWebSocket connects
        // asynchronously, so the socket may not be open yet.
        reconnectJob = CoroutineScope(Dispatchers.Main).launch {
            delay(RECONNECT_DELAY_TIME)
            connect()
            onReconnecting?.invoke()
        }
    }

    override fun checkIsConnected() = isConnected

    /** 回應訊息的 Timer */
    protected val timeCounter by lazy {
        TimeCounter(MAX_WAITING_TIME, 1000).setCallback(
            object : TimeCounter.OnCallback {
                override fun onCount(count: Int) {
                    "等待 AI 小精靈：$count".logError()
                }

                override fun onTargetReached() {
                    "AI 小精靈超過 $MAX_WAITING_TIME 秒未回應".logError()
                    // isConnected is cleared before reconnect() so that its later connect() is not
                    // stopped by the connected guard.
                    isConnected = false
                    iLogEventRecord?.onConnectTimeout()
                    iMessageEvent?.onMessageFailedEvent(
                        SocketTimeoutException("AI 小精靈超過 $MAX_WAITING_TIME 秒未回應")
                    )
                    reconnect()
                }
            }
        )
    }

    /** 等待連線的任務清單 */
    protected val taskQueries = ConcurrentLinkedQueue<() -> Unit>()

    protected val lock = Any()

    protected fun String.logMessage() {
        Log.d(tag, this)
    }

    protected fun String.logError() {
        Log.e(tag, this)
    }
    /**
     * Runs a snapshot of the queued tasks in insertion order, then empties the queue.
     */
    protected fun executePendingTasks() {
        taskQueries.toList().forEach { it.invoke() }
        taskQueries.clear()
    }

}
