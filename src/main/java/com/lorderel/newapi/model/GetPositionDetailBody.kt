package com.lorderel.newapi.model

/**
 * employeeNo may be null; Gson omits null fields by default.
 */
data class GetPositionDetailBody(
    val employeeNo: String?
): BaseBody()
