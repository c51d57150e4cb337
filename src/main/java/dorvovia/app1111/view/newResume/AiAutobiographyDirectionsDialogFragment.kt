/*
 * Shows a centered dialog of AI autobiography tips, built from the usage counts in an
 * AiAutobiographyDirectionsData argument, and posts a confirm result when the user chooses to
 * start. newInstance puts the data in arguments. onViewCreated first sets the fixed title and
 * button texts in initView, then reads the data and, if it is present, builds the bulleted tip
 * text in setRemindView. The start button posts a boolean result under a literal request key and
 * dismisses; cancel only dismisses. onStart sizes the window to 80% of the screen width.
 */
package dorvovia.app1111.view.newResume

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.FragmentAiAutobiographyDirectionsDialogBinding
import dorvovia.app1111.view.newResume.data.AiAutobiographyDirectionsData

class AiAutobiographyDirectionsDialogFragment : DialogFragment() {
    private var _binding: FragmentAiAutobiographyDirectionsDialogBinding? = null
    /**
     * Nullable; every use goes through ?., so nothing happens once onDestroyView has cleared it.
     */
    private val binding get() = _binding

    // Puts a bullet span on the first occurrence of the given text in the builder
    private fun addBulletPoint(spannableStringBuilder: SpannableStringBuilder, text: String) {
        // indexOf returns the first match, so the text is expected to be in the builder already;
        // setRemindView calls this only after all five strings have been appended.
        val start = spannableStringBuilder.toString().indexOf(text)
        val end = start + text.length
        spannableStringBuilder.setSpan(
            BulletSpan(Utils.dpToPx(8)), // Add a bullet point with 8dp margin
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_TITLE removes the title bar, and theme 0 lets DialogFragment pick its default
        // dialog theme.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentAiAutobiographyDirectionsDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    // Get the translated text using LanguageHelper
    fun getTranslatedText(
        @StringRes strRes: Int,
        vararg formatArgs: Any
    ): String = LanguageHelper.INSTANCE.getTranslatedText(strRes, *formatArgs)

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        activity?.let {
            // The width is a fraction of the screen width; on a 1080 px wide screen, 1080 * 0.8 =
            // 864 px. This is done in onStart because the dialog window exists by then.
            dialog?.window?.setLayout((Utils.getScreenWidth(it) * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        val data = arguments?.let {
            // A missing key or a value of another type gives null, and then no tip text is set.
            if (it.containsKey(ARG_DIRECTIONS_DATA)) {
                it.getParcelable<Parcelable>(ARG_DIRECTIONS_DATA) as? AiAutobiographyDirectionsData
            } else null
        }
        data?.run {
            setRemindView(gptUsedCount, gptMaxCount)
        }

        binding?.startButton?.setOnClickListener {
            // The receiver must listen on this exact string key; the value true marks that start
            // was pressed.
            setFragmentResult(
                "ai_autobiography_list_fragment_request_key",
                bundleOf("ai_autobiography_directions_dialog_confirm_button_click" to true)
            )
            dismiss()
        }

        binding?.cancelButton?.setOnClickListener {
            dismiss()
        }
    }

    private fun initView() {
        binding?.hintTitle?.text = getTranslatedText(R.string.g_tips)
        binding?.cancelButton?.text = getTranslatedText(R.string.g_cancel)
        binding?.startButton?.text = getTranslatedText(R.string.resume_startUsing)
    }

    private fun setRemindView(gptUsedCount: Int, gptMaxCount: Int) {
        val spannableStringBuilder = SpannableStringBuilder()

        // Define strings
        val content1 = getTranslatedText(R.string.resume_checkBeforeSubmission)
        val content2 = getTranslatedText(R.string.resume_moreDetailsBetterMatch)
        // Formatted with gptMaxCount - 1 and gptMaxCount; for a max of 3, the arguments are 2 and
        // 3.
        val content3 = getTranslatedText(
            R.string.resume_emailUnverifiedOneTrial,
            gptMaxCount - 1,
            gptMaxCount
        )
        val content4 = getTranslatedText(R.string.resume_remembersLastTwoGenerations)
        // Shows usage so far; for example, 1 used of 3 passes the arguments 1 and 3.
        val content5 = getTranslatedText(
            R.string.resume_generationCountTips,
            gptUsedCount,
            gptMaxCount
        )

        // Append content with line breaks
        spannableStringBuilder.append(content1).append("\n")
        // Each tip is followed by an extra newline, which leaves an empty line between the
        // bulleted paragraphs.
        spannableStringBuilder.append("\n")
        spannableStringBuilder.append(content2).append("\n")
        spannableStringBuilder.append("\n")
        spannableStringBuilder.append(content3).append("\n")
        spannableStringBuilder.append("\n")
        spannableStringBuilder.append(content4).append("\n")
        spannableStringBuilder.append("\n")
        spannableStringBuilder.append(content5).append("\n")

        // Add bullet points using the function
        addBulletPoint(spannableStringBuilder, content1)
        addBulletPoint(spannableStringBuilder, content2)
        addBulletPoint(spannableStringBuilder, content3)
        addBulletPoint(spannableStringBuilder, content4)
        addBulletPoint(spannableStringBuilder, content5)

        // Set the spannable text to the TextView
        binding?.remindText?.text = spannableStringBuilder
    }

    companion object {
        private const val ARG_DIRECTIONS_DATA = "directions_data"

        @JvmStatic
        fun newInstance(data: AiAutobiographyDirectionsData): AiAutobiographyDirectionsDialogFragment {
            return AiAutobiographyDirectionsDialogFragment().apply {
                arguments = bundleOf(ARG_DIRECTIONS_DATA to data)
            }
        }
    }
}
