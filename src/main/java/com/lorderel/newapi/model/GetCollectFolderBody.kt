/*
 * Request body that overrides action and passes it on to the V5BaseBody constructor, adding a
 * userID.
 */
package com.lorderel.newapi.model

data class GetCollectFolderBody(
    override val action: String,
    val userID: String
) : V5BaseBody(action)
