package dorvovia.app1111

import android.content.ComponentName
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import com.facebook.AccessToken
import com.lorderel.CustomLib.framework.DataManager
import dorvovia.app1111.Service.AIAssistantWebSocketService
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The application Robolectric starts for the tests (it takes Test<Name> from the manifest's application):
 * MainApplication as the app starts it, after the Koin that the previous test left running is stopped.
 * Android's runtime gives every process a default handler for uncaught exceptions, which Crashlytics hands
 * them on to (without one it ends the JVM); here it prints them, as the JVM does.
 * Android's runtime also hands a bound service's onBind binder to onServiceConnected; Robolectric hands null
 * unless told, so the app's bound service (MainActivity's AI assistant socket) is told here, and Firebase
 * Sessions' cross-process service, which has no process here, is unbindable (its client then stays idle).
 * Each test starts on a fresh device: PreferenceHelper keeps the stores it was first given (the first test's
 * application's), so it is handed this application's, the ones DataManager's "LocalData" writes go to.
 * Android's runtime names its VM "Dalvik" (java.vm.name), which is how libraries tell that they run on Android
 * (Retrofit then calls back on the main thread, as the app's screens expect); set before the app's classes load.
 * Android's runtime starts the content providers the manifest declares (FacebookInitProvider, which starts the
 * Facebook SDK; the FileProvider) before the application's onCreate; Robolectric does not, so they start here.
 * The Facebook SDK keeps its signed-in user in memory for the JVM (the SDK loads a token from its store, but never
 * drops one that its store lacks), so a fresh process starts with none. DataManager's in-memory data (the jobs
 * applied to, which the similar-jobs list leaves out) starts empty too, as in a new process.
 * A test ends once the answers to its own requests have come (afterTest): the main looper and the app's request
 * threads outlast a test (ApiManager, kept for the JVM, hands each answer to a Handler on the main looper, as Retrofit
 * does), so an answer that came later would run in the next test, in its set-up or over its screens. The answers that
 * came are dropped with the ended test's main looper queue.
 */
class TestMainApplication : MainApplication(), TestLifecycleApplication {
    companion object {
        init {
            System.setProperty("java.vm.name", "Dalvik")
        }
    }

    override fun onCreate() {
        stopKoin()
        PreferenceHelper::class.java.getDeclaredField("sharedPreferences").apply { isAccessible = true }.set(null, mutableSetOf<Any>())
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread"); e.printStackTrace() }
        shadowOf(this).declareComponentUnbindable(ComponentName(this, "com.google.firebase.sessions.SessionLifecycleService"))
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        AccessToken.setCurrentAccessToken(null)
        DataManager.getInstance(this).removeAllData()
        super.onCreate()
        val assistant = Intent(this, AIAssistantWebSocketService::class.java)
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(assistant, assistant.component,
            Robolectric.buildService(AIAssistantWebSocketService::class.java, assistant).create().get().onBind(assistant))
    }

    override fun beforeTest(method: Method) = Unit
    override fun prepareTest(test: Any) = Unit

    /** Waits (at most the clients' 30 s call timeout) while OkHttp runs a call: it names the thread after the call's URL; a websocket's stays open. */
    override fun afterTest(method: Method) {
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end && Thread.getAllStackTraces().any { (thread, stack) ->
                thread.name.startsWith("OkHttp http") && stack.none { it.className.startsWith("okhttp3.internal.ws.") } }) Thread.sleep(20)
    }
}
