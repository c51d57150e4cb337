/*
 * Lists resumes by name as plain text rows built in code instead of inflated from a layout.
 * setItems copies the given list into the adapter's own list and redraws everything. Tapping a row
 * hands that row's ResumeData to onItemClick. The callback is read at bind time, so a row keeps
 * the handler that was set when it was last bound.
 */
package dorvovia.app1111.view.newResume.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.lorderel.api.data.JobData.ResumeData

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.getDP

class CopyResumeAdapter : RecyclerView.Adapter<ViewHolder>() {
    /**
     * Kept separate from the caller's list, so later changes there show only after another
     * setItems.
     */
    private val items: MutableList<ResumeData> = ArrayList()

    var onItemClick: ((ResumeData) -> Unit)? = null

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // onCreateViewHolder only ever builds TextViewHolder, so this check passes for every row.
        if (holder is TextViewHolder) {
            holder.bind(item, onItemClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return TextViewHolder.create(parent)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(items: List<ResumeData>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    private class TextViewHolder(private val textView: TextView) : ViewHolder(textView) {
        fun bind(item: ResumeData, onItemClick: ((ResumeData) -> Unit)?) {
            textView.text = item.resumeName

            // A null onItemClick makes the tap a no-op rather than an error.
            textView.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }

        companion object {
            fun create(parent: ViewGroup): TextViewHolder {
                val context: Context = parent.context
                val textView = TextView(context)

                textView.layoutParams =
                    ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Values go through getDP, giving 36 dp left and right and 20 dp top and bottom.
                textView.setPadding(36.getDP(), 20.getDP(), 36.getDP(), 20.getDP())
                textView.setTextColor(ContextCompat.getColor(context, R.color.core_text_primary))
                // The float setter takes scaled pixels, so this is 14sp.
                textView.textSize = 14F
                textView.background = ContextCompat.getDrawable(context, R.drawable.item_selector_background)

                return TextViewHolder(textView)
            }
        }
    }
}
