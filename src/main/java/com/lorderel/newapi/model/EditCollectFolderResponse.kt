/*
 * Response whose folder id, name, message and status are all nullable, extending ExtensionData.
 */
package com.lorderel.newapi.model

import com.lorderel.api.data.JobData.ExtensionData

data class EditCollectFolderResponse(
    val folderID: Int?,
    val folderName: String?,
    val message: String?,
    val status: Boolean?
) : ExtensionData()
