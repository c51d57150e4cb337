/*
 * When the dialog is confirmed, opens fingerprint enrollment from the login fragment and sets
 * isGoToSetting, falling back to broader settings screens when a launch throws.
 */
package dorvovia.app1111.view.Login

import android.content.Intent
import android.os.Build
import android.provider.Settings

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

class AskUseFingerCallBack(private val loginFragment: LoginFragment) : CustomDialogCallBack {
	override fun dataCallBack(editstr: String) {
	
	}
	
	override fun dataCallBack() {
		try {
			var intent: Intent? = null
			// API 28 and up opens enrollment directly; older versions get the security settings
			// screen.
			intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
				Intent(
						Settings.ACTION_FINGERPRINT_ENROLL)
			} else {
				Intent(Settings.ACTION_SECURITY_SETTINGS)
			}
			
			loginFragment.startActivitySettings(intent)
			loginFragment.isGoToSetting = true
		} catch (e: Exception) {
			e.stackTrace
			
			// Fall back to the security settings, then to the general settings screen
			try {
				loginFragment.startActivitySettings(Intent(Settings.ACTION_SECURITY_SETTINGS))
			} catch (e2: Exception) {
				e2.stackTrace
				// If this launch also throws, the exception escapes and the flag stays unchanged.
				loginFragment.startActivitySettings(Intent(Settings.ACTION_SETTINGS))
			}
			
			loginFragment.isGoToSetting = true
		}
	
	}
}
