/*
 * Builds the two dialogs used when applying a resume template and works out the width for the
 * first one. The first dialog shows an inflated success layout, and the second asks the user to
 * confirm before content is overwritten. Each dialog hands the user's confirmation to a lambda
 * from the caller. Each one is returned to the caller rather than shown here.
 */
package dorvovia.app1111.helper

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ResumeDialogMagicsuccessBinding
import dorvovia.app1111.view.newResume.dialog.CustomResumeDialog

class AutobiographyHelper {

    companion object{
        fun createApplyTemplateDialog(activity: Activity,dialogWidth: Int,onConfirmButtonClick:()->Unit) : CustomResumeDialog {

            // The binding is inflated with the activity's inflater, and its root view becomes the
            // dialog's whole content.
            val magicSuccessView  = ResumeDialogMagicsuccessBinding.inflate(LayoutInflater.from(activity))

            val dialog = CustomResumeDialog.newInstance(activity, magicSuccessView.root, false,
                "", {
                    // Confirmation is only forwarded here; any template-applying work belongs to
                    // the caller's lambda.
                    onConfirmButtonClick()
            }, dialogWidth)

            return dialog

        }

        fun createOverwriteContentDialog(context: Context,onConfirmButtonClick:()->Unit) : CustomAlertDialogNew {

            val cadn = CustomAlertDialogNew.newInstance(context, LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_overwriteContent),
                LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_overwriteContentTips),LanguageHelper.INSTANCE.getTranslatedText(R.string.g_sure)
                ,object : CustomDialogCallBack{
                    // The text-input variant of the callback is left empty, so only the
                    // no-argument variant below runs the caller's confirm action.
                    override fun dataCallBack(editstr: String?) {

                    }

                    override fun dataCallBack() {
                        onConfirmButtonClick.invoke()
                    }

                },LanguageHelper.INSTANCE.getTranslatedText(R.string.g_cancel),null)

            return cadn

        }

        fun getApplyTemplateDialogWidth(activity: Activity) : Int{
            // The width is 90% of the screen width, truncated toward zero. For example, a 1080 px
            // screen gives 972.
            return (Utils.getScreenWidth(activity) * 0.9).toInt()
        }
    }

}
