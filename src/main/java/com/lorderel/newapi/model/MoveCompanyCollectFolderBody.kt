/*
 * Moves one collected company of a member into the folder newFolderId.
 */
package com.lorderel.newapi.model

data class MoveCompanyCollectFolderBody(
    val actionfun: String,
    val member: String,
    val company: String,
    val newFolderId: String
)
