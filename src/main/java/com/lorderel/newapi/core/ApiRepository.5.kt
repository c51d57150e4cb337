package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.GetCompanyDetailBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call passes its own fixed param value to getResultHttpData; getFindItemJson instead
 * forwards the caller's action.
 */
class ApiRepository {

    // Suspend calls fetch on the IO dispatcher, then hand the result to the listener on the main thread.
    suspend fun getAutobiographyTemplate(accessToken: String, talentNo: String, listener: ConnectListener) {
        val data: ResultHttpData = getResultHttpData(
            param = 50039,
            apiCall = {
                withContext(Dispatchers.IO) {
                    api.getAutobiographyTemplate(accessToken, talentNo)
                }
            }
        )
        withContext(Dispatchers.Main) {
            listener.onConnectResult(data)
        }
    }

    /**
     * Same flow as getAutobiographyTemplate, keyed by resumeId instead of talentNo.
     */
    suspend fun getAutobiographyTemplateV5(accessToken: String, resumeId: String, listener: ConnectListener) {
        val data: ResultHttpData = getResultHttpData(
            param = 50041,
            apiCall = {
                withContext(Dispatchers.IO) {
                    api.getAutobiographyTemplateV5(accessToken, resumeId)
                }
            }
        )
        withContext(Dispatchers.Main) {
            listener.onConnectResult(data)
        }
    }

    /**
     * The caller passes companyId, jobId, accessToken, but the api call takes accessToken first,
     * so keep the reordering when changing either signature.
     */
    fun getChatDetail(companyId: String, jobId: String, accessToken: String, listener: ConnectListener) {
        // This overload receives the listener itself, so this function does not suspend and does
        // no thread switching of its own.
        getResultHttpData(
            param = 20098,
            apiCall = { api.getChatDetail(accessToken, companyId, jobId) },
            listener = listener
        )
    }

    fun getChatList(accessToken: String, listener: ConnectListener) {
        getResultHttpData(
            param = 20097,
            apiCall = { api.getChatList(accessToken) },
            listener = listener
        )
    }

    fun getChatMessages(accessToken: String, listener: ConnectListener) {
        getResultHttpData(
            param = 50043,
            apiCall = { api.getChatMessages(accessToken) },
            listener = listener
        )
    }

    suspend fun getCompanyDetail(requestData: GetCompanyDetailBody, listener: ConnectListener) {
        val data: ResultHttpData = getResultHttpData(
            param = 90004,
            apiCall = {
                withContext(Dispatchers.IO) {
                    api.getCompanyDetail(requestData)
                }
            }
        )
        withContext(Dispatchers.Main) {
            listener.onConnectResult(data)
        }
    }

    fun getCompanyNoticeDetail(accessToken: String, mailNo: Int, organNo: Int, listener: ConnectListener) {
        getResultHttpData(
            param = 50008,
            apiCall = { api.getCompanyNoticeDetail(accessToken, mailNo, organNo) },
            listener = listener
        )
    }

    /**
     * The action is forwarded unchanged as param rather than a fixed value, so whatever the caller
     * passes goes into the delivered data.
     */
    suspend fun getFindItemJson(action: Int, listener: ConnectListener) {
        val data: ResultHttpData = getResultHttpData(
            param = action,
            apiCall = {
                withContext(Dispatchers.IO) {
                    requestFindItemJson()
                }
            }
        )
        withContext(Dispatchers.Main) {
            listener.onConnectResult(data)
        }
    }
}
