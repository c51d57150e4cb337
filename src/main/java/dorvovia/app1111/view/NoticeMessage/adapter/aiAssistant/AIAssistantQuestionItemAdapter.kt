/*
 * Lists one section's questions as rows built in code, each a plain TextView with no layout file.
 * setQuestions replaces the whole list and redraws every row. Each row's click listener hands its
 * own QuestionList to onQuestionClick. The card adapter sets that callback on every bind to add
 * section data.
 */
package dorvovia.app1111.view.NoticeMessage.adapter.aiAssistant

import android.annotation.SuppressLint
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.newapi.model.AIAssistantQuestions.QuestionList

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.getDP

class AIAssistantQuestionItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val questionList = mutableListOf<QuestionList>()
    /**
     * Captured by each row when it binds, so rows already on screen keep the callback they were
     * bound with until rebound.
     */
    var onQuestionClick: ((question: QuestionList) -> Unit)? = null

    override fun getItemCount(): Int = questionList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? QuestionItemViewHolder)?.let {
            it.bind(questionList[position], onQuestionClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return QuestionItemViewHolder.create(parent)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setQuestions(questions: List<QuestionList>) {
        // Clearing before adding means an empty input leaves no rows rather than keeping the old
        // ones.
        this.questionList.clear()
        this.questionList.addAll(questions)
        notifyDataSetChanged()
    }

    private class QuestionItemViewHolder(private val textView: TextView) :
        RecyclerView.ViewHolder(textView) {

        fun bind(item: QuestionList, onQuestionClick: ((question: QuestionList) -> Unit)?) {
            textView.apply {
                text = item.questionText
                // Setting the listener on each bind replaces the old one, so a recycled row never
                // reports the question it showed earlier.
                setOnClickListener { onQuestionClick?.invoke(item) }
            }
        }

        companion object {
            fun create(parent: ViewGroup): QuestionItemViewHolder {
                val textView = TextView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    textSize = 15f
                    setTextColor(
                        ContextCompat.getColor(
                            parent.context,
                            R.color.core_question_card_item_text
                        )
                    )
                    // Adds 10dp of padding on every side, which together with minHeight keeps
                    // one-line questions at a steady row height.
                    setPadding(getDP(10), getDP(10), getDP(10), getDP(10)
                    )
                    gravity = Gravity.CENTER_VERTICAL
                    // Short questions still get a tap target at least 43dp tall.
                    minHeight = getDP(43)

                    // Borderless ripple from the current theme as touch feedback
                    TypedValue().let { value ->
                        parent.context.theme.resolveAttribute(
                            android.R.attr.selectableItemBackgroundBorderless,
                            value,
                            true
                        )
                        // resolveAttribute with resolveRefs true yields the theme's drawable
                        // resource id. Setting it as foreground draws the ripple over the text
                        // instead of replacing any background.
                        foreground = ContextCompat.getDrawable(parent.context, value.resourceId)
                    }
                }

                return QuestionItemViewHolder(textView)
            }
        }
    }
}
