/*
 * Shows fixed trade settings as rows, each with a title, an optional value text and a switch. The
 * secondary constructor adds valueList, a list of value texts that runs parallel to tradeList.
 * When valueList is empty, every value text is blank. Flipping a switch calls onCheckClick with
 * the row's position, no, title and the new state. The adapter itself never changes isStatus.
 */
package dorvovia.app1111.view.home.setting.settingAdapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.TradeListData

import dorvovia.app1111.InterViewCallback.SettingItemCallBack
import dorvovia.app1111.databinding.ItemNoticeSwitchBinding

import java.util.ArrayList

class SettingListAdapter(
    val tradeList: ArrayList<TradeListData.Fixed>,
    val callBack: SettingItemCallBack
) : RecyclerView.Adapter<SettingListAdapter.ViewHolder>() {

    /**
     * Empty by default. When the secondary constructor fills it, it is indexed with the same
     * position as tradeList, so it needs at least as many entries as tradeList.
     */
    private var valueList = arrayListOf<String>()

    constructor(
        tradeList: ArrayList<TradeListData.Fixed>,
        valueList: ArrayList<String>,
        callBack: SettingItemCallBack
    ) : this(tradeList, callBack) {
        this.valueList = valueList
    }

    inner class ViewHolder(private val binding: ItemNoticeSwitchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.noticeCellTitle.text = tradeList[position].title
            // For example, with three settings and no valueList, all three value texts are set to
            // "".
            binding.noticeCellValue.text = if (valueList.size != 0) {
                valueList[position]
            } else {
                ""
            }

            // A tap on the row calls onItemClick without passing which setting was tapped.
            binding.noticeItemLayout.setOnClickListener { callBack.onItemClick() }

            //設定開關
            binding.noticeCellSwitch.apply {
                setOnCheckedChangeListener(null)
                isChecked = tradeList[position].isStatus
                // The previous row's listener is cleared before isChecked is restored, so
                // restoring the status on a recycled holder reports nothing; the listener is
                // set again afterwards for this row.
                setOnCheckedChangeListener { _, isChecked ->
                    callBack.onCheckClick(position,tradeList[position].no, tradeList[position].title,isChecked)
                }
            }

            // The divider is hidden only on the last row. With three settings, position 2 hides it
            // and positions 0 and 1 show it.
            binding.dividingLineView.visibility =
                if (position == tradeList.size - 1) View.GONE else View.VISIBLE
        }
    }

    override fun getItemCount() = tradeList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (tradeList.size == 0) return
        holder.bind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemNoticeSwitchBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}
