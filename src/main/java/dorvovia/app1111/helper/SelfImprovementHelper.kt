/*
 * Streams a content Uri into an OkHttp request body, and builds a "current/max" counter string
 * with the current value colored. One shared instance is created lazily, under synchronization,
 * through INSTANCE. The request body reads nothing until OkHttp calls writeTo, and each call
 * reopens the stream, so the Uri must stay readable until the upload finishes.
 */
package dorvovia.app1111.helper

import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import dorvovia.app1111.R
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source

class SelfImprovementHelper {

    companion object {

        @JvmStatic
        val INSTANCE: SelfImprovementHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            SelfImprovementHelper()
        }
    }

    fun createRequestBodyFromUri(context: Context, uri: Uri): RequestBody {

        return object : RequestBody() {

            override fun contentType(): MediaType? {

                // Returns null when the resolver cannot tell the type for this Uri.
                val mimeType = context.contentResolver.getType(uri)

                // Falls back to a generic binary type, so contentType never returns null here.
                return (mimeType ?: "application/octet-stream").toMediaType()
            }

            /**
             * contentLength is not overridden, so OkHttp treats the length as unknown (-1).
             */
            override fun writeTo(sink: BufferedSink) {
                // If openInputStream returns null, nothing is written and the body is empty; use
                // closes the stream even when writing throws.
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    sink.writeAll(inputStream.source())
                }
            }
        }
    }

    // Colors the current count: error color at or above max, blue when between 1 and max
    fun getColoredCountText(context: Context, current: Int, max: Int): SpannableString {

        // Only the digits of current are spanned: for 12/10 the span covers indexes 0 to 2,
        // leaving "/10" uncolored.
        val spannableString = SpannableString("$current/$max")

        when {
            // This branch is checked first, so current equal to max, e.g. 10/10, takes the error
            // color.
            current >= max -> {
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.core_self_improvement_error_text)
                    ),
                    0,
                    "$current".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Zero or negative current matches neither branch and is returned with no span, e.g.
            // 0/10.
            current in 1 until max -> {
                spannableString.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.blue)
                    ),
                    0,
                    "$current".length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        return spannableString
    }
}
