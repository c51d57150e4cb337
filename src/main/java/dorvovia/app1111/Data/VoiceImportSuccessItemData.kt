/*
 * Describes one successful voice import, pairing a message and resume name with its ResumeData.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.ResumeData

data class VoiceImportSuccessItemData(
    val message: String,
    val resumeName : String,
    val resumeData : ResumeData
)
