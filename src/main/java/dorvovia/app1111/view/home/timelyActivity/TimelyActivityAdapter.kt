/*
 * Shows RecommendData items as rows with a title, content text and a rounded image, all of one
 * view type. setData replaces the whole list and redraws every row, and a tap on a row is passed
 * to onItemClick with that row's position and item.
 */
package dorvovia.app1111.view.home.timelyActivity

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.RecommendData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.getDP
import dorvovia.app1111.databinding.ItemTimelyActivityBinding

class TimelyActivityAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // The data that is shown; filled through setData.
    private val dataList = ArrayList<RecommendData>()
    /**
     * Each row captures this value when it is bound, so a change reaches only rows bound after it;
     * null makes taps do nothing.
     */
    var onItemClick: ((Int, RecommendData) -> Unit)? = null

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = dataList[position]
        when (holder) {
            is ActivityViewHolder -> holder.bind(data, onItemClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = ActivityViewHolder.from(parent)

    private class ActivityViewHolder(private val binding: ItemTimelyActivityBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: RecommendData, onItemClick: ((Int, RecommendData) -> Unit)?) {
            binding.tvActivityTitle.text = item.title
            binding.tvActivityContent.text = item.content

            // Recycled views can still have an earlier image request running, so the else branch
            // clears it before showing the gray background; otherwise a late load could replace
            // the placeholder.
            if (!item.imageS.isNullOrBlank()) {
                Glide.with(binding.root.context)
                    .load(item.imageS)
                    .transform(RoundedCorners(18.getDP()))
                    .into(binding.imgActivity)
            } else {
                Glide.with(binding.root.context).clear(binding.imgActivity)
                binding.imgActivity.setImageResource(R.drawable.background_gray)
            }

            binding.root.setOnClickListener {
                // Read at tap time, so it reflects moves since binding; RecyclerView gives
                // NO_POSITION (-1) if the row is no longer in the adapter.
                onItemClick?.invoke(bindingAdapterPosition, item)
            }
        }

        companion object {
            fun from(parent: ViewGroup): ActivityViewHolder = ActivityViewHolder(ItemTimelyActivityBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
    }

    /**
     * Replaces the shown items with the given list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<RecommendData>) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not show until setData is called again.
        dataList.clear()
        dataList.addAll(data)
        notifyDataSetChanged()
    }

}
