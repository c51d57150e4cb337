package com.lorderel.newapi.core

import com.lorderel.newapi.element.ResumeImportFrom
import com.lorderel.newapi.model.NotLoginUploadResumePDFResponse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response

/**
 * 未登入上傳履歷 PDF 的 Lambda 函數！
 *
 * 此函數創建並執行用於上傳履歷 PDF 的 API 請求。
 * 在上傳過程中會生成上傳驗證碼 (hashValueForUploadResume)，作為檔案上傳的安全性檢查。
 * 返回一個解析後的 `NotLoginUploadResumePDFResponse`，包含上傳結果與其他相關資訊。
 *
 * @param repository - API 存儲庫實例。
 * @param file - 要上傳的履歷 PDF 檔案。
 * @param importFrom - 檔案上傳的來源。
 * @param deviceId - 設備的唯一識別碼，用於驗證上傳來源。
 * @return 解析後的 `NotLoginUploadResumePDFResponse`。
 */
suspend fun notLoginUploadResumePdfDataLambda(
    repository: ApiRepository,
    file: File,
    importFrom: ResumeImportFrom,
    deviceId: String
): Response<NotLoginUploadResumePDFResponse> {
    // 取得時間戳 用於生成 Hash 認證碼
    val time = System.currentTimeMillis()

    // 生成 Hash 認證碼 - 以時間和檔案名稱為檢查標準
    val keyText = repository.getHashValueForUploadResume(
        time = time,
        fileName = file.name
    )

    // 創建用戶要傳送的資料，並保存到 Map
    val map = mapOf(
        "platform" to "16".toRequestBody("text/plain".toMediaTypeOrNull()),
        "uploadFrom" to importFrom.value.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
        "uploadUUID" to deviceId.toRequestBody("text/plain".toMediaTypeOrNull()),
        "uploadTime" to time.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
        "uploadCheck" to keyText.toRequestBody("text/plain".toMediaTypeOrNull())
    )

    // 創建一個基於文件的請求體，用於將指定的 File 對象包裝成一個 RequestBody
    val photoFile = file.asRequestBody("application/pdf".toMediaTypeOrNull())

    // 準備上傳的 PDF 文件部分，將多種資料格式轉換為 multipart 格式的數據流，以使其可以通過 HTTP 協議進行高效傳輸。
    val photo = MultipartBody.Part.Companion.createFormData("uploadPDF", file.name, photoFile)

    // uploadCheck was hashed from the same time value that is sent as uploadTime. It also used
    // file.name, which is the uploadPDF part's file name. Reading the clock or the name a second
    // time would let these drift apart. The map keys and "uploadPDF" are the form field names.
    return repository.apiService.notLoginUploadResumePdf(
        map = map,
        uploadPdf = photo
    )
}
