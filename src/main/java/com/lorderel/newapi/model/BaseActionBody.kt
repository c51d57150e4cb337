package com.lorderel.newapi.model

/**
 * V5 request body holding only the action string; each property is sent as name=value.
 */
data class BaseActionBody(
    val actionfun: String
)
