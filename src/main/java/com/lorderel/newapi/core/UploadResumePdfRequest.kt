/*
 * Builds a multipart upload from a résumé PDF and its import-source field, then sends it with
 * authenticated headers through the API service.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.element.ResumeImportFrom
import com.lorderel.newapi.model.UploadResumePDFResponse

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

internal suspend fun ApiRepository.uploadResumePdfRequest(
    importFrom: ResumeImportFrom,
    file: File,
    accessToken: String
): Response<UploadResumePDFResponse> {

    // The import source is sent as its value turned into a string, in a plain-text part.
    val importFromBody = importFrom.value.toString().toRequestBody("text/plain".toMediaType())
    // The file is read from disk as the body and always labelled application/pdf, whatever it
    // actually contains.
    val requestFile = file.asRequestBody("application/pdf".toMediaTypeOrNull())
    // The file goes under the form field uploadPDF, with the local file name as its filename.
    val multipartFile = MultipartBody.Part.createFormData("uploadPDF", file.name, requestFile)

    // A new ApiHeadersProvider is built on each call, and the access token is used only for these
    // headers.
    return apiService.uploadResumePDF(
        headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken),
        importFrom = importFromBody,
        uploadPdf = multipartFile
    )
}
