/*
 * Body with one nullable test string that defaults to empty when omitted.
 */
package com.lorderel.newapi.model

data class EnterSearchResultBody (
    val test : String? = ""
)
