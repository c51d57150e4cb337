/*
 * Has the same three fields as AutobiographyTemplateResponse, as a distinct type.
 */
package com.lorderel.newapi.model

data class AutobiographyTemplateResponseV5(
    val status: Int,
    val message: String?,
    val result: List<String>?
)
