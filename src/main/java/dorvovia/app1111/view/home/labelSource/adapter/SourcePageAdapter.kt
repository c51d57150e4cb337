/*
 * Lists selectable rows, each a radio button, for either resume matching or search history; for
 * any type other than RESUME_MATCH it adds one footer row whose button calls onSearchClick. The
 * chosen row index lives in selectedPos, which starts at -1, is filled in lazily by
 * selectedPosition from lastSelectItem, and moves when the user clicks another row. Each bind sets
 * the row text, restores the checked state from that index without firing callbacks, and sends a
 * newly checked row to the resume or history listener registered on the adapter.
 */
package dorvovia.app1111.view.home.labelSource.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.ResumeData
import dorvovia.app1111.R
import dorvovia.app1111.Type.LabelType
import dorvovia.app1111.databinding.ItemHomeLabelButtonBinding
import dorvovia.app1111.databinding.ItemHomeLabelSourceViewBinding

/**
 * dataList holds ResumeData items for RESUME_MATCH and Pairs of title and keyword otherwise; items
 * of another class bind as rows with empty or null text.
 */
class SourcePageAdapter(
    val type: LabelType,
    val dataList: List<Any>,
    val lastSelectItem: String,
    val onSearchClick: (() -> Unit)? = null,
    val onItemEditClickListener: ((Int) -> Unit)? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var TYPE_NORMAL = 0
    private val TYPE_FOOTER = 1
    /**
     * -1 means no row has been resolved yet; selectedPosition replaces it with an index on first
     * read, and row clicks overwrite it afterwards.
     */
    private var selectedPos = -1
    private var onHistoryItemOnClickListener: ((String, Int) -> Unit)? = null
    private var onResumeItemOnClickListener: ((String) -> Unit)? = null

    fun addHistoryItemSelectListener(callback: (keyword: String, historyIndex: Int) -> Unit) {
        onHistoryItemOnClickListener = callback
    }

    fun addResumeItemSelectListener(callback: (resumeId: String) -> Unit) {
        onResumeItemOnClickListener = callback
    }

    override fun getItemCount(): Int {
        // Resume matching shows no footer, so its count equals the list size; other types get one
        // extra slot at index dataList.size, e.g. 4 history entries give 5 items.
        return if (type === LabelType.RESUME_MATCH) dataList.size else dataList.size.plus(1)
    }

    override fun getItemViewType(position: Int): Int {
        // Only the slot just past the data is the footer; with RESUME_MATCH that slot is never
        // requested, so every row is a normal row.
        return if (position == dataList.size) TYPE_FOOTER else TYPE_NORMAL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_FOOTER -> {
                val binding = ItemHomeLabelButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FooterViewHolder(binding)
            }
            TYPE_NORMAL -> {
                val binding = ItemHomeLabelSourceViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SourceViewHolder(binding)
            }
            else -> {
                val binding = ItemHomeLabelSourceViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SourceViewHolder(binding)
            }
        }
    }

    /**
     * 最後選取的position
     */
    val selectedPosition: Int
        get() {
            // foldIndexed passes the index first and the accumulator second, so i is the position
            // and index carries the result, starting at 0 and becoming the position of the last
            // matching item. With lastSelectItem matching item 2 of 3 the result is 2; with no
            // match it stays 0, so the first row counts as selected.
            return if (selectedPos == -1) {
                if (type == LabelType.RESUME_MATCH) {
                    selectedPos = dataList.foldIndexed(0) { i, index, item ->
                        val title = (item as? ResumeData)?.resumeGuid
                        if (title == lastSelectItem) i else index
                    }
                    selectedPos
                } else {
                    // History rows compare the Pair's second value, the keyword, with
                    // lastSelectItem; a non-Pair item yields null and never matches a non-null
                    // key.
                    selectedPos = dataList.foldIndexed(0) { i, index, item ->
                        val title = (item as? Pair<*, *>)?.second as String?
                        if (title == lastSelectItem) i else index
                    }
                    selectedPos
                }
            } else selectedPos
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SourceViewHolder -> holder.bind(dataList[position])
            is FooterViewHolder -> holder.bind()
        }
    }

    inner class FooterViewHolder(val binding: ItemHomeLabelButtonBinding) : RecyclerView.ViewHolder(binding.root) {
        private val searchNullBtn: AppCompatButton = binding.searchNullBtn
        fun bind() {
            searchNullBtn.setOnClickListener { onSearchClick?.invoke() }
        }
    }

    inner class SourceViewHolder(val binding: ItemHomeLabelSourceViewBinding) : RecyclerView.ViewHolder(binding.root) {
        private var isRestoringState = false
        private fun RadioButton.drawableStart(@DrawableRes suffixIcon: Int? = null) {
            val suffixDrawable = suffixIcon?.let { ContextCompat.getDrawable(itemView.context, it) }
            setCompoundDrawablesRelativeWithIntrinsicBounds(suffixDrawable, null, null, null)
        }

        private fun RadioButton.selectPosition(onChecked: (position: Int) -> Unit) {
            val onBindViewHolder = this@SourceViewHolder
            // The click listener is attached only inside the checked-change listener, so it exists
            // once the button has changed checked state at least once. A click on a different row
            // refreshes both the old and new rows so they rebind against the new selection, then
            // stores the new index.
            setOnCheckedChangeListener { radioButton, isChecked ->
                radioButton.setOnClickListener {
                    if (selectedPos != bindingAdapterPosition) {
                        notifyItemChanged(selectedPos)
                        notifyItemChanged(bindingAdapterPosition)
                        selectedPos = bindingAdapterPosition
                    }
                }
                // Checks made by setLastTimeItem are skipped here, so only a check by the user
                // reaches onChecked.
                if (isChecked && !isRestoringState)
                    onChecked(onBindViewHolder.bindingAdapterPosition)
            }
        }

        private fun RadioButton.setLastTimeItem() {
            // The flag brackets the programmatic isChecked change so that the listener set by
            // selectPosition does not report a restored selection as a new choice.
            isRestoringState = true
            isChecked = bindingAdapterPosition == selectedPosition
            isRestoringState = false
        }

        private fun RadioButton.setSelectedTitle() {
            // bind has just reset the text, so the marker suffix is added once per bind rather
            // than piling up on a recycled view.
            text = if (bindingAdapterPosition == selectedPosition) {
                "${text}(目前)"
            } else text
        }

        fun bind(any: Any) {
            // A holder without an adapter position cannot be compared with selectedPosition, so
            // binding stops here.
            if (bindingAdapterPosition == RecyclerView.NO_POSITION) return
            val radioButton = binding.radioButton
            val editImg = binding.imgEdit
            when (type) {
                LabelType.RESUME_MATCH -> {
                    val item = any as? ResumeData
                    radioButton.apply {
                        text = item?.resumeName
                        drawableStart()
                        // The callback looks the item up again by position and sends its
                        // resumeGuid; a row without a guid sends nothing.
                        selectPosition { position ->
                            val resumeData = dataList[position] as? ResumeData
                            resumeData?.apply {
                                resumeGuid?.let { onResumeItemOnClickListener?.invoke(it) }
                            }
                        }
                        setLastTimeItem()
                        setSelectedTitle()
                    }
                    editImg.apply {
                        visibility = View.VISIBLE
                        // bindingAdapterPosition is read when the click happens, so the index
                        // reflects the row's position at that moment.
                        setOnClickListener { onItemEditClickListener?.invoke(bindingAdapterPosition) }
                    }
                }
                LabelType.SEARCH_HISTORICAL -> {
                    // An item that is not a Pair binds with an empty title and keyword; the cast
                    // is unchecked, so the element types are not verified.
                    val item = (any as? Pair<String, String>) ?: Pair("", "")
                    val (title, keyword) = item
                    radioButton.apply {
                        text = title
                        drawableStart(R.drawable.ic_historical_clock)
                        // The keyword captured for this bind goes to the history listener along
                        // with the clicked position.
                        selectPosition { position ->
                            onHistoryItemOnClickListener?.invoke(keyword, position)
                        }
                        setLastTimeItem()
                    }
                    editImg.visibility = View.GONE
                }
            }
        }
    }
}
