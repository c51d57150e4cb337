/*
 * Carries a token result with login state and action name; data can be omitted and then defaults
 * to an empty string.
 */
package dorvovia.app1111.Data

data class WebViewTokenData(
    val data: String = "",
    val isLogin: Boolean,
    val actionName: String,
)
