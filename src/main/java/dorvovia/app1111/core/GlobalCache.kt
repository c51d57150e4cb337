/*
 * Process-wide in-memory key/value map whose contents are lost when the process ends; the
 * deep-link helpers store, read and remove one URL under a fixed private key.
 */
package dorvovia.app1111.core

private const val EXTERNAL_URL = "external_url_deeplink_key"

object GlobalCache {
    private val data: HashMap<String?, Any?> = HashMap()

    fun setData(key: String?, value: Any?) {
        data[key] = value
    }

    fun getData(key: String?): Any? = data[key]

    fun removeData(key: String?) {
        data.remove(key)
    }

    fun removeAllData() {
        data.clear()
    }

    fun saveDeepLink(url: String?) {
        setData(EXTERNAL_URL, url)
    }

    /**
     * Yields null when nothing is stored under the key or the stored value is not a String.
     */
    fun readDeeplink(): String? {
        return getData(EXTERNAL_URL) as? String
    }

    fun removeDeeplink() {
        removeData(EXTERNAL_URL)
    }
}
