package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.ResponseInfoData
import com.lorderel.newapi.model.NpsSendBody
import retrofit2.Response

/**
 * 產生 NPS 客戶偏好調查問券的 Lambda 函數！
 *
 * 此函數創建並執行用於送出 NPS 客戶偏好調查問券的 API 請求。
 * 通過 API 回應的資料返回提交的狀態 (Response data)。
 *
 * @param extendContent - 補充內文，可為空。
 * @param applicationType - 問券類型。
 * @param applicationScore - 問券分數。
 * @param repository - API 存儲庫實例。
 * @param accessToken - 用於驗證的存取權杖。
 * @return NPS 客戶偏好調查的提交狀態。
 */
suspend fun npsSendDataLambda(
    extendContent: String?,
    applicationType: Int,
    applicationScore: Int,
    repository: ApiRepository,
    accessToken: String
): Response<ResponseInfoData> {
    // The auth headers come from a fresh ApiHeadersProvider built from accessToken on each call.
    return repository.apiService.npsSend(
        body =
            // 如果補充內文為空或沒有提供，補充內文參數會從body裡面移除
            if (extendContent.isNullOrEmpty()) {
                // Whitespace-only text is not empty, so it takes the else branch and is sent.
                NpsSendBody(
                    applicationType = applicationType,
                    applicationScore = applicationScore
                )
            } else { // 如果 `extendContent` 有提供，它會是包含在 body 裡面的
                // extendContent is smart-cast to a non-null String here because of the
                // isNullOrEmpty contract.
                NpsSendBody(
                    applicationType = applicationType,
                    applicationScore = applicationScore,
                    extendContent = extendContent
                )
            },
        headers = ApiHeadersProvider().getAuthenticatedHeaders(accessToken)
    )
}
