/*
 * Codes for self-improvement attachments, file or link; fromCode turns any unknown code, such as
 * 0, into FILE.
 */
package com.lorderel.newapi.element

/**
 * 自我改善動作 類型
 * 檔案、連結
 */
enum class ImprovementAttachmentType(val value: Int) {
    FILE(1),
    LINK(2),
    ;

    companion object {
        @JvmStatic
        fun fromCode(code: Int): ImprovementAttachmentType {
            return entries.associateBy { it.value }[code] ?: FILE
        }
    }
}
