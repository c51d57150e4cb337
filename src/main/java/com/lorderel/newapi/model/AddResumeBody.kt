/*
 * Wraps a single non-null title string with no other fields.
 */
package com.lorderel.newapi.model

data class AddResumeBody(
    val title: String
)
