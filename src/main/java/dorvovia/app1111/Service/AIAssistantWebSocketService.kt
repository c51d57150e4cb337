/*
 * Bound Android service that queues outgoing AI assistant messages and sends them one at a time
 * through a socket client obtained from a factory. The public send methods validate the text,
 * write a send log and push a model onto an unlimited channel. A single coroutine loop drains that
 * channel: it polls every 3 seconds until connected, sends, then suspends on a CompletableDeferred
 * until the message listener completes it on a reply or a send failure. connect installs the
 * listeners and starts the loop, disconnect clears the callbacks, closes the client and cancels
 * the loop, and onDestroy cancels the whole scope.
 */
package dorvovia.app1111.Service

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.newapi.core.aiAssistant.AIAssistantWebSocketFactory
import com.lorderel.newapi.core.aiAssistant.AIAssistantWebSocketRepo
import com.lorderel.newapi.core.aiAssistant.ILogEventRecord
import com.lorderel.newapi.core.aiAssistant.IMessageEvent
import com.lorderel.newapi.element.CatchLogEvent
import com.lorderel.newapi.element.CatchLogGroup
import com.lorderel.newapi.element.CatchLogName
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import com.lorderel.newapi.model.aiAssistant.AIAssistantSendMessageModel
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import dorvovia.app1111.MainApplication
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.holder.AIAssistantDataHolder
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.holder.ResumeDataHolder
import dorvovia.app1111.prefs.UserPreference

import java.util.concurrent.CancellationException

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel

import okhttp3.Response

import org.json.JSONObject

/**
 * AI 助理的 Socket 服務，負責維持連線狀態、送訊與對外抽象化。
 */
class AIAssistantWebSocketService : Service(), CoroutineScope {

  companion object {
    private const val TAG = "AIAssistantWebSocketService"
  }

  /**
   * Returned from onBind; bound clients call getService on it to reach this instance and its
   * public methods.
   */
  private val binder = AIAssistantBinder()

  /**
   * Parent of every coroutine launched on this scope, including the send loop, so cancelling it in
   * onDestroy stops the loop.
   */
  private val job = SupervisorJob()

  private val aiAssistantDataHolder by lazy { AIAssistantDataHolder.INSTANCE }
  private val funSwitchDataHolder by lazy { FunSwitchDataHolder.INSTANCE }
  private val resumeDataHolder by lazy { ResumeDataHolder.INSTANCE }
  private val i18nApiLogHelper by lazy { I18nApiLogHelper.INSTANCE }

  // 待發送的訊息隊列
  private val sendMessageQueue = Channel<AIAssistantSendMessageModel>(Channel.UNLIMITED)

  private var sendLoopJob: Job? = null

  // 等待回應的確認，收到回應或發送失敗時完成
  private var currentPendingAck: CompletableDeferred<Unit>? = null

  /**
   * Launches a loop only when none is active, so repeated connect calls never start a second
   * consumer that would send messages concurrently; the first call launches it and the second sees
   * isActive true and returns.
   */
  private fun ensureSendLoopRunning() {
    val job = sendLoopJob
    if (job?.isActive == true) return
    sendLoopJob = launch { startSendMessageLoop() }
  }

  /**
   * Only the loop is cancelled, not the channel, so messages still queued are sent after connect
   * restarts the loop; a message the loop had already taken from the channel is not put back.
   */
  private fun ensureSendLoopStopped() {
    sendLoopJob?.cancel()
    sendLoopJob = null
  }

  /**
   * The for loop suspends while the channel is empty and ends only through cancellation, because
   * the channel is never closed here.
   */
  private suspend fun startSendMessageLoop() {
    for (message in sendMessageQueue) {
      while (!isConnected()) {
        // There is no retry limit, so a taken message waits here for as long as the client reports
        // not connected.
        delay(3000)
      }

      //等待接收事件處理
      val ack = CompletableDeferred<Unit>()
      // Stored before sendMessage so that a reply arriving immediately still finds a deferred to
      // complete.
      currentPendingAck = ack

      getSocketManager()
        .sendMessage(message)

      try {
        // There is no timeout, so the next queued message goes out only after
        // onMessageReceiveEvent or onMessageFailedEvent completes this deferred, or the loop is
        // cancelled.
        ack.await() // 等待收到回應導致 deferred.complete()
      } catch (e: Throwable) {
        // kotlinx cancellation is this same exception type on the JVM, so cancelling the loop is
        // not reported as a crash.
        if (e !is CancellationException) {
          // 發生真正的例外錯誤，上報 crashlytics
          Firebase.crashlytics.recordException(e)
        }
      } finally {
        // 避免殘留
        currentPendingAck = null
      }

    }
  }


