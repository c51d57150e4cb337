package com.lorderel.newapi.model

/**
 * One translated text: its key, the text shown and the default text.
 */
data class LanguageVc(
    val fromText: String,
    val showText: String,
    val defineText: String
)
