/*
 * Shows the application questions for one position and writes each answer back into its Quiz
 * object as the user fills in the form. newInstance packs the quizzes into the arguments as a Gson
 * JSON string. onViewCreated decodes them once into the quizzes list and builds one view per quiz,
 * chosen by its type. Each view's listeners change the Quiz in place and then re-run
 * setSaveButtonState. The save button is enabled only when isFillOutComplete passes; it stores the
 * list through ApplicationBoxDataHolder, posts a fragment result with the position id, and
 * navigates back.
 */
package dorvovia.app1111.view.Application

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.lorderel.newapi.element.ApplicationBoxQuizType
import com.lorderel.newapi.model.Quiz
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.CenterVerticalSpan
import dorvovia.app1111.Utils.ResourceUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.FragmentApplicationQuestionBinding
import dorvovia.app1111.databinding.ViewApplicationMultipleChoiceQuestionBinding
import dorvovia.app1111.databinding.ViewApplicationQuestionCheckBoxBinding
import dorvovia.app1111.databinding.ViewApplicationQuestionRadioButtonBinding
import dorvovia.app1111.databinding.ViewApplicationShortAnswerQuestionBinding
import dorvovia.app1111.databinding.ViewApplicationTrueFalseQuestionBinding
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.view.home.HomeGuideFragment

class ApplicationQuestionFragment : JobBaseFragment() {
    private var _binding: FragmentApplicationQuestionBinding? = null
    /**
     * The binding is cleared in onDestroyView, so every view access goes through this nullable
     * getter with ?. and does nothing rather than throw once the view is gone.
     */
    private val binding: FragmentApplicationQuestionBinding? get() = _binding
    /**
     * Resolved on first use from the current app mode, then kept for the rest of the fragment's
     * life even if the mode changes later.
     */
    private val primaryColor: Int by lazy {
        ContextCompat.getColor(baseActivity,
            if (AppModeHelper.getAppMode() == HomeGuideFragment.JobType.FULL_TIME)
                R.color.blue_color
            else
                R.color.part_time_blue_color)
    }
    /**
     * The list lives on the fragment rather than the view, and the listeners change its options
     * and singleAnswer in place. It is therefore both what isFillOutComplete checks and what the
     * save button stores.
     */
    private val quizzes = mutableListOf<Quiz>()
    private val questionLayout get() = binding?.questionLayout
    /**
     * Falls back to 0 when the arguments or the key are missing.
     */
    private val positionId: Int get() = arguments?.getInt(POSITION_ID) ?: 0
    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_CLIP_TOP_RESIZE_IME

    companion object {
        private const val POSITION_ID = "position_id"
        private const val POSITION_NAME = "position_name"
        private const val QUIZZES = "quizzes"

        /**
         * Quizzes go into the Bundle as a JSON string, and onViewCreated turns them back into a
         * List<Quiz> with a Gson TypeToken.
         */
        fun newInstance(positionId: Int, positionName: String, quizzes: List<Quiz>): ApplicationQuestionFragment {
            val fragment = ApplicationQuestionFragment()
            val bundle = Bundle().apply {
                putInt(POSITION_ID, positionId)
                putString(POSITION_NAME, positionName)
                putString(QUIZZES, Gson().toJson(quizzes))
            }
            fragment.arguments = bundle
            return fragment
        }
    }
    // --- LifeCycle ---
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentApplicationQuestionBinding.inflate(inflater, container, false)      // 載入 binding

        return binding?.root
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.titleBack?.setOnClickListener { gotoBack() }
        binding?.positionName?.text = arguments?.getString(POSITION_NAME)

        arguments?.let {
            val quizzesArg = it.getString(QUIZZES)
            if (quizzesArg != null && quizzes.isEmpty()) {
                // Quizzes are loaded only while the list is empty, so a recreated view keeps the
                // answers already held and gains no duplicate entries.
                quizzes.addAll(Gson().fromJson(quizzesArg, object : TypeToken<List<Quiz>>() {}.type))
            }
        }

        binding?.saveButton?.setOnClickListener {
            // Stores the same Quiz objects the listeners have been changing, so the current
            // answers are saved without being collected from the views.
            ApplicationBoxDataHolder.INSTANCE.saveQuizzesAndAnswers(baseActivity, positionId, quizzes)

            // The receiver must listen on this exact request key; the position id is nested one
            // bundle deep under "fill_out_complete".
            setFragmentResult("application_box_fragment_request_key", bundleOf(
                "fill_out_complete" to bundleOf("position_id" to positionId),
            ))

            gotoBack()
        }

        // A quiz whose type matches none of the three values gets no view, and isFillOutComplete
        // skips it too, so it never blocks saving.
        for (quiz in quizzes) {
            when (quiz.quizType) {
                ApplicationBoxQuizType.SINGLE_CHOICE.value -> {
                    addQuizRadioView(quiz)
                }
                ApplicationBoxQuizType.MULTI_CHOICE.value -> {
                    addQuizCheckView(quiz)
                }
                ApplicationBoxQuizType.SHORT_ANSWER.value -> {
                    addQuizEditView(quiz)
                }
            }
        }

