package com.lorderel.newapi.element

/**
 * Ids are strings "1" to "11", matching resume sections in order; compare by value, not by
 * ordinal.
 */
enum class CheckIsPointSessionId(val value: String) {
    BASIC_INFO("1"), //基本資料
    EDUCATION_INFO("2"), //教育經歷
    JOB_CONDITION("3"), //應徵條件
    WORK_EXPERIENCE("4"), // 工作經歷
    SCHOOL_EXPERIENCE("5"), //校園經歷
    LANGUAGE_SKILL("6"), //語言能力
    PROFESSIONAL_SKILL("7"), //專業技能/證照
    AUTOBIOGRAPHY("8"), // 自傳
    RECOMMENDER("9"),//推薦人
    PORTFOLIO("10"), //作品集
    ADD_BONUS("11") //加分項(自我成長、專長)
}
