/*
 * Carries the ids of the autobiography entries this one request applies to.
 */
package com.lorderel.newapi.model

data class ReadGptAutobiographyBody(
    val idList: List<String>
)
