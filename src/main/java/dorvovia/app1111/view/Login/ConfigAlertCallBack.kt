/*
 * Dialog callback whose text and plain handlers are both empty, so neither action has an effect.
 */
package dorvovia.app1111.view.Login

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

class ConfigAlertCallBack : CustomDialogCallBack {
	override fun dataCallBack(editstr: String) {
	
	}
	
	override fun dataCallBack() {
	
	}
}
