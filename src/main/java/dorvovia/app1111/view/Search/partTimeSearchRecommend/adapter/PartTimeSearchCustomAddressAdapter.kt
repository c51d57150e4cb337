/*
 * Lists saved search locations as selectable cards, followed by an "add new address" card while
 * there are fewer than three locations. The two view types inflate the same item layout, and each
 * bind shows one part of it and hides the other. Clicks are passed to the owner by adapter
 * position through nullable callbacks. The adapter never changes selection by itself: the owner
 * has to call setData again to show a new state. getData returns the locations without the
 * placeholder card.
 */
package dorvovia.app1111.view.Search.partTimeSearchRecommend.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.dataFirst
import com.lorderel.newapi.element.SearchRecommendLocationType
import com.lorderel.newapi.model.searchRecommend.SearchRecommendLocation

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ItemPartTimeSearchCustomAddressBinding

/**
 * The suppression covers setData, which redraws the whole list.
 */
@SuppressLint("NotifyDataSetChanged")
class PartTimeSearchCustomAddressAdapter(
    @ColorInt
    private val colorTint: Int,
    @DrawableRes
    private val selectedIconBg: Int,
    @DrawableRes
    private val unselectIconBg: Int,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    companion object {
        /**
         * Once the location count reaches this limit, no "new address" card is appended.
         */
        private const val MAX_ITEM = 3
    }

    /**
     * Each callback is optional; while it is null, the matching click does nothing.
     */
    var onNewItemClick: ((position: Int) -> Unit)? = null
    var onItemEditClick: ((position: Int, item: Model.LocationItem) -> Unit)? = null
    var onItemCheckClick: ((position: Int) -> Unit)? = null
    private val items: MutableList<Model> = mutableListOf()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The codes must agree with onCreateViewHolder, which treats 0 as a location card and any
     * other value as the new-item card.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            Model.NewItem -> 1
            is Model.LocationItem -> 0
        }
    }


    override fun onBindViewHolder(parent: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // The casts and branches rely on each view type always being paired with its holder class.
        if (parent is LocationItemViewHolder) {
            parent.bind(item as Model.LocationItem, selectedIconBg, unselectIconBg, onItemEditClick, onItemCheckClick)
        } else if (parent is NewItemViewHolder) {
            parent.bind(colorTint, onNewItemClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            LocationItemViewHolder.from(parent = parent)
        } else {
            NewItemViewHolder.from(parent = parent)
        }
    }


    /**
     * Worked cases: 2 locations give 3 items with NewItem last; 3 locations give exactly 3 items;
     * 0 locations give only NewItem. Passing more than three locations shows all of them and adds
     * no NewItem.
     */
    fun setData(locations: List<SearchRecommendLocation>) {
        items.clear()
        items.addAll(locations.map { Model.LocationItem(it) })
        if (items.size < MAX_ITEM) {
            items.add(Model.NewItem)
        }
        notifyDataSetChanged()
    }

    /**
     * Filtering drops the placeholder and keeps the original order of the locations.
     */
    fun getData():List<SearchRecommendLocation>{
        return items.filterIsInstance<Model.LocationItem>().map { it.data }
    }

    private class LocationItemViewHolder(private val binding: ItemPartTimeSearchCustomAddressBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): LocationItemViewHolder {
                val binding = ItemPartTimeSearchCustomAddressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return LocationItemViewHolder(binding)
            }
        }

        /**
         * Because the same layout serves both view types, each bind sets the visibility of both
         * parts explicitly.
         */
        fun bind(
            item: Model.LocationItem,
            @DrawableRes selectedIconBg: Int,
            @DrawableRes unselectIconBg: Int,
            onItemEditClick: ((position: Int, item: Model.LocationItem) -> Unit)?,
            onItemCheckClick: ((position: Int) -> Unit)?
        ) {
            binding.run {
                groupAddress.visibility = View.VISIBLE
                tvNewAddress.visibility = View.GONE

                if (item.data.selected) {
                    imgSelect.setImageResource(R.drawable.vector_check)
                    imgSelect.background = ContextCompat.getDrawable(root.context, selectedIconBg)
                } else {
                    // Resource id 0 clears the check icon, so an unselected card shows only its
                    // background.
                    imgSelect.setImageResource(0)
                    imgSelect.background = ContextCompat.getDrawable(root.context, unselectIconBg)
                }

                // School and current-location entries use a fixed translated label as the title;
                // any other type uses the name of its first data entry.
                tvTitleText.text = if (item.data.type == SearchRecommendLocationType.School.code) {
                    LanguageHelper.INSTANCE.getTranslatedText(R.string.search_schoolLabel)
                } else if (item.data.type == SearchRecommendLocationType.CurrentLocation.code) {
                    LanguageHelper.INSTANCE.getTranslatedText(R.string.search_currentLocation)
                } else {
                    item.data.dataFirst().name
                }

                // School entries show their name as the subtitle, since the title is already the
                // label; every other type shows the code.
                tvSubtitleText.text = if (item.data.type == SearchRecommendLocationType.School.code) {
                    item.data.dataFirst().name
                } else if (item.data.type == SearchRecommendLocationType.CurrentLocation.code) {
                   item.data.dataFirst().code
                }else{
                    item.data.dataFirst().code
                }

                // bindingAdapterPosition is read when the click happens rather than at bind time,
                // so it follows later moves; it is RecyclerView.NO_POSITION if the holder is no
                // longer bound.
                imgEdit.setOnClickListener {
                    onItemEditClick?.invoke(bindingAdapterPosition, item)
                }

                card.setOnClickListener {
                    onItemCheckClick?.invoke(bindingAdapterPosition)
                }
            }
        }
    }

    private class NewItemViewHolder(private val binding: ItemPartTimeSearchCustomAddressBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): NewItemViewHolder {
                val binding = ItemPartTimeSearchCustomAddressBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return NewItemViewHolder(binding)
            }
        }

        /**
         * colorTint is applied to both the text and its compound drawables, so the icon and the
         * label match.
         */
        fun bind(@ColorInt colorTint: Int, onNewItemClick: ((position: Int) -> Unit)?) {
            binding.run {
                groupAddress.visibility = View.GONE
                tvNewAddress.visibility = View.VISIBLE
                tvNewAddress.text = LanguageHelper.INSTANCE.getTranslatedText(R.string.search_newAddress)
                tvNewAddress.setTextColor(colorTint)
                TextViewCompat.setCompoundDrawableTintList(tvNewAddress, ColorStateList.valueOf(colorTint))

                card.setOnClickListener {
                    onNewItemClick?.invoke(bindingAdapterPosition)
                }
            }
        }
    }

    /**
     * NewItem is a single object, so the list holds at most one placeholder and equality checks on
     * it are trivial.
     */
    sealed class Model {
        data class LocationItem(val data: SearchRecommendLocation) : Model()
        data object NewItem : Model()
    }
}
