/*
 * Shows a bottom sheet with a discard option and a cancel option. Each choice reports to an
 * optional Callback and then closes the sheet. The callback is set through a chained setter and
 * cleared when the sheet's binding is destroyed.
 */
package dorvovia.app1111.view.newResume.dialog

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.base.BaseBottomSheetDialogFragment
import dorvovia.app1111.databinding.DialogBottomSheetAbortOperationBinding

class AbortOperationBottomSheetDialog : BaseBottomSheetDialogFragment<DialogBottomSheetAbortOperationBinding>(DialogBottomSheetAbortOperationBinding::inflate) {

    /**
     * This stays null until setCallback is called. The click handlers use safe calls, so a tap
     * with no callback only dismisses the sheet.
     */
    private var callback: Callback? = null

    companion object {
        @JvmStatic
        fun newInstance(): AbortOperationBottomSheetDialog {
            return AbortOperationBottomSheetDialog().apply {
                arguments = bundleOf()
            }
        }
    }

    override fun DialogBottomSheetAbortOperationBinding.initialize(view: View, savedInstanceState: Bundle?) {
        translatedTextOnView()
        setListener()
    }

    private fun translatedTextOnView() {
        binding.run {
            tvAbort.text = getTranslatedText(R.string.resume_discardAndReturn)
            tvCancel.text = getTranslatedText(R.string.g_cancel)
        }
    }

    private fun setListener() {
        binding.run {
            // The callback is notified before dismiss(), so it runs while the sheet is still
            // attached.
            cardAbort.setOnClickListener {
                callback?.onAbort()
                dismiss()
            }

            cardCancel.setOnClickListener {
                callback?.onCancel()
                dismiss()
            }
        }
    }

    /**
     * Both methods have empty default bodies, so an implementer can override only the one it
     * needs.
     */
    interface Callback {
        fun onAbort() {}
        fun onCancel() {}
    }

    /**
     * Returns this so the call can be chained onto newInstance().
     */
    fun setCallback(callback: Callback): AbortOperationBottomSheetDialog {
        this.callback = callback
        return this
    }

    /**
     * Drops the callback reference when the binding is destroyed.
     */
    override fun DialogBottomSheetAbortOperationBinding.destroy() {
        callback = null
    }
}
