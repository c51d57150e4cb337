/*
 * Shows a title-less dialog whose title, two messages and two button labels come from a
 * CustomAlertDialogViewData that newInstance stores in the arguments, and reports which button
 * closed it as a fragment result. The view binding exists only between onCreateView and
 * onDestroyView. onViewCreated reads the arguments and wires both buttons. A caller listens on
 * CUSTOM_ALERT_DIALOG_FRAGMENT_REQUEST_KEY and checks which of the two boolean keys is present in
 * the result bundle.
 */
package dorvovia.app1111.view.CustomView

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import dorvovia.app1111.Data.CustomAlertDialogViewData
import dorvovia.app1111.databinding.FragmentCustomAlertDialogBinding

class CustomAlertDialogFragment : DialogFragment() {

    companion object {
        private const val VIEW_DATA = "view_data"
        /**
         * Each result bundle holds only one of these two keys, and its value is always true.
         */
        const val POSITIVE_BUTTON_CLICK = "positive_button_click"
        const val NEGATIVE_BUTTON_CLICK = "negative_button_click"
        const val CUSTOM_ALERT_DIALOG_FRAGMENT_REQUEST_KEY = "custom_alert_dialog_fragment_request_key"
        @JvmStatic
        fun newInstance(viewData: CustomAlertDialogViewData): CustomAlertDialogFragment {
            return CustomAlertDialogFragment().apply {
                // Because the data travels in the arguments rather than through a constructor, the
                // framework can rebuild the dialog with the same content after recreation.
                arguments = bundleOf(VIEW_DATA to viewData)
            }
        }
    }

    private var _binding: FragmentCustomAlertDialogBinding? = null
    /**
     * The getter is nullable, so any access after onDestroyView does nothing instead of crashing.
     */
    private val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCustomAlertDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // The window background is made transparent so that only the inflated layout's own
        // background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (arguments?.getParcelable<Parcelable>(VIEW_DATA) as? CustomAlertDialogViewData)?.let {
            binding?.dialogTitle?.text = it.title
            binding?.dialogFirstMessage?.text = it.firstMessage
            binding?.dialogSecondMessage?.text = it.secondMessage
            binding?.dialogDismiss?.text = it.negativeButtonText
            binding?.dialogEnter?.text = it.positiveButtonText
        }
        binding?.dialogDismiss?.setOnClickListener {
            // Each button first dismisses the dialog and then posts its result under the shared
            // request key.
            dismiss()
            setFragmentResult(
                CUSTOM_ALERT_DIALOG_FRAGMENT_REQUEST_KEY,
                bundleOf(NEGATIVE_BUTTON_CLICK to true)
            )
        }
        binding?.dialogEnter?.setOnClickListener {
            dismiss()
            setFragmentResult(
                CUSTOM_ALERT_DIALOG_FRAGMENT_REQUEST_KEY,
                bundleOf(POSITIVE_BUTTON_CLICK to true)
            )
        }
    }
}
