package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

/**
 * positionId travels as employeeNo and may be null; Gson omits null fields by default.
 */
data class GetPositionDetailBody(
    @SerializedName("employeeNo")
    val positionId: String?
): BaseBody()
