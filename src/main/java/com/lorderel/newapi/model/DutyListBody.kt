/*
 * Request body adding an integer dutyType, with action overridden and passed to V5BaseBody.
 */
package com.lorderel.newapi.model

data class DutyListBody(
    override val action: String,
    val dutyType: Int
) : V5BaseBody(action)
