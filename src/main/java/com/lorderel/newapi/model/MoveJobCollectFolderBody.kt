/*
 * Moves one collected job, named by jobGuid, of a member into newFolderId.
 */
package com.lorderel.newapi.model

data class MoveJobCollectFolderBody(
    val actionfun: String,
    val member: String,
    val jobGuid: String,
    val newFolderId: String
)
