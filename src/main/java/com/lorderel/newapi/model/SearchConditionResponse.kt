package com.lorderel.newapi.model

import com.google.gson.JsonObject

/**
 * The member's job-search conditions from the resume: names of cities, duties and trades, the first
 * position and its description, military service, role and least education, and the
 * resume's education (restep2), job conditions (restep3) and work experience (restep4) as sent.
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
        val position0: String?,
        val position0Des: String?,
        val military: Int?,
        val role: Int?,
        val educationUp: Int?,
        val restep2: JsonObject?,
        val restep3: JsonObject?,
        val restep4: JsonObject?
    )
}
