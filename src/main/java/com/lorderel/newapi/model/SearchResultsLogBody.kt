/*
 * Logs one page of search results; every value, even page and count, is a string.
 */
package com.lorderel.newapi.model

data class SearchResultsLogBody(
    val searchCondition: String,
    val positionIds: String,
    val page: String,
    val totalCount: String
)
