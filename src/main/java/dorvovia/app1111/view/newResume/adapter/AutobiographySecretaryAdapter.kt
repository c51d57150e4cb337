/*
 * Displays a fixed list that is passed in at construction, with a title, description and right
 * icon per row. Tapping a row sends that item's id to an optional listener. The adapter never
 * diffs or replaces the list.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.databinding.ItemAutobiographySecretaryBinding
import dorvovia.app1111.view.newResume.data.AutobiographySecretaryItemData

class AutobiographySecretaryAdapter(val dataList: List<AutobiographySecretaryItemData>) :
    RecyclerView.Adapter<AutobiographySecretaryAdapter.ViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called; taps before that are ignored.
     */
    private var onItemClickListener: OnItemClickListener? = null

    override fun getItemCount(): Int = dataList.size

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemAutobiographySecretaryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ViewHolder(private val binding: ItemAutobiographySecretaryBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The row reads its data from dataList by position, both at bind time and in the click
         * lambda.
         */
        fun bind(position: Int) {
            with(binding) {
                title.text = dataList[position].title
                description.text = dataList[position].description
                rightIcon.setImageResource(dataList[position].rightIcon)
                root.setOnClickListener {
                    // The listener is looked up when the tap happens, so a listener set after
                    // binding still receives clicks.
                    onItemClickListener?.onItemClick(dataList[position].id)
                }
            }
        }
    }

    interface OnItemClickListener {
        fun onItemClick(id: String)
    }

}
