/*
 * Dialog callback that ignores the text variant and, on the no-argument variant, opens a file
 * chooser through the fragment's activity.
 */
package dorvovia.app1111.view.Others

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

import dorvovia.app1111.Utils.Utils

class FeedbackDialogCallback(private val fragment: FeedbackFragment) : CustomDialogCallBack {
    override fun dataCallBack(editstr: String) {

    }

    override fun dataCallBack() {
        Utils.getUtils(fragment.baseActivity).openFileChooser(fragment.baseActivity)

    }
}
