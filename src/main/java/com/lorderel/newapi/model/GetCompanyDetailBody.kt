/*
 * Company-detail request body that extends BaseBody with a nullable organNo.
 */
package com.lorderel.newapi.model

data class GetCompanyDetailBody(
    val organNo: String?
) : BaseBody()
