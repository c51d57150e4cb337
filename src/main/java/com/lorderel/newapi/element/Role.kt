package com.lorderel.newapi.element

/** 使用者身分 */
enum class Role(val code: Int) {
    /**
     * Codes other than 32 resolve to NONE.
     */
    NONE(0),
    FAST_ON_JOB(32),  // 快好人 ON JOB 版本
    ;

    companion object {
        @JvmStatic
        fun fromCode(code: Int) = entries.firstOrNull { it.code == code } ?: NONE
    }
}
