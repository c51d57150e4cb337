/*
 * Asks for one UserAiItem of the member named by talentNo.
 */
package com.lorderel.newapi.model

import com.lorderel.newapi.element.UserAiItem

data class UserAiBody(
    val talentNo: String,
    val item: UserAiItem
)
