/*
 * Shows a list of language items as text rows built in code. It highlights the row whose item
 * equals the given default, and passes taps to a click handler. setItems replaces the list, the
 * default and the handler together, then redraws every row. onBindViewHolder compares each item
 * with the default and gives that result to the holder. The holder sets both the selected and the
 * unselected styling on each bind, because a recycled row may still carry the other state.
 */
package dorvovia.app1111.UtilsView.dialog.languageModifyDialog

import android.annotation.SuppressLint
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.newapi.model.LanguageListResponse

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.getDP

class LanguageModifyAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<LanguageListResponse.LanguageItem>()
    /**
     * Each item is compared with this using ==, which calls LanguageItem's equals; when it is
     * null, no row is highlighted.
     */
    private var default: LanguageListResponse.LanguageItem? = null
    private var onItemClick: ((LanguageListResponse.LanguageItem) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LanguageViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as? LanguageViewHolder)?.bind(item, item == default, onItemClick)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(
        items: List<LanguageListResponse.LanguageItem>,
        default: LanguageListResponse.LanguageItem? = null,
        onItemClick: ((LanguageListResponse.LanguageItem) -> Unit)?
    ) {
        // The adapter copies the entries into its own list, so later changes to the caller's list
        // don't alter what it shows.
        this.items.clear()
        this.items.addAll(items)
        this.default = default
        this.onItemClick = onItemClick
        // A full refresh is needed because a new default can change the highlight on any row, not
        // just the rows that were added.
        notifyDataSetChanged()
    }

    private class LanguageViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {
        companion object {
            fun create(parent: ViewGroup): LanguageViewHolder {
                val ctx = parent.context
                val tv = TextView(ctx).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    // Padding values are in dp, converted to pixels by getDP: 24 on the sides and
                    // 16 above and below.
                    setPadding(
                        24.getDP(),
                        16.getDP(),
                        24.getDP(),
                        16.getDP()
                    )
                    setTextColor(ContextCompat.getColor(ctx, R.color.black_text_color))
                    textSize = 18f
                    background = ContextCompat.getDrawable(ctx, R.drawable.item_selector_background)
                }
                return LanguageViewHolder(tv)
            }
        }

        fun bind(
            item: LanguageListResponse.LanguageItem,
            isSelected: Boolean,
            onItemClick: ((LanguageListResponse.LanguageItem) -> Unit)?
        ) {
            textView.apply {
                text = item.showText
                if (isSelected) {
                    // The selector drawable is cleared before the flat color is applied. The else
                    // branch puts it back, so a reused view never keeps the selected look.
                    background = null
                    setBackgroundColor(
                        ContextCompat.getColor(context, R.color.bottom_sheet_select_color)
                    )
                    setTextColor(ContextCompat.getColor(context, R.color.only_black))
                } else {
                    background = ContextCompat.getDrawable(context, R.drawable.item_selector_background)
                    setTextColor(ContextCompat.getColor(context, R.color.black_text_color))
                }
                // The listener is set again on every bind so that a recycled view reports the item
                // it shows now, not the one it showed before.
                setOnClickListener { onItemClick?.invoke(item) }
            }
        }
    }
}
