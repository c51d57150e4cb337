package dorvovia.app1111.helper

import com.lorderel.api.data.JobData.FileData
import dorvovia.app1111.DataEnum.FeedbackFileStatus
import dorvovia.app1111.DataEnum.FileConstraint
import java.util.Locale

/**
 * Checks of files picked for upload.
 */
object FileHelper {

    private const val BYTES_PER_MB = 1024.0 * 1024.0

    /** Whether the file may be uploaded; a refused size is reported in MB. */
    fun checkFile(fileData: FileData, constraint: FileConstraint): FeedbackFileStatus {
        val extension = fileData.name.orEmpty().substringAfterLast('.', "").uppercase(Locale.ROOT)
        return when {
            extension !in constraint.allowedFormats -> FeedbackFileStatus.FormatNotAllowed
            fileData.size > constraint.maxSizeBytes -> FeedbackFileStatus.SizeTooLarge(fileData.size / BYTES_PER_MB)
            else -> FeedbackFileStatus.Available
        }
    }
}
