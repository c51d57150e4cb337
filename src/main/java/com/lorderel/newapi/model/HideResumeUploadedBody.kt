/*
 * Sends the import resume GUIDs to hide as one list.
 */
package com.lorderel.newapi.model

data class HideResumeUploadedBody(
    val importResumeGuids: List<String>
)
