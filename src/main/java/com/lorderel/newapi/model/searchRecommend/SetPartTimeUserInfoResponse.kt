/*
 * Boolean-status reply to saving part-time user info, with an optional message.
 */
package com.lorderel.newapi.model.searchRecommend

data class SetPartTimeUserInfoResponse(
    val status: Boolean,
    val message: String?
)
