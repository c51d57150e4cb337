/*
 * Dialog callback whose two dataCallBack overloads do nothing when the dialog reports back.
 */
package dorvovia.app1111.view.Login.Register

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

internal class NameCheckFailedDialogCallBack : CustomDialogCallBack {
    override fun dataCallBack() {}

    override fun dataCallBack(editstr: String) {}
}
