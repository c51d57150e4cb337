package dorvovia.app1111.helper

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Firebase Analytics conversion events of the app's jobs.
 */
object FirebaseEventHelper {

    private const val EVENT_APPLY_FOR_WORK = "apply_for_work"
    private const val PARAM_COUNT = "count"

    /** An application sent, for count jobs at once. */
    @JvmStatic
    @JvmOverloads
    fun applyForWorkEvent(context: Context, count: Int = 1) {
        FirebaseAnalytics.getInstance(context).logEvent(
            EVENT_APPLY_FOR_WORK,
            Bundle().apply { putInt(PARAM_COUNT, count) }
        )
    }
}
