/*
 * Maps integer codes for the photo, file and link attachment options to entries, and falls back to
 * SELECT_PHOTO for unknown codes.
 */
package dorvovia.app1111.DataEnum

import kotlin.jvm.JvmStatic

enum class SelfImprovementAddAttachmentType(val code: Int) {
    SELECT_PHOTO(1),
    UPLOAD_FILE(2),
    ADD_LINK(3);

    companion object {
        /**
         * For example, fromCode(3) gives ADD_LINK, and fromCode(0) gives SELECT_PHOTO.
         */
        @JvmStatic
        fun fromCode(code: Int) = SelfImprovementAddAttachmentType.values().associateBy(SelfImprovementAddAttachmentType::code)[code] ?: SELECT_PHOTO
    }
}
