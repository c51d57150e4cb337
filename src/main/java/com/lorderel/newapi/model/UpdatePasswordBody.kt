/*
 * Carries content, the current password and the new password as three required strings.
 */
package com.lorderel.newapi.model

data class UpdatePasswordBody(
	val content: String,
	val password: String, // 原本密碼
	val newpassword: String, // 新密碼
)
