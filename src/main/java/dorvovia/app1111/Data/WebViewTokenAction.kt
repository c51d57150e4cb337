/*
 * Lists the token request kinds, each carrying its string form in actionName.
 */
package dorvovia.app1111.Data

enum class WebViewTokenAction(val actionName: String) {
    GET_APIEX_TOKEN("get_apiEx_token"),
    GET_NETC_TOKEN("get_netC_token")
}
