/*
 * Adds the job numbered jobNo to the application box.
 */
package com.lorderel.newapi.model

data class UserDeliverJobAddBody(
    val jobNo: Int
)
