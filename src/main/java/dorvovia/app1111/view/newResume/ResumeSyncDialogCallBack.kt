/*
 * Adapts CustomDialogCallBack so the no-argument dataCallBack runs the confirm action, while the
 * string variant does nothing.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

class ResumeSyncDialogCallBack(
    private val onConfirmButtonClick: () -> Unit,
) : CustomDialogCallBack {
    override fun dataCallBack(editstr: String) {
    }

    override fun dataCallBack() {
        onConfirmButtonClick()
    }
}
