/*
 * The property is capitalised as ResumeGuid, and Gson sends that key exactly as written.
 */
package com.lorderel.newapi.model

data class GetSelfImprovementsBody(
    val ResumeGuid: String
)
