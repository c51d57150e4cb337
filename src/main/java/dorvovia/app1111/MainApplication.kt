/*
 * Sets up process-wide services at startup: starts Koin with four modules, then initializes
 * Firebase and the app's helper singletons. Finally it hands the Koin-resolved listener to both
 * API managers, and the location cache to ApiManager. Koin must be running before locationCache or
 * firebaseApiEventListener is first read, since both resolve from the Koin scope. The database and
 * the repositories are built lazily on first access. A lifecycle callback keeps a weak reference
 * to the most recently resumed activity.
 */
package dorvovia.app1111

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.lorderel.api.ApiManager
import com.lorderel.interaction.FirebaseApiEventListener
import com.lorderel.newapi.core.LocationCache
import com.lorderel.newapi.core.RetrofitApiManager
import com.lorderel.newapi.di.networkModule
import com.lorderel.newapi.di.repoModule
import com.google.firebase.FirebaseApp
import dorvovia.app1111.RemoteConfig.AppConfigClient
import dorvovia.app1111.Utils.FontsOverrideUtil
import dorvovia.app1111.core_lib.database.AppDatabase
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.repository.LanguageRepository
import dorvovia.app1111.core_lib.repository.PartTimeSearchRepository
import dorvovia.app1111.di.appModule
import dorvovia.app1111.di.viewModelModule
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.LocalSQLiteManager
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

open class MainApplication : Application() {

    companion object {
        private const val TAG = "MainApplication"
    }

    /**
     * Empty until onCreate assigns a fresh random UUID, so each process launch gets a different
     * value; only this class can set it.
     */
    var appUUID = ""
        private set

    /**
     * Resolved on first read, which is in onCreate after startKoin; it must not be read before
     * Koin starts.
     */
    private val locationCache: LocationCache by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get() // 從 Koin 注入
    }

    private val firebaseApiEventListener: FirebaseApiEventListener by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get()
    }

    val database: AppDatabase by lazy { AppDatabase.getDatabase(this) }
    /**
     * Shares the same lazily built database instance as every other user of database.
     */
    val partTimeSearchRepository by lazy { PartTimeSearchRepository(database) }

    /**
     * Evaluating this forces database, so the database is created no later than LanguageHelper's
     * init in onCreate.
     */
    private val languageRepository by lazy { 
        val languageDao = database.languageDao()
        val translationDao = database.translationDao()
        LanguageRepository(applicationContext, languageDao, translationDao) 
    }

    // 追蹤當前活動
    private var currentActivityRef: WeakReference<Activity>? = null
    /**
     * Null if nothing has resumed yet, if the tracked activity was destroyed, or if it has been
     * garbage-collected.
     */
    private val currentActivity: Activity? get() = currentActivityRef?.get()

    private val lifecycleCallbacks = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            // Only resumes update the reference, so it keeps pointing at the last resumed activity
            // while that one is paused or stopped.
            currentActivityRef = WeakReference(activity)
        }
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {
            // Clears the reference only when the destroyed activity is the tracked one; destroying
            // an older activity after another has resumed leaves the newer reference in place.
            if (currentActivityRef?.get() == activity) {
                currentActivityRef = null
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Must come first, because the lazy Koin-backed properties read at the end of onCreate
        // depend on it.
        startKoin {
            androidContext(this@MainApplication)
            modules(networkModule, repoModule, appModule, viewModelModule)
        }

        appUUID = UUID.randomUUID().toString()
        FirebaseApp.initializeApp(this)
        AppConfigClient.initContext(this)
        FontsOverrideUtil.init(this)
        FirebaseAnalyticsManager.init(this)
        // Passing languageRepository here triggers its lazy construction, and with it the
        // database's, on the main thread.
        LanguageHelper.INSTANCE.init(languageRepository)
        PreferenceHelper.initialized(this@MainApplication)
        LocalSQLiteManager.initialized(this@MainApplication)

        registerActivityLifecycleCallbacks(lifecycleCallbacks)

        // These lines are the first reads of both lazy properties; the single listener instance is
        // shared by ApiManager and RetrofitApiManager.
        ApiManager.setFirebaseApiEventListener(firebaseApiEventListener)
        ApiManager.setLocationCache(locationCache)
        RetrofitApiManager.setFirebaseApiEventListener(firebaseApiEventListener)
    }
}
