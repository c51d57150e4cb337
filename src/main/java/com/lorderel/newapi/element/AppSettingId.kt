package com.lorderel.newapi.element

/**
 * The values are setting ids sent as numbers, not ordinals.
 */
enum class AppSettingId(val value: Int) {
    AI_ASSISTANT_QUESTION(4), //系統分析問題內容
    TEST_ACCOUNT(999) //app 測試帳號
}
