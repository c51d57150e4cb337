/*
 * Carries two raw Gson JSON objects, both nullable, with an optional uuid.
 */
package com.lorderel.newapi.model

import com.google.gson.JsonObject

data class CreateResumeFromVoiceBody(
    val uuid: String?,
    val analyticsJson: JsonObject?,
    val syncJson: JsonObject?
)
