package com.lorderel.newapi.model

/**
 * One blocked company: key is its organ number, value its name.
 */
data class ChatOrganHideBean(
    val key: String,
    val value: String?
)
