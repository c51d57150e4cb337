/*
 * Sends screen views and click events to Firebase Analytics and to a Google Analytics Tracker, and
 * reports its own failures to Crashlytics. init must run first, because it fills the
 * FirebaseAnalytics, Crashlytics and Tracker fields. Before that, each send fails its null check
 * and passes the error to a Crashlytics reference that is still null, so nothing is recorded.
 * Every send wraps its work in runCatching, so exceptions never reach the caller.
 */
package dorvovia.app1111.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.core.os.bundleOf
import com.lorderel.newapi.element.CatchLogEvent
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

@SuppressLint("VisibleForTests")
object FirebaseAnalyticsManager {
    private const val TAG = "FirebaseAnalyticsManager"
    private var firebaseAnalytics : FirebaseAnalytics? = null
    private var firebaseCrashlytics : FirebaseCrashlytics? = null

    // Google Analytics
    private var tracker: Tracker? = null
    private const val PROPERTY_ID = "UA-000000-00"

    /**
     * Synchronized so that concurrent callers create at most one Tracker, and later calls return
     * the cached one. If creation throws, the exception goes to Crashlytics and null is returned;
     * init assigns Crashlytics before calling this, so that report can be made.
     */
    @Synchronized
    private fun getDefaultTracker(context: Context): Tracker? {
        return try{
            if (tracker == null) {
                val analytics = GoogleAnalytics.getInstance(context.applicationContext).apply {
                    // Hits are queued locally and dispatched every 1800 seconds.
                    localDispatchPeriod = 1800
                }
                tracker = analytics.newTracker(PROPERTY_ID).apply {
                    enableExceptionReporting(true)
                }
            }
            tracker
        }catch (e : Exception){
            firebaseCrashlytics?.recordException(e)
            null
        }
    }

    fun init(context: Context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        firebaseCrashlytics = FirebaseCrashlytics.getInstance()
        tracker = getDefaultTracker(context)
    }


    // Send a screen view hit to Google Analytics
    fun sendGAEvent(itemName: String) {
        // A missing Tracker becomes an exception, so it is reported to Crashlytics like any other
        // send failure.
        kotlin.runCatching {
            (tracker ?: throw IllegalStateException("取得 Tracker 錯誤")).apply {
                setScreenName(itemName)
                send(HitBuilders.ScreenViewBuilder().build())
            }
            Log.d(TAG, "Firebase GA Event -- name:$itemName")
        }.onFailure {
            firebaseCrashlytics?.recordException(it)
        }
    }

    /**
     * 設定當前頁面
     * @param activity
     * @param event 當前頁面名
     */
    fun sendScreenName(activity: Activity, event: String) {
        kotlin.runCatching {
            (firebaseAnalytics ?: throw IllegalStateException("取得 FirebaseAnalytics 錯誤")).apply {
                // SCREEN_CLASS is the activity's simple class name, and the caller's event string
                // becomes the screen name.
                logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
                    FirebaseAnalytics.Param.SCREEN_NAME to event,
                    FirebaseAnalytics.Param.SCREEN_CLASS to activity.javaClass.simpleName
                ))
            }
            Log.d(TAG, "Firebase CurrentScreen:$event")
        }.onFailure {
            firebaseCrashlytics?.recordException(it)
        }

    }

    /**
     * 設定點擊事件
     * @param itemName 要存放到 Firebase 內的點擊物件名稱
     */
    @JvmOverloads
    fun sendEvent(itemName: String, event: CatchLogEvent?, customEventName: String = "") {
        kotlin.runCatching {
            // Checked up front so that a missing instance is recorded as an error instead of
            // silently skipped by the safe call below.
            if (firebaseAnalytics == null) throw IllegalStateException("取得 FirebaseAnalytics 錯誤")
            // The event's value wins over customEventName. With event null and customEventName
            // left at its default empty string, the name is empty, so nothing is logged and no
            // error is recorded.
            val name = event?.value ?: customEventName
            if (name.isNotEmpty()) {
                firebaseAnalytics?.logEvent(name, bundleOf(FirebaseAnalytics.Param.ITEM_NAME to itemName))
                Log.d(TAG, "Firebase setLogEvent -- name:$name event:$itemName")
            }
        }.onFailure {
            firebaseCrashlytics?.recordException(it)
        }
    }
}
