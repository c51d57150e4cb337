/*
 * Holds only a status code and a message, both required.
 */
package com.lorderel.newapi.model

data class UpdatePasswordResponse(
	val status: Int, // 回應代碼
	val message: String,
)
