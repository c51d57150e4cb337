/*
 * Fetches the resume search conditions and caches the result in searchConditionData, with a
 * suspend path and a callback path for Java callers. Both paths first require a login and a
 * non-empty access token; otherwise they clear the cache and report null. A response counts only
 * when it is a SearchConditionResponse with status 1. Anything else stores null.
 */
package dorvovia.app1111.holder

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.SearchConditionResponse
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.prefs.UserPreference
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ResumeDataHolder private constructor() : KoinComponent {

    private val apiRepository by inject<ApiRepository>()

    var searchConditionData: SearchConditionResponse.Data? = null
        private set

    fun clearAllData() {
        searchConditionData = null
    }

    suspend fun fetchResumeSearchConditionData(baseActivity: BaseActivity): SearchConditionResponse.Data? {
        // Missing user data falls back to an empty token, which takes the early-return branch
        // below.
        val ncAccessToken = UserPreference.getUserData()?.getNcAccessToken() ?: ""
        if (!PreferenceHelper.isLogin() || ncAccessToken.isEmpty()) {
            searchConditionData = null
            return null
        }
        val resp = apiRepository.searchCondition(ncAccessToken)
        // suspendCoroutine turns the handler's success and failure callbacks into the single
        // returned value.
        return suspendCoroutine { continuation ->
            resp.handler(baseActivity, {
                searchConditionData =
                    (resp.rtnData as? SearchConditionResponse)?.takeIf { it.status == 1 }?.data

                continuation.resume(searchConditionData)
            }, {
                // On failure the caller gets null, but searchConditionData keeps whatever an
                // earlier call stored.
                continuation.resume(null)
            })
        }
    }

    /**
     * 供 Java 呼叫的非 suspend 版本，結果存入此 Holder 並經由 callback 回傳。
     */
    fun fetchResumeSearchConditionDataWithoutLifecycle(
        callback: ((SearchConditionResponse.Data?) -> Unit)?
    ) {
        val ncAccessToken = UserPreference.getUserData()?.getNcAccessToken() ?: ""
        if (PreferenceHelper.isLogin() && ncAccessToken.isNotEmpty()) {
            apiRepository.searchConditionForJava(ncAccessToken) { resultHttpData ->
                searchConditionData =
                    (resultHttpData.rtnData as? SearchConditionResponse)?.takeIf { it.status == 1 }?.data
                // The callback gets the value just stored, which is null when status is not 1.
                callback?.invoke(searchConditionData)
            }
        } else {
            searchConditionData = null
            callback?.invoke(searchConditionData)
        }
    }

    companion object {
        private const val TAG = "ResumeDataHolder"

        @JvmStatic
        val INSTANCE: ResumeDataHolder by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ResumeDataHolder()
        }
    }
}
