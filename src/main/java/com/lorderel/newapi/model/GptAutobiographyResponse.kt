/*
 * The generated autobiographies arrive under list, with step and count fields beside them.
 */
package com.lorderel.newapi.model

data class GptAutobiographyResponse(
    val status: Int,
    val message: String?,
    val dataStep: Int,
    val gptCount: Int,
    val gptCurrentCount: Int,
    val gptMaxCount: Int,
    val list: List<GptAutobiography>?
)
