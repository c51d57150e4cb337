/*
 * Shows an editable list of job-category rows, each with a translated category, a years-and-months
 * duration and error text for each field. submitData hands the list to ListAdapter's diffing. Once
 * the diff is applied, it updates the shared showControls flag and refreshes every row when the
 * list shrank or the flag flipped. onBindViewHolder passes that flag and the three click callbacks
 * into each holder's bind. A row keeps the callbacks that were set when it was bound, so callers
 * should assign them before submitting data.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ItemJobPositionTypeBinding
import java.util.Locale

class JobCategoryAdapter : ListAdapter<JobCategoryAdapter.JobCategoryModel,RecyclerView.ViewHolder>(diffItemCallback) {


    /**
     * Ids default to 0, so models built without getNewId all share one key for the diff. Equality
     * covers all six fields, so a changed error string alone causes a rebind.
     */
    data class JobCategoryModel(val id: Int = 0, val duty: String, val dutyN : String, val month: String ,val dutyInputErrorStr: String, val monthInputErrorStr: String)

    private var nextId = 1
    /**
     * Returns 1, 2, 3 and so on for each adapter instance and never reuses a value, so ids stay
     * distinct after rows are deleted.
     */
    fun getNewId(): Int {
        return nextId++
    }

    // diffItemCallback 定義
    companion object {
        private val diffItemCallback = object : DiffUtil.ItemCallback<JobCategoryModel>() {

            override fun areItemsTheSame(
                oldItem: JobCategoryModel,
                newItem: JobCategoryModel
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: JobCategoryModel,
                newItem: JobCategoryModel
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = getItem(position)
        when (holder) {
            is JobPositionTypeViewHolder -> holder.bind(item, showControls, onJobCategoryClick, onJobTimeClick,onDeleteClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder{
        return JobPositionTypeViewHolder.from(parent)
    }


    /**
     * True only when the last committed list had more than one entry; onBindViewHolder reads it
     * for every row.
     */
    private var showControls = false


    fun submitData(list: List<JobCategoryModel>) {

        // Taken before submitList, so this is the size of the list still on screen.
        val expectCount = super.getItemCount()

        val newCount = list.size

        // For example, if showControls is false and two items arrive, 2 > 1 differs from false, so
        // every row must rebind to show its controls.
        val needUpdateShowControls = showControls != newCount > 1

        // The commit callback runs after the diff is applied, so itemCount here is the new size
        // and showControls is set before the refresh rebinds.
        submitList(list) {

            // Rows that survive a removal are not rebound by the diff. Deleting the first of three
            // rows would otherwise leave titles 2 and 3.
            val needNotifyItemChange = newCount < expectCount || needUpdateShowControls

            showControls = newCount > 1

            // The itemCount > 0 check skips the range notify when the new list is empty.
            if (needNotifyItemChange && itemCount > 0)
                notifyItemRangeChanged(0, itemCount)
        }
    }

    var onJobCategoryClick: ((jobCategory: JobCategoryModel) -> Unit)? = null

    var onJobTimeClick: ((jobTime: JobCategoryModel) -> Unit)? = null

    var onDeleteClick: ((item: JobCategoryModel) -> Unit)? = null

    /** 單個職位類型ViewHolder */
    private class JobPositionTypeViewHolder(private val binding: ItemJobPositionTypeBinding) :
        RecyclerView.ViewHolder(binding.root) {



        fun bind(
            item: JobCategoryModel,
            isOverOneItem : Boolean,
            onJobCategoryClick: ((jobCategory: JobCategoryModel) -> Unit)? = null,
            onJobTimeClick: ((jobTime: JobCategoryModel) -> Unit)? = null,
            onDeleteClick: ((item: JobCategoryModel) -> Unit)? = null,
        ) {
            binding.apply {

                // The number is bindingAdapterPosition + 1, so the first row's title ends in 1.
                tvJobCategoryTitle.text =  String.format(
                    Locale.getDefault(),"%s %d",
                    getTranslatedText(R.string.resume_position),

                    bindingAdapterPosition+1
                )


                inputJobCategory.editText.setText(getTranslatedText(item.dutyN))

                // For example, "27" gives 27 / 12 = 2 years and 27 % 12 = 3 months. An empty or
                // non-numeric month clears the field.
                item.month.toIntOrNull()?.let { totalMonths ->
                    val years = totalMonths / 12
                    val months = totalMonths % 12
                    inputJobTime.editText.setText("${years}${getTranslatedText(R.string.resume_year)}${months}${getTranslatedText(R.string.resume_months)}")
                } ?: inputJobTime.editText.setText("")
                inputJobCategory.setEditTitle(getTranslatedText(R.string.resume_jobCategory))
                inputJobCategory.setEditHint(getTranslatedText(R.string.g_pleaseSelect))
                inputJobCategory.setErrText(item.dutyInputErrorStr)

                inputJobTime.setEditTitle(getTranslatedText(R.string.resume_positionYears))
                inputJobTime.setEditHint(getTranslatedText(R.string.g_pleaseSelect))
                inputJobTime.setErrText(item.monthInputErrorStr)

                // With a single row, the title, delete button and time input are all hidden.
                tvJobCategoryTitle.isVisible = isOverOneItem
                imgDeleteBtn.isVisible = isOverOneItem
                inputJobTime.isVisible = isOverOneItem


                // Any non-empty error string switches the field to the error background. An empty
                // string restores the normal background.
                if (item.dutyInputErrorStr.isNotEmpty()) inputJobCategory.setEditBackgroundError()
                else  inputJobCategory.setEditBackgroundNormal()

                if (item.monthInputErrorStr.isNotEmpty()) inputJobTime.setEditBackgroundError()
                else inputJobTime.setEditBackgroundNormal()

                // The listeners capture the item from this bind, and the next bind replaces them.
                inputJobCategory.setOnClickListener {
                    onJobCategoryClick?.invoke(item)
                }

                inputJobTime.setOnClickListener {
                    onJobTimeClick?.invoke(item)
                }

                imgDeleteBtn.setOnClickListener {
                    onDeleteClick?.invoke(item)
                }
            }
        }

        companion object {
            fun from(parent: ViewGroup): JobPositionTypeViewHolder {

                val binding =
                    ItemJobPositionTypeBinding.inflate(LayoutInflater.from(parent.context),parent,false)

                return JobPositionTypeViewHolder(binding)
            }
        }

        /**
         * One overload translates a string resource id and the other translates text already held
         * in the model.
         */
        private fun getTranslatedText(@StringRes resId: Int): String {
            return LanguageHelper.INSTANCE.getTranslatedText(resId)
        }
        private fun getTranslatedText(text: String): String {
            return LanguageHelper.INSTANCE.getTranslatedText(text)
        }
    }
}
