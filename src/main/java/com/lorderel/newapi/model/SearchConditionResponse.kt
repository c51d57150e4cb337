package com.lorderel.newapi.model

/**
 * The member's job-search conditions from the resume: names of cities, duties and trades.
 */
data class SearchConditionResponse(
    val status: Int,
    val message: String?,
    val data: Data?
) {
    data class Data(
        val cityName: String?,
        val cityN: List<String>?,
        val dutyN: List<String>?,
        val tradeN: List<String>?,
        val position0: String?
    )
}
