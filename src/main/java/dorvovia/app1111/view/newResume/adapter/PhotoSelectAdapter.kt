/*
 * Lists a fixed set of PhotoBottomType options passed to the constructor, in the order given,
 * showing each one's title and image. A tap on a row is reported through itemSelectedListener. The
 * array never changes, so there is no diffing and each position always maps to the same entry.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.DataEnum.PhotoBottomType
import dorvovia.app1111.databinding.ItemTakephotoSelectBinding

class PhotoSelectAdapter(
    private vararg val typeArray: PhotoBottomType,
) : RecyclerView.Adapter<PhotoSelectAdapter.ViewHolder>() {

    var itemSelectedListener: ((PhotoBottomType) -> Unit)? = null

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    fun addOnItemSelectedListener(itemSelectedListener: (PhotoBottomType) -> Unit) {
        this.itemSelectedListener = itemSelectedListener
    }

    override fun getItemCount(): Int = typeArray.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder{
        val binding = ItemTakephotoSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: ItemTakephotoSelectBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(pos: Int){
            binding.apply {
                tvItemTitle.text = typeArray[pos].title
                ivItemPhoto.background = ResourcesCompat.getDrawable(itemView.resources, typeArray[pos].imageRes, null)
                itemSelectphoto.setOnClickListener {
                    // Resolves the type again through PhotoBottomType.find by its code instead of
                    // passing typeArray[pos] directly; pos is captured when the row is bound.
                    itemSelectedListener?.invoke(PhotoBottomType.find(typeArray[pos].code))
                }
            }
        }
    }
}
