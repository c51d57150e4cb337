/*
 * Boolean-status reply to the finished-recording notice, with an optional message.
 */
package com.lorderel.newapi.model

data class RecordFinishedResponse(
    val status: Boolean,
    val message: String?
)
