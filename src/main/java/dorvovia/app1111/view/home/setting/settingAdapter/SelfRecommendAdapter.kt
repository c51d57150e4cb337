/*
 * Shows the user's autobiography memos as title-and-content rows, each with an edit icon. The
 * owner replaces the whole list through setDataList, which redraws every row. The owner also
 * assigns onEditClick, which each row captures when it is bound and invokes with its MemoData.
 */
package dorvovia.app1111.view.home.setting.settingAdapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.MemoData
import dorvovia.app1111.databinding.SelfRecommendItemBinding

//履歷設定-自傳履歷
internal class SelfRecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Starts empty, so the list shows no rows until setDataList is called.
     */
    private var dataList: List<MemoData> = emptyList()

    override fun getItemCount(): Int = dataList.size
    /**
     * Captured at bind time. Rows bound before this is assigned keep a null callback until they
     * are rebound.
     */
    var onEditClick: ((MemoData) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SelfRecommendViewHolder.from(parent)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDataList(dataList: List<MemoData>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Works only if position is below dataList.size, which holds because getItemCount reads
        // the same list.
        val data = dataList[position]
        (holder as? SelfRecommendViewHolder)?.bind(data, onEditClick)        }



    private class SelfRecommendViewHolder(private val binding: SelfRecommendItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MemoData, onEditClick: ((MemoData) -> Unit)?) {
            binding.valueTitle.text = item.memoTitle
            binding.valueText.text = item.memoContent

            // Only the edit image is clickable. A tap there passes the whole item, not just its
            // id.
            binding.editResumeNameImage.setOnClickListener { onEditClick?.invoke(item) }
        }

        companion object {
            fun from(parent: ViewGroup) : SelfRecommendViewHolder {
                val binding = SelfRecommendItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return SelfRecommendViewHolder(binding)
            }
        }


    }
}
