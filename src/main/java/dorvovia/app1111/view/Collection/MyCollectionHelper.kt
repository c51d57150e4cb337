package dorvovia.app1111.view.Collection

import androidx.fragment.app.FragmentManager
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.helper.LanguageHelper

/** The collection screens' folder dialogs: confirm deleting a folder, and enter a folder's name. */
object MyCollectionHelper {

    /** Asks before a folder is deleted; onConfirm runs only when the member confirms. */
    fun showDeleteDialog(activity: BaseActivity, fragmentManager: FragmentManager, onConfirm: () -> Unit) {
        val text = LanguageHelper.INSTANCE
        PromptMessageDialog.newInstanceWithDefaultStyle(
            context = activity,
            title = text.getTranslatedText(R.string.delete),
            message = text.getTranslatedText(R.string.collect_folder_delete_confirm),
            cancelText = text.getTranslatedText(R.string.g_cancel),
            confirmText = text.getTranslatedText(R.string.g_sure)
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
            override fun onConfirm() = onConfirm.invoke()
        }).show(fragmentManager)
    }

    /** Asks for a folder name; onInput gets the name entered (blank names are not passed on). */
    fun showInputFolderNameDialog(activity: BaseActivity, title: String, hint: String, onInput: (String) -> Unit) {
        val text = LanguageHelper.INSTANCE
        CustomAlertDialogNew.newInstance(
            activity, title, "", true, "", text.getTranslatedText(R.string.g_sure),
            object : CustomDialogCallBack {
                override fun dataCallBack() = Unit

                override fun dataCallBack(editstr: String) {
                    if (editstr.isNotBlank()) onInput(editstr.trim())
                }
            },
            text.getTranslatedText(R.string.g_cancel), null, hint, null
        ).show()
    }
}