  /**
   * 建立連線事件的 Log 紀錄監聽。
   */
  private fun getILogEventRecord(baseActivity: BaseActivity): ILogEventRecord {
    // Captures baseActivity for strings and logging; failure, timeout and close events are logged
    // only when isRecordErrorEvent is true, while the other events are always logged.
    return object : ILogEventRecord {
      /**
       * The reason text from the client is passed through as the log's otd field.
       */
      override fun onConnectFailed(reasonMsg: String) {
        //ws 連線失敗
        if (funSwitchDataHolder.isRecordErrorEvent()) {
          sendConnectAPICatchLog(
            baseActivity = baseActivity,
            logName = CatchLogName.APP_JOB_ERROR,
            itemName = baseActivity.getString(dorvovia.app1111.R.string.event_ai_assistant_connect_error),
            otd = reasonMsg
          )
        }
      }

      override fun onConnected() {
        //ws 連線成功
        sendConnectAPICatchLog(
          baseActivity = baseActivity,
          logName = CatchLogName.APP_JOB_AI,
          itemName = baseActivity.getString(dorvovia.app1111.R.string.event_ai_assistant_connected)
        )
      }

      /**
       * The attempt count goes into the otd text, e.g. times = 3 gives "連線次數 - 3".
       */
      override fun onReconnect(times: Int) {
        /**
         * ws 重連次數
         * [times] 屬於第幾次的重連行為
         */
        sendConnectAPICatchLog(
          baseActivity = baseActivity,
          logName = CatchLogName.APP_JOB_AI,
          itemName = baseActivity.getString(dorvovia.app1111.R.string.event_ai_assistant_reconnect_times),
          otd = "連線次數 - $times"
        )
      }

      override fun onConnectTimeout() {
        //ws 連線逾時
        if (funSwitchDataHolder.isRecordErrorEvent()) {
          sendConnectAPICatchLog(
            baseActivity = baseActivity,
            logName = CatchLogName.APP_JOB_ERROR,
            itemName = baseActivity.getString(dorvovia.app1111.R.string.event_ai_assistant_connect_timeout)
          )
        }
      }

      override fun onStartConnect() {
        //開始嘗試 ws 連線
        sendConnectAPICatchLog(
          baseActivity = baseActivity,
          logName = CatchLogName.APP_JOB_AI,
          itemName = baseActivity.getString(dorvovia.app1111.R.string.event_ai_assistant_connect_start)
        )
      }

      override fun onReachedMaxTimes() {
        //自動重連達到最大次數後的狀態
        sendConnectAPICatchLog(
          baseActivity = baseActivity,
          logName = CatchLogName.APP_JOB_AI,
          itemName = baseActivity.getString(dorvovia.app1111.R.string.event_ai_assistant_max_reconnect),
          otd = "已達最大連線"
        )
      }

      override fun onConnectClosed() {
        //ws 連線已關閉
        if (funSwitchDataHolder.isRecordErrorEvent()) {
          sendConnectAPICatchLog(
            baseActivity = baseActivity,
            logName = CatchLogName.APP_JOB_ERROR,
            itemName = baseActivity.getString(dorvovia.app1111.R.string.event_ai_assistant_connect_close)
          )
        }
      }
    }
  }

  /**
   * 建立訊息送達／收訊事件監聽。
   */
  private fun getIMessageEvent(baseActivity: BaseActivity): IMessageEvent {
    // A received reply and a send failure both complete the pending ack, so either one unblocks
    // the send loop.
    return object : IMessageEvent {

      override fun onMessageReceiveEvent(message: AIAssistantReceiveMessageModel) {
        // The reply content is logged before the ack is released; if no message is waiting,
        // currentPendingAck is null and only the log happens.
        i18nApiLogHelper.callApiCatchLog(
          activity = baseActivity,
          logName = CatchLogName.APP_JOB,
          event = CatchLogEvent.CLICK,
          group = CatchLogGroup.AI_SECRETARY,
          itemName = getString(dorvovia.app1111.R.string.event_ai_assistant_receive_message),
          otd = message.content
        )

        // 通知已收到回應，結束等待
        currentPendingAck?.let {
          // The isActive check skips a deferred that was already completed or cancelled.
          if (it.isActive) it.complete(Unit)
        }
      }

      override fun onMessageSendEvent(message: AIAssistantSendMessageModel) {

      }

      /**
       * A failure releases the loop just like a reply does; the failed message is not queued
       * again.
       */
      override fun onMessageFailedEvent(throwable: Throwable) {
        currentPendingAck?.let {
          if (it.isActive) it.complete(Unit)
        }
      }
    }
  }

