/*
 * Score sent for one application type; extendContent is optional and defaults to null.
 */
package com.lorderel.newapi.model

data class NpsSendBody(
    val applicationType: Int,
    val applicationScore: Int,
    val extendContent: String? = null
)
