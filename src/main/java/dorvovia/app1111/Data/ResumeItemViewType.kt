package dorvovia.app1111.Data

/**
 * The row kinds of the resume list; the adapter uses each ordinal as its view type.
 */
enum class ResumeItemViewType {
    RESUME,
    IMPORTING,
    IMPORT_FAILURE,
    IMPORT_SUCCESS,
    VOICE_IMPORT_FAILURE,
    VOICE_IMPORT_SUCCESS
}
