/*
 * Request body carrying one id string and inheriting whatever BaseBody declares.
 */
package com.lorderel.newapi.model

data class DeleteResumeBody(
    val id: String
) : BaseBody()
