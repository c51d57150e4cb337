package com.lorderel.newapi.model

/**
 * Each data entry holds the member's quota (blockMax) and the blocked keywords.
 */
data class UserBlockCompanyListResponse(
    val isSuccess: Boolean?,
    val message: String?,
    val data: List<Data>?
) {
    data class Data(
        val blockMax: Double?,
        val dataList: List<Item>?
    )

    data class Item(
        val keyword: String
    )
}
