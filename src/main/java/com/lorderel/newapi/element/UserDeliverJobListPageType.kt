/*
 * Maps the two source layouts of the delivered-job list page, with or without quiz questions, to
 * integer codes.
 */
package com.lorderel.newapi.element

/**
 * 已投遞履歷工作列表頁面來源版型
 */
enum class UserDeliverJobListPageType(val value: Int) {
    NO_QUIZ(1),          // 無問答題
    QUIZ(2);             // 有問答題
}
