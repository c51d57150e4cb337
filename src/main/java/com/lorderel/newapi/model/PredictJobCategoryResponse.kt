package com.lorderel.newapi.model

/**
 * apiRes.output rows are [category code, category name].
 */
data class PredictJobCategoryResponse(
    val apiRes: ApiRes?
)
