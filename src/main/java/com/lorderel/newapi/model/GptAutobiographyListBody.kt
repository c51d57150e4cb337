/*
 * Asks by resumeGuid alone, with no action string in the body.
 */
package com.lorderel.newapi.model

data class GptAutobiographyListBody(
    val resumeGuid: String
)
