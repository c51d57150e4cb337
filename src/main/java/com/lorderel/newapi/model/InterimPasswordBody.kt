/*
 * Request body of four required strings sent together; none may be null.
 */
package com.lorderel.newapi.model

data class InterimPasswordBody(
    val content: String,
    val id: String,
    val birth: String,
    val name: String
)
