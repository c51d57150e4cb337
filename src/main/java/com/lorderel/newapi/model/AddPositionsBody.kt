/*
 * Pairs one folder ID with a list of position IDs.
 */
package com.lorderel.newapi.model

data class AddPositionsBody(
    val folderID: String,
    val positionIDs: List<String>
)
