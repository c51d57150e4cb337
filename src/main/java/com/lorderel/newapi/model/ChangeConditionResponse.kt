/*
 * Gson-mapped reply to the change-condition call: a status envelope wraps Data lists of
 * Conditions, each carrying a match count, a topic message and search key/value Items.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class ChangeConditionResponse (
    val data: List<Data>?,
    @SerializedName("is_success")
    val isSuccess: Boolean?,
    val msg: String?,
    val status: Int?
){
    data class Data(
        @SerializedName("data_list")
        val dataList: List<Condition>?
    )

    data class Condition(
        @SerializedName("Item")
        val item: List<Item>?,
        val count: Int?,
        val topicMessage: String?
    )

    data class Item(
        val searchKey: String?,
        val searchValue: String?
    )
}
