/*
 * Models a self-improvement attachment as either a file, reachable by remote URL or local Uri with
 * its extension, or a titled link.
 */
package dorvovia.app1111.Data

import android.net.Uri

sealed class SelfImprovementAttachmentData {
    data class File(
        val no: String? = null,
        val fileName: String,
        val fileUrl: String? = null,
        val fileUri: Uri? = null,
        val fileExtension: String
    ) : SelfImprovementAttachmentData()

    data class Link(
        val no: String? = null,
        val linkTitle: String,
        val link: String
    ) : SelfImprovementAttachmentData()
}
