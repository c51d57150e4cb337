/*
 * Dialog callback with both confirm callbacks left empty, so confirming runs nothing.
 */
package dorvovia.app1111.view.JobDetail

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

class ResultErrorDialogAction : CustomDialogCallBack {
  override fun dataCallBack(editstr: String) {}
  override fun dataCallBack() {}
}
