/*
 * Gson response holding a status, a message and a list of alerts, each carrying coded, titled
 * actions.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class EnterSearchResultResponse(
    val data: List<Alert>,
    val message: String,
    val status: Int
) {
    /**
     * Gson fills each of these properties from the JSON key named in its SerializedName, which is
     * spelled differently from the property.
     */
    data class Alert(
        @SerializedName("aletAction")
        val alertAction: List<AlertAction>,
        @SerializedName("aletMessage")
        val alertMessage: String,
        @SerializedName("aletTitle")
        val alertTitle: String
    )

    data class AlertAction(
        val actionCode: String,
        val actionTitle: String
    )
}
