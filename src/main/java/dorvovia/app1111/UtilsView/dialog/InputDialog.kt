/*
 * Shows a dialog with a title, a message and one text field, and hands the entered text back
 * through the fragment result API. newInstance puts all texts, an optional length limit and the
 * cancelable flag into the arguments. initialize reads them back and fills the views. It also
 * attaches a watcher that ties the confirm button to whether the field holds text, and wires both
 * buttons. Only confirm publishes anything: the text under INPUT_DIALOG_FRAGMENT_REQUEST_KEY,
 * keyed by INPUT_TEXT.
 */
package dorvovia.app1111.UtilsView.dialog

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.base.BaseDialogFragment
import dorvovia.app1111.databinding.DialogInputBinding
import kotlin.jvm.JvmStatic

class InputDialog : BaseDialogFragment<DialogInputBinding>(DialogInputBinding::inflate) {

    override var screenWidthPercent = 0.6f

    /**
     * Copies each argument into its view and registers a text watcher on the input field,
     * returning that watcher. A missing argument leaves its view with null text.
     */
    private fun doInitialized(): TextWatcher {
        binding.tvTitle.text = arguments?.getCharSequence(ARG_TITLE_TEXT)
        binding.tvMessage.text = arguments?.getCharSequence(ARG_MESSAGE_TEXT)
        binding.tvCancel.text = arguments?.getCharSequence(ARG_CANCEL_BUTTON_TEXT)
        binding.tvConfirm.text = arguments?.getCharSequence(ARG_CONFIRM_BUTTON_TEXT)
        binding.etInput.hint = arguments?.getCharSequence(ARG_PLACEHOLDER_TEXT)
        // When maxLength is omitted, newInstance stores null under this key, so the safe cast
        // fails and no filter is set. With maxLength 20, the field keeps at most 20 characters.
        arguments?.also {
            // No length limit when no max length was given
            (it.get(ARG_MAX_LENGTH) as? Int)?.let { maxLength ->
                binding.etInput.filters = arrayOf(InputFilter.LengthFilter(maxLength))
            }
        }
        val inputTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Runs after every edit. An empty field disables confirm and gives it the plain button
            // colour, while any text enables it with the enabled colour. For example, typing "a"
            // enables confirm and deleting it disables confirm again.
            override fun afterTextChanged(s: Editable?) {
                val isEmpty = s?.toString().isNullOrEmpty()
                binding.tvConfirm.isEnabled = isEmpty.not()
                val textColor = if (isEmpty) {
                    R.color.core_input_dialog_button_text
                } else {
                    R.color.core_input_dialog_button_text_enable
                }
                binding.tvConfirm.setTextColor(ContextCompat.getColor(requireContext(), textColor))
            }
        }
        binding.etInput.addTextChangedListener(inputTextWatcher)
        return inputTextWatcher
    }

    private fun setListener() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // The click checks the text again, so an empty field never produces a result, whatever
        // state the button is in.
        binding.tvConfirm.setOnClickListener {
            val editable = binding.etInput.text
            if (editable.isNullOrEmpty().not()) {
                dismiss()
                // The bundle carries the text as a String under INPUT_TEXT. Cancel sends no
                // result, so a listener only ever receives confirmed, non-empty input.
                setFragmentResult(INPUT_DIALOG_FRAGMENT_REQUEST_KEY, bundleOf(
                    INPUT_TEXT to binding.etInput.text.toString()
                ))
            }
        }
    }

    override fun DialogInputBinding.initialize(view: View, savedInstanceState: Bundle?) {
        // A missing key reads as cancelable. With null arguments, isCancelable is left unchanged.
        arguments?.let { isCancelable = it.getBoolean(ARG_IS_CANCELABLE, true) }
        doInitialized()
        setListener()
    }

    override fun DialogInputBinding.destroy() {

    }

    companion object {
        const val INPUT_DIALOG_FRAGMENT_REQUEST_KEY = "INPUT_DIALOG_FRAGMENT_REQUEST_KEY"
        const val INPUT_TEXT = "INPUT_TEXT"

        private const val ARG_TITLE_TEXT = "ARG_TITLE_TEXT"
        private const val ARG_MESSAGE_TEXT = "ARG_MESSAGE_TEXT"
        private const val ARG_PLACEHOLDER_TEXT = "ARG_PLACEHOLDER_TEXT"
        private const val ARG_CANCEL_BUTTON_TEXT = "ARG_CANCEL_BUTTON_TEXT"
        private const val ARG_CONFIRM_BUTTON_TEXT = "ARG_CONFIRM_BUTTON_TEXT"
        private const val ARG_MAX_LENGTH = "ARG_MAX_LENGTH"
        private const val ARG_IS_CANCELABLE = "ARG_IS_CANCELABLE"

        /**
         * All texts and flags go into the arguments, so they survive fragment recreation. The
         * empty-string defaults leave the button labels blank.
         */
        @JvmStatic
        fun newInstance(
            title: CharSequence,
            message: CharSequence,
            placeholder: CharSequence,
            cancelText: CharSequence = "",
            confirmText: CharSequence = "",
            maxLength: Int? = null,
            isCancelable: Boolean = true
        ): InputDialog {
            val fragment = InputDialog()
            fragment.arguments = bundleOf(
                ARG_TITLE_TEXT to title,
                ARG_MESSAGE_TEXT to message,
                ARG_PLACEHOLDER_TEXT to placeholder,
                ARG_CANCEL_BUTTON_TEXT to cancelText,
                ARG_CONFIRM_BUTTON_TEXT to confirmText,
                ARG_MAX_LENGTH to maxLength,
                ARG_IS_CANCELABLE to isCancelable
            )
            return fragment
        }

    }
}
