/*
 * Shows a bottom sheet with a close button and a text in which a fixed character range is bold and
 * tappable; a tap passes that substring to a callback supplied by the creator. onViewCreated calls
 * initView, which reads the string resource and hands it to setNumberDialTextStyle together with
 * the callback. The binding is held only while the view exists and is cleared in onDestroyView.
 */
package dorvovia.app1111.view.CustomView

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dorvovia.app1111.R
import dorvovia.app1111.databinding.FragmentKeepPromisesHelperBottomSheetDialogBinding

class KeepPromisesHelperBottomSheetDialogFragment(
    private val onNumberClick : (phoneNumber : String) -> Unit = {}
) : BottomSheetDialogFragment() {

    companion object{
        @JvmStatic
        fun newInstance(
            onNumberClick : (phoneNumber : String) -> Unit
        ) = KeepPromisesHelperBottomSheetDialogFragment(onNumberClick)
    }

    private var _binding: FragmentKeepPromisesHelperBottomSheetDialogBinding? = null
    private val binding get() = _binding

    private fun initView() {
        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
        // If the binding or the activity is gone, the null-safe calls make this a no-op and the
        // text stays as laid out.
        setNumberDialTextStyle(
            binding?.content2,
            activity?.getString(R.string.keep_promises_helper_content_2),
            onNumberClick
        )
    }

    private fun setNumberDialTextStyle(
        textView: TextView?,
        inputText: String?,
        onNumberClick : (phoneNumber : String) -> Unit = {}
    ) = textView?.apply {
        // A null string leaves the TextView unchanged.
        inputText ?: return@apply
        // The number occupies characters 10 until 22 of the text
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The callback receives exactly the twelve characters that are shown in bold.
                onNumberClick(inputText.substring(10, 22))
            }
        }
        movementMethod = LinkMovementMethod.getInstance() // 必須要有，不然點擊事件無法執行
        // Both spans cover the same range, so the bold text is exactly the tappable part.
        val spannableString = SpannableStringBuilder(inputText).apply {
            setSpan(clickableSpan, 10, 22, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(StyleSpan(Typeface.BOLD), 10, 22, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        text = spannableString
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses a normal frame and applies R.style.BottomSheetDialog as the dialog theme.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentKeepPromisesHelperBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
