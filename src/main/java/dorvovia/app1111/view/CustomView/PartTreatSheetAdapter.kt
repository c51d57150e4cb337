/*
 * Shows a list of PartTreatItemData rows in a RecyclerView, one inflated part_treat_sheet_item per
 * entry. Each row's view holder picks its background in priority order (title, then selected, then
 * plain white). It shows the check mark only for selected rows and passes taps to the item's own
 * onClick callback.
 */
package dorvovia.app1111.view.CustomView

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.R

/**
 * The list is read on every count and bind, and the adapter has no method to swap it or signal
 * changes.
 */
class PartTreatSheetAdapter(private val dataList: List<PartTreatItemData>) :
    RecyclerView.Adapter<PartTreatSheetAdapter.PartTreatSheetViewHolder>() {
    override fun getItemCount(): Int = dataList.size

    override fun onBindViewHolder(holder: PartTreatSheetViewHolder, position: Int) {
        holder.bind(dataList[position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): PartTreatSheetViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.part_treat_sheet_item, parent, false)
        return PartTreatSheetViewHolder(itemView)
    }

    class PartTreatSheetViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val contentTV: TextView = itemView.findViewById(R.id.options_item_text)

        private val optionLayout: RelativeLayout = itemView.findViewById(R.id.options_item_layout)

        private val selectedIcon: View = itemView.findViewById(R.id.options_item_checked)

        fun bind(item: PartTreatItemData) {
            // isTitle is checked first, so a row that is both title and selected gets the title
            // background, yet the check icon below still shows because it looks only at
            // isSelected.
            val bgColor = if (item.isTitle) {
                ContextCompat.getColor(itemView.context, R.color.part_treat_sheet_title_bg)
            } else if (item.isSelected) {
                ContextCompat.getColor(itemView.context, R.color.part_treat_sheet_selected)
            } else {
                ContextCompat.getColor(itemView.context, R.color.white)
            }
            optionLayout.setBackgroundColor(bgColor)
            selectedIcon.visibility = if (item.isSelected) {
                View.VISIBLE
            } else {
                View.GONE
            }
            contentTV.text = item.content
            // The listener is replaced on every bind, so a recycled holder never fires the
            // previous item's callback; an item with a null onClick makes the tap do nothing.
            itemView.setOnClickListener {
                item.onClick?.invoke()
            }
        }
    }
}
