/*
 * Uploads an audio file through uploadService as a multipart request, running on the IO
 * dispatcher. The security key, platform "16" and uuid are sent as text/plain parts next to the
 * file.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.RecordUploadResponse

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

suspend fun I18nApiRepository.recordUploadRequest(
    file: File,
    uuid: String
): Response<RecordUploadResponse> = withContext(Dispatchers.IO) {

    val textPlainMediaType = "text/plain".toMediaType()
    val audioMediaType = "audio/mpeg".toMediaType()

    // asRequestBody does not read the file here. OkHttp reads it when the request is written, so a
    // missing or unreadable file fails during the call.
    val voiceFile = file.asRequestBody(audioMediaType)
    // The part is named "voice" and uses the file's own name as its filename. It is always labeled
    // audio/mpeg, whatever the file's extension.
    val voiceRequest = MultipartBody.Part.createFormData(
        name = "voice",
        filename = file.name,
        body = voiceFile
    )

    uploadService.recordUpload(
        securityKey = ApiConfig.i18nSecurityKey.toRequestBody(textPlainMediaType),
        platform = "16".toRequestBody(textPlainMediaType),
        uuid = uuid.toRequestBody(textPlainMediaType),
        voice = voiceRequest
    )
}
