package dorvovia.app1111.Utils

/**
 * Tells the app's own deep-link actions (codes such as A01_09 or A02_P01, or a shortcut link)
 * from other links, which open as web pages.
 */
object DeepLinkUtils {

    private val ACTION_CODE = Regex("^A\\d{2}_P?\\d{2}")

    @JvmStatic
    fun isValidAction(action: String?): Boolean {
        if (action.isNullOrBlank()) return false
        return ACTION_CODE.containsMatchIn(action) || action.startsWith("app1111://")
    }
}
