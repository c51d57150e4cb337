package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.ChatMessagesEditBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend requests that edit chat messages, copy or create resumes, and generate GPT
// autobiographies. Each request runs its Retrofit call on the IO dispatcher and reports the
// result on the main dispatcher.
// Members used here but declared in other parts of the class:
//   suspend fun chatMessageEditRequest(accessToken: String, lists: ArrayList<ChatMessagesEditBody.Lists>): Response<out Any>
//   suspend fun chatMessageEditCallback(listener: ConnectListener, data: ResultHttpData)
//   suspend fun copyResumeRequest(accessToken: String, resumeName: String, resumeGuid: String): Response<out Any>
//   suspend fun copyResumeCallback(listener: ConnectListener, data: ResultHttpData)
//   suspend fun createGptAutobiographyRequest(accessToken: String, talentNo: String): Response<out Any>
//   suspend fun createGptAutobiographyCallback(listener: ConnectListener, data: ResultHttpData)
//   suspend fun createGptAutobiographyV5Request(accessToken: String, resumeGuid: String): Response<out Any>
//   suspend fun createGptAutobiographyV5Callback(listener: ConnectListener, data: ResultHttpData)
//   suspend fun createResumeRequest(accessToken: String, resumeName: String): Response<out Any>
//   suspend fun createResumeCallback(listener: ConnectListener, data: ResultHttpData)
class ApiRepository(private val httpDataSource: HttpDataSource) {

    /**
     * Suspends until both the request and the listener callback finish.
     */
    suspend fun chatMessageEdit(
        accessToken: String,
        lists: ArrayList<ChatMessagesEditBody.Lists>,
        listener: ConnectListener
    ){
        // The request runs on the IO dispatcher so the network call does not block the caller's
        // thread. withContext suspends until it returns, so data is complete before the callback
        // below.
        val data = getResultHttpData(50044) {
            withContext(Dispatchers.IO) {
                chatMessageEditRequest(accessToken, lists)
            }
        }
        // The listener is notified on the main thread, whichever dispatcher the caller used. If
        // getResultHttpData throws, this line is not reached and the listener is not called.
        withContext(Dispatchers.Main) {
            chatMessageEditCallback(listener, data)
        }
    }

    /**
     * Same flow as chatMessageEdit: the request runs on IO and the result goes to the listener on
     * Main.
     */
    suspend fun copyResume(
        accessToken: String,
        resumeName: String,
        resumeGuid: String,
        listener: ConnectListener
    ){
        val data = getResultHttpData(90025) {
            withContext(Dispatchers.IO) { 
                copyResumeRequest(accessToken, resumeName, resumeGuid)
            }
        }
        withContext(Dispatchers.Main) {
            copyResumeCallback(listener, data)
        }
    }

    suspend fun createGptAutobiography(
        accessToken: String,
        talentNo: String,
        listener: ConnectListener
    ){
        val data = getResultHttpData(50039) {
            withContext(Dispatchers.IO) { 
                createGptAutobiographyRequest(accessToken, talentNo)
            }
        }
        withContext(Dispatchers.Main) {
            createGptAutobiographyCallback(listener, data)
        }
    }

    /**
     * Sends resumeGuid where createGptAutobiography sends talentNo; the flow is otherwise the
     * same.
     */
    suspend fun createGptAutobiographyV5(
        accessToken: String,
        resumeGuid: String,
        listener: ConnectListener
    ){
        val data = getResultHttpData(50041){
            withContext(Dispatchers.IO) {
                createGptAutobiographyV5Request(accessToken, resumeGuid)
            }
        }
        withContext(Dispatchers.Main) {
            createGptAutobiographyV5Callback(listener, data)
        }
    }

    suspend fun createResume(
        accessToken: String,
        resumeName: String,
        listener: ConnectListener
    ){
        val data = getResultHttpData(90025) { 
            withContext(Dispatchers.IO) {
                createResumeRequest(accessToken, resumeName)
            }
        }
        withContext(Dispatchers.Main) {
            createResumeCallback(listener, data)
        }
    }

}
