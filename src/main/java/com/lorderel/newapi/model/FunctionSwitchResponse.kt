/*
 * Response shape in which the JSON key Android holds the list of acts.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class FunctionSwitchResponse(
    @SerializedName("Android")
    val android: Android
) {
    data class Android(
        val acts: List<Act>
    )

    /**
     * Both msg and limit are nullable, so readers must handle absent values.
     */
    data class Act(
        val id: Int,
        val msg: String?,
        val limit: Int?
    )
}
