/*
 * Identifies one notice by its mail number and its organ number.
 */
package com.lorderel.newapi.model

data class CompanyNoticeDetailBody(
    val mailNo: Int,
    val organNo: Int
)
