/*
 * Stores a function-switch response as JSON in preferences and derives feature flags from its
 * Android act list, each act matched by a numeric id. setFunSwitchData persists the response and
 * refreshes the AI assistant version, socket URL and reply type, using defaults when the matching
 * act is missing or its msg is blank. The flag getters re-parse the stored JSON on every call
 * through getFunSwitchData. The socket and reply-type fields hold defaults from init until
 * setFunSwitchData or updateAIAssistantReplyType runs.
 */
package dorvovia.app1111.holder

import android.util.Log
import com.lorderel.newapi.core.aiAssistant.AIAssistantWebSocketFactory.ReplyType
import com.lorderel.newapi.core.aiAssistant.AIAssistantWebSocketFactory.Version
import com.lorderel.newapi.model.FunctionSwitchResponse
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dorvovia.app1111.core_lib.helper.PreferenceHelper

class FunSwitchDataHolder private constructor() {
    companion object {

        @JvmStatic
        val INSTANCE: FunSwitchDataHolder by lazy { FunSwitchDataHolder() }
        private const val TAG: String = "FunSwitchDataHolder"
        private const val DEFAULT_PROD_SOCKET_URL = "wss://socket.example/prod/"
    }

    var aiAssistantSocketVersion: Pair<Version, String>
        private set

    var aiAssistantReplyType: ReplyType
        private set

    /*  預設參數: 版本, Socket URL, 回覆格式  */
    private val defaultParams by lazy { Triple(Version.V3.value, DEFAULT_PROD_SOCKET_URL, ReplyType.MARKDOWN.type) }

    /**
     * Version.find and ReplyType.find turn the default strings into enum values, so both fields
     * are set before any response arrives.
     */
    init {
        val defaultVersion = Version.find(defaultParams.first)
        aiAssistantSocketVersion = Pair(defaultVersion, defaultParams.second)

        aiAssistantReplyType = ReplyType.find(defaultParams.third)
    }

    fun updateAIAssistantReplyType(replyType: ReplyType) {
        aiAssistantReplyType = replyType
    }

    fun setFunSwitchData(data: FunctionSwitchResponse?) {
        // Saved before any parsing, so a null response is stored as "null", which Gson reads back
        // as null.
        PreferenceHelper.functionSwitchData = Gson().toJson(data)
        // An act 101 with msg "V4" yields "v4"; a missing act or blank msg falls back to the
        // default version string.
        val versionStr = data?.android?.acts?.firstOrNull { it.id == 101 && !it.msg.isNullOrBlank() }?.msg?.lowercase()
        val finalVersion = versionStr.orEmpty().ifEmpty { defaultParams.first }
        // Unlike the version, the socket URL and reply type are used as given, without
        // lowercasing.
        val socketUrl = data?.android?.acts?.firstOrNull { it.id == 103 && !it.msg.isNullOrBlank() }?.msg.orEmpty().ifEmpty {
            defaultParams.second
        }
        val replyType = data?.android?.acts?.firstOrNull { it.id == 110 && !it.msg.isNullOrBlank() }?.msg.orEmpty().ifEmpty { defaultParams.third }
        Log.d(TAG, "setFunSwitchData: use $finalVersion, socketUrl: $socketUrl, replyType: $replyType")
        aiAssistantSocketVersion = Pair(Version.find(finalVersion), socketUrl)
        aiAssistantReplyType = ReplyType.find(replyType)
    }

    fun getFunSwitchData(): FunctionSwitchResponse? {
        // Any parse failure is logged, sent to Crashlytics and treated as no data.
        try {
            return Gson().fromJson(
                PreferenceHelper.functionSwitchData,
                FunctionSwitchResponse::class.java
            )
        } catch (e: Exception) {
            Log.d(TAG, "getFunSwitchData: " + e.message)
            FirebaseCrashlytics.getInstance().recordException(e)
            return null
        }
    }

    /*  是否隱藏 AI Assistant  */
    fun isHideAIAssistant(): Boolean {
        // The mere presence of act 109 hides the assistant, whatever its msg; no stored data or a
        // null act list also gives true.
        return getFunSwitchData()?.run {
            android.acts?.let { acts ->
                acts.firstOrNull { it.id == 109 } != null
            }
        } ?: true
    }

    fun isCloseVoiceResumeMethod(): Boolean {
        // Same rule with act 112: present, no data, or null acts all give true.
        return getFunSwitchData()?.run {
            android.acts?.let { acts ->
                acts.firstOrNull { it.id == 112 } != null
            }
        } ?: true
    }

    fun voiceResumeUseLimitPerMonth(): Int {
        return getFunSwitchData()?.run {
            // This return exits the method, so act 111's limit is returned directly; 0 when
            // absent.
            return android.acts.firstOrNull { it.id == 111 }?.limit ?: 0
        } ?: 0
    }

    fun jobCardLimitVisible(): Int {
        return getFunSwitchData()?.run {
            // Uses act 1301's limit, or 1 when there is no act or no data.
            return android.acts.firstOrNull { it.id == 1301 }?.limit ?: 1
        } ?: 1
    }

    /*  是否忽略本地事件  */
    fun isIgnoredLocalEvent(): Boolean {
        // True if act 102 exists; otherwise defers to isHideAIAssistant, which parses the stored
        // JSON again.
        return getFunSwitchData()?.run {
            android.acts?.let { acts ->
                if (acts.firstOrNull { it.id == 102 } != null) {
                    return true
                }
            }
            return isHideAIAssistant()
        } ?: true
    }

    fun isRecordErrorEvent(): Boolean {
        // Unlike the hide flags, this defaults to false when there is no data or no act 104.
        return getFunSwitchData()?.run {
            android.acts?.let { acts ->
                acts.firstOrNull { it.id == 104 }?.let {
                    return true
                }
            }
            return false
        } ?: false
    }

    fun hideFastOnJobSearchFilters(): Boolean {
        // True as soon as any act has id 105; no data means false.
        val data = getFunSwitchData() ?: return false

        data.android.acts?.forEach { act ->
            if (act.id == 105) return true
        }

        return false
    }

}
