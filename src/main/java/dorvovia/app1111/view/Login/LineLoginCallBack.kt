/*
 * When the dialog is confirmed, starts LINE login from the fragment, asking only for the profile
 * scope with an aggressive bot prompt.
 */
package dorvovia.app1111.view.Login

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginApi

class LineLoginCallBack(private val loginFragment: LoginFragment) : CustomDialogCallBack {
	override fun dataCallBack(editstr: String) {}
	
	override fun dataCallBack() {
		// A null lineChannelID throws here and is caught like any other failure, so no login
		// starts.
		try {
			val intent = LineLoginApi.getLoginIntent(
					
					loginFragment.baseActivity,
					loginFragment.lineChannelID!!,
					LineAuthenticationParams.Builder()
							.scopes(listOf(Scope.PROFILE))
							.botPrompt(
									LineAuthenticationParams.BotPrompt.aggressive
							)
							.build()
			)
			
			loginFragment.startActivityForResult(intent, 501)
		} catch (e: Exception) {
			e.toString()
		}
		
	}
}
