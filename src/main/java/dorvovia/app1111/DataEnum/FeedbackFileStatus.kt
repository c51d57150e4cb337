/*
 * Result of checking a feedback attachment: accepted, wrong format, or too large with its size.
 */
package dorvovia.app1111.DataEnum

sealed class FeedbackFileStatus {
    data class SizeTooLarge(val fileSize: Double) : FeedbackFileStatus()
    data object Available : FeedbackFileStatus()
    data object FormatNotAllowed : FeedbackFileStatus()
}
