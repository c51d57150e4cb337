package com.lorderel.newapi.core

import com.lorderel.newapi.model.NewLoginBody
import com.lorderel.newapi.model.NewLoginResponse
import retrofit2.Response

/**
 * 登入的Lambda函數 ！
 * @param repository - API 存儲庫實例。
 * @param body - 包含登入的信息。
 * @return 包含登入會員資料。
 */
suspend fun loginDataLambda(
    repository: ApiRepository,
    body: NewLoginBody
): Response<NewLoginResponse> {
    // Sent without auth headers; the raw Response comes back unchecked, so callers must test
    // success themselves.
    return repository.apiService.login(body = body)
}
