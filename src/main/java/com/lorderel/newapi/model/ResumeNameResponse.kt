/*
 * Reply to the resume name request; data.resumeGuid is the guid it returns.
 */
package com.lorderel.newapi.model

data class ResumeNameResponse(
    val status: Int,
    val message: String?,
    val data: Data
) {
    data class Data(
        val resumeGuid: String
    )
}
