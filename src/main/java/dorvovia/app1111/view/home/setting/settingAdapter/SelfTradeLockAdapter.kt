/*
 * Shows a list of custom trade items, one row per entry, each row showing the item's name. Tapping
 * the row calls onItemClick with no item data. Tapping its cancel control calls onCheckClick with
 * the row's position, no and name, and false. Rows read tradeList by position when they are bound.
 */
package dorvovia.app1111.view.home.setting.settingAdapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.TradeListData

import dorvovia.app1111.InterViewCallback.SettingItemCallBack
import dorvovia.app1111.databinding.ItemSelflockBinding

import java.util.ArrayList

class SelfTradeLockAdapter(
    val tradeList: ArrayList<TradeListData.Custom>,
    val callBack: SettingItemCallBack
) : RecyclerView.Adapter<SelfTradeLockAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemSelflockBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both click handlers capture the position from this bind, so they index tradeList as it
         * stood when the row was last bound.
         */
        fun bind(position: Int) {
            binding.tradeLockTitle.text = tradeList[position].name
            binding.tradeLockLayout.setOnClickListener { callBack.onItemClick() }

            // Cancelling the lock reports the item as unchecked
            binding.tradeLockCancel.setOnClickListener {
                callBack.onCheckClick(position,tradeList[position].no, tradeList[position].name,false)
            }
        }
    }

    /**
     * The row count is the size of tradeList.
     */
    override fun getItemCount() = tradeList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemSelflockBinding.inflate(
               LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
