/*
 * Replays a stored API request and uploads timing logs, gated by two remote switch flags. Callers
 * store the latest request body with setRequestData, and a config string written to
 * checkUpdateRemoteSwitch sets both flags. When the 105 flag is set, callApi re-sends the stored
 * request through ApiRepository, choosing the call by the body's runtime type, inside the owner's
 * lifecycle coroutine scope. Position and company detail results go through checkApiTimestamp,
 * which uploads a level-3 log only when the 106 flag is set and the response time is in range,
 * while login results are uploaded without that check.
 */
package dorvovia.app1111.helper

import android.os.Build
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import com.lorderel.function.connect.AesEncryptMethod
import com.lorderel.function.connect.ApiNetworkInfoData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.AddApiLogLevel3Body
import com.lorderel.newapi.model.GetCompanyDetailBody
import com.lorderel.newapi.model.GetPositionDetailBody
import com.lorderel.newapi.model.NewLoginBody
import com.lorderel.newapi.model.replaceRequest
import com.google.gson.Gson
import dorvovia.app1111.RemoteConfig.AppConfigClient
import kotlin.properties.Delegates
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object ApiLogHelper : KoinComponent {

    private val apiService: ApiRepository by inject()

    private var requestData: Any? = null // 紀錄不知道哪種類型的 request body

    private var isRemoteSwitch105 = false // 105 開關：開啟時 callApi 才會重新呼叫 API 並記錄

    private var isRemoteSwitch106 = false // 只要原開關開啟並且 106 開關開啟，只打耗時 1~3s 間的 API

    /**
     * Both flags are recomputed only when the new string differs from the old one; each flag is
     * true when the string contains the text of its AppConfigClient constant, so one string can
     * turn on both, either or neither.
     */
    internal var checkUpdateRemoteSwitch: String by Delegates.observable("") { _, oldValue, newValue ->
        if (oldValue != newValue) {
            isRemoteSwitch105 = newValue.contains(AppConfigClient.NEW_API_IS_OPEN.toString())
            isRemoteSwitch106 = newValue.contains(AppConfigClient.NEW_API_LOG_IS_OPEN.toString())
        }
    }

    /**
     * The completion lambda is empty, so the outcome of the log upload is ignored.
     */
    private suspend fun addApiLogForLevel3(request: AddApiLogLevel3Body) {
        apiService.addApiLogForLevel3(request) {}
    }

    /**
     * 取得 addApiLogForLevel3 需要的 [AddApiLogLevel3Body]
     *
     * @param apiInfo [ApiNetworkInfoData]
     * @return [AddApiLogLevel3Body]
     */
    private fun addApiLogRequestBody(apiInfo: ApiNetworkInfoData?): AddApiLogLevel3Body {
        // Every field taken from apiInfo becomes null when apiInfo is null, while the device and
        // OS text always come from Build.
        return AddApiLogLevel3Body(
            requestURL = apiInfo?.apiUrl, // api url
            beginLogStamp = apiInfo?.startTimeStamp, // start time
            endLogStamp = apiInfo?.endTimeStamp, // end time
            requestBody = apiInfo?.requestBody, // request body
            responseBody = apiInfo?.responseBody, // responseBody
            phoneDeviceData = "Android " + Build.MODEL, // phone device
            phoneOsData = "Android system " + Build.VERSION.RELEASE // phone os data
        )
    }

    @JvmStatic
    fun callApi(lifecycleOwner: LifecycleOwner) {
        // With this flag off, nothing is re-sent even if a request body has been stored.
        if (isRemoteSwitch105) {
            // 模擬出發 api，對會去判斷耗時多久
            onLastApiFinishListener().invoke(lifecycleOwner, requestData)
        }
    }

    private suspend fun callApiCompanyDetail(
        request: GetCompanyDetailBody,
        callback: (result: ResultHttpData) -> Unit
    ) {
        apiService.getCompanyDetail(
            body = request
        ) {
            callback(it)
        }
    }

    private suspend fun callApiLogin(
        request: NewLoginBody,
        callback: (requestData: String, result: ResultHttpData) -> Unit
    ) {
        // Both credentials are AES-encoded before sending, and the callback receives the JSON of
        // this encoded body, not of the caller's original request.
        val requestBody = NewLoginBody(
            userid = AesEncryptMethod.AES_Encode(request.userid),
            password = AesEncryptMethod.AES_Encode(request.password)
        )
        apiService.login(
            body = requestBody
        ) {
            callback(Gson().toJson(requestBody), it)
        }
    }

    private suspend fun callApiPositionDetail(
        request: GetPositionDetailBody,
        callback: (result: ResultHttpData) -> Unit
    ) {
        apiService.getPositionDetail(
            body = request
        ) {
            callback(it)
        }
    }

    /**
     * The range check is inclusive at both ends, so a respTime of 1000 or 2999 is logged while 999
     * or 3000 is not.
     */
    @JvmStatic
    fun checkApiTimestamp(owner: LifecycleOwner, respTime: Long, apiInfo: ApiNetworkInfoData?) {
        // 回應耗時 1~3 秒間
        if (isRemoteSwitch106 && respTime in 1000..2999) {
            // The upload runs in the owner's lifecycle scope, so it is cancelled if the owner is
            // destroyed before it finishes.
            owner.lifecycle.coroutineScope.launch {
                addApiLogForLevel3(
                    addApiLogRequestBody(
                        apiInfo = apiInfo
                    )
                )
            }
        }
    }

    /**
     * Dispatches on the runtime type of the stored data; for null or any unmatched type, the
     * launched coroutine does nothing.
     */
    private fun onLastApiFinishListener(): (LifecycleOwner, Any?) -> Unit {
        return { owner: LifecycleOwner, data: Any? ->

            owner.lifecycle.coroutineScope.launch {
                when (data) {
                    is NewLoginBody -> {
                        callApiLogin(
                            request = data,
                            callback = { _, result ->
                                launch {
                                    // Login results are uploaded directly, skipping
                                    // checkApiTimestamp and the 106 flag, and the body's request
                                    // field is overwritten through replaceRequest before upload.
                                    addApiLogForLevel3(
                                        request = addApiLogRequestBody(
                                            apiInfo = result.apiInfo
                                        ).replaceRequest(
                                            requestData = ""
                                        )
                                    )
                                }
                            }
                        )
                    }

                    is GetPositionDetailBody -> {
                        // Detail results are filtered by response time before anything is logged.
                        callApiPositionDetail(
                            request = data,
                            callback = { result ->
                                checkApiTimestamp(owner, result.respTime, result.apiInfo)
                            }
                        )
                    }

                    is GetCompanyDetailBody -> {
                        callApiCompanyDetail(
                            request = data,
                            callback = { result ->
                                checkApiTimestamp(owner, result.respTime, result.apiInfo)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Only one value is kept, so each call overwrites the previous one and callApi re-sends
     * whichever was stored last.
     */
    @JvmStatic
    fun setRequestData(data: Any) {
        requestData = data
    }
}
