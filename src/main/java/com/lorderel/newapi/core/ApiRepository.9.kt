package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.ResumeImportFrom
import com.lorderel.newapi.model.ModifyWorkExperienceBody
import com.lorderel.newapi.model.NewLoginBody
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Suspend calls that send login, work experience, resume PDF, NPS and autobiography
// requests; those taking a listener hand their results back to it on the main thread.
class ApiRepository {
    /**
     * content may be null and is passed to the request unchanged.
     */
    suspend fun npsSend(
        accessToken: String,
        type:Int,
        score:Int,
        content:String?,
        listener: ConnectListener
    ) {
        val resultHttpData = getResultHttpData(50034) {
            withContext(Dispatchers.IO) {
                npsSendRequest(
                    accessToken = accessToken,
                    type = type,
                    score = score,
                    content = content
                )
            }
        }

        // Runs only after the IO block has finished, so the listener always receives a completed
        // result, whatever dispatcher the caller used.
        withContext(Dispatchers.Main) {
            onNpsSendResult(listener, resultHttpData)
        }
    }

    suspend fun login(requestData: NewLoginBody, listener: ConnectListener) {
        val resultHttpData = getResultHttpData(50000) {
            withContext(Dispatchers.IO) {
                loginRequest(requestData)
            }
        }

        withContext(Dispatchers.Main) {
            onLoginResult(listener, resultHttpData)
        }
    }
    suspend fun readGptAutobiography(
        accessToken: String,
        idList: List<String>,
        listener: ConnectListener
    ) {
        val resultHttpData = getResultHttpData(50040) {
            withContext(Dispatchers.IO) {
                readGptAutobiographyRequest(
                    accessToken = accessToken,
                    idList = idList
                )
            }
        }

        withContext(Dispatchers.Main) {
            onReadGptAutobiographyResult(listener, resultHttpData)
        }
    }
    /**
     * Unlike the listener-based calls, this returns the result to the caller and never switches to
     * Main, so the caller resumes on its own dispatcher after the IO block.
     */
    suspend fun modifyWorkExperience(
        accessToken: String,
        modifyData: ModifyWorkExperienceBody
    ): ResultHttpData {
        return getResultHttpData(90028) {
            withContext(Dispatchers.IO) {
                modifyWorkExperienceRequest(
                    accessToken = accessToken,
                    modifyData = modifyData
                )
            }
        }
    }

    /**
     * Takes no access token; only the import GUID identifies the request.
     */
    suspend fun notLoginGetResumePdfList(importResumeGuid: String, listener: ConnectListener) {
        val resultHttpData = getResultHttpData(90018) {
            withContext(Dispatchers.IO) {
                notLoginGetResumePdfListRequest(
                    importResumeGuid = importResumeGuid
                )
            }
        }

        withContext(Dispatchers.Main) {
            onResumePdfListResult(listener, resultHttpData)
        }
    }

    suspend fun notLoginUploadResumePdf(
        importFrom: ResumeImportFrom,
        deviceId: String,
        file: File,
        listener: ConnectListener
    ) {
        val resultHttpData = getResultHttpData(90017) {
            withContext(Dispatchers.IO) {
                // The file is read and sent inside the IO block, keeping disk and network work off
                // the caller's thread.
                notLoginUploadResumePdfRequest(
                    file = file,
                    importFrom = importFrom,
                    deviceId = deviceId
                )
            }
        }

        withContext(Dispatchers.Main) {
            onUploadResumePdfResult(listener, resultHttpData)
        }
    }
}
