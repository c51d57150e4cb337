package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.ResumeSyncFieldType
import com.lorderel.newapi.model.SearchResultsLogBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each endpoint passes getResultHttpData a fixed numeric code with its service call. Both
 * searchCondition variants share 90016.
 */
class ApiRepository {

    // Runs the request on IO, then hands the result to the listener on the main thread.
    suspend fun readGptAutobiographyV5(
        accessToken: String,
        idList: List<String>,
        listener: ConnectListener
    ) {
        val data = getResultHttpData(50042) {
            withContext(Dispatchers.IO) {
                apiService.readGptAutobiographyV5(accessToken, idList)
            }
        }
        withContext(Dispatchers.Main) {
            listener.onResult(data)
        }
    }

    suspend fun resumeSync(
        accessToken: String,
        sourceResumeId: String,
        resumeIds: List<String>,
        fieldTypes: List<ResumeSyncFieldType>,
        listener: ConnectListener
    ) {
        val data = getResultHttpData(50050) {
            withContext(Dispatchers.IO) {
                apiService.resumeSync(accessToken, sourceResumeId, resumeIds, fieldTypes)
            }
        }
        withContext(Dispatchers.Main) {
            listener.onResult(data)
        }
    }

    /**
     * Returns the result instead of calling a listener, so the caller resumes on its own
     * dispatcher.
     */
    suspend fun searchCondition(accessToken: String): ResultHttpData = getResultHttpData(90016) {
        withContext(Dispatchers.IO) {
            apiService.searchCondition(accessToken)
        }
    }

    // Callback variant for Java callers.
    fun searchConditionForJava(accessToken: String, listener: ConnectListener) {
        getResultHttpData(90016, { apiService.searchConditionCall(accessToken) }, listener)
    }

    suspend fun searchResultsLog(body: SearchResultsLogBody, listener: ConnectListener) {
        val data = getResultHttpData(50054) {
            withContext(Dispatchers.IO) {
                apiService.searchResultsLog(body)
            }
        }
        withContext(Dispatchers.Main) {
            listener.onResult(data)
        }
    }

    suspend fun sendGetJson(action: Int, listener: ConnectListener) {
        // The same action value is both the code given to getResultHttpData and the argument sent
        // to the service.
        val data = getResultHttpData(action) {
            withContext(Dispatchers.IO) {
                apiService.sendGetJson(action)
            }
        }
        withContext(Dispatchers.Main) {
            listener.onResult(data)
        }
    }

    fun resumeDownload(accessToken: String, resumeGuid: String, listener: ConnectListener) {
        // Not suspending, so it can be called without a coroutine.
        getResultHttpData(50048, { apiService.resumeDownload(accessToken, resumeGuid) }, listener)
    }

    fun resumeGapsCheck(accessToken: String, resumeGuid: String, listener: ConnectListener) {
        getResultHttpData(50038, { apiService.resumeGapsCheck(accessToken, resumeGuid) }, listener)
    }

    suspend fun setUserBlockTradeUpdate(
        accessToken: String,
        tradeBlock: String,
        searchAble: Int,
        listener: ConnectListener
    ) {
        val data = getResultHttpData(50029) {
            withContext(Dispatchers.IO) {
                // The service takes these in a different order from this method's parameters. Keep
                // the call order as written, because the values would swap if it were matched to
                // the signature.
                apiService.setUserBlockTradeUpdate(searchAble, tradeBlock, accessToken)
            }
        }
        withContext(Dispatchers.Main) {
            listener.onResult(data)
        }
    }
}
