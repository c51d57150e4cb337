/*
 * Integer codes for PDF resume log states; find builds a code-to-entry map on every call and
 * returns UNKNOWN for unlisted codes, e.g. 9.
 */
package com.lorderel.newapi.element

/**
 * Pdf履歷紀錄狀態
 */
enum class PdfResumeLogStatus(val value: Int) {
    UNKNOWN(-1),
    UPLOADING(0),
    CONVERTED(1),
    CREATED(2),
    PARSE_FAILED(3),
    CREATE_FAILED(4),
    CREATE_FAILED_OVER_LIMIT(5);

    companion object {
        fun find(value: Int): PdfResumeLogStatus {
            return entries.associateBy { it.value }[value] ?: UNKNOWN
        }
    }
}
