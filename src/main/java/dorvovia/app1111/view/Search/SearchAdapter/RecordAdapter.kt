/*
 * Shows a list of saved search keywords, each with an optional timestamp, and forwards row taps
 * and deletions to a RecordCallBack. The constructor copies the given items into its own dataList,
 * which getItemCount and onBindViewHolder read. The delete handler reports the item to the
 * callback, removes it from that list, then notifies RecyclerView so the rows below shift up and
 * rebind.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.MapKeywordItemData

import dorvovia.app1111.InterViewCallback.RecordCallBack
import dorvovia.app1111.R

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class RecordAdapter(
    context: Context,
    callback: RecordCallBack,
    arrayList: ArrayList<MapKeywordItemData>?
) :
    RecyclerView.Adapter<RecordAdapter.ViewHolder>() {
    private val inflater: LayoutInflater
    /**
     * Own copy of the caller's items, filled in init; deletions change only this list, not the
     * list passed in.
     */
    private val dataList: ArrayList<MapKeywordItemData>?
    private val mCallBack: RecordCallBack
    private val arrayViewHolder: ArrayList<ViewHolder>
    private val lastPos = -1
    private var starY = 0f
    private var endY = 0f

    init {
        dataList = ArrayList()
        // arrayList must be non-null, because the !! throws NullPointerException on null; an empty
        // list gives zero rows.
        dataList!!.addAll(arrayList!!)
        mCallBack = callback
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        arrayViewHolder = ArrayList()
    }

    override fun getItemCount(): Int {
        return dataList?.size ?: 0
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(viewHolder: ViewHolder, pos: Int) {
        val data = dataList!![pos]
        viewHolder.title.text = data.keyword
        arrayViewHolder.add(viewHolder)
        // Date reads time as epoch milliseconds; 0 means no timestamp, so the text is not set and
        // the view is hidden below.
        if (data.time != 0L) {
            @SuppressLint("SimpleDateFormat") val formatter = SimpleDateFormat("yyyy年MM月dd日 ah:mm:ss", Locale.TAIWAN)
            val date = Date(data.time)

            viewHolder.time.text = formatter.format(date)
        }
        viewHolder.time.visibility = if (data.time != 0L) View.VISIBLE else View.GONE
        viewHolder.mainLayout.setOnClickListener {
            mCallBack.SearchRecordCallback(data)
        }
        viewHolder.delete.setOnClickListener {
            val current = viewHolder.adapterPosition
            // NO_POSITION means the holder is no longer tied to a list slot, so the click is
            // ignored.
            if (current == RecyclerView.NO_POSITION) return@setOnClickListener
            mCallBack.SearchRecordDeleteCallback(data)
            // Removes by the holder's current adapter position; rows below are rebound by the range
            // change so their data shifts down with the list.
            dataList!!.removeAt(current)
            notifyItemRemoved(current)
            // The count is the size after removal minus current: with five rows and current 2, the
            // list drops to four and rows 2 and 3 are rebound.
            notifyItemRangeChanged(current, dataList!!.size - current)
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val view: View =
            inflater.inflate(R.layout.keyword_record_item, viewGroup, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mainLayout: RelativeLayout
        var title: TextView
        var time: TextView
        var delete: ImageView

        init {
            delete = itemView.findViewById(R.id.delete_button)
            mainLayout = itemView.findViewById(R.id.mainlayout)
            title = itemView.findViewById(R.id.item_title)
            time = itemView.findViewById(R.id.time_title)

        }
    }
}
