package com.lorderel.newapi.core

import com.lorderel.newapi.model.NotLoginGetResumePdfListBody
import com.lorderel.newapi.model.NotLoginGetResumePdfListResponse
import retrofit2.Response

/**
 * 未登入取得履歷 PDF 清單的 Lambda 函數！
 *
 * 此函數用於取得履歷 PDF 清單的 API 請求。
 * 通過 API 回應的資料返回清單的狀態 (Response data)。
 *
 * @param repository - API 存儲庫實例。
 * @param importResumeGuid - 包含 匯入履歷PDF 的唯一 Key 值。
 * @return 履歷 PDF 的清單。
 */
suspend fun notLoginGetResumePdfListDataLambda(
    repository: ApiRepository,
    importResumeGuid: String
): Response<NotLoginGetResumePdfListResponse> {
    // No access token or headers are sent; importResumeGuid is the only input, wrapped in
    // NotLoginGetResumePdfListBody.
    return repository.apiService.notLoginGetResumePdfList(
        body = NotLoginGetResumePdfListBody(importResumeGuid = importResumeGuid)
    )
}
