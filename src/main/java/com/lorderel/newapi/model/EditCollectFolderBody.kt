package com.lorderel.newapi.model

/**
 * type is an [EditCollectFolderStatus] value: a job folder or a company folder.
 */
data class EditCollectFolderBody(
    val actionfun: String,
    val member: String,
    val type: String,
    val folderName: String
)
