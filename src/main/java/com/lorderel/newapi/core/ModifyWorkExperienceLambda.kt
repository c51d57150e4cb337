/*
 * Sends a work-experience update through the repository's API service with authenticated headers
 * built from the access token, and returns the Retrofit response without checking it.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ModifyWorkExperienceBody
import com.lorderel.newapi.model.ModifyWorkExperienceResponse
import retrofit2.Response

/**
 * 更新工作經驗主檔的Lambda函數！
 *
 * 此函數創建並執行用於更新工作經驗主檔的 API 請求。
 * @return 更新工作經驗主檔的響應，包括保存成功或失敗的信息。
 */
suspend fun modifyWorkExperienceLambda(
    repository: ApiRepository,
    accessToken: String,
    modifyData: ModifyWorkExperienceBody
): Response<ModifyWorkExperienceResponse> {
    // The provider is created on each call and used once, only to build the headers from
    // accessToken.
    val headersProvider = ApiHeadersProvider()
    // A non-success HTTP status comes back inside the Response rather than being thrown, so
    // callers must check it.
    return repository.apiService.modifyWorkExperience(
        headers = headersProvider.getAuthenticatedHeaders(accessToken),
        modifyData = modifyData
    )
}
