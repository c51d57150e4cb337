/*
 * Outcome of a folder move; both the status flag and message may be null.
 */
package com.lorderel.newapi.model

data class MoveCollectFolderResponse(
    val status: Boolean?,
    val message: String?
)
