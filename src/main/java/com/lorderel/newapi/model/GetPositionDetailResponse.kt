/*
 * As with the company detail answer, data is left as a raw JsonElement.
 */
package com.lorderel.newapi.model

import com.google.gson.JsonElement

data class GetPositionDetailResponse(
    val status: Int,
    val message: String?,
    val data: JsonElement?
)
