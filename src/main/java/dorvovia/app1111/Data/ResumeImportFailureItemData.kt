/*
 * Describes a failed resume import by method, name and message; the import guid may be null.
 */
package dorvovia.app1111.Data

import dorvovia.app1111.DataEnum.ResumeCreationMethod

data class ResumeImportFailureItemData(
    val importResumeGuid: String? = null,
    val resumeCreationMethod: ResumeCreationMethod,
    val resumeName: String,
    val importFailureMessage: String
)
