/*
 * Renders a RecyclerView list of selectable chips, each with a label looked up through
 * LanguageHelper, an optional round icon, and a background and text color chosen by the item's
 * isSelected flag. The four style values given to the constructor are passed into every bind, so
 * each chip is styled from the same set. DiffUtil matches items by id. When only isSelected
 * differs, it emits a selection payload, and the payload overload of onBindViewHolder then
 * restyles the chip without reloading text or image. Clicks are passed to onItemClick with the
 * bound Model; the adapter never changes selection itself, so callers must submit a new list with
 * updated flags.
 */
package dorvovia.app1111.view.Search.partTimeSearchRecommend.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ItemPartTimeSearchJobChipBinding

class PartTimeSearchJobChipAdapter(
    @DrawableRes private val selectedBg: Int,
    @DrawableRes private val unselectBg: Int,
    @ColorInt private val selectedTextColor: Int,
    @ColorInt private val unselectTextColor: Int
) : ListAdapter<PartTimeSearchJobChipAdapter.Model, RecyclerView.ViewHolder>(diffItemCallback) {

    /**
     * Read at bind time and captured by each chip's click listener, so assigning it after chips
     * are bound only takes effect once those chips are fully bound again.
     */
    var onItemClick: ((Model) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return JobChipViewHolder.from(parent)
    }

    /**
     * Full bind; onCreateViewHolder only creates JobChipViewHolder, so the when has no other
     * branch to take.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is JobChipViewHolder -> {
                val uiModel = getItem(position)
                holder.bind(
                    item = uiModel,
                    selectedBg = selectedBg,
                    unselectBg = unselectBg,
                    selectedTextColor = selectedTextColor,
                    unselectTextColor = unselectTextColor,
                    onItemClick = onItemClick
                )
            }
        }
    }

    /**
     * Example: item id 5 changes from unselected to selected with every other field equal, so
     * getChangePayload yields PAYLOAD_SELECTION and only applySelection runs here. An empty
     * payload list, or one without that marker, goes to super, which falls back to the full
     * two-argument bind.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        // Merged updates can deliver several payloads in one list, so a containment check is used
        // rather than checking the first entry.
        if (holder is JobChipViewHolder && PAYLOAD_SELECTION in payloads) {
            val uiModel = getItem(position)
            holder.applySelection(
                isSelected = uiModel.isSelected,
                selectedBg = selectedBg,
                unselectBg = unselectBg,
                selectedTextColor = selectedTextColor,
                unselectTextColor = unselectTextColor
            )
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private class JobChipViewHolder(
        private val binding: ItemPartTimeSearchJobChipBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup) = JobChipViewHolder(
                binding = ItemPartTimeSearchJobChipBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }

        fun bind(
            item: Model,
            @DrawableRes
            selectedBg: Int,
            @DrawableRes
            unselectBg: Int,
            @ColorInt
            selectedTextColor: Int,
            @ColorInt
            unselectTextColor: Int,
            onItemClick: ((Model) -> Unit)?
        ) {
            binding.tvText.text = LanguageHelper.INSTANCE.getTranslatedTextByStrId(item.text)

            // Null or blank image hides the icon. Glide.clear cancels any pending load and drops
            // the image a recycled holder may still show.
            if (item.image.isNullOrBlank().not()) {
                binding.imgIcon.visibility = View.VISIBLE
                // override(24) asks Glide for a 24 by 24 pixel target before circle-cropping.
                Glide.with(binding.imgIcon)
                    .load(item.image)
                    .override(24)
                    .circleCrop()
                    .into(binding.imgIcon)
            } else {
                binding.imgIcon.visibility = View.GONE
                Glide.with(binding.imgIcon)
                    .clear(binding.imgIcon)
            }

            applySelection(
                isSelected = item.isSelected,
                selectedBg = selectedBg,
                unselectBg = unselectBg,
                selectedTextColor = selectedTextColor,
                unselectTextColor = unselectTextColor
            )

            // The listener is replaced on each full bind and captures that item. Payload binds
            // leave it alone, so the Model it delivers keeps the isSelected value from the last
            // full bind.
            binding.clBody.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }

        /**
         * Shared by the full bind and the payload bind, so both paths give the same look for the
         * same flag.
         */
        fun applySelection(
            isSelected: Boolean,
            @DrawableRes
            selectedBg: Int,
            @DrawableRes
            unselectBg: Int,
            @ColorInt
            selectedTextColor: Int,
            @ColorInt
            unselectTextColor: Int
        ) {
            if (isSelected) {
                binding.clBody.setBackgroundResource(selectedBg)
                binding.tvText.setTextColor(selectedTextColor)
            } else {
                binding.clBody.setBackgroundResource(unselectBg)
                binding.tvText.setTextColor(unselectTextColor)
            }
        }
    }

    companion object {

        private const val PAYLOAD_SELECTION = "payload_selection"

        private val diffItemCallback =
            object : DiffUtil.ItemCallback<Model>() {
                // Identity is the id alone; two entries with the same id are treated as one chip
                // even when their other fields differ.
                override fun areItemsTheSame(oldItem: Model, newItem: Model): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: Model, newItem: Model): Boolean {
                    return oldItem == newItem
                }

                // A copy of the old item with the new flag that equals the new item proves
                // isSelected is the only change. Example: old (id 1, text "a", false) and new (id
                // 1, text "b", true) give a copy with text "a", which is not equal, so null is
                // returned and a full rebind follows.
                override fun getChangePayload(oldItem: Model, newItem: Model): Any? {
                    return if (oldItem.isSelected != newItem.isSelected &&
                        oldItem.copy(isSelected = newItem.isSelected) == newItem
                    ) {
                        PAYLOAD_SELECTION
                    } else {
                        null
                    }
                }
            }
    }

    /**
     * Data-class equality covers all six fields, including webTitle and url, which this adapter
     * never displays, so changes to them still cause a full rebind.
     */
    data class Model(
        val id: Int,
        val webTitle: String?,
        val image: String?,
        val url: String,
        val text: String,
        val isSelected: Boolean
    )
}
