package com.lorderel.newapi.element

/**
 * 積極接觸機關狀態
 */
enum class ToOrgan(val value: Int) {
    /**
     * ALL with value 0 means the feature is off.
     */
    ALL(0),                 // 關閉
    AVAILABLE(1),           // 僅公司可觸及
    INCLUDE_HUNTER(2)       // 含獵人
}
