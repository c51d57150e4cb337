/*
 * Binds company-view records into sticky-header rows, and a row shows its header only when its day
 * differs from the row above. State sits in four places: the companies list passed in, the
 * selectList of checked records, and the isEditMode and hasNext flags that the host sets through
 * setEditMode and setNextFlag. Every change to the selection ends in deleteCallback with the new
 * count, whether it comes from a tap on the box, a tap on the row in edit mode, or setAll. Binding
 * the last row while hasNext is set is what asks for the next page.
 */
package dorvovia.app1111.view.NoticeMessage.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.CompanyViewData
import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ListSearchCompanyItemBinding
import dorvovia.app1111.view.Search.SearchAdapter.StickyViewAdapter

/**
 * The companies that viewed the member's resume, grouped by the day they looked. A row collects the company,
 * opens it or its jobs through [handle], and shows its handpicked page; in edit mode its check box adds it to
 * [selectList] and [deleteCallback] hears the count. With more pages the last row asks [handle] for them.
 */
class CompanyWatchAdapter(
    private val context: Context,
    private val activity: Activity,
    private val companies: ArrayList<CompanyViewData>,
    private var isEditMode: Boolean,
    private val deleteCallback: NoticeMessageDeleteCallback?,
    private val handle: OnJobListHandle,
    private val handpickedClick: HandpickedClick
) : StickyViewAdapter() {

    /** A tap on a company's handpicked page. */
    fun interface HandpickedClick {
        fun onClick(data: CompanyViewData)
    }

    /**
     * Holds the checked records, matched by equals, and the host reads it to know what to delete.
     * Leaving edit mode through setEditMode keeps its contents as they are.
     */
    val selectList: ArrayList<CompanyViewData> = ArrayList()
    /**
     * Stays as last set until setNextFlag changes it; while true, each bind of the last row calls
     * onLoadMoreLHandle again.
     */
    private var hasNext = false

    fun setNextFlag(hasNext: Boolean) {
        this.hasNext = hasNext
    }

    fun setEditMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode
        // Rebinds every row so the check boxes appear or disappear; selectList is not cleared
        // here.
        notifyDataSetChanged()
    }

    /**
     * Replaces the selection with all companies or with none, reports the count and rebinds so
     * each box matches; AllCheckBox is not called on this path.
     */
    fun setAll(checked: Boolean) {
        selectList.clear()
        if (checked) selectList.addAll(companies)
        deleteCallback?.deleteCallback(selectList.size)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = companies.size

    /**
     * A header starts each new day: with days grouped A, A, B, rows 0 and 2 get headers. Positions
     * at or past the list's end are never headers.
     */
    override fun isItemHeader(position: Int): Boolean =
        position < companies.size && (position == 0 || getGroupName(position - 1) != getGroupName(position))

    /**
     * Keeps the text before the first space, so a date followed by a time yields only the date
     * part; a value without a space is used whole, and a null date gives an empty group.
     */
    override fun getGroupName(position: Int): String = companies[position].date.orEmpty().substringBefore(' ')

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(ListSearchCompanyItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = companies[position]
        val text = LanguageHelper.INSTANCE
        with((holder as Holder).binding) {
            topText.visibility = if (isItemHeader(position)) View.VISIBLE else View.GONE
            topText.text = getGroupName(position)
            companyNameText.text = item.organ_name.orEmpty()
            companyJobCount.text = item.job_count.toString()
            contentLayout.setBackgroundColor(
                ContextCompat.getColor(context, if (item.isRead) R.color.read_background else R.color.white)
            )
            collectButton.setImageResource(if (item.isCollected) R.drawable.list_heart_selected else R.drawable.list_heart)
            handpickedLayout.root.visibility = if (item.handpickedUrl.isNullOrEmpty()) View.GONE else View.VISIBLE
            handpickedLayout.text.text = text.getTranslatedText(R.string.event_handpicked)

            collectCheckBox.visibility = if (isEditMode) View.VISIBLE else View.GONE
            // The holder may be recycled, so its old listener is dropped first; otherwise setting
            // isChecked below would run the previous item's listener and change selectList during
            // binding.
            collectCheckBox.setOnCheckedChangeListener(null)
            collectCheckBox.isChecked = selectList.contains(item)
            // Removing before adding keeps each record in selectList at most once; AllCheckBox
            // gets true once the count equals the list size.
            collectCheckBox.setOnCheckedChangeListener { _, checked ->
                selectList.remove(item)
                if (checked) selectList.add(item)
                deleteCallback?.deleteCallback(selectList.size)
                deleteCallback?.AllCheckBox(selectList.size == companies.size)
            }

            contentLayout.setOnClickListener {
                // In edit mode the row tap flips the box, so the change runs through the box's
                // listener and its callbacks.
                if (isEditMode) collectCheckBox.isChecked = !collectCheckBox.isChecked
                else handle.onClickJobItem(holder.bindingAdapterPosition, item)
            }
            // Positions are read when the tap happens, so they follow any move since binding; a
            // row no longer bound yields RecyclerView.NO_POSITION.
            collectButton.setOnClickListener { handle.onClickCollect(holder.bindingAdapterPosition, item) }
            companyJobCountLayout.setOnClickListener { handle.onClickJobMore(holder.bindingAdapterPosition, item) }
            handpickedLayout.root.setOnClickListener { handpickedClick.onClick(item) }
        }
        // This runs on any bind of the last row while hasNext holds, so scrolling back to that row
        // before setNextFlag(false) or new data asks again.
        if (hasNext && position == companies.size - 1) handle.onLoadMoreLHandle()
    }

    private class Holder(val binding: ListSearchCompanyItemBinding) : RecyclerView.ViewHolder(binding.root)
}
