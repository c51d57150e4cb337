/*
 * Shows saved search keywords in a RecyclerView, each row with its text from dataList and a time
 * from the parallel timeList at the same index. Taps on a row and on its delete button go back
 * through SearchRecordCallback with the row's current adapter position. Deletion also removes the
 * entry from dataList here, so the caller receives the index after the list has already shrunk.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.InterViewCallback.SearchRecordCallback
import dorvovia.app1111.databinding.KeywordRecordItemBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class HistoricalRecordAdapter(val dataList: ArrayList<String>, val timeList: ArrayList<String>?, var searchRecordCallback: SearchRecordCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private inner class ViewHolder(val binding: KeywordRecordItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val title: TextView get() = binding.itemTitle
        private val time: TextView get() = binding.timeTitle

        /**
         * Reparses the stored "yyyy/MM/dd HH:mm:ss" string and writes it back with a 12-hour clock
         * and the Taiwan locale's AM/PM marker, so 14:30:00 comes out as the PM marker followed by
         * 02:30:00. A null timeList, or a string that does not parse, ends in the catch and leaves
         * an empty string.
         */
        private fun getTimeDate(position: Int):String{
            var dateString = ""
            val sourceFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.TAIWAN)
            val targetFormat = SimpleDateFormat("yyyy/MM/dd aahh:mm:ss", Locale.TAIWAN)
            try {
                val date = sourceFormat.parse(timeList?.get(position) ?: "")
                dateString = date?.let { targetFormat.format(it) }.orEmpty()
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return dateString
        }

        fun bind(position: Int){
            // Text is set from the bind-time position, while both listeners below look up
            // bindingAdapterPosition when clicked, so they stay correct after earlier rows are
            // deleted.
            title.text = dataList[position]
            time.text = getTimeDate(position)
            binding.reportLayout.setOnClickListener(View.OnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@OnClickListener
                searchRecordCallback.SearchRecordCallback(bindingAdapterPosition)
            })
            binding.deleteButton.setOnClickListener(View.OnClickListener {
                // The current adapter position is read at click time; clicks while the row has no
                // adapter position, such as during its removal animation, are ignored.
                val position = bindingAdapterPosition
                if (position == RecyclerView.NO_POSITION) return@OnClickListener
                if (position >= 0 && position < dataList.size) {
                    // The entry leaves dataList before the callback and notifications, so
                    // getItemCount already reports the smaller size when notifyItemRemoved runs.
                    dataList.removeAt(position)
                    searchRecordCallback.SearchRecordDeleteCallback(position)
                    this@HistoricalRecordAdapter.notifyItemRemoved(position)
                    // Rebinds the rows after the removed one so they reflect their new, shifted
                    // index.
                    notifyItemRangeChanged(position, dataList.size - position)
                }
            })
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(position)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val binding = KeywordRecordItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

}
