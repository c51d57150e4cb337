/*
 * Sends the record-detect-info request on the IO dispatcher. paramFactory builds its body, adding
 * tNo, os and the current uuid to the given talent number.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.RecordDetectInfoResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.Response

suspend fun I18nApiRepository.recordDetectInfoRequest(talentNo: Int): Response<RecordDetectInfoResponse> =
    withContext(Dispatchers.IO) {
        retrofitService.recordDetectInfo(paramFactory.recordDetectInfoBody(talentNo))
    }
