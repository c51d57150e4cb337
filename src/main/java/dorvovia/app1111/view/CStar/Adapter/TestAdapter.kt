/*
 * Keeps its own copy of the page's questions and a parallel answers list indexed by row. Binding
 * restores each row's pick from that list, and a new pick is written back before it is reported.
 * setNextPage swaps in the next page's questions and forgets every pick, so saved picks for the
 * new page must be passed through setAnswer afterwards.
 */
package dorvovia.app1111.view.CStar.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.SubjectsData
import dorvovia.app1111.InterViewCallback.StarCallback
import dorvovia.app1111.R

/**
 * One page of the career test: each question with five answers, from 1 (least like me) to 5
 * (most like me). Picking answer n reports AnswerCallback(question's sn, score n, answer n).
 * setAnswer restores the page's picks (one slot per row, 0 for none).
 */
class TestAdapter(
    private val context: Context?,
    subjects: List<SubjectsData.Playload.SubjectsList>,
    private val callback: StarCallback,
) : RecyclerView.Adapter<TestAdapter.ViewHolder>() {

    /**
     * The list is copied so setNextPage can clear and refill it without touching the caller's
     * list.
     */
    private val subjects = ArrayList(subjects)
    /**
     * Indexed by row position. It may be shorter than subjects, and a missing slot reads as 0,
     * meaning no pick.
     */
    private val answers = ArrayList<Int>()

    fun setAnswer(answer: List<Int>?) {
        answers.clear()
        answer?.let { answers.addAll(it) }
        notifyDataSetChanged()
    }

    fun setNextPage(subjects: List<SubjectsData.Playload.SubjectsList>) {
        this.subjects.clear()
        this.subjects.addAll(subjects)
        answers.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = subjects.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context ?: parent.context).inflate(R.layout.star_test_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val subject = subjects[position]
        holder.question.text = "${subject.sn}. ${subject.subject}"
        // The listener is detached before the check state is restored. Otherwise isChecked or
        // clearCheck on a recycled row would fire the previous row's listener and record a pick
        // the member never made.
        holder.options.setOnCheckedChangeListener(null)
        // For example, with answers [3, 0], row 0 shows answer 3, while rows 1 and 4 both get 0
        // and are cleared.
        val picked = answers.getOrNull(position) ?: 0
        if (picked in 1..OPTION_COUNT) holder.option(picked).isChecked = true else holder.options.clearCheck()
        holder.options.setOnCheckedChangeListener { group, checkedId ->
            val answer = (0 until OPTION_COUNT).firstOrNull { group.getChildAt(it).id == checkedId }?.plus(1) ?: return@setOnCheckedChangeListener
            // The list is padded with zeros. A pick on row 4 when two answers are stored grows the
            // list to [a, b, 0, 0, pick].
            while (answers.size <= position) answers.add(0)
            answers[position] = answer
            // The picked number is passed as both the score and the answer.
            callback.AnswerCallback(subject.sn, answer, answer)
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val question: TextView = view.findViewById(R.id.test_question)
        val options: RadioGroup = view.findViewById(R.id.test_options)
        /**
         * Answer 1 is child 0, so this relies on the group's first five children being
         * RadioButtons in order.
         */
        fun option(answer: Int): RadioButton = options.getChildAt(answer - 1) as RadioButton
    }

    private companion object {
        const val OPTION_COUNT = 5
    }
}
