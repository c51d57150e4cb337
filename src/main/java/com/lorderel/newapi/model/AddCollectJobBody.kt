/*
 * Holds an action, a user ID and position IDs as one string; action also goes to V5BaseBody.
 */
package com.lorderel.newapi.model

data class AddCollectJobBody(
    override val action: String,
    val userID: String,
    val positionIDs: String,
) : V5BaseBody(action)
