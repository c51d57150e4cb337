package dorvovia.app1111.DataEnum

/**
 * What a file picked for upload must satisfy: its format among the allowed ones and its size
 * within the limit.
 */
sealed class FileConstraint(
    val allowedFormats: Set<String>,
    val maxSizeBytes: Long
) {
    /** Feedback attachments: the common document and image formats, up to 5 MB. */
    class DefaultFileConstraint : FileConstraint(FileFormats.COMMON_DOC_FORMATS, 5L * 1024 * 1024)
}
