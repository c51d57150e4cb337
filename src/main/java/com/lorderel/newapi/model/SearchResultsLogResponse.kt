/*
 * Outcome of the search-results log: numeric status and optional message.
 */
package com.lorderel.newapi.model

data class SearchResultsLogResponse(
    val status: Int,
    val message: String?
)
