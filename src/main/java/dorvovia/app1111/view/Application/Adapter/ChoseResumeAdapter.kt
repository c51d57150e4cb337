package dorvovia.app1111.view.Application.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.ResumeData
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ChoseResumeItemBinding

/**
 * The resumes to apply with: one is chosen (the first until the member picks another); each can be previewed or
 * edited. Choosing, previewing and editing go to the callback with the resume's position.
 */
class ChoseResumeAdapter(
    private val context: Context,
    private var resumeList: ArrayList<ResumeData>,
    private val callback: DeliveryItemPositionCallback,
) : RecyclerView.Adapter<ChoseResumeAdapter.ViewHolder>() {

    private var selectedPosition = 0

    class ViewHolder(val binding: ChoseResumeItemBinding) : RecyclerView.ViewHolder(binding.root)

    /** A reloaded list; the choice stays on the same position when it still exists. */
    fun setArrayData(resumeList: ArrayList<ResumeData>) {
        this.resumeList = resumeList
        if (selectedPosition >= resumeList.size) selectedPosition = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ChoseResumeItemBinding.inflate(LayoutInflater.from(context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val resume = resumeList[position]
        holder.binding.apply {
            itemTitle.text = resume.resumeName
            simpleResumeTag.text = LanguageHelper.INSTANCE.getTranslatedText(R.string.resumemain_simplifiedresume)
            simpleResumeTag.visibility = if (resume.resume_type == SIMPLE_RESUME_TYPE) View.VISIBLE else View.GONE
            val isSelected = position == selectedPosition
            radioButton.setImageResource(if (isSelected) R.drawable.bg_circle_number_selected else R.drawable.bg_circle_number_unselect)
            itemLayout.isSelected = isSelected
            itemLayout.setOnClickListener {
                val chosen = holder.bindingAdapterPosition
                if (chosen == RecyclerView.NO_POSITION || chosen == selectedPosition) return@setOnClickListener
                val previous = selectedPosition
                selectedPosition = chosen
                notifyItemChanged(previous)
                notifyItemChanged(chosen)
                callback.resumePositionCallback(chosen)
            }
            icReview.setOnClickListener { callback.reviewResumeCallback(holder.bindingAdapterPosition) }
            icEdit.setOnClickListener { callback.editResumeCallback(holder.bindingAdapterPosition) }
        }
    }

    override fun getItemCount(): Int = resumeList.size

    private companion object {
        /** A resume made in the quick sign-up steps. */
        const val SIMPLE_RESUME_TYPE = 1
    }
}
