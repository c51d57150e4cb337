package com.lorderel.newapi.element

/**
 * 自由工作者薪資提示 Code
 */
enum class SalaryTipType(val value: Int) {
    NO_BASIC_SALARY_SELF_EMPLOYED(1);

    companion object {
        // Unknown codes fall back to 0
        @JvmStatic
        fun fromCode(code: Int): Any = SalaryTipType.entries.associateBy { it.value }[code] ?: 0
    }
}
