package dorvovia.app1111.DataEnum

/**
 * How an imported resume was created: from a PDF, from photos, or by voice.
 */
enum class ResumeCreationMethod {
    PDF_IMPORT,
    IMAGE_IMPORT,
    VOICE
}
