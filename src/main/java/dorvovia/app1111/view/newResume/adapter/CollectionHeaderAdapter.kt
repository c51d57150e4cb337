/*
 * Supplies exactly one row holding a fixed header text, whose visibility follows whether the data
 * it heads is empty. Calling updateDataEmpty stores the new state and rebinds, hiding or showing
 * the text. The row itself never goes away.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.databinding.ItemCollectionHeaderBinding

class CollectionHeaderAdapter(private val headerS: String, var isDataEmpty: Boolean) : RecyclerView.Adapter<CollectionHeaderAdapter.HeaderViewHolder>() {

    fun updateDataEmpty(isDataEmpty: Boolean) {
        this.isDataEmpty = isDataEmpty
        notifyDataSetChanged()
    }

    /**
     * The count stays 1 even for empty data. Emptiness only sets the text to GONE, so it takes no
     * space while its row is kept.
     */
    override fun getItemCount(): Int = 1

    inner class HeaderViewHolder(binding: ItemCollectionHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        val tvCollectionHeader: TextView = binding.tvCollectionHeader
    }

    override fun onBindViewHolder(holder: HeaderViewHolder, position: Int) {
        holder.tvCollectionHeader.text = headerS

        if(isDataEmpty) {
            holder.tvCollectionHeader.visibility = View.GONE
        } else {
            holder.tvCollectionHeader.visibility = View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderViewHolder = HeaderViewHolder(ItemCollectionHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
