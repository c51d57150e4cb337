/*
 * The template texts arrive as a nullable list of strings beside the status.
 */
package com.lorderel.newapi.model

data class AutobiographyTemplateResponse(
    val status: Int,
    val message: String?,
    val result: List<String>?
)
