/*
 * Switches to the IO dispatcher to run the block-trade update request, so the network call stays
 * off the caller's thread.
 */
package com.lorderel.newapi.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun ApiRepository.setUserBlockTradeUpdateData(
    searchAble: Int,
    tradeBlock: String,
    accessToken: String
): Response<*> {
    return withContext(Dispatchers.IO) {
        setUserBlockTradeUpdateRequest(searchAble, tradeBlock, accessToken)
    }
}
