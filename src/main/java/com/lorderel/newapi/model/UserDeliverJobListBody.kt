package com.lorderel.newapi.model

/**
 * listPage is a UserDeliverJobListPageType value.
 */
data class UserDeliverJobListBody(
    val page: Int,
    val pageShow: Int,
    val listPage: Int
)
