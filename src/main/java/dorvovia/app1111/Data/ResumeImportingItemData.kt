/*
 * Describes an in-progress resume import: method, name, message and status text, all required.
 */
package dorvovia.app1111.Data

import dorvovia.app1111.DataEnum.ResumeCreationMethod

data class ResumeImportingItemData(
    val resumeCreationMethod: ResumeCreationMethod,
    val resumeName: String,
    val importingMessage: String,
    val statusText: String
)
