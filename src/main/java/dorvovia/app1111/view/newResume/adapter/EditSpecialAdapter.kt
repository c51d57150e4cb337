/*
 * Shows option rows with checkboxes, each checked when its no is in intValueList. Ticking or
 * unticking adds or removes that no, then passes the whole list to the callback. Two options,
 * found by matching their descriptions against two string resources, exclude each other: checking
 * one removes the other's no and rebinds. setData has to run before the list is shown.
 */
package dorvovia.app1111.view.newResume.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobPost.BaseMenuType

import dorvovia.app1111.InterViewCallback.EditSpecialCallback
import dorvovia.app1111.R

class EditSpecialAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Filled by setData with the given entries minus the first two.
     */
    var charactertpes: ArrayList<BaseMenuType> = ArrayList()
    /**
     * The caller's own list object from setData, so each change here is visible to the caller as
     * well.
     */
    var intValueList: ArrayList<Int> = ArrayList()
    var content: Context? = null
    var editSpecialCallback: EditSpecialCallback? = null
    /**
     * Stays -1 until a row with the matching description is bound. Exclusion applies only once
     * both positions are known.
     */
    var livePos = -1
    var newPos = -1

    override fun getItemCount(): Int {
        return charactertpes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ViewHolder
        holder.characterText.text = charactertpes[position].des
        // Detached first so that restoring the checked state on a recycled holder doesn't fire the
        // old listener and alter the list.
        holder.characterCheckBox.setOnCheckedChangeListener(null)
        holder.characterCheckBox.isChecked = intValueList.indexOf(charactertpes[position].no) != -1
        // Toggling the checkbox here fires the change listener set below, so row taps and box taps
        // share one path.
        holder.characterLayout.setOnClickListener { holder.characterCheckBox.isChecked = !holder.characterCheckBox.isChecked }
        // With content null the comparison is against null and fails, so the positions stay -1.
        if (charactertpes[position].des.equals(content?.getString(R.string.live_people))) {
            livePos = position
        }
        if (charactertpes[position].des.equals(content?.getString(R.string.new_live_people))) {
            newPos = position
        }
        holder.characterCheckBox.setOnCheckedChangeListener { _: CompoundButton?, `is`: Boolean ->
            if (`is`) {
                // Example: livePos 3, newPos 5, row 5 checked. Checking row 3 removes row 5's no,
                // rebinding unchecks row 5, then row 3's no is added.
                if (position == livePos && newPos != -1) {
                    removeList(charactertpes[newPos].no)
                    // 兩者互斥，取消選取另一項
                } else if (position == newPos && livePos != -1) {
                    removeList(charactertpes[livePos].no)
                    // 兩者互斥，取消選取另一項
                }
                intValueList.add(charactertpes[position].no)
            } else {
                removeList(charactertpes[position].no)
            }
            // The callback receives the live list, not a copy.
            editSpecialCallback?.EditSpecial(intValueList)
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.resume_edit_special_item, parent, false)
        return ViewHolder(view)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeList(no: Int) {
        val indexOf = intValueList.indexOf(no)
        if (indexOf != -1) {
            intValueList.removeAt(indexOf)
            notifyDataSetChanged()
        }
    }

    fun setData(
        content: Context,
        charactertpes: ArrayList<BaseMenuType>,
        intValueList: ArrayList<Int>,
        editSpecialCallback: EditSpecialCallback,
    ) {
        this.content = content
        // Appends to whatever is already held, so calling this again keeps earlier entries.
        this.charactertpes.addAll(charactertpes)
        // The incoming list must hold at least two entries or these removals throw.
        this.charactertpes.removeAt(0)
        this.charactertpes.removeAt(0)
        this.intValueList = intValueList
        this.editSpecialCallback = editSpecialCallback
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var characterLayout: LinearLayout = view.findViewById(R.id.layout_character)
        var characterCheckBox: CheckBox = view.findViewById(R.id.checkbox_character)
        var characterText: TextView = view.findViewById(R.id.tv_character)
    }
}
