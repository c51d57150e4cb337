/*
 * A frameless dialog that shows a coloured title with an info icon tinted the same colour, and a
 * description with one clickable phrase. newInstance stores the title colour in the arguments, and
 * onViewCreated reads it back. Tapping the phrase opens nothing here. It posts a fragment result
 * under FRAGMENT_RESULT_REQUEST_KEY carrying the link under LINK_TEXT_CLICK, so whatever should
 * react has to listen for that request key. The close button just dismisses the dialog.
 */
package dorvovia.app1111.view.CustomView

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import dorvovia.app1111.R
import dorvovia.app1111.databinding.FragmentSelfEmployedReminderDialogBinding

class SelfEmployedReminderDialogFragment : DialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; it is cleared there so the fragment
     * holds no views after they are destroyed, and every use goes through the nullable getter.
     */
    private var _binding: FragmentSelfEmployedReminderDialogBinding? = null
    private val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No frame and theme 0, so together with the transparent window background set in onStart,
        // only the layout's own background is visible.
        setStyle(STYLE_NO_FRAME, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSelfEmployedReminderDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog and its window exist by then.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.closeButton?.setOnClickListener {
            dismiss()
        }
        activity?.let { activity ->
            // 顏色設定
            val titleColor = arguments?.getInt(TITLE_COLOR) ?: 0
            binding?.title?.setTextColor(titleColor)
            val icon = AppCompatResources.getDrawable(activity, R.drawable.icon_info_normal)!!
            val wrappedIcon = DrawableCompat.wrap(icon)
            // SRC_IN keeps the icon's shape from its alpha and fills it with titleColor, so the
            // icon matches the title text.
            wrappedIcon.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                titleColor, BlendModeCompat.SRC_IN
            )
            // Relative start placement puts the icon before the text in both left-to-right and
            // right-to-left layouts.
            binding?.title?.setCompoundDrawablesRelativeWithIntrinsicBounds(wrappedIcon, null, null, null)

            // Link 文字
            val linkText = activity.getString(R.string.self_employed_message_link_text)
            // The link phrase is substituted into the message, so the search below can locate it
            // and attach the span.
            val descriptionText = activity.getString(R.string.self_employed_message, linkText)
            val descriptionSpannableString = SpannableString(descriptionText)
            val descClickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val link = "https://forum.example/discussTopic.asp?cat=hrfriend&id=347500"
                    // The click only reports the link through the fragment result, as a string
                    // under LINK_TEXT_CLICK.
                    setFragmentResult(FRAGMENT_RESULT_REQUEST_KEY, bundleOf(LINK_TEXT_CLICK to link))
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // super applies the default link colour and underline; only the colour is
                    // overridden afterwards, so the underline stays.
                    ds.color = ContextCompat.getColor(activity, R.color.black_text_color)
                }
            }
            // The span covers the first occurrence of the phrase: a 4-character phrase found at
            // index 10 spans [10, 14).
            val start = descriptionSpannableString.indexOf(linkText)
            descriptionSpannableString.setSpan(
                descClickableSpan, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // LinkMovementMethod is what routes taps on the TextView to the ClickableSpan.
            binding?.description?.movementMethod = LinkMovementMethod.getInstance()
            binding?.description?.text = descriptionSpannableString
        }
    }

    companion object {
        const val FRAGMENT_RESULT_REQUEST_KEY = "fragment_result_request_key"
        const val TITLE_COLOR = "title_color"
        const val LINK_TEXT_CLICK = "link_text_click"

        /**
         * Builds the dialog with titleColor in its arguments, which onViewCreated reads under
         * TITLE_COLOR.
         */
        @JvmStatic
        fun newInstance(
            @ColorInt titleColor: Int
        ) = SelfEmployedReminderDialogFragment().apply {
            arguments = Bundle().apply {
                putInt(TITLE_COLOR, titleColor)
            }
        }
    }
}