  /** 取得現在使用的 Socket 客戶端實體。 */
  private fun getSocketManager(): AIAssistantWebSocketRepo {
    // Every call goes through the factory with the current switch values: the pair's first item
    // selects the version and its second is passed as the key, and a missing user gives an empty
    // talentNo.
    return AIAssistantWebSocketFactory.create(
      version = funSwitchDataHolder.aiAssistantSocketVersion.first, // 決定哪個 socket or api 版本
      talentNo = UserPreference.getUserData()?.talentNo ?: "",
      type = funSwitchDataHolder.aiAssistantReplyType,
      key = funSwitchDataHolder.aiAssistantSocketVersion.second, // api key or current version
      uuid = (application as MainApplication).appUUID
    )
  }

  /**
   * 全域事件通知訊息
   */
  fun sendEventMessage(baseActivity: BaseActivity, message: String) {
    // Blank events are dropped, and events are also dropped when the local event switch is on; the
    // hidden-assistant switch is not checked here.
    if (message.isBlank()) return
    if (funSwitchDataHolder.isIgnoredLocalEvent()) return

    sendMessageAPICatchLog(baseActivity, message)

    // specifyingInput repeats the message and isEvent is true, and nothing is added to the chat
    // list in the holder.
    sendMessageQueue.trySend(
      AIAssistantSendMessageModel(
        userData = UserPreference.getUserData(),
        searchConditionData = resumeDataHolder.searchConditionData,
        message = message,
        locationCity = aiAssistantDataHolder.getCurrentLocationCity(),
        specifyingInput = message,
        isEvent = true
      )
    )
  }

  /**
   * 透過 Socket 發送訊息至伺服器。
   */
  fun sendMessage(baseActivity: BaseActivity, message: String, replaceMessage: String = "") {
    // replaceMessage wins when it is non-empty, and the result is used only for the blank check:
    // ("", "query") passes even though the shown message is empty.
    val deliverText = replaceMessage.ifEmpty { message }
    if (deliverText.isBlank()) return
    if (funSwitchDataHolder.isHideAIAssistant()) return

    // The visible message is logged as showText and replaceMessage as secretText.
    sendMessageAPICatchLog(baseActivity, message, replaceMessage)

    sendMessageQueue.trySend(
      AIAssistantSendMessageModel(
        userData = UserPreference.getUserData(),
        searchConditionData = resumeDataHolder.searchConditionData,
        message = message,
        locationCity = aiAssistantDataHolder.getCurrentLocationCity(),
        specifyingInput = replaceMessage,
        isEvent = false
      )
    )

    // The user's bubble and a waiting placeholder are added to the holder right after queueing,
    // before the message is actually sent.
    aiAssistantDataHolder.addMyNewMessage(message)
    aiAssistantDataHolder.addWaitingMessage()
  }

  /**
   * 背景透明發送訊息。
   */
  fun sendBackgroundMessage(baseActivity: BaseActivity, message: String, replaceMessage: String = "") {
    // Unlike sendMessage, only message is checked for blankness, so a blank replaceMessage alone
    // does not stop the send.
    if (message.isBlank()) return
    if (funSwitchDataHolder.isHideAIAssistant()) return

    sendMessageAPICatchLog(baseActivity, message, replaceMessage)

    // Nothing is written to the holder, so this send never appears in the chat list.
    sendMessageQueue.trySend(
      AIAssistantSendMessageModel(
        userData = UserPreference.getUserData(),
        searchConditionData = resumeDataHolder.searchConditionData,
        message = message,
        locationCity = aiAssistantDataHolder.getCurrentLocationCity(),
        specifyingInput = replaceMessage,
        isEvent = false
      )
    )

    //不需要置入即時訊息中
  }

