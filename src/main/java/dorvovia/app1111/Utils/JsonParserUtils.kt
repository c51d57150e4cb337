package dorvovia.app1111.Utils

import android.content.Context
import androidx.annotation.RawRes

/**
 * Reads the JSON files bundled in res/raw: the default option lists used before (or instead of)
 * the ones fetched from the server.
 */
object JsonParserUtils {

    /** The whole file as UTF-8 text, or null when it can't be read (or there is no context). */
    @JvmStatic
    fun get(context: Context?, @RawRes resId: Int): String? =
        try {
            context!!.resources.openRawResource(resId).bufferedReader(Charsets.UTF_8).use { it.readText() }
        } catch (e: Exception) {
            null
        }
}
