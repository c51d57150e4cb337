/*
 * Describes one failed voice import with its resume name, error text, analytics status and uuid.
 */
package dorvovia.app1111.Data

data class VoiceImportFailureItemData(
    val resumeName: String,
    val errorMessage: String,
    val analyticsStatus: String,
    val uuid : String,
)
