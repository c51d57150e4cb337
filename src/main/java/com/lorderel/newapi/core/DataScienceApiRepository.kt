/*
 * Wraps two data-science HTTP calls as suspend functions, each run on the IO dispatcher and passed
 * with its ApiAction to getResultHttpData, which returns the ResultHttpData.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.ApiAction
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.AIAssistantFeedbackBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DataScienceApiRepository(private val apiService: DataScienceRetrofitApiManager.Companion) {
    /**
     * Feedback is sent as a string flag: isPositive true becomes "1", false becomes "0".
     */
    suspend fun aiAssistantFeedback(chatId: String, isPositive: Boolean): ResultHttpData = getResultHttpData(
        ApiAction.API_DATA_SCIENCE_AI_ASSISTANT_FEEDBACK
    ) {
        withContext(Dispatchers.IO) {
            apiService.getAiAssistantService().aiAssistantFeedback(
                AIAssistantFeedbackBody(
                    chatId,
                    if (isPositive) "1" else "0"
                )
            )
        }
    }

    suspend fun predictJobCategory(text: String): ResultHttpData = getResultHttpData(
        ApiAction.API_DATA_SCIENCE_PREDICT_JOB_CATEGORY
    ) {
        // Passes text unchanged to the Retrofit service, running the call on the IO dispatcher
        // whatever thread the caller uses.
        withContext(Dispatchers.IO) {
            apiService.getRetrofitService().predictJobCategory(text)
        }
    }
}
