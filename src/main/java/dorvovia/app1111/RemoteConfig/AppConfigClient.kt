/*
 * Reads a JSON string held under the Remote Config key "AppConfig", parses it with Gson into
 * ConfigData and copies selected lists into DataManager storage for AppConfigUtils to read. The
 * object's init block sets a 720-second minimum fetch interval and a "{}" default. It also
 * registers a real-time listener that activates updates and runs the same parse-and-store path as
 * fetchRemoteConfig. initContext must run before a parsed config reaches updateLocalSaveData,
 * because the lateinit appContext is read there. Parse and storage errors are recorded to
 * Crashlytics and never thrown to callers.
 */
package dorvovia.app1111.RemoteConfig

import android.content.Context
import android.util.Log

import com.lorderel.CustomLib.framework.DataManager
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.Gson

import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.helper.ApiLogHelper

object AppConfigClient {
    private const val TAG = "AppConfigClient"
    /**
     * Action ids matched against the id list stored from the "job" acts; AppConfigUtils checks
     * OPEN_JOB_TO_CHAT and HIDE_RESUME_IMPORT against that list.
     */
    const val SYSTEM_SHUT_DOWN = 101
    const val CLOSE_FACEBOOK = 102
    const val VOICE_ON = 103
    const val OPEN_JOB_TO_CHAT = 104
    const val NEW_API_IS_OPEN = 105
    const val NEW_API_LOG_IS_OPEN = 106
    const val SEND_CLICK_STREAM = 107
    const val HIDE_RESUME_IMPORT = 108
    const val HIDE_AI_ASSISTANT = 109

    private val remoteConfig by lazy { Firebase.remoteConfig }
    private val crashlytics by lazy { Firebase.crashlytics }

    init {
        val configSettings = remoteConfigSettings {
            minimumFetchIntervalInSeconds = 720 // 每 12 分鐘更新一次
        }
        remoteConfig.setConfigSettingsAsync(configSettings)

        // Until a fetched value is active, getString returns "{}", which passes the non-empty
        // check in parseJsonToConfig and goes on to Gson.
        remoteConfig.setDefaultsAsync(
            mapOf(
                "AppConfig" to "{}",
                )
        )

        remoteConfig.addOnConfigUpdateListener(object : ConfigUpdateListener {
            override fun onError(error: FirebaseRemoteConfigException) {
                val code = error.code
                Log.w(TAG, "監聽 RemoteConfig 更新發生錯誤：$code")
            }
            override fun onUpdate(configUpdate: ConfigUpdate) {
                val updatedKeys = configUpdate.updatedKeys
                Log.d(
                    TAG, "RemoteConfig 更新："
                            + updatedKeys
                )
                // Activation makes the fetched values visible to getString; reading before it
                // completes would return the previously active JSON.
                remoteConfig.activate().addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        val json = remoteConfig.getString("AppConfig")
                        Log.d(TAG, "監聽 RemoteConfig 資料更新：\n$json")
                        parseJsonToConfig(json)?.let { updateLocalSaveData(it) }
                    } else {
                        task.exception
                    }
                }
            }
        })
    }

    /**
     * An empty string is turned into an exception so that empty input and malformed JSON both end
     * up recorded and returned as null.
     */
    private fun parseJsonToConfig(json: String): ConfigData? {
        return runCatching {
            if (json.isNotEmpty()) {
                Gson().fromJson(json, ConfigData::class.java)
            } else {
                throw IllegalStateException("RemoteConfig 資料為空")
            }
        }.onFailure { error ->
            crashlytics.recordException(error)
        }.getOrNull()
    }

    /**
     * Uses the first android entry whose prj is "job". A missing entry, null acts or a null
     * DataManager throws and is caught, as does an unset appContext, so nothing is stored in those
     * cases.
     */
    private fun updateLocalSaveData(configData: ConfigData) {
        try {
            val androidData = configData.appConfig.android.firstOrNull { it.prj == "job" }
                ?: throw IllegalStateException("RemoteConfig 資料為空")
            androidData.let {
                val actsData = it.acts
                if(actsData == null) throw IllegalStateException("RemoteConfig 資料為空")
                // The three lists keep the acts order, so index i in each describes the same act;
                // configMsg relies on this, e.g. acts with ids 105 and 108 give ids [105, 108] and
                // matching ctrl and msg lists.
                val actsIdList = actsData.map { it.id }
                val actsCtrlList = actsData.map { it.ctrl }
                val actsMsgList = actsData.map { it.msg }
                // Holds the list's string form, such as "[105, 108]".
                ApiLogHelper.checkUpdateRemoteSwitch = actsIdList.toString()

                val dataManager = DataManager.getInstance(appContext)
                    ?: throw IllegalStateException("RemoteConfig 資料為空")

                dataManager.setData(DataManagerKey.ANDROID_JOB_ACTS_ID, actsIdList)
                dataManager.setData(DataManagerKey.ANDROID_JOB_ACTS_CTRL, actsCtrlList)
                dataManager.setData(DataManagerKey.ANDROID_JOB_ACTS_MSG, actsMsgList)

                // The spec lists are stored unchanged; configMsg reads ids and ctrls back as lists
                // of maps and msgs as ConfigData.Msg.
                dataManager.setData(DataManagerKey.APP_CONFIG_IDS, configData.spec.ids)
                dataManager.setData(DataManagerKey.APP_CONFIG_CTRLS, configData.spec.ctrls)
                dataManager.setData(DataManagerKey.APP_CONFIG_MSGS, configData.spec.msgs)

            }
        } catch (error: Throwable) {
            crashlytics.recordException(error)
        }
    }

    /**
     * The callback runs only when the fetch task succeeds, receiving the parsed data or null when
     * parsing fails.
     */
    fun fetchRemoteConfig(callback: (ConfigData?) -> Unit) {
        remoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val json = remoteConfig.getString("AppConfig")
                Log.d(TAG, "接收到 RemoteConfig 資料：\n$json")
                val data = parseJsonToConfig(json)
                if (data != null) {
                    // Storing first means code run from the callback already sees the new values
                    // in DataManager.
                    updateLocalSaveData(data)
                    callback(data)
                } else {
                    callback(null)
                }
            } else {
                task.exception
            }
        }
    }

    private lateinit var appContext: Context
    fun initContext(context: Context) {
        // Keeping the application context lets this singleton hold a Context that lives as long as
        // the process.
        appContext = context.applicationContext
    }
}
