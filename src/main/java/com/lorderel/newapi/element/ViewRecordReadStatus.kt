/*
 * Pairs each view-record read state with the string code held in its value.
 */
package com.lorderel.newapi.element

/**
 * 瀏覽紀錄是否已讀
 */
enum class ViewRecordReadStatus(val value: String) {
    READ("0"),
    ALL_READ("1")
}
