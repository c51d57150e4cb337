package dorvovia.app1111

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

/**
 * Dialog callback that ignores both result notifications, with or without entered text.
 */
internal class LoginSuccessCallBack: CustomDialogCallBack {
    override fun dataCallBack(editstr: String?) {

    }

    override fun dataCallBack() {

    }
}
