/*
 * Renders a read-only preview of Improvement entries: course name, date range, organization, an
 * optional result and a list of attachments. Each ViewHolder sets its fixed labels and divider
 * once in init, then bind fills the per-entry fields and rebuilds the attachment rows from
 * scratch. Attachment rows are inflated on every bind, styled for preview with the delete icon
 * hidden, and send taps to the constructor's onAttachmentItemClick. DiffItemCallback matches
 * entries by no and treats them as unchanged when they are equal.
 */
package dorvovia.app1111.view.newResume.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.newapi.element.ImprovementAttachmentType
import com.lorderel.newapi.model.ImproveAttachment
import com.lorderel.newapi.model.Improvement
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.databinding.ViewResumePreviewSelfImprovementBinding
import dorvovia.app1111.databinding.ViewSelfImprovementAttachmentItemBinding
import dorvovia.app1111.helper.ResumeHelper

class ResumePreviewSelfImprovementAdapter(
    private val onAttachmentItemClick: (ImproveAttachment) -> Unit
) : ListAdapter<Improvement, ResumePreviewSelfImprovementAdapter.ViewHolder>(DiffItemCallback()) {

    /**
     * inner so each holder can reach the adapter's onAttachmentItemClick.
     */
    inner class ViewHolder(private val binding: ViewResumePreviewSelfImprovementBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Runs once per holder, not per bind, so labels and divider are not reapplied when the
         * holder is recycled.
         */
        init {
            binding.apply {
                val context = root.context
                organNameTitle.text = context.getString(R.string.resume_trainingOrganizationOrInstitution)
                resultTitle.text = context.getString(R.string.resume_trainingResult)
                attachmentTitle.text = context.getString(R.string.resume_attachment)

                // Dividers only between children: an 8dp transparent gap separates attachment
                // cards, with none before the first or after the last.
                attachmentLayout.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
                attachmentLayout.dividerDrawable = Utils.createHorizontalDividerDrawable(
                    8.getDP(),
                    ContextCompat.getColor(context, R.color.transparent)
                )
            }
        }

        fun bind(data: Improvement) {
            binding.apply {
                courseName.text = data.name
                dateRange.text = ResumeHelper.getSelfImprovementDateRangeText(data.startDate, data.endDate)
                organName.text = data.organ
                // A null result becomes empty and is therefore hidden.
                setupResult(data.result.orEmpty())
                setupAttachments(data.attachmentList)
            }
        }

        /**
         * Title and text are shown or hidden together; the text is still assigned when empty so a
         * recycled row keeps no old result.
         */
        private fun setupResult(resultText: String) {
            val shouldShowResult = resultText.isNotEmpty()
            binding.apply {
                resultTitle.isVisible = shouldShowResult
                result.isVisible = shouldShowResult
                result.text = resultText
            }
        }

        private fun setupAttachments(attachmentList: List<ImproveAttachment>) {
            binding.apply {
                // Needed because holders are recycled; without it the attachments of the
                // previously bound entry would pile up under the new ones.
                attachmentLayout.removeAllViews()

                val shouldShowAttachment = attachmentList.isNotEmpty()
                // Only the title is toggled; with no attachments the layout stays visible but has
                // no children.
                attachmentTitle.isVisible = shouldShowAttachment

                attachmentList.forEach { attachment ->
                    val attachmentItemView = createAttachmentView(attachment)
                    attachmentLayout.addView(attachmentItemView)
                }
            }
        }

        private fun createAttachmentView(attachment: ImproveAttachment): View {
            // attachToRoot is false because the caller adds the view itself; the parent is passed
            // so layout params resolve.
            val itemBinding = ViewSelfImprovementAttachmentItemBinding.inflate(
                LayoutInflater.from(binding.root.context),
                binding.attachmentLayout,
                false
            )

            itemBinding.apply {
                val context = root.context
                setupCardStyle(itemBinding, context)
                setupAttachmentContent(itemBinding, attachment)

                root.setOnClickListener {
                    onAttachmentItemClick.invoke(attachment)
                }
            }

            return itemBinding.root
        }

        private fun setupCardStyle(binding: ViewSelfImprovementAttachmentItemBinding, context: Context) {
            binding.apply {
                root.setCardBackgroundColor(ContextCompat.getColor(context, R.color.core_self_improvement_preview_attachment_background))
                tvLink.setTextColor(ContextCompat.getColor(context, R.color.core_text_on_primary))
                // Hidden because the preview offers no deletion.
                ivDelete.isVisible = false
            }
        }

        private fun setupAttachmentContent(binding: ViewSelfImprovementAttachmentItemBinding, attachment: ImproveAttachment) {
            binding.apply {
                tvTitle.text = attachment.title

                // Only FILE gets an icon chosen from the file extension, with a null extension
                // passed as an empty string; every other type is shown as a link whose data is the
                // visible text.
                if (ImprovementAttachmentType.fromCode(attachment.type) == ImprovementAttachmentType.FILE) {
                    ivIcon.setImageResource(ResumeHelper.getFileIconResIdByExtension(attachment.fileExtension ?: ""))
                    tvLink.isVisible = false
                } else {
                    ivIcon.setImageResource(R.drawable.icon_16_link)
                    tvLink.isVisible = true
                    tvLink.setText(attachment.data)
                }
            }
        }
    }

    class DiffItemCallback : DiffUtil.ItemCallback<Improvement>() {
        override fun areItemsTheSame(
            oldItem: Improvement,
            newItem: Improvement
        ): Boolean {
            // Same no means the same entry, even if its fields changed.
            return oldItem.no == newItem.no
        }

        override fun areContentsTheSame(
            oldItem: Improvement,
            newItem: Improvement
        ): Boolean {
            // Uses Improvement's equals, so any difference it detects causes a rebind.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ViewResumePreviewSelfImprovementBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }
}
