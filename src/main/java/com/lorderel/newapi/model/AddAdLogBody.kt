/*
 * Request body of ad ids and a type, where Gson writes the ids under the key "Ids".
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class AddAdLogBody(
    @SerializedName("Ids")
    val ids: List<Int>,
    @SerializedName("type")
    val type: Int
)