  /**
   * 設定監聽並建立 Socket 連線，啟動訊息發送迴圈。
   * @param baseActivity 目前的 Activity 提供 context。
   */
  fun connect(baseActivity: BaseActivity) {
    // Listeners are installed before connect so that early connection events reach them; when the
    // assistant is hidden no connection is opened, but the loop still starts and waits in its
    // connection poll.
    getSocketManager().apply {
      onMessage = { event ->
        aiAssistantDataHolder.addAssistantNewMessage(event)
      }
      setLogEventRecord(getILogEventRecord(baseActivity))
      setMessageEvent(getIMessageEvent(baseActivity))

      if (!funSwitchDataHolder.isHideAIAssistant()) {
        connect()
      }
    }

    ensureSendLoopRunning()
  }

  /** 設定連線事件回呼，方便 UI 即時更新狀態。 */
  fun setCallback(
    onConnected: (() -> Unit)? = null,
    onReconnecting: (() -> Unit)? = null,
    onClosing: ((code: Int, reason: String) -> Unit)? = null,
    onClosed: ((code: Int, reason: String) -> Unit)? = null,
    onFailure: ((t: Throwable, response: Response?) -> Unit)? = null,
  ) {
    getSocketManager().apply {
      // Wraps the caller's callback so that the waiting placeholders are cleared first;
      // runCatching keeps a holder exception from stopping the caller's onConnected.
      this.onConnected = {
        runCatching {
          aiAssistantDataHolder.removeWaitingMessage()
          aiAssistantDataHolder.removeAssistantMessageWaitingState()
        }
        onConnected?.invoke()
      }

      // The remaining callbacks are passed straight through, so passing null clears them.
      this.onReconnecting = onReconnecting
      this.onClosing = onClosing
      this.onClosed = onClosed
      this.onFailure = onFailure
    }

  }

  /** 取得目前連線狀態。 */
  fun isConnected(): Boolean {
    // The send loop polls this every 3 seconds before each send.
    return getSocketManager().checkIsConnected()
  }

  inner class AIAssistantBinder : Binder() {
    fun getService(): AIAssistantWebSocketService = this@AIAssistantWebSocketService
  }

  override fun onBind(intent: Intent?): IBinder {
    return binder
  }

  override fun onCreate() {
    super.onCreate()
  }

  override fun onDestroy() {
    // Cancelling the parent job stops the send loop; the socket client is not closed here.
    job.cancel()
    super.onDestroy()
  }

  /**
   * 斷開連線並清理監聽器，停止訊息發送迴圈。
   */
  fun disconnect() {
    // The callbacks are cleared before close, so the close it triggers does not reach the UI
    // callbacks; the log and message listeners set in connect are left in place.
    getSocketManager().apply {
      onConnected = null
      onReconnecting = null
      onMessage = null
      onClosing = null
      onClosed = null
      onFailure = null
    }
      .close()

    ensureSendLoopStopped()
  }

  /**
   * 發送指定訊息的 API Log
   */
  private fun sendMessageAPICatchLog(
    baseActivity: BaseActivity,
    message: String,
    secretText: String = ""
  ) {
    // For message "Hi" and no secret text, the otd is a JSON object with secretText "" and
    // showText "Hi".
    val jsonObject = JSONObject()

    jsonObject.put("secretText", secretText)
    jsonObject.put("showText", message)

    val log = jsonObject.toString()

    i18nApiLogHelper.callApiCatchLog(
      activity = baseActivity,
      logName = CatchLogName.APP_JOB,
      event = CatchLogEvent.CLICK,
      group = CatchLogGroup.AI_SECRETARY,
      itemName = getString(dorvovia.app1111.R.string.event_ai_assistant_send_message),
      otd = log
    )
  }

  /**
   * 發送連線行為 API Log
   */
  private fun sendConnectAPICatchLog(
    baseActivity: BaseActivity,
    logName: CatchLogName,
    itemName: String,
    otd: String? = null
  ) {
    // Every connection log uses the CLICK event and the connection group; only logName separates
    // normal events (APP_JOB_AI) from error events (APP_JOB_ERROR).
    i18nApiLogHelper.callApiCatchLog(
      activity = baseActivity,
      logName = logName,
      event = CatchLogEvent.CLICK,
      group = CatchLogGroup.AI_ASSISTANT_CONNECTION,
      itemName = itemName,
      otd = otd
    )
  }

  /**
   * Loop coroutines run on the IO dispatcher under a SupervisorJob, so one failed child does not
   * cancel the service scope; the job is cancelled in onDestroy.
   */
  override val coroutineContext: CoroutineContext
    get() = Dispatchers.IO + job


}
