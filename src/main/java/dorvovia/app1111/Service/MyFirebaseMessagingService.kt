package dorvovia.app1111.Service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log

import androidx.core.app.NotificationCompat
import androidx.core.net.toUri
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobPost.dataSet.SharedDataSet
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.google.gson.Gson

import dorvovia.app1111.LogoActivity
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.EventFlowHelper
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.NoticeMessage.IM.IMDetailFragment

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.SecureRandom
import java.util.Locale

import me.leolin.shortcutbadger.ShortcutBadger

import tw.com.torrovik.IMAndroidSdk.data.IMData

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private val dataManager: DataManager by lazy { DataManager.getInstance(applicationContext) }
    private var imData: IMData? = null
    private var pushType: String? = null
    private var timeSpan: String? = null

    companion object {
        private const val TAG = "MyFirebaseMessagingService"
        private const val NOTIFY_JOB_MSG_MESSAGE = "PM" // 推播關鍵字
        private const val NOTIFY_JOB_NEWS_MESSAGE = "WN"
        private const val NOTIFY_MAIL_DETAIL_MESSAGE = "IV"
        const val NOTIFY_INSTANT_MESSAGE = "IM"
        private const val NOTIFY_ID_IM = 11111
    }

    /**
     * A missing setting counts as allowed, so users who never touched the switch still get pushes.
     */
    private fun checkNotifySetting(): Boolean {
        // 選單 - 所有訊息 switch的設定
        return if (dataManager.getData(ShortCutKey.ALL, true) != null) {
            dataManager.getData(ShortCutKey.ALL, true) as Boolean
        } else {
            true
        }
    }

    /**
     * Returns a power-of-two sample size for BitmapFactory; an image within maxOptions on both
     * sides keeps size 1.
     */
    private fun compressionImage(imgHeight: Int, imgWidth: Int, maxOptions: Int = 200): Int {
        var inSampleSize = 1
        if (imgHeight > maxOptions || imgWidth > maxOptions) {
            val halfHeight = imgHeight / 2
            val halfWidth = imgWidth / 2
            // Doubles while both halves still exceed the limit, so neither side ends below
            // maxOptions. Example: 1600x1200 with limit 200 gives halves 800x600, loop stops at 4
            // (600/4=150), so the image decodes near 400x300.
            while ((halfHeight / inSampleSize) > maxOptions && (halfWidth / inSampleSize) > maxOptions) {
                inSampleSize *= 2
            }
        }
        Log.d(TAG, "inSampleSize:$inSampleSize")
        // Caps the sample size at 4, so a very large image still decodes at a quarter of each side
        // and may stay well above the limit.
        if (inSampleSize > 4) {
            inSampleSize = 4
            Log.d(TAG, "fixed inSampleSize:$inSampleSize")
        }
        return inSampleSize
    }

    /**
     * 創建 IM Data
     * */
    private fun createIMData(): IMData? {
        val fcmTokenId = PreferenceHelper.getFcmTokenId()
        val deviceId = PreferenceHelper.getDeviceId()

        UserPreference.getUserData()?.run {
            return IMData.Companion.createForJob(name, talentNo, photoUrl, guidNo, fcmTokenId, deviceId)
        }
        return null
    }

    /**
     * 取得圖片並壓縮大小
     * */
    private fun getBitmapFromURL(imageUrl: String?): Bitmap? {
        return try {
            val connection =
                FirebasePerfUrlConnection.instrument(URL(imageUrl).openConnection()) as HttpURLConnection
            connection.doInput = true
            connection.connect()
            val input = connection.inputStream
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this pass only fills outWidth/outHeight and returns no
            // bitmap; the stream is then spent, so a second connection is opened to decode the
            // pixels.
            BitmapFactory.decodeStream(input, null, options)
            options.inPreferredConfig = Bitmap.Config.RGB_565
            // A failed bounds decode leaves outWidth/outHeight at -1, which falls through to a
            // sample size of 1.
            options.inSampleSize = compressionImage(imgHeight = options.outHeight, imgWidth = options.outWidth)
            options.inJustDecodeBounds = false;
            input.close()
            val connection2 =
                FirebasePerfUrlConnection.instrument(URL(imageUrl).openConnection()) as HttpURLConnection
            connection2.doInput = true
            connection2.connect()
            val input2 = connection2.inputStream
            BitmapFactory.decodeStream(input2, null, options)
        } catch (e: IOException) {
            null
        }
    }

    // 生成推送 ID
    private fun getNotificationID(): Int {
        // A random ID keeps each notification separate instead of replacing the last one; it is
        // also the PendingIntent request code, so extras of separate notifications do not
        // overwrite each other.
        val notifyID = SecureRandom().nextInt()
        Log.d(TAG, "Message Notification ID: $notifyID")
        return notifyID
    }

    private fun getPendingIntentFlagAboveTargetSdkVersion31(flag: Int): Int {
        // From Android 12 a PendingIntent must declare mutability, otherwise creation throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return flag or PendingIntent.FLAG_IMMUTABLE
        return flag
    }

    private fun handlePayloadWithParameter(payload: Map<String, String>) {
        val parameter = payload["parameter"] ?: return
        when (parameter.uppercase(Locale.ROOT)) {
            NOTIFY_INSTANT_MESSAGE -> imNotifyHandle(payload = payload)
            else -> notificationHandle(payload = payload)
        }
    }

    private fun handlePayloadWithoutParameter(from: String?, payload: Map<String, String>) {
        val type = payload["type"]
        val pushType = payload["pushType"]
        when {
            !type.isNullOrBlank() -> {
                when (type.uppercase(Locale.ROOT)) {
                    // IM pushes without a parameter are dropped here; only the parameter path
                    // handles IM.
                    NOTIFY_INSTANT_MESSAGE -> {
                        // do nothing
                    }

                    else -> notificationNewHandle(payload = payload)
                }
            }
            !pushType.isNullOrBlank() -> {
                val auxPayload = payload.toMutableMap()
                auxPayload["type"] = pushType
                notificationNewHandle(payload = auxPayload)
            }
            else -> {
                // With no type and no pushType, the topic name after "/topics/" in the sender
                // becomes the type; any other sender gets an empty type, which later maps to no
                // data URI.
                val startIndex = from?.indexOf("/topics/") ?: -1
                val auxPayload = payload.toMutableMap()
                if (startIndex != -1) {
                    auxPayload["type"] = from?.substring(startIndex + "/topics/".length) ?: ""
                } else {
                    auxPayload["type"] = ""
                }
                notificationNewHandle(payload = auxPayload)
            }
        }
    }

    /**
     * 處理 IM Push
     * */
    private fun imNotifyHandle(payload: Map<String, String>) {
        val appTitle = payload["apptitle"]
        // Stored in a field because showNotification reads it to suppress the system notification
        // for calls; onMessageReceived clears it, so it applies to this push only.
        pushType = payload["pushType"]
        val sender = payload["sender"]
        val imgURL = payload["imgURL"]
        val message = payload["message"]

        val oNo = payload["oNo"]
        val uNo = payload["uNo"]
        val tNo = payload["tNo"]
        val eNo = payload["eNo"]
        val eName = payload["eName"]
        val cId = payload["cId"]
        timeSpan = payload["timeSpan"]
        // The company number doubles as the notification ID, so a new message from the same
        // company replaces its previous notification; non-numeric values share one fixed ID.
        val notifyId = oNo?.toIntOrNull() ?: NOTIFY_ID_IM

        // 會員沒有登入，不接收推播、不顯示
        if (pushType?.isNotBlank() == true && tNo?.isNotBlank() == true && oNo?.isNotBlank() == true && uNo?.isNotBlank() == true && eNo?.isNotBlank() == true) {
            try {  // 查看是否是同一會員
                val loginUser = UserPreference.getUserData()
                // Drops pushes meant for another member or arriving while logged out.
                if (PreferenceHelper.isLogin().not() || loginUser == null || loginUser.talentNo != tNo) return

                // 發送人應該不會跟自己是一樣的名字
                if (sender == loginUser.name) return
            } catch (ex: Exception) {
                // Any failure reading the stored user ends handling silently rather than crashing
                // the service.
                return
            }

            val data = createIMData() ?: return
            data.companyName = sender
            data.companyId = oNo
            // uNo.toInt throws for non-numeric text, and that exception reaches the runCatching in
            // onMessageReceived, dropping the push.
            data.companyUserId = arrayListOf(uNo.toInt()) // 確保是數字
            data.companyLogoUrl = imgURL
            data.jobNo = eNo
            data.jobName = eName
            data.remoteSignalId = cId
            data.isFromMessageService = true
            pushType?.let { data.isVideoPhone = it == "2" }
            Log.d(TAG, "建立 IM Data：$data")
            imData = data

            // While the chat screen is open, text messages only refresh it by broadcast; calls
            // (pushType 1 or 2) still go through the notification path.
            if (IMDetailFragment.isRunning() && pushType != "1" && pushType != "2") { // 直接發出廣播
                sendNewNotifyBroadcast(isIM = true, type = NOTIFY_INSTANT_MESSAGE)
            } else { // 否則顯示推播
                SharedDataSet.instance().setContext(applicationContext)
                val messageDataSet = SharedDataSet.instance().messageDataSet
                messageDataSet.isImMsgUnread = true
                messageDataSet.save()
                sendNewNotifyBroadcast(isIM = true, type = NOTIFY_INSTANT_MESSAGE)

                val intent = when {
                    MainActivity.isRunning() -> Intent(this, MainActivity::class.java)
                    else -> Intent(this, LogoActivity::class.java)
                }.apply {
                    putExtra("notice_parameter", NOTIFY_INSTANT_MESSAGE)
                    putExtra("_im_data", data)
                }
                showNotification(appTitle = appTitle ?: "1111", message = message ?: "Unknown", clickedIntent = intent, notifyId = notifyId)
                runCatching {
                    // If no count is stored yet, the cast yields null and null is written back
                    // rather than 1.
                    dataManager.setData(DataManagerKey.MESSAGE, (dataManager.getData(DataManagerKey.MESSAGE) as? Int)?.plus(1))
                }
            }
        }
    }

    private fun notificationHandle(payload: Map<String, String>) {
        val isAllowed: Boolean = checkNotifySetting()
        // 會員 選單 - 所有訊息 switch的設定 不允許就不會呼叫系統推播
        if (isAllowed.not()) return

        val applicationName = payload["apptitle"]
        val title = payload["title"]
        val alertMessage = payload["message"]
        val url = payload["url"]
        val parameter = payload["parameter"]
        val count = payload["count"]
        val isOpenNavigation = payload["web"]

        when (parameter?.uppercase(Locale.ROOT)) {
            // System and job pushes are shown even when logged out; every other parameter requires
            // login.
            NOTIFY_JOB_MSG_MESSAGE, NOTIFY_JOB_NEWS_MESSAGE -> Unit // 系統、職缺
            NOTIFY_MAIL_DETAIL_MESSAGE -> { // 面試詳情
                if (PreferenceHelper.isLogin().not()) return

                val countTmp = count ?: "0"
                var countNum = 0
                // A non-numeric count leaves the badge at 0.
                runCatching { countNum = countTmp.toInt() }
                ShortcutBadger.applyCount(applicationContext, countNum)

                runCatching {
                    dataManager.setData(DataManagerKey.MESSAGE, (dataManager.getData(DataManagerKey.MESSAGE) as? Int)?.plus(1))
                }

                SharedDataSet.instance().setContext(applicationContext)
                val messageDataSet = SharedDataSet.instance().messageDataSet

                messageDataSet.interViewNum = countNum
                messageDataSet.save()

                ShortcutBadger.applyCount(applicationContext, countNum)

                sendNewNotifyBroadcast(isIM = false, type = parameter)
            }

            else -> {
                if (PreferenceHelper.isLogin().not()) return
            }
        }

        val intent = when {
            MainActivity.isRunning() -> {
                Intent(this, MainActivity::class.java).apply {
                    flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    putExtra("notice_url", url)
                    putExtra("notice_web", isOpenNavigation)
                    putExtra("notice_title", title)
                    putExtra("notice_parameter", parameter)
                }
            }

            else -> {
                Intent(this, LogoActivity::class.java).apply {
                    flags = (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    putExtra("notice_url", url)
                    putExtra("notice_web", isOpenNavigation)
                    putExtra("notice_title", title)
                    putExtra("notice_parameter", parameter)
                }
            }
        }

        showNotification(appTitle = applicationName ?: "1111", message = alertMessage ?: "Unknown", clickedIntent = intent, notifyId = getNotificationID())
    }

    private fun notificationNewHandle(payload: Map<String, String>) {
        val isAllowed: Boolean = checkNotifySetting()
        if (isAllowed.not()) return

        val type = payload["type"]
        val title = payload["title"]
        val alertMessage = payload["body"]
        val image = payload["image"]
        val mailNo = payload["mailNo"]
        val companyNo = payload["companyNo"]
        val badgeType = payload["badge"]
        val version = payload["version"]
        val url = payload["url"]
        val login = payload["login"]
        val actId = payload["actId"]
        val actionData = payload["actionData"]
        Log.d(TAG, "notificationNewHandle: $payload")

        // 此處根據 Type 區隔要去哪裡
        val data = type?.takeIf { it.isNotBlank() }?.let { typeTmp ->
            when (typeTmp.uppercase(Locale.ROOT)) {

                /* --對應媒合系統準則回傳參數 --*/
                "AJTEST" -> null // 測試用訊息

                /* 會員推播 --對應媒合系統準則回傳參數 --*/
                "AJNP", "AJMP" -> ShortCutKey.ALL.toUri()

                /* 系統選單 --對應媒合系統準則回傳參數 --*/
                "AJTR" -> ShortCutKey.STAR_PUSH.toUri()
                "AJCV" -> ShortCutKey.FIND_WORKING.toUri()
                "AJJS" -> ShortCutKey.REPLENISHMENT.toUri()
                "AJMN", "AJOB" -> null

                "AJALL", "AJAND" -> ShortCutKey.ALL.toUri()

                /* 登入時才導向 STAR_PUSH --對應媒合系統準則回傳參數 --*/
                "M_20", "M21_30", "M31_40", "M41_50", "M51_60", "M61_",
                "F_20", "F21_30", "F31_40", "F41_50", "F51_60", "F61_" -> {
                    // Age and gender segment pushes only link to STAR_PUSH for a logged-in member.
                    if (PreferenceHelper.isLogin()) {
                        ShortCutKey.STAR_PUSH.toUri()
                    } else { // 沒登入就依然是空
                        null
                    }
                }

                else -> null
            }
        }

        val bundle = Bundle().apply {
            // The whole payload travels as JSON so the opened screen can read fields not extracted
            // here.
            putString("notice_data_map", Gson().toJson(payload))
        }

        runCatching {
            when {
                title != null && url != null -> {
                    // Only the literal "true" (any case) picks the in-app auto-login path;
                    // anything else, including a missing value, opens the URL in an external
                    // viewer.
                    when (login.toBoolean()) {
                        true -> {
                            val intent = Intent(this, MainActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                                putExtra("notice_auto_login_url", url)
                            }
                            showNotification(appTitle = title, message = alertMessage ?: "Unknown", clickedIntent = intent, notifyId = getNotificationID(), image = image.orEmpty())
                        }

                        false -> {
                            val intent = Intent().apply {
                                action = "android.intent.action.VIEW"
                                setData(Uri.parse(url))
                                putExtras(bundle)
                            }
                            showNotification(appTitle = title, message = alertMessage ?: "Unknown", clickedIntent = intent, notifyId = getNotificationID(), image = image.orEmpty())
                        }
                    }
                }

                else -> {
                    val intent = when {
                        MainActivity.isRunning() -> Intent(this, MainActivity::class.java)
                        else -> Intent(this, LogoActivity::class.java)
                    }.apply {
                        putExtra("notice_web", payload["web"])
                        putExtra("notice_title", title)
                        data?.let(this::setData)
                        putExtras(bundle)
                    }

                    showNotification(appTitle = title ?: "1111", message = alertMessage ?: "Unknown", clickedIntent = intent, notifyId = getNotificationID(), image = image.orEmpty())
                }
            }
            // Skipped when building the notification throws, since it shares the runCatching
            // block.
            sendNewNotifyBroadcast(isIM = false, type = type)
        }

        // This refresh runs even if showing the notification failed.
        if (TextUtils.equals(actionData, "A01_06")) {
            EventFlowHelper.updateResumeListFromJava(true)
        }
    }

    private fun sendNewNotifyBroadcast(isIM: Boolean, type: String?) {
        val intent = Intent().apply {
            action = "receive_inter_view_num"
            // Restricting the package keeps the broadcast inside this app.
            `package` = packageName
            putExtra("flagType", if (isIM) NOTIFY_INSTANT_MESSAGE else type)
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * 決定彈出通知的樣式
     * @param builder 呼叫時產生的 Builder Instance
     * @param title 通知上方標題名稱
     * @param msg 通知內容
     * @param url 圖片連結
     *
     * 一旦有帶圖片連結資訊，會自動切換 style。
     * */
    private fun setStyle(builder: NotificationCompat.Builder, title: String, msg: String, url: String?) {
        // A failed image download falls back to no style at all, not the big-text style.
        if (url.isNullOrBlank().not()) { // 有圖片
            NotificationCompat.BigPictureStyle().run {
                // bitmapFromURL() 有可能是 null, 為了安全性，因此進行空值判定
                val bitmap = getBitmapFromURL(url)
                bitmap?.let { bigPicture(it) }
                builder.setStyle(if (bitmap != null) this else null)
            }
        } else { // 基本樣式
            NotificationCompat.BigTextStyle().run {
                setBigContentTitle(title)
                bigText(msg)
                builder.setStyle(this)
            }
        }
    }

    /**
     * 顯示推播
     * @param appTitle 推播標題
     * @param message 推播通知文字內容
     * @param image 組裝 Style 的圖片連結
     * @param clickedIntent 點擊推播時開啟的 Intent
     * @param notifyId 推播 ID，同時作為 PendingIntent 的 requestCode
     * */
    private fun showNotification(appTitle: String, message: String, clickedIntent: Intent?, notifyId: Int, image: String = "") {
        val notificationManager: NotificationManager = getSystemService(NotificationManager::class.java) ?: return

        val pendingIntent: PendingIntent? = clickedIntent?.run intent@{
            // FLAG_CANCEL_CURRENT drops any earlier PendingIntent with the same request code so
            // the new extras take effect.
            PendingIntent.getActivity(this@MyFirebaseMessagingService, notifyId, this@intent, getPendingIntentFlagAboveTargetSdkVersion31(PendingIntent.FLAG_CANCEL_CURRENT))
        }

        val channelId = getString(R.string.notification_channel_notify_id)
        val channelName: CharSequence = getString(R.string.notification_channel_notify_name)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel = NotificationChannel(channelId, channelName, importance).apply {
                enableLights(true)
                lightColor = Color.BLUE
                lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            }
            // Recreating an existing channel is harmless; on Android 8+ the user's changes to it
            // are kept and importance here no longer applies.
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val builder = NotificationCompat.Builder(this, channelId).apply {
            setStyle(builder = this, title = appTitle, msg = message, url = image)
            setSmallIcon(R.drawable.small_icon)
            setContentTitle(appTitle)
            setContentText(message)
            setAutoCancel(true)
            setPriority(NotificationCompat.PRIORITY_MAX)
            setCategory(NotificationCompat.CATEGORY_MESSAGE)
            setContentIntent(pendingIntent)
            setDefaults(NotificationCompat.DEFAULT_ALL)
            // Image notifications keep the default lock-screen visibility.
            if (image.isEmpty()) setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        }
        val notification = builder.build()

        // pushType 為 1、2 時不彈出系統推播
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && (pushType == "1" || pushType == "2")) return

        notificationManager.notify(notifyId, notification)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "接收到 FCM Token")
        // An empty token is not stored, so the previous one stays in use.
        if (token.isNotEmpty()) {
            // The refresh flag tells other code the token must be re-registered.
            PreferenceHelper.setFcmTokenId(token)
            PreferenceHelper.setFcmTokenRefresh(true)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val from = message.from ?: ""
        val remoteFrom = from.ifBlank { "Unknown" }

        // Data 允許為空值，為了避免 notification 不會顯示，因此實作這段程式碼
        val data = message.data
        val payload = data.toMutableMap()
        val notification: RemoteMessage.Notification? = message.notification
        // Display-style messages carry their title only in the notification block, so it is copied
        // into the data unless the data already has one.
        notification?.let { RMNoti ->
            RMNoti.title?.takeIf { it.isNotBlank() }?.let { title ->
                if (payload["title"].isNullOrBlank()) {
                    payload["title"] = title
                }
            }
        }

        Log.d(TAG, buildString {
            append("接收到 FCM Message，來自：$remoteFrom")
            if (payload.isNotEmpty()) append("，Data：$payload")
            if (notification != null) {
                append('\n').append("Notification → ${notification.title ?: ""} | ${notification.body ?: ""} | ClickAction=${notification.clickAction ?: ""}")
            }
        })

        // Messages with only a notification block and no data are not shown here.
        if (payload.isEmpty()) return
        pushType = null
        // Any exception in the handlers is swallowed so a malformed payload cannot crash the
        // service.
        runCatching {
            if (payload["parameter"].isNullOrBlank()) {
                handlePayloadWithoutParameter(message.from, payload = payload)
            } else {
                handlePayloadWithParameter(payload = payload)
            }
        }
    }
}
