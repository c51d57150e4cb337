/*
 * Shows a message dialog with a title, a message and either two buttons or one, and forwards
 * button presses and dismissal to an optional PromptMessageCallback. newInstance stores the texts
 * and flags in the arguments. initialize reads them, hides the cancel group in single-button mode
 * and wires the buttons, each of which notifies the callback and then dismisses.
 * newInstanceWithDefaultStyle colours plain strings first and then delegates to newInstance. The
 * callback is attached after creation through setCallback and cleared in destroy.
 */
package dorvovia.app1111.UtilsView.dialog

import android.content.Context
import android.content.DialogInterface
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.base.BaseDialogFragment
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.DialogPromptMessageBinding
import android.os.Bundle
import kotlin.jvm.JvmStatic

class PromptMessageDialog : BaseDialogFragment<DialogPromptMessageBinding>(DialogPromptMessageBinding::inflate) {

    /**
     * The callback is held only by this instance and never stored in the arguments. A fragment
     * recreated by the system therefore has no callback, and every callback?. call is skipped.
     */
    private var callback: PromptMessageCallback? = null

    private fun doInitialized() {
        binding.tvTitle.text = arguments?.getCharSequence(ARG_TITLE_TEXT)
        binding.tvMessage.text = arguments?.getCharSequence(ARG_MESSAGE_TEXT)
        binding.tvCancel.text = arguments?.getCharSequence(ARG_CANCEL_BUTTON_TEXT)
        binding.tvConfirm.text = arguments?.getCharSequence(ARG_CONFIRM_BUTTON_TEXT)
        binding.groupCancel.isGone = isSingleButton()
    }

    /**
     * A missing key reads as false. requireArguments throws if the fragment has no arguments;
     * newInstance always supplies them.
     */
    private fun isSingleButton(): Boolean {
        return requireArguments().getBoolean(ARG_IS_SINGLE_BUTTON)
    }

    private fun setListener() {
        binding.tvCancel.setOnClickListener {
            callback?.onCancel()
            dismiss()
        }
        // In single-button mode, confirm is the only visible button, so it reports onSingleButton
        // instead of onConfirm.
        binding.tvConfirm.setOnClickListener {
            if (isSingleButton()) {
                callback?.onSingleButton()
            } else {
                callback?.onConfirm()
            }
            dismiss()
        }
    }

    override fun DialogPromptMessageBinding.initialize(view: View, savedInstanceState: Bundle?) {
        // getBoolean would default to false, but newInstance always writes this key, and it is
        // true unless the caller passes false.
        isCancelable = requireArguments().getBoolean(ARG_IS_CANCELABLE)
        doInitialized()
        setListener()
    }

    /**
     * Runs on every dismissal, whether from a button, back press or outside touch. After a button
     * press the callback therefore also gets onDismiss, for example onConfirm followed by
     * onDismiss.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        callback?.onDismiss()
    }

    /**
     * Returns the dialog so the call can be chained, as in newInstance(title,
     * message).setCallback(cb).
     */
    fun setCallback(callback: PromptMessageCallback): PromptMessageDialog {
        this.callback = callback
        return this
    }

    override fun DialogPromptMessageBinding.destroy() {
        this@PromptMessageDialog.callback = null
    }

    /**
     * Every method has an empty default body, so an implementer overrides only the events it cares
     * about.
     */
    interface PromptMessageCallback {
        fun onCancel() {}
        fun onConfirm() {}
        fun onSingleButton() {}
        fun onDismiss() {}
    }

    companion object {
        private const val ARG_TITLE_TEXT = "ARG_TITLE_TEXT"
        private const val ARG_MESSAGE_TEXT = "ARG_MESSAGE_TEXT"
        private const val ARG_CANCEL_BUTTON_TEXT = "ARG_CANCEL_BUTTON_TEXT"
        private const val ARG_CONFIRM_BUTTON_TEXT = "ARG_CONFIRM_BUTTON_TEXT"
        private const val ARG_IS_SINGLE_BUTTON = "ARG_IS_SINGLE_BUTTON"
        private const val ARG_IS_CANCELABLE = "ARG_IS_CANCELABLE"

        /**
         * With the defaults, both buttons show with blank labels and the dialog can be cancelled.
         */
        @JvmStatic
        fun newInstance(
            title: CharSequence,
            message: CharSequence,
            cancelText: CharSequence = "",
            confirmText: CharSequence = "",
            isSingleButton: Boolean = false,
            isCancelable: Boolean = true
        ): PromptMessageDialog {
            val fragment = PromptMessageDialog()
            fragment.arguments =
                    bundleOf(
                        ARG_TITLE_TEXT to title,
                        ARG_MESSAGE_TEXT to message,
                        ARG_CANCEL_BUTTON_TEXT to cancelText,
                        ARG_CONFIRM_BUTTON_TEXT to confirmText,
                        ARG_IS_SINGLE_BUTTON to isSingleButton,
                        ARG_IS_CANCELABLE to isCancelable
                    )
            return fragment
        }

        @JvmStatic
        fun newInstanceWithDefaultStyle(
            context: Context,
            title: String,
            message: String,
            cancelText: String = "",
            confirmText: String = "",
            isSingleButton: Boolean = false,
            isCancelable: Boolean = true
        ): PromptMessageDialog {
            // Each string is paired with a colour resolved against the given context. Title and
            // confirm share one colour, the message uses the primary text colour and cancel uses
            // the hint colour. The styled results then go unchanged to newInstance.
            val titleText = TextMethod.changeColorFromText(title, ContextCompat.getColor(context, R.color.core_text_on_primary))
            val messageText = TextMethod.changeColorFromText(message, ContextCompat.getColor(context, R.color.core_text_primary))
            val cancelButtonText = TextMethod.changeColorFromText(cancelText, ContextCompat.getColor(context, R.color.core_text_hint))
            val confirmButtonText = TextMethod.changeColorFromText(confirmText, ContextCompat.getColor(context, R.color.core_text_on_primary))
            return newInstance(
                title = titleText,
                message = messageText,
                cancelText = cancelButtonText,
                confirmText = confirmButtonText,
                isSingleButton = isSingleButton,
                isCancelable = isCancelable
            )
        }
    }
}
