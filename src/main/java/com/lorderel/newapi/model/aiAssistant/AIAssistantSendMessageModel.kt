/*
 * Carries one outgoing assistant request: a required message, specifying input and event flag,
 * plus nullable user data, search conditions and city.
 */
package com.lorderel.newapi.model.aiAssistant

import com.lorderel.api.data.JobData.UserData
import com.lorderel.newapi.model.SearchConditionResponse

data class AIAssistantSendMessageModel(
    val userData: UserData?,
    val searchConditionData: SearchConditionResponse.Data?,
    val message: String,
    val locationCity: String?,
    val specifyingInput: String,
    val isEvent: Boolean
)
