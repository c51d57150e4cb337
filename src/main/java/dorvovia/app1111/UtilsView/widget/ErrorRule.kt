package dorvovia.app1111.UtilsView.widget

/**
 * A check of CustomEditText: when condition holds for the text, the field shows message as its
 * error.
 */
data class ErrorRule(
    val condition: (String) -> Boolean,
    val message: String
)
