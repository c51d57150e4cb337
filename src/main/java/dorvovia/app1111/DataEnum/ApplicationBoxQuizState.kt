package dorvovia.app1111.DataEnum

/**
 * State of a job's employer questions in the application box: none asked, asked and not yet
 * answered, or answered.
 */
enum class ApplicationBoxQuizState {
    NO_QUIZ,
    UNFILLED,
    FILLED
}
