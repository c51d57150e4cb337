/*
 * A RecyclerView adapter that shows strings as rows in a bottom sheet. A tap passes the row
 * position to handle.moreEdit and then dismisses the attached CropPhotoBottomSheet, if one was
 * set. When canClick is false no click listener is set, and rows are drawn in switch_color and
 * marked not clickable.
 */
package dorvovia.app1111.view.Collection.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.InterViewCallback.OnMyJobCollection
import dorvovia.app1111.R
import dorvovia.app1111.view.newResume.CropPhotoBottomSheet

class BottomSheetSelectAdapter(private val mContext: Context, private val arrayList: ArrayList<String>, private val handle: OnMyJobCollection, private val canClick: Boolean) : RecyclerView.Adapter<BottomSheetSelectAdapter.ViewHolder>(){
    private var cropPhotoBottomSheet: CropPhotoBottomSheet? = null

    /**
     * Without this call, or with null, taps still reach moreEdit but the sheet stays open.
     */
    fun setCropPhotoBottomSheet(cropPhotoBottomSheet: CropPhotoBottomSheet?) {
        this.cropPhotoBottomSheet = cropPhotoBottomSheet
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.tv_item_title)
        val item: View = itemView.findViewById(R.id.item_selectphoto)
    }

    // 绑定ViewHolder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = arrayList[position]
        // The listener captures the position at bind time, so it matches the list only while rows
        // are rebound after changes.
        if (canClick) holder.item.setOnClickListener {
            handle.moreEdit(position)
                if (cropPhotoBottomSheet != null) {
                    cropPhotoBottomSheet!!.dismiss()
                }
            }
        else {
            holder.textView.setTextColor(ContextCompat.getColor(mContext,R.color.switch_color))
            holder.item.isClickable =canClick
        }

    }

    // 创建ViewHolder的布局快
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with a null parent means the parent does not apply the item root's layout_
        // attributes.
        val view: View = LayoutInflater.from(mContext).inflate(R.layout.item_string_select, null)
        return ViewHolder(view)
    }
}
