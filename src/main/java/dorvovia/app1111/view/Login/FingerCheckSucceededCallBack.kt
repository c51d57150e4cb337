/*
 * When the dialog is confirmed, continues with the fragment's Google login; the text variant of
 * the callback is ignored.
 */
package dorvovia.app1111.view.Login

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

class FingerCheckSucceededCallBack(private val loginFragment: LoginFragment) : CustomDialogCallBack {
	override fun dataCallBack(editstr: String) {
	
	}
	
	override fun dataCallBack() {
		loginFragment.googleLogin()
	}
}
