/*
 * Displays past search strings and reports row taps and delete-button taps to two listener
 * interfaces. The adapter removes nothing itself, so a deleted row disappears only after a new
 * list without it is submitted.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.databinding.ViewSearchKeywordRecordItemBinding

class SearchKeywordRecordAdapter(
    private val itemClickListener: OnItemClickListener,
    private val deleteButtonClickListener: OnDeleteButtonClickListener,
) : ListAdapter<String, SearchKeywordRecordAdapter.ViewHolder>(DiffItemCallback()) {
    interface OnItemClickListener {
        fun onItemClick(text: String)
    }
    interface OnDeleteButtonClickListener {
        fun onDeleteButtonClick(text: String)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item listener is passed in here, while bind reads the delete listener from the
        // adapter field; both come from the constructor.
        holder.bind(position, itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ViewSearchKeywordRecordItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false,
            )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ViewSearchKeywordRecordItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int, itemClickListener: OnItemClickListener) {
            // The string is looked up at bind time and captured by both click listeners, so a tap
            // reports the text the row was last bound with.
            val text = getItem(position)
            binding.title.text = text
            binding.root.setOnClickListener {
                itemClickListener.onItemClick(text)
            }
            binding.deleteButton.setOnClickListener {
                deleteButtonClickListener.onDeleteButtonClick(text)
            }
        }
    }

    class DiffItemCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            // A string is its own identity, so the identity and content checks are the same
            // equality test.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }
}
