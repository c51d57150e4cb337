/*
 * Holds a button's label, tint and text colour ints, and its action URL and deeplink code.
 */
package dorvovia.app1111.UtilsView.widget.markdown.model

import androidx.annotation.ColorInt

data class MarkdownButton(
    val text: String,
    @ColorInt
    val buttonTint: Int,
    @ColorInt
    val textColor: Int,
    val actionUrl: String,
    val actionDeeplinkCode: String
)
