/*
 * Shows a fixed list of blocked-company keywords. A tap on the title asks to edit the keyword, and
 * a tap on the delete icon asks to remove it. The list and the LockCompanyDeleteAndEdit callback
 * are fixed at construction, and the adapter has no method to replace the list. Both actions
 * report the holder's current adapter position together with the row's companyKey.
 */
package dorvovia.app1111.view.home.setting.settingAdapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.CorpHideData
import dorvovia.app1111.InterViewCallback.LockCompanyDeleteAndEdit
import dorvovia.app1111.databinding.ItemLockCompanyDataBinding

//黑名單Item
internal class LockCompanyDataAdapter (
    private val mDataList: List<CorpHideData>,
    private val mCallback: LockCompanyDeleteAndEdit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Equals the size of the list given at construction. The adapter never changes the list
     * itself.
     */
    override fun getItemCount(): Int = mDataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LockCompanyViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Indexes the list directly, so position must be within 0 until mDataList.size.
        val data = mDataList[position]
        (holder as? LockCompanyViewHolder)?.bind(data, mCallback)
    }

    private class LockCompanyViewHolder (private val binding: ItemLockCompanyDataBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the keyword text and both click targets from the same CorpHideData.
         */
        fun bind(item:CorpHideData, mCallback: LockCompanyDeleteAndEdit) {
            binding.tvTradeLockTitle.text = item.companyKey

            binding.tvTradeLockTitle.setOnClickListener {
                // bindingAdapterPosition is read at tap time, not bind time. It is -1
                // (NO_POSITION) if the holder has no current position, for example during a
                // pending removal.
                mCallback.OnEdit(bindingAdapterPosition, item.companyKey)
            }
            binding.imgTradeLockDelete.setOnClickListener {
                mCallback.OnDelete(bindingAdapterPosition, item.companyKey)
            }

        }

        companion object {
            fun from(parent: ViewGroup) : LockCompanyViewHolder {
                val binding = ItemLockCompanyDataBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return LockCompanyViewHolder(binding)
            }
        }

    }
}
