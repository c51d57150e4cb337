/*
 * Runs editSelfImprovementCall with the same arguments on the IO dispatcher and returns its
 * Response when it finishes. Any exception from the call propagates to the caller. The return type
 * is widened to Response<*>, so callers no longer see the EditSelfImprovementResponse body type.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.SelfImprovementAttachment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

/** 在 IO 執行緒執行編輯自我進修 API 呼叫 */
internal suspend fun ApiRepository.editSelfImprovementIo(
    accessToken: String,
    resumeGuid: String,
    no: String?,
    organName: String,
    courseName: String,
    startDate: String,
    endDate: String,
    result: String?,
    attachments: List<SelfImprovementAttachment>?,
    deleteAttachmentFileNoList: List<String>?,
    deleteAttachmentLinkNoList: List<String>?
): Response<*> = withContext(Dispatchers.IO) {
    editSelfImprovementCall(
        accessToken,
        resumeGuid,
        no,
        organName,
        courseName,
        startDate,
        endDate,
        result,
        attachments,
        deleteAttachmentFileNoList,
        deleteAttachmentLinkNoList
    )
}
