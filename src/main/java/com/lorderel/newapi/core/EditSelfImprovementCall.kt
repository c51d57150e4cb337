/*
 * Turns a self-improvement edit into multipart form fields and sends them with headers built from
 * the access token. Plain fields become text/plain parts, and new attachments become indexed
 * ImprAttachmentList parts. The file and link numbers to delete become indexed DelAttachmentNoList
 * and DelLinkNoList parts. Every part is built before the single apiService.editSelfImprovement
 * call.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.EditSelfImprovementResponse
import com.lorderel.newapi.model.SelfImprovementAttachment

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

/**
 * 編輯自我進修 API 呼叫（multipart）。
 * ImprAttachmentList、DelAttachmentNoList、DelLinkNoList 為陣列格式，索引從 0 連續。
 * 只上傳尚未有 No 的附件；未帶 No 時以空 GUID 送出。
 */
internal suspend fun ApiRepository.editSelfImprovementCall(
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
): Response<EditSelfImprovementResponse> {
    val textPlain = "text/plain".toMediaTypeOrNull()

    val attachmentParts = mutableListOf<MultipartBody.Part>()
    // Attachments that already have a non-empty no are dropped before indexing, so the indices
    // stay contiguous. For example, given entries with no "5", null and "", the second and third
    // entries get indices 0 and 1.
    attachments?.filter { it.no.isNullOrEmpty() }?.forEachIndexed { index, att ->
        val titlePlain = att.title.toRequestBody(textPlain)
        attachmentParts.add(
            MultipartBody.Part.createFormData(
                "ImprAttachmentList[$index].ImprAttachmentTitle",
                null,
                titlePlain
            )
        )
        // The type is sent as the string form of its value property.
        val typeStr = att.type.value.toString()
        val typePlain = typeStr.toRequestBody(textPlain)
        attachmentParts.add(
            MultipartBody.Part.createFormData(
                "ImprAttachmentList[$index].ImprAttachmentType",
                null,
                typePlain
            )
        )
        // Title and type are sent for every new attachment. The file part and the link part are
        // each added only when present, and the file part carries its own file name.
        att.file?.let { fileAttachment ->
            attachmentParts.add(
                MultipartBody.Part.createFormData(
                    "ImprAttachmentList[$index].ImprAttachmentFile",
                    fileAttachment.fileName,
                    fileAttachment.requestBody
                )
            )
        }
        att.link?.let {
            attachmentParts.add(
                MultipartBody.Part.createFormData(
                    "ImprAttachmentList[$index].ImprAttachmentLink",
                    null,
                    it.toRequestBody(textPlain)
                )
            )
        }
    }

    // A null or empty delete list becomes null rather than an empty list, so no parts are sent for
    // it. Indices follow list order from 0.
    val deleteFileParts = deleteAttachmentFileNoList?.takeIf { it.isNotEmpty() }?.mapIndexed { index, fileNo ->
        MultipartBody.Part.createFormData(
            "DelAttachmentNoList[$index]",
            null,
            fileNo.toRequestBody(textPlain)
        )
    }

    val deleteLinkParts = deleteAttachmentLinkNoList?.takeIf { it.isNotEmpty() }?.mapIndexed { index, linkNo ->
        MultipartBody.Part.createFormData(
            "DelLinkNoList[$index]",
            null,
            linkNo.toRequestBody(textPlain)
        )
    }

    val headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    // A null no is replaced by the fixed all-zero GUID string, and a null result is passed as
    // null. The third field is always the literal "true".
    return apiService.editSelfImprovement(
        headers,
        resumeGuid.toRequestBody(textPlain),
        (no ?: "00000000-0000-0000-0000-000000000000").toRequestBody(textPlain),
        "true".toRequestBody(textPlain),
        organName.toRequestBody(textPlain),
        courseName.toRequestBody(textPlain),
        startDate.toRequestBody(textPlain),
        endDate.toRequestBody(textPlain),
        result?.toRequestBody(textPlain),
        attachmentParts,
        deleteFileParts,
        deleteLinkParts
    )
}
