/*
 * Kinds of location for search recommendations; fromCode maps unknown codes, e.g. 0 or 5, to
 * CustomLabel.
 */
package com.lorderel.newapi.element

/**
 * 搜尋推薦 地區類型
 */
enum class SearchRecommendLocationType(val code: Int) {
    CITY(1),
    CustomLabel(2),
    School(3),
    CurrentLocation(4);

    companion object {
        fun fromCode(code: Int) =
            entries.associateBy { it.code }[code] ?: CustomLabel
    }
}
