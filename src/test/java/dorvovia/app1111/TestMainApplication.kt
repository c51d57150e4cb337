package dorvovia.app1111

import org.koin.core.context.stopKoin

/**
 * The application Robolectric starts for the tests (it takes Test<Name> from the manifest's application):
 * MainApplication as the app starts it, after the Koin that the previous test left running is stopped.
 */
class TestMainApplication : MainApplication() {
    override fun onCreate() {
        stopKoin()
        super.onCreate()
    }
}
