/*
 * A request body pairing the action string with one code value.
 */
package com.lorderel.newapi.model

data class CityListBody(
    val actionfun: String,
    val code: String
)