        // Sets the button from answers that are already held, for example answers restored on a
        // recreated view or a preselected radio option.
        setSaveButtonState()
    }
    // --- Private method ---
    @SuppressLint("RestrictedApi")
    private fun addQuizCheckView(quiz: Quiz) {
        val combineView = ViewApplicationMultipleChoiceQuestionBinding.inflate(LayoutInflater.from(baseActivity))
        combineView.question.text = appendRequiredText(quiz.question)

        for (item in quiz.options) {
            val checkBox = ViewApplicationQuestionCheckBoxBinding.inflate(LayoutInflater.from(baseActivity)).root
            checkBox.buttonTintList = ResourceUtils.createColorStateList(primaryColor, ContextCompat.getColor(baseActivity, R.color.checkbox_gray_color))
            checkBox.tag = item.answerValue
            checkBox.text = item.answerText
            // This is set before the listener is attached, so restoring a saved check does not run
            // the listener.
            checkBox.isChecked = item.isChecked

            // The tag is cast to Int because it was set from answerValue; if several options share
            // a value, only the first match is updated.
            checkBox.setOnCheckedChangeListener { button, isChecked ->
                val tag = button.tag as Int

                quiz.options.firstOrNull { it.answerValue == tag }?.let {
                    it.isChecked = isChecked
                }
                setSaveButtonState()
            }

            combineView.optionsLayout.addView(checkBox)
        }

        questionLayout?.addView(combineView.root)
    }
    private fun addQuizEditView(quiz: Quiz) {
        val combineView = ViewApplicationShortAnswerQuestionBinding.inflate(LayoutInflater.from(baseActivity))
        combineView.question.text = appendRequiredText(quiz.question)
        // This runs before the watcher is added, so filling in the stored answer does not fire
        // onTextChanged.
        combineView.editText.setText(quiz.singleAnswer)
        combineView.editText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Counts the raw characters in the field, not the length of the encoded value
                // stored in singleAnswer.
                val charCount = s.toString().length
                combineView.txtCount.text = charCount.toString()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // singleAnswer holds the text after Utils.stringToUrlCode, not the raw input;
                // isFillOutComplete only checks whether it is empty.
                quiz.singleAnswer = Utils.stringToUrlCode(s.toString())
                setSaveButtonState()
            }
        })
        combineView.txtCount.setTextColor(primaryColor)

        questionLayout?.addView(combineView.root)
    }
    @SuppressLint("RestrictedApi")
    private fun addQuizRadioView(quiz: Quiz) {
        val combineView = ViewApplicationTrueFalseQuestionBinding.inflate(LayoutInflater.from(baseActivity))
        // With two or fewer options the buttons sit in one row; with three or more they are
        // stacked.
        if (quiz.options.size <= 2) {
            combineView.radioGroup.orientation = LinearLayout.HORIZONTAL
        } else {
            combineView.radioGroup.orientation = LinearLayout.VERTICAL
        }
        combineView.question.text = appendRequiredText(quiz.question)

        for (item in quiz.options) {
            val radioButton = ViewApplicationQuestionRadioButtonBinding.inflate(LayoutInflater.from(baseActivity)).root
            radioButton.buttonTintList = ResourceUtils.createColorStateList(primaryColor, ContextCompat.getColor(baseActivity, R.color.checkbox_gray_color))
            radioButton.tag = item.answerValue
            radioButton.text = item.answerText

            // When the user picks another button in the group, the one it replaces also fires with
            // false. That clears its isChecked, but singleAnswer is only written on true.
            radioButton.setOnCheckedChangeListener { button, isChecked ->
                val tag = button.tag as Int

                val option = quiz.options.firstOrNull { it.answerValue == tag }
                option?.isChecked = isChecked
                if (isChecked) {
                    quiz.singleAnswer = option?.answerValue.toString()
                }
                setSaveButtonState()
            }

            combineView.radioGroup.addView(radioButton)
            // This is set after the listener is attached and after the button is in the group. A
            // preselected option with answerValue 3 therefore runs the listener and sets
            // singleAnswer to "3", and the RadioGroup keeps only one button checked.
            radioButton.isChecked = item.isChecked
        }

        questionLayout?.addView(combineView.root)
    }
    /**
     * Appends the required marker after a space and styles everything from the marker's first
     * occurrence to the end. If the question text already contains the marker string, the styling
     * starts at that earlier match instead.
     */
    private fun appendRequiredText(text: String): SpannableString {
        val requiredText = baseActivity.getString(R.string.application_quiz_required)
        val combineText = "$text $requiredText"                                           // 補上必填
        val startIndex = combineText.indexOf(requiredText)                                       // 設定范圍
        val spannable = SpannableString(combineText)
        spannable.setSpan(StyleSpan(Typeface.NORMAL), startIndex, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(CenterVerticalSpan(baseActivity, 14, primaryColor), startIndex, spannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }
    /**
     * Returns false at the first unanswered quiz. Single and multi choice need at least one
     * checked option, and short answer needs a non-empty singleAnswer. An empty list or unknown
     * types give true.
     */
    private fun isFillOutComplete(): Boolean {
        for (item in quizzes) {
            when (item.quizType) {
                ApplicationBoxQuizType.SINGLE_CHOICE.value -> {
                    if (item.options.none { it.isChecked }) {
                        return false
                    }
                }
                ApplicationBoxQuizType.MULTI_CHOICE.value -> {
                    if (item.options.none { it.isChecked }) {
                        return false
                    }
                }
                ApplicationBoxQuizType.SHORT_ANSWER.value -> {
                    if (item.singleAnswer.isEmpty()) {
                        return false
                    }
                }
            }
        }

        return true
    }
    /**
     * The enabled state and the background colour change together, primary when complete and gray
     * when not. Every listener calls this after it updates a Quiz.
     */
    private fun setSaveButtonState() {
        if (isFillOutComplete()) {
            binding?.saveButton?.isEnabled = true
            binding?.saveButton?.background = ResourceUtils.createSolidCircleDrawable(primaryColor)
        } else {
            binding?.saveButton?.isEnabled = false
            binding?.saveButton?.background = ResourceUtils.createSolidCircleDrawable(ContextCompat.getColor(baseActivity, R.color.button_gray))
        }
    }
}
