/*
 * Resume sync fields, each on its own bit, so flags combine: EDUCATION with SKILL gives 0x9.
 */
package com.lorderel.newapi.element

/**
 * 同步履歷方式
 */
enum class ResumeSyncFieldType(val value: Int) {
    EDUCATION(0x1),
    WORK_EXPERIENCE(0x4),
    SCHOOL(0x2),
    SKILL(0x8),
    LICENSE(0x10),
    AUTOBIOGRAPHY(0x20), //自傳
    RECOMMENDER(0x40), //推薦人
    PROUD(0x80), //自信作品
    SELF_IMPROVEMENT(0x100),//自我改善
}
