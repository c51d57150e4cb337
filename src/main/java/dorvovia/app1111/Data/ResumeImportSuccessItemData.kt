/*
 * Describes a successful import holding the resulting ResumeData, message, name and creation
 * method; the import guid defaults to null.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.ResumeData
import dorvovia.app1111.DataEnum.ResumeCreationMethod

data class ResumeImportSuccessItemData (
    val importResumeGuid: String? = null,
    val message: String,
    val resumeCreationMethod: ResumeCreationMethod,
    val resumeName: String,
    val resumeData: ResumeData
)
