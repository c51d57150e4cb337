/*
 * Resume import sources by integer code; find returns PDF for any unmatched code, e.g. 3.
 */
package com.lorderel.newapi.element

/**
 * Pdf履歷-匯入來源
 */
enum class ResumeImportFrom(val value: Int) {
    PDF(1),
    CAMERA(2);

    companion object {
        fun find(value: Int): ResumeImportFrom {
            return entries.associateBy { it.value }[value] ?: PDF
        }
    }
}
