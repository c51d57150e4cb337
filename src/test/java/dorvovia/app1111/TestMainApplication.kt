package dorvovia.app1111

import org.koin.core.context.stopKoin

/**
 * The application Robolectric starts for the tests (it takes Test<Name> from the manifest's application):
 * MainApplication as the app starts it, after the Koin that the previous test left running is stopped.
 * Android's runtime gives every process a default handler for uncaught exceptions, which Crashlytics hands
 * them on to (without one it ends the JVM); here it prints them, as the JVM does.
 */
class TestMainApplication : MainApplication() {
    override fun onCreate() {
        stopKoin()
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread"); e.printStackTrace() }
        super.onCreate()
    }
}
