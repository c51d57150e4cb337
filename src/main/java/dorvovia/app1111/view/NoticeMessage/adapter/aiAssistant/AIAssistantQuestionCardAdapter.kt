/*
 * Shows question sections as cards, each with a title and a nested list of that section's
 * questions. One AIAssistantQuestionItemAdapter is created per card holder and reused across
 * rebinds. A tap flows from the inner adapter's per-question callback, through a lambda set in
 * bind that adds the section's isLogin flag and title, to this adapter's onQuestionClick.
 * setQuestionCards replaces every card at once.
 */
package dorvovia.app1111.view.NoticeMessage.adapter.aiAssistant

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorderel.newapi.model.AIAssistantQuestions.QuestionList
import com.lorderel.newapi.model.AIAssistantQuestions.QuestionSection

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.DividerItemDecoration
import dorvovia.app1111.databinding.ItemAiAssistantQuestionCardBinding

class AIAssistantQuestionCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val questionCardList = mutableListOf<QuestionSection>()
    /**
     * Read when each card binds, so a new value reaches only cards bound after it is assigned.
     */
    var onQuestionClick: ((needLogin: Boolean, title: String, question: QuestionList) -> Unit)? = null

    override fun getItemCount(): Int = questionCardList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? QuestionCardViewHolder)?.let {
            it.bind(questionCardList[position], onQuestionClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return QuestionCardViewHolder.from(parent)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setQuestionCards(questions: List<QuestionSection>) {
        this.questionCardList.clear()
        this.questionCardList.addAll(questions)
        notifyDataSetChanged()
    }

    private class QuestionCardViewHolder(private val binding: ItemAiAssistantQuestionCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: QuestionSection, onQuestionClick: ((needLogin: Boolean, title: String, question: QuestionList) -> Unit)?) {
            binding.tvTitle.text = item.questionSectionTitle

            // Holders are recycled, so without this count check every rebind would stack one more
            // divider on the same nested list.
            if (binding.rvQuestions.itemDecorationCount <= 0) {
                binding.rvQuestions.addItemDecoration(
                    DividerItemDecoration(
                        context = binding.root.context,
                        direction = DividerItemDecoration.Direction.VERTICAL,
                        drawable = R.drawable.bg_chatroom_list_divider,
                        size = getDP(1),
                        startMargin = getDP(10),
                        endMargin = getDP(10),
                    )
                )
            }

            ((binding.rvQuestions.adapter as? AIAssistantQuestionItemAdapter) ?: AIAssistantQuestionItemAdapter().also {
                // The item adapter is created and attached only on a holder's first bind; later
                // binds reuse it and swap only its questions.
                binding.rvQuestions.adapter = it
            }).apply {
                setQuestions(item.questionList)
                // Reassigned on every bind so taps report the section now shown, not one this
                // holder displayed before recycling.
                this.onQuestionClick = { question ->
                    onQuestionClick?.invoke(item.isLogin, item.questionSectionTitle, question)
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): QuestionCardViewHolder {
                // Passing false leaves attaching the view to RecyclerView.
                val binding = ItemAiAssistantQuestionCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                return QuestionCardViewHolder(binding)
            }
        }
    }
}
