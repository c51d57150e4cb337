/*
 * Dialog callback whose confirm action starts the fragment's Google login; the text callback does
 * nothing.
 */
package dorvovia.app1111.view.Login

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

class GoogleLoginCallBack(private val loginFragment: LoginFragment) : CustomDialogCallBack {
	override fun dataCallBack(editstr: String) {}
	
	override fun dataCallBack() {
		loginFragment.googleLogin()
	}
}
