package dorvovia.app1111

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

/**
 * Dialog callback whose two result notifications both do nothing.
 */
internal class ResumeResponseCallBack:CustomDialogCallBack {
    override fun dataCallBack(editstr: String?) {}

    override fun dataCallBack() {}
}
