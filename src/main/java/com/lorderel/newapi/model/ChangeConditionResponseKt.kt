/*
 * Flattens response Items into a search map, and picks the first Condition that reaches 20
 * matches.
 */
@file:JvmName("ChangeConditionResponseKt")

package com.lorderel.newapi.model

/**
 * A repeated searchKey keeps its last value.
 */
fun List<ChangeConditionResponse.Item>.convertToSearchMap(): Map<String?, Any?> =
    associate { it.searchKey to it.searchValue }.toMap()

/**
 * 尋找是否還有 Match 的 condition
 * 如果有回傳認為可以修正條件推薦物件，需提供推薦條件文字，及推薦物件總件數（包含：租房：房數量，買房：社區數量，買車：車輛數量）
 */
fun ChangeConditionResponse.Data.findMatchCondition(): ChangeConditionResponse.Condition? =
    this.dataList?.run {
        when {
            // A null count counts as zero, so counts 5 and 25 give the entry with 25.
            this.isEmpty() || this.all { it.count ?: 0 == 0 } -> null
            else -> this.firstOrNull { it.count ?: 0 >= 20}
        }
    }
