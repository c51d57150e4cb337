/*
 * Mirrors the fast-push widget but with the star-push layout: tapping the root view launches
 * LogoActivity with ShortCutKey.STAR_PUSH parsed as the intent data. Each id in appWidgetIds gets
 * fresh RemoteViews. Any Throwable is recorded to Crashlytics, so later ids still update.
 */
package dorvovia.app1111.desktopWidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.net.toUri

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase

import dorvovia.app1111.LogoActivity
import dorvovia.app1111.R
import dorvovia.app1111.Service.ShortCutKey

/**
 * Implementation of App Widget functionality.
 */
class WidgetStarPush : AppWidgetProvider() {

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        appWidgetIds?.forEach { appWidgetId ->
            try {
                // Construct the RemoteViews object
                val views = RemoteViews(context?.packageName, R.layout.widget_star_push)

                val intent = Intent(context, LogoActivity::class.java)
                val destUri = ShortCutKey.STAR_PUSH
                // The data URI is the only part of this intent that differs from the fast-push
                // widget's, so it is what tells the two launches apart.
                intent.data = destUri.toUri()
                val pendingIntent = PendingIntent.getActivity(
                    context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                views.setOnClickPendingIntent(R.id.widgetRoot, pendingIntent)

                // Instruct the widget manager to update the widget
                appWidgetManager?.updateAppWidget(appWidgetId, views)
            } catch (e: Throwable) {
                // A failure is only recorded, and the widget with that id is not updated on this
                // pass.
                Firebase.crashlytics.recordException(e)
            }
        }
    }
}
