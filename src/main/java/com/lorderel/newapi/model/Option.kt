package com.lorderel.newapi.model

/**
 * One choice of a quiz question; isChecked holds the member's answer.
 */
data class Option(
    val answerText: String,
    val answerValue: Int,
    var isChecked: Boolean
)
