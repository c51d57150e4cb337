/*
 * Both the resume GUID and imprNo are sent as strings.
 */
package com.lorderel.newapi.model

data class DelSelfImprovementBody(
    val resumeGUID: String,
    val imprNo: String
)
