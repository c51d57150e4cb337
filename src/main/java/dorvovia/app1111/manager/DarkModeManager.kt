/*
 * Applies the night-mode choice stored through PreferenceHelper to the running app, choosing the
 * platform mechanism by API level. An instance holds its activity only through a WeakReference, so
 * every action becomes a no-op once that activity has been collected. checkModeState reads the
 * stored theme and passes the result to one of three private setters.
 */
package dorvovia.app1111.manager

import android.app.UiModeManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.FragmentActivity
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import java.lang.ref.WeakReference

class DarkModeManager private constructor(
    private val activity: WeakReference<FragmentActivity?>
){
    /**
     * Resolved once, at construction. It stays null if the activity was already gone or the cast
     * fails, and both UiModeManager-based setters then do nothing.
     */
    private val uiModeManager: UiModeManager? = activity.get()?.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager

    companion object{
        /**
         * Each call builds a fresh instance, and nothing is cached between calls.
         */
        fun init(activity: FragmentActivity?) : DarkModeManager{
            return DarkModeManager(activity = WeakReference(activity))
        }

        /**
         * Returns false when the activity is null or already collected. Otherwise it returns true
         * only if the stored theme equals MODE_NIGHT_YES, so any other stored value counts as
         * light.
         */
        fun isDarkMode(activity: FragmentActivity?) : Boolean{
            return init(activity).activity.get()?.let{
                PreferenceHelper.getSystemTheme() == AppCompatDelegate.MODE_NIGHT_YES
            }?: false
        }
    }

    /**
     * The callback runs only while the activity is still reachable, so the setters are skipped
     * silently otherwise.
     */
    private fun checkModeState(callBack: (Boolean) -> Unit){
        activity.get()?.let{
            callBack(PreferenceHelper.getSystemTheme() == AppCompatDelegate.MODE_NIGHT_YES)
        }
    }

    fun setAllFragmentUiMode(){
        // Proceeds only when the activity and its fragment list are available, then runs the same
        // API-level dispatch as setAppUiMode.
        activity.get()?.supportFragmentManager?.fragments?.let{
            checkModeState { isDarkMode ->
                when {
                    // The checks run from the highest level down: API 31 takes this branch, 28 to
                    // 30 take the next, and 27 or lower falls to else.
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> setApi31AboveUiMode(isDarkMode, uiModeManager)
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> setApi28Through30UiMode(isDarkMode)
                    else -> setApi27BelowUiMode(isDarkMode, uiModeManager)
                }
            }
        }
    }

    fun setAppUiMode(){
        checkModeState { isDarkMode ->
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> setApi31AboveUiMode(isDarkMode, uiModeManager)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> setApi28Through30UiMode(isDarkMode)
                else -> setApi27BelowUiMode(isDarkMode, uiModeManager)
            }
        }
    }

    /**
     * For Api 27 and below
     */
    private fun setApi27BelowUiMode(isDarkMode: Boolean, uiModeManager: UiModeManager?){
        uiModeManager?.let {
            it.nightMode = if (isDarkMode) UiModeManager.MODE_NIGHT_YES else UiModeManager.MODE_NIGHT_NO
        }
    }

    /**
     *  For Api 28 to 30
     */
    private fun setApi28Through30UiMode(isDarkMode: Boolean){
        AppCompatDelegate.setDefaultNightMode(
            if (isDarkMode) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    /**
     * For Api 31 and above
     */
    @RequiresApi(Build.VERSION_CODES.S)
    private fun setApi31AboveUiMode(isDarkMode: Boolean, uiModeManager: UiModeManager?){
        uiModeManager?.let {
            // setApplicationNightMode exists only from API 31, which the RequiresApi annotation
            // and the callers' S check guard.
            it.setApplicationNightMode(if (isDarkMode) UiModeManager.MODE_NIGHT_YES else UiModeManager.MODE_NIGHT_NO)
        }
    }
}
