package com.lorderel.newapi.element

/**
 * 取得Home用的 UI狀態
 * 新增用來取得 履歷投遞 未讀數的參數
 */
enum class GetMemberInfoKind(val value: Int) {
    /**
     * Values are powers of two so several kinds can be OR-ed into one mask, for example UNREAD or
     * SALARY gives 17; ALL is 0.
     */
    ALL(0),
    UNREAD(1),
    NIGHT_STAR(2),
    MATCH(4),
    BROWSE_JOBS(8),
    SALARY(16),
    DELIVER_FOLDER_COUNT(32),
}
