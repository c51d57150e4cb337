/*
 * Pairs one folder ID with a list of corp IDs.
 */
package com.lorderel.newapi.model

data class AddCorpsBody(
    val folderID: String,
    val corpIDs: List<String>
)
