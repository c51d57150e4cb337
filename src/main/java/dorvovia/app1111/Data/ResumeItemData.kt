/*
 * Wraps every kind of resume list entry (voice and regular import outcomes, an import in progress,
 * and a finished resume) in one sealed type, so callers can branch over them exhaustively.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.ResumeData

/**
 * Callers never pass viewType: each subclass fixes its own ResumeItemViewType, so an entry's view
 * type always matches its payload.
 */
sealed class ResumeItemData(
    val viewType: ResumeItemViewType
) {
    data class VoiceImportFailure(val data: VoiceImportFailureItemData) :
        ResumeItemData(ResumeItemViewType.VOICE_IMPORT_FAILURE)

    data class VoiceImportSuccess(val data: VoiceImportSuccessItemData) :
        ResumeItemData(ResumeItemViewType.VOICE_IMPORT_SUCCESS)

    data class Importing(val data: ResumeImportingItemData) :
        ResumeItemData(ResumeItemViewType.IMPORTING)

    data class ImportFailure(val data: ResumeImportFailureItemData) :
        ResumeItemData(ResumeItemViewType.IMPORT_FAILURE)

    data class ImportSuccess(val data: ResumeImportSuccessItemData) :
        ResumeItemData(ResumeItemViewType.IMPORT_SUCCESS)

    data class Resume(val data: ResumeData) : ResumeItemData(ResumeItemViewType.RESUME)
}
