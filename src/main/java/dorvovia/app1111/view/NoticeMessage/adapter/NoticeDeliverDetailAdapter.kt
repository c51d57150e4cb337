/*
 * Replaces its whole step list on setData and redraws every row, showing each step's title and
 * time, with missing values as empty text. The snapshot resume view is always hidden.
 */
package dorvovia.app1111.view.NoticeMessage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.ApplyRecordData
import dorvovia.app1111.databinding.NoticeDeliverDetailItemBinding

/** The progress of one application, a step a row (what happened, when). */
class NoticeDeliverDetailAdapter : RecyclerView.Adapter<NoticeDeliverDetailAdapter.Holder>() {

    private var steps: List<ApplyRecordData.TrackDetail> = emptyList()

    fun setData(steps: List<ApplyRecordData.TrackDetail>) {
        this.steps = steps
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = steps.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(NoticeDeliverDetailItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val step = steps[position]
        with(holder.binding) {
            noticeMessageTitle.text = step.title.orEmpty()
            noticeMessageTime.text = step.time.orEmpty()
            snapshotResume.visibility = View.GONE
            // With three steps, rows 0 and 1 keep their divider and row 2 loses it; a single step
            // shows none.
            messageDivider.visibility = if (position == steps.size - 1) View.GONE else View.VISIBLE
        }
    }

    class Holder(val binding: NoticeDeliverDetailItemBinding) : RecyclerView.ViewHolder(binding.root)
}
