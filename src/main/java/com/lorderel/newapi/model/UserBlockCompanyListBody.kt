/*
 * Paging request for the blocked companies, by page and pageShow.
 */
package com.lorderel.newapi.model

data class UserBlockCompanyListBody(
    val page: Int,
    val pageShow: Int
)
