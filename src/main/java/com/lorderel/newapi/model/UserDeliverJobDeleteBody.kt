/*
 * Removes several jobs from the application box by their numbers at once.
 */
package com.lorderel.newapi.model

data class UserDeliverJobDeleteBody(
    val jobNos: List<Int>
)
