/*
 * An integer status with a nullable message and no payload.
 */
package com.lorderel.newapi.model

data class EditSelfImprovementResponse(
    val status: Int,
    val message: String?
)
