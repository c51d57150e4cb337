package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.ResponseInfoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * 在 IO 線程中執行 NPS 上彈數據提交操作。
 *
 * 此函數是 `npsSendDataLambda` 的包裝版本，專門用於在輸入/輸出 (IO) 線程中執行提交操作，
 * 確保與網絡請求相關的操作不會阻塞主線程。使用 `withContext` 函數切換到 IO 調度器進行運行。
 *
 * @param extendContent - 補充內文，可為空。
 * @param applicationType - 問券類型。
 * @param applicationScore - 問券分數。
 * @param repository - API 存儲庫實例。
 * @param accessToken - 用於驗證的存取權杖。
 * @return NPS 數據提交的結果。
 */
suspend fun npsSendDataWithContextLambda(
    extendContent: String?,
    applicationType: Int,
    applicationScore: Int,
    repository: ApiRepository,
    accessToken: String
): Response<ResponseInfoData> {
    // Only the request runs on Dispatchers.IO. The Response returns to the caller's original
    // dispatcher once the block completes.
    return withContext(Dispatchers.IO) {
        // Arguments pass through unchanged, so the empty-content rule of npsSendDataLambda still
        // applies.
        npsSendDataLambda(
            extendContent = extendContent,
            applicationType = applicationType,
            applicationScore = applicationScore,
            repository = repository,
            accessToken = accessToken
        )
    }
}
