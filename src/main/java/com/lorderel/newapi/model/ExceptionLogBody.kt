/*
 * Request body of four nullable strings: action name, user id, app version and error page.
 */
package com.lorderel.newapi.model

data class ExceptionLogBody(
    val actionName: String?,
    val userId: String?,
    val appVersion: String?,
    val errPage: String?
)
