package com.lorderel.newapi.core

import android.graphics.Bitmap
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.ResumeImportFrom
import com.lorderel.newapi.model.UpdatePasswordBody
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Wraps apiService calls. The suspend methods pass the result to a listener on the main thread.
 * The plain methods hand an unexecuted call and the listener to getResultHttpData, so they can be
 * used without a coroutine.
 */
class ApiRepository {

    private val apiService: ApiService

    suspend fun totalWorkExperience(
        accessToken: String,
        resumeGuid: String,
        experience: Int,
    ): ResultHttpData {
        return getResultHttpData(90027) {
            // execute() blocks until the response arrives, so it runs on the IO dispatcher rather
            // than the caller's thread.
            withContext(Dispatchers.IO) {
                apiService.totalWorkExperience(accessToken, resumeGuid, experience).execute()
            }
        }
    }

    fun unblockOrganChat(
        accessToken: String,
        organNoList: List<String>,
        listener: ConnectListener,
    ) {
        getResultHttpData(50046, { apiService.unblockOrganChat(accessToken, organNoList) }, listener)
    }

    suspend fun updatePassword(
        verifyContent: String,
        oldPassword: String,
        newPassword: String,
    ): ResultHttpData {
        return getResultHttpData(20039) {
            apiService.updatePassword(UpdatePasswordBody(verifyContent, oldPassword, newPassword))
        }
    }

    suspend fun updateResumeName(
        accessToken: String,
        resumeGuid: String,
        resumeName: String,
        listener: ConnectListener,
    ) {
        val resultHttpData = getResultHttpData(90025) {
            withContext(Dispatchers.IO) {
                apiService.updateResumeName(accessToken, resumeGuid, resumeName).execute()
            }
        }
        // Listener callbacks run on the main thread.
        withContext(Dispatchers.Main) {
            // Called whatever StatusCode the server returned, so listeners must check StatusCode
            // themselves.
            listener.onConnectSuccess(
                resultHttpData.baseApiData.HttpData,
                resultHttpData.baseApiData.StatusCode,
                resultHttpData.baseApiData.Reserved,
                resultHttpData.baseApiData.Message,
            )
        }
    }

    fun uploadAvatar(
        accessToken: String,
        imageBitmap: Bitmap,
        listener: ConnectListener,
    ) {
        // The bitmap becomes the request body only when getResultHttpData invokes this lambda.
        getResultHttpData(100000, { apiService.uploadAvatar(accessToken, bodyBytesFromImageBitmap(imageBitmap)) }, listener)
    }

    suspend fun uploadResumePdf(
        accessToken: String,
        importFrom: ResumeImportFrom,
        file: File,
        listener: ConnectListener,
    ) {
        val resultHttpData = getResultHttpData(90012) {
            // The value sent is importFrom.toString(), so changing that method changes the
            // request.
            val importfrom = importFrom.toString()
            // The MIME type is always application/pdf, whatever the file's extension.
            val requestFile = RequestBody.create("application/pdf".toMediaTypeOrNull(), file)
            // "pdffile" is the multipart field name and file.name is sent as the filename.
            val pdfFile = MultipartBody.Part.createFormData("pdffile", file.name, requestFile)
            apiService.uploadResumePdf(
                accessToken = accessToken,
                importfrom = importfrom,
                file = pdfFile
            ).execute()
        }
        withContext(Dispatchers.Main) {
            listener.onConnectSuccess(
                resultHttpData.baseApiData.HttpData,
                resultHttpData.baseApiData.StatusCode,
                resultHttpData.baseApiData.Reserved,
                resultHttpData.baseApiData.Message,
            )
        }
    }

    suspend fun userBlockCompanyAdd(
        accessToken: String,
        keyword: String,
        listener: ConnectListener,
    ) {
        // Uses code 50052, the same as userBlockCompanyAddForJava, so both paths report alike.
        val resultHttpData = getResultHttpData(50052) {
            withContext(Dispatchers.IO) {
                apiService.userBlockCompanyAdd(accessToken, keyword).execute()
            }
        }
        withContext(Dispatchers.Main) {
            listener.onConnectSuccess(
                resultHttpData.baseApiData.HttpData,
                resultHttpData.baseApiData.StatusCode,
                resultHttpData.baseApiData.Reserved,
                resultHttpData.baseApiData.Message,
            )
        }
    }

    /**
     * Non-suspend counterpart of userBlockCompanyAdd with the same code 50052.
     */
    fun userBlockCompanyAddForJava(
        accessToken: String,
        keyword: String,
        listener: ConnectListener,
    ) {
        getResultHttpData(50052, { apiService.userBlockCompanyAdd(accessToken, keyword) }, listener)
    }

    suspend fun userBlockCompanyDel(
        accessToken: String,
        keyword: String,
        listener: ConnectListener,
    ) {
        // Uses code 50053, shared with userBlockCompanyDelForJava.
        val resultHttpData = getResultHttpData(50053) { apiService.userBlockCompanyDel(accessToken, keyword).execute() }
        withContext(Dispatchers.Main) {
            listener.onConnectSuccess(
                resultHttpData.baseApiData.HttpData,
                resultHttpData.baseApiData.StatusCode,
                resultHttpData.baseApiData.Reserved,
                resultHttpData.baseApiData.Message,
            )
        }
    }

    fun userBlockCompanyDelForJava(
        accessToken: String,
        keyword: String,
        listener: ConnectListener,
    ) {
        getResultHttpData(50053, { apiService.userBlockCompanyDel(accessToken, keyword) }, listener)
    }

}
