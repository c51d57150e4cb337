/*
 * data is a single SelfImprovement object, or null when it is absent.
 */
package com.lorderel.newapi.model

data class GetSelfImprovementsResponse(
    val status: Int,
    val message: String?,
    val data: SelfImprovement?
)
