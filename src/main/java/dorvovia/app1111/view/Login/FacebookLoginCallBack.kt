/*
 * Reports Facebook login outcomes to the login fragment: cancel and error both hide the progress
 * view and show the same translated failure snackbar.
 */
package dorvovia.app1111.view.Login

import com.lorderel.CustomLib.utils.LogInfo
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.R

class FacebookLoginCallBack(private val loginFragment: LoginFragment) : FacebookCallback<LoginResult> {
	override fun onCancel() {
		// The log tag is the fragment's class name, not this callback's.
		LogInfo.e(LoginFragment::class.java.simpleName, "onCancel")
		loginFragment.dismissProgressView()
		loginFragment.showBaseSnackBar(
				loginFragment.getTranslatedText(R.string.login_facebookLoginFailed),
				
				SnackBarType.ERROR
		)
	}
	
	override fun onError(error: FacebookException) {
		LogInfo.e(
				LoginFragment::class.java.simpleName, "onError: $error"
		)
		loginFragment.dismissProgressView()
		loginFragment.showBaseSnackBar(
				loginFragment.getTranslatedText(R.string.login_facebookLoginFailed),
				
				SnackBarType.ERROR
		)
	}
	
	override fun onSuccess(result: LoginResult) {
		// Only a false fbLoginCheck result is handled here; when it returns true, this callback
		// leaves the progress view and messages alone.
		if (!loginFragment.fbLoginCheck()) {
			loginFragment.dismissProgressView()
			loginFragment.showBaseSnackBar(
					loginFragment.getTranslatedText(R.string.login_facebookLoginFailed),
					
					SnackBarType.ERROR
			)
		}
	}
}
