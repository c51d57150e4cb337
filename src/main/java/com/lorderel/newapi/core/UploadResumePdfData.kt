/*
 * Runs the résumé PDF upload request on the IO dispatcher and hands its raw Retrofit response back
 * to the suspending caller.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.element.ResumeImportFrom
import com.lorderel.newapi.model.UploadResumePDFResponse

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

internal suspend fun ApiRepository.uploadResumePdfData(
    importFrom: ResumeImportFrom,
    file: File,
    accessToken: String
): Response<UploadResumePDFResponse> = withContext(Dispatchers.IO) {
    // Failures from the request are not caught here and reach the caller.
    uploadResumePdfRequest(importFrom, file, accessToken)
}
