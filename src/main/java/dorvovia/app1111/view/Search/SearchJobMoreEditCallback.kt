/*
 * Dialog callback whose two methods have empty bodies, so any dialog result is ignored.
 */
package dorvovia.app1111.view.Search

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

class SearchJobMoreEditCallback() : CustomDialogCallBack {
    override fun dataCallBack() {}

    override fun dataCallBack(editstr: String) {}
}
