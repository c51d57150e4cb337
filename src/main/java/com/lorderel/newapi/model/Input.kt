/*
 * Request or response carrier holding one optional text value.
 */
package com.lorderel.newapi.model

data class Input(
    val text: String?
)
