package com.lorderel.newapi.model

/**
 * 更改 Topic 卡片對話的搜尋條件
 *
 * ### 推薦更換錯或沒提供的條件內容
 * 需要帶有更換條件的相關資訊才能進行回復（Post：/api/v1/topic/change-condition ）
 *
 * @param `tt` _String?_ 現在有幾件合適條件的物件（舊的）
 *
 * @param `xjt` _String?_ 推薦物件更換搜器條件後現在有幾件合適條件的物件（新的）
 *
 * @param `d0` _String?_ 原始卡片類型（舊的）
 *
 * @param `c0` _String?_ 推薦物件卡片類型（新的）
 *
 * @param `wk` _String?_ 要更換搜尋條件的原因
 *  - 例：您提供了錯誤的資訊
 *  - 例：我不需要您推薦的物件的這些資訊
 *  - 例：我已經找到喜歡的物件了
 *  - 例：目前沒有在租房了
 *  - 例：目前沒有在買房了
 *  - 例：目前沒有在租車了
 *  - 例：目前沒有在買車了
 *  - 例：其他
 *
 * @param `t0` _String?_ 推薦物件的卡片類型
 *  - 例：Rent、Sale、Car
 *
 * @param `nosf` _Int?_ 推薦物件的類別
 *
 * @param `st` _String?_ 詢問更換條件前的舊卡片的唯一識別碼
 *  - 例：custom-category-seach-sale-1、custom-category-seach-car-1
 *  - 租房物件：`custom-category-seach-rent-1`
 *  - 買房物件：`custom-category-seach-sale-1`
 *  - 買車物件：`custom-category-seach-car-1`
 */
data class ChangeConditionBody(
    val tt: String?,
    val xjt: String?,
    val d0: String?,
    val c0: String?,
    val wk: String?,
    val t0: String?,
    val nosf: Int?,
    val st: String?,
    val sa0: Int?,
    val va: String?,
    val ks: String?
) {
}
