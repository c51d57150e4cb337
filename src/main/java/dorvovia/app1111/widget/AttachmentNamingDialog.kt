/*
 * Shows a naming dialog whose titles, hint, button labels, reminder lines, length limit and width
 * all come from the argument bundle that newInstance builds. During setup the labels are filled
 * in, an optional length filter is installed and a text watcher keeps the confirm button's enabled
 * state, its styling and the character counter in step with the input. Confirming non-blank text
 * dismisses the dialog and delivers the text as a fragment result under the public request key and
 * INPUT_TEXT. Cancel only dismisses.
 */
package dorvovia.app1111.widget

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.base.BaseDialogFragment
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.DialogAttachmentNamingBinding
import dorvovia.app1111.helper.SelfImprovementHelper

class AttachmentNamingDialog : BaseDialogFragment<DialogAttachmentNamingBinding>(
    DialogAttachmentNamingBinding::inflate
) {

    override fun DialogAttachmentNamingBinding.destroy() {
    }

    override fun onStart() {
        super.onStart()
        
        // 根據設定檔變更Dialog寬度
        val dialogWidth = arguments?.getInt(ARG_DIALOG_WIDTH) ?: 0
        // A missing, zero or negative width falls back to 70% of the screen width, so a 1080 px
        // screen gives a 756 px dialog. The height always wraps its content.
        val defaultWidth = (Utils.getScreenWidth(requireActivity()) * 0.7f).toInt()
        dialog?.window?.setLayout(if (dialogWidth <= 0) defaultWidth else dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun DialogAttachmentNamingBinding.initialize(view: View, savedInstanceState: Bundle?) {
        doInitialized()
        setListener()
    }

    /**
     * Fills the labels from the arguments, draws the counter, applies the length limit and then
     * attaches a single watcher to the input. The same watcher is also returned to the caller.
     */
    private fun doInitialized(): TextWatcher {

        binding.tvDialogTitle.text = arguments?.getCharSequence(ARG_DIALOG_TITLE_TEXT)
        binding.tvFileTitle.text = arguments?.getCharSequence(ARG_FIELD_TITLE_TEXT)
        binding.etInput.hint = arguments?.getCharSequence(ARG_PLACEHOLDER_TEXT)
        binding.tvCancel.text = arguments?.getCharSequence(ARG_CANCEL_BUTTON_TEXT)
        binding.tvConfirm.text = arguments?.getCharSequence(ARG_CONFIRM_BUTTON_TEXT)
        // newInstance stores the reminder lines as an ArrayList. If the list is missing, an empty
        // list is rendered instead.
        binding.tvReminder.text = TextMethod.buildStyledIndentedList(
            arguments?.getCharSequenceArrayList(ARG_REMINDER_TEXT)?.toList() ?: emptyList(),
            binding.tvReminder
        )

        // The counter is drawn once here for the starting text, because the watcher only fires on
        // later edits.
        setFileNameTextCount()
        // An unset max length is stored as 0, which would block all input
        arguments?.getInt(ARG_MAX_LENGTH)?.takeIf { it > 0 }?.let {
            binding.etInput.filters = arrayOf(InputFilter.LengthFilter(it))
        }

        val handleTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Null text counts as empty, and whitespace-only text such as "  " counts as
                // blank, so either one disables confirm.
                val isTextEmpty = s?.isBlank() != false
                binding.tvConfirm.isEnabled = !isTextEmpty

                with(binding.tvConfirm) {
                    // Calling text.toString() drops any earlier spans, so each edit restyles the
                    // plain label from scratch instead of stacking colors.
                    text = TextMethod.create(text.toString())
                        .color(
                            text.toString(),
                            ContextCompat.getColor(
                                requireContext(),
                                if (isTextEmpty) {
                                    R.color.core_self_improvement_cancel_button_text
                                } else {
                                    R.color.core_button_primary
                                }
                            )
                        )
                        .apply {
                            // The label is bold only while confirm is enabled. When disabled it
                            // keeps the cancel-text color and normal weight.
                            if (!isTextEmpty) {
                                bold(text.toString())
                            }
                        }
                        .build()
                }

                // Refreshes the counter on every edit, including edits cut short by the length
                // filter.
                setFileNameTextCount()
            }
        }
        binding.etInput.addTextChangedListener(handleTextWatcher)
        return handleTextWatcher
    }

    private fun setFileNameTextCount() {
        // The limit is read from the same argument as the filter. An unset limit reaches the
        // helper as 0.
        binding.tvFileNameCount.text = SelfImprovementHelper.INSTANCE.getColoredCountText(
            context = binding.root.context,
            current = binding.etInput.text.toString().length,
            max = arguments?.getInt(ARG_MAX_LENGTH) ?: 0
        )
    }

    private fun setListener() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // Repeats the watcher's blank test, so a click while the input is empty or
            // whitespace-only does nothing and sends no result.
            if (binding.etInput.text?.isBlank() != false) {
                return@setOnClickListener
            }

            dismiss()
            // The result goes through the parent fragment manager, so only a listener registered
            // there under this request key receives the bundle holding the typed text.
            setFragmentResult(
                ATTACHMENT_NAMING_DIALOG_FRAGMENT_REQUEST_KEY,
                bundleOf(
                    INPUT_TEXT to binding.etInput.text.toString()
                )
            )
        }
    }

    companion object {

        /**
         * When maxLength or dialogWidth is omitted, null is stored. getInt then reads 0, which
         * onStart and doInitialized treat as unset. Omitted button labels are stored as empty
         * text.
         */
        @JvmStatic
        fun newInstance(
            dialogTitle: CharSequence,
            fieldTitle: CharSequence,
            placeholder: CharSequence,
            cancelText: CharSequence = "",
            confirmText: CharSequence = "",
            reminderText: List<CharSequence>,
            maxLength: Int? = null,
            isCancelable: Boolean = true,
            dialogWidth: Int? = null,
        ): AttachmentNamingDialog {
            return AttachmentNamingDialog().apply {
                arguments = bundleOf(
                    ARG_DIALOG_TITLE_TEXT to dialogTitle,
                    ARG_FIELD_TITLE_TEXT to fieldTitle,
                    ARG_PLACEHOLDER_TEXT to placeholder,
                    ARG_CANCEL_BUTTON_TEXT to cancelText,
                    ARG_CONFIRM_BUTTON_TEXT to confirmText,
                    ARG_REMINDER_TEXT to ArrayList(reminderText),
                    ARG_MAX_LENGTH to maxLength,
                    ARG_IS_CANCELABLE to isCancelable,
                    ARG_DIALOG_WIDTH to dialogWidth
                )
            }
        }

        private const val ARG_DIALOG_TITLE_TEXT = "ARG_DIALOG_TITLE_TEXT"
        private const val ARG_FIELD_TITLE_TEXT = "ARG_FIELD_TITLE_TEXT"
        private const val ARG_PLACEHOLDER_TEXT = "ARG_PLACEHOLDER_TEXT"
        private const val ARG_CANCEL_BUTTON_TEXT = "ARG_CANCEL_BUTTON_TEXT"
        private const val ARG_CONFIRM_BUTTON_TEXT = "ARG_CONFIRM_BUTTON_TEXT"
        private const val ARG_REMINDER_TEXT = "ARG_REMINDER_TEXT"
        private const val ARG_MAX_LENGTH = "ARG_MAX_LENGTH"
        private const val ARG_IS_CANCELABLE = "ARG_IS_CANCELABLE"
        private const val ARG_DIALOG_WIDTH = "ARG_DIALOG_WIDTH"

        /**
         * The key a caller registers its fragment result listener under to receive the confirmed
         * name.
         */
        const val ATTACHMENT_NAMING_DIALOG_FRAGMENT_REQUEST_KEY =
            "ATTACHMENT_NAMING_DIALOG_FRAGMENT_REQUEST_KEY"

        /**
         * The key for the confirmed text inside the result bundle.
         */
        const val INPUT_TEXT = "INPUT_TEXT"
    }
}
