package dorvovia.app1111.core_lib.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.OpenableColumns
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.io.File
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Small helpers the screens share: reading arguments and fragment results, colours from the
 * server, opening links, files picked through a content URI, list sizing and date filters.
 */
object Method {

    /** The argument stored under [key], or null when it is absent or of another type. */
    @Suppress("DEPRECATION")
    inline fun <reified T> getDataFromArguments(fragment: Fragment, key: String): T? =
        fragment.arguments?.get(key) as? T

    /** The value a fragment result carries under [key], or null. */
    @Suppress("DEPRECATION")
    inline fun <reified T> onSaveFragmentResultData(bundle: Bundle, key: String): T? = bundle.get(key) as? T

    @Suppress("DEPRECATION")
    inline fun <reified T> getSerializableCompat(bundle: Bundle, key: String): T? = bundle.getSerializable(key) as? T

    @Suppress("DEPRECATION")
    inline fun <reified T> getSerializable(bundle: Bundle, key: String): T? = bundle.getSerializable(key) as? T

    @JvmStatic
    fun <T : Serializable> getSerializable(bundle: Bundle, key: String, clazz: Class<T>): T? =
        BundleCompat.getSerializable(bundle, key, clazz)

    @JvmStatic
    fun <T : Serializable> getSerialize(bundle: Bundle, key: String, clazz: Class<T>): T? =
        getSerializable(bundle, key, clazz)

    @JvmStatic
    fun <T : Parcelable> getParcelableArrayList(bundle: Bundle, key: String, clazz: Class<T>): ArrayList<T>? =
        BundleCompat.getParcelableArrayList(bundle, key, clazz)

    /** A colour such as "#FF8800" or "#80FF8800"; null when the text is not one. */
    @JvmStatic
    fun parseColorOrNull(color: String?): Int? =
        try {
            color?.let { Color.parseColor(it.trim()) }
        } catch (e: IllegalArgumentException) {
            null
        } catch (e: IndexOutOfBoundsException) {
            null
        }

    /** Opens [url] in the browser. */
    @JvmStatic
    fun launchBrowser(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * Copies the content behind [uri] into a file of the cache folder, under the name the content
     * provider gives it, and returns that file; null when it can't be read.
     */
    @JvmStatic
    fun getFileFromUri(context: Context, uri: Uri?): File? {
        if (uri == null) return null
        val resolver = context.contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment?.substringAfterLast('/') ?: "file"
        val file = File(context.cacheDir, name.substringAfterLast('/').takeUnless { it.isEmpty() || it == "." || it == ".." } ?: "file")
        val input = resolver.openInputStream(uri) ?: return null
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }

    /**
     * Limits the list's height to [count] rows (as tall as its first row), or to all of them when
     * it holds fewer.
     */
    @JvmStatic
    fun limitMaxVisibleItems(recyclerView: RecyclerView, count: Int) {
        recyclerView.post {
            val first = recyclerView.getChildAt(0) ?: return@post
            val rows = minOf(count, recyclerView.adapter?.itemCount ?: 0)
            val params = recyclerView.layoutParams
            params.height = first.height * rows + recyclerView.paddingTop + recyclerView.paddingBottom
            recyclerView.layoutParams = params
        }
    }

    /** The dates in [pattern] that lie more than [days] days back; dates that don't parse are left out. */
    @JvmStatic
    fun filterDatesOlderThanDays(dates: List<String?>, pattern: String, days: Int): List<String> {
        val format = SimpleDateFormat(pattern, Locale.getDefault())
        val limit = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())
        return dates.filterNotNull().filter { date ->
            val time = try {
                format.parse(date)?.time
            } catch (e: java.text.ParseException) {
                null
            }
            time != null && time < limit
        }
    }
}
