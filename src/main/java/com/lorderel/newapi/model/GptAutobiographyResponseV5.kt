/*
 * Matches GptAutobiographyResponse field for field, except that the list is named result.
 */
package com.lorderel.newapi.model

data class GptAutobiographyResponseV5(
    val status: Int,
    val message: String?,
    val dataStep: Int,
    val gptCount: Int,
    val gptCurrentCount: Int,
    val gptMaxCount: Int,
    val result: List<GptAutobiography>?
)
