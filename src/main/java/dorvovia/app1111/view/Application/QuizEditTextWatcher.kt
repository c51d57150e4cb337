/*
 * Tracks a quiz answer field: each edit stores the text as the question's answer and shows the
 * current character count in the counter view.
 */
package dorvovia.app1111.view.Application

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView

import com.lorderel.api.data.JobData.DeliverQuestionData

class QuizEditTextWatcher(private val questionData: DeliverQuestionData,
                          private var editText: EditText,
                          private val txtCount: TextView) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        val textCount = editText.text.length
        txtCount.text = "$textCount"
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // TextWatcher runs this before afterTextChanged, so the answer is saved before the count
        // refreshes.
        questionData.setAnswer(s.toString())
    }
}
