/*
 * RecyclerView adapter listing FeedBackData rows; setData supplies the context, list and listener,
 * and a click on a row hands that row's item to the listener.
 */
package dorvovia.app1111.view.Others

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.InterViewCallback.FeedbackItemListener
import dorvovia.app1111.R

import java.util.ArrayList

class FeedbackMainAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the caller's list itself, not a copy, so later changes to it show up in getItemCount
     * and binding.
     */
    private var baseMenuTypeArrayList: ArrayList<FeedBackData> = ArrayList()
    private var mContext: Context? = null
    private var feedbackItemListener: FeedbackItemListener? = null

    override fun getItemCount(): Int {
        return baseMenuTypeArrayList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val feedbackitem: FeedBackData = baseMenuTypeArrayList[position]
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        val vh = holder as ViewHolder
        vh.itemTitle?.text = feedbackitem.des
        // The listener receives the FeedBackData bound at this position.
        vh.itemLayout?.setOnClickListener {
            feedbackItemListener?.ItemListener(feedbackitem)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Inflation uses mContext, so setData must run before the list lays out any rows.
        return ViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.feedback_item, null)!!
        )
    }



    fun setData(
        context: Context,
        baseMenuTypeArrayList: ArrayList<FeedBackData>,
        feedbackItemListener: FeedbackItemListener
    ) {
        this.mContext = context
        this.baseMenuTypeArrayList = baseMenuTypeArrayList
        this.feedbackItemListener = feedbackItemListener
    }

    /**
     * Views are nullable, so binding skips a row layout lacking either id.
     */
    class ViewHolder(item: View) :
            RecyclerView.ViewHolder(item) {
        val itemLayout : RelativeLayout? = item.findViewById(R.id.item_layout)
        var itemTitle: TextView? = item.findViewById(R.id.item_title)
    }
}
