/*
 * Carries data as one string; action also goes to V5BaseBody.
 */
package com.lorderel.newapi.model

data class AppSettingBody(
    override val action: String,
    val data: String,
) : V5BaseBody(action)
