/*
 * Shows a caller-supplied list of TestOptionFragment.TestPlaceholderItem as rows inflated through
 * TestItemBinding, putting each item's title and content into two text views. Tapping a row runs
 * that item's own onClickListener. The adapter holds the list as given and never changes it, so
 * the row count is fixed by the caller.
 */
package dorvovia.app1111.view.Test

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.databinding.TestItemBinding

/**
 * [RecyclerView.Adapter] that can display a [TestOptionFragment.TestPlaceholderItem].
 */
class MyTestRecyclerViewAdapter(
    private val values: List<TestOptionFragment.TestPlaceholderItem>
    ) : RecyclerView.Adapter<MyTestRecyclerViewAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Passing false for attachToParent leaves attaching to RecyclerView, while giving the
        // parent still lets the layout root's size attributes resolve.
        return ViewHolder(
            TestItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = values[position]
        holder.titleView.text = item.title
        holder.contentView.text = item.content
        // A new listener is set on each bind, so a recycled row runs the action of the item it now
        // shows.
        holder.itemView.setOnClickListener {
            item.onClickListener.invoke()
        }

    }

    override fun getItemCount(): Int = values.size

    /**
     * The holder keeps only the two text views it needs from the binding, and toString appends the
     * content text to the default description.
     */
    inner class ViewHolder(binding: TestItemBinding) : RecyclerView.ViewHolder(binding.root) {
        val titleView: TextView = binding.itemTitle
        val contentView: TextView = binding.content

        override fun toString(): String {
            return super.toString() + " '" + contentView.text + "'"
        }
    }

}
