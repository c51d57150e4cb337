/*
 * Lists up to six similar jobs in one of two row layouts. The SameJobAdapter method, which is not
 * a constructor, must run before the adapter is used. It stores the context, the full list, the
 * listener and the delivery mode, builds the inflater, and filters the rows to the first item's
 * type. In normal mode, rows come from jobData, which changeType rebuilds for a chosen type. In
 * delivery mode, rows come straight from allJobData and carry a resume button. Taps on a row or on
 * that button go to the ItemLstener.
 */
package dorvovia.app1111.view.JobDetail.DetailAdapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.SimilarJobData

import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils

class SameJobAdapterK : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var sameJobListener: ItemLstener? = null
    private var mContext: Context? = null
    private var mInflater: LayoutInflater? = null
    private var isDelivery = false

    /**
     * Rows shown in normal mode: the entries of allJobData whose type matches the selected type.
     */
    private var jobData: ArrayList<SimilarJobData>? = arrayListOf()
    /**
     * Full list set by SameJobAdapter. Delivery mode binds from it directly and skips type
     * filtering.
     */
    private var allJobData: ArrayList<SimilarJobData>? = arrayListOf()

    fun SameJobAdapter(
        context: Context,
        allJobData: ArrayList<SimilarJobData>,
        sameJobListener: ItemLstener,
        isDelivery: Boolean
    ) {
        mContext = context
        this.allJobData = allJobData
        this.sameJobListener = sameJobListener
        this.isDelivery = isDelivery
        mInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Unlike changeType, this does not call notifyDataSetChanged, so it relies on running
        // before the first layout.
        getFirstTypeList()
    }

    //更換頁籤
    fun changeType(type: String) {
        // Types are compared by string equality. A type with no matches leaves jobData empty, and
        // the list then shows zero rows.
        jobData = arrayListOf()
        for (index in allJobData!!.indices) {
            if (allJobData!![index].type == type) jobData?.add(allJobData!![index])
        }
        notifyDataSetChanged()
    }

    //先天預設內容
    fun getFirstTypeList() {
        jobData = arrayListOf()
        for (index in allJobData!!.indices) {
            // With an empty list the loop never runs, so index 0 is never read. With types A, B, A
            // it keeps the two A entries.
            if (allJobData!![index].type == allJobData!![0].type) jobData?.add(allJobData!![index])
        }
    }

    override fun getItemCount(): Int {
        var count = 0
        if (isDelivery) {
            // Caps the count at six: 4 items show 4 rows, 9 items show 6, and the rest are never
            // bound.
            count = if (allJobData!!.size <= 6) allJobData!!.size else 6
        } else {
            count = if (jobData!!.size <= 6) jobData!!.size else 6
        }

        return count
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both layouts use MyViewHolder, whose views are nullable because a layout may lack some
        // of the ids.
        return if (isDelivery) MyViewHolder(mInflater!!.inflate(R.layout.detail_same_job_item_deliver, parent, false)) else
            MyViewHolder(mInflater!!.inflate(R.layout.detail_same_job_item, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = holder as MyViewHolder
        // The position is below the capped count, so it stays within whichever list is chosen.
        val data = if (isDelivery) allJobData!![position] else jobData!![position]

        if (myViewHolder.title != null) myViewHolder.title!!.text = data.job_name
        if (myViewHolder.company != null) myViewHolder.company!!.text = data.corp_name
        if (myViewHolder.salary != null) myViewHolder.salary!!.text = data.salary
        if (!isDelivery) if (myViewHolder.place != null) myViewHolder.place!!.text = data.area

        // The click lambda captures position and job id at bind time, and a row keeps them until
        // it is rebound.
        if (myViewHolder.relativeLayout != null) myViewHolder.relativeLayout!!.setOnClickListener { sameJobListener!!.ItemListener(position, data.job_id) }

        if (isDelivery) {
            if (myViewHolder.delivery != null) myViewHolder.delivery!!.visibility = View.VISIBLE
            // setDeliveryButton is given the button for this job id and returns a string resource
            // id. That string is what ItemDelivery receives on a tap.
            val resId = Utils.setDeliveryButton(data.job_id, myViewHolder.delivery!!)
            if (myViewHolder.delivery != null) myViewHolder.delivery!!.setOnClickListener { sameJobListener!!.ItemDelivery(position, mContext!!.getString(resId)) }
        }
    }

    /**
     * Looks up the views once per holder. findViewById yields null for any id that the inflated
     * layout lacks.
     */
    private class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView? = itemView.findViewById(R.id.same_title)
        val company: TextView? = itemView.findViewById(R.id.same_company)
        val salary: TextView? = itemView.findViewById(R.id.same_salary)
        val delivery: TextView? = itemView.findViewById(R.id.bt_resume)
        val place: TextView? = itemView.findViewById(R.id.same_place)
        var relativeLayout: RelativeLayout? = itemView.findViewById(R.id.same_job_layout)
    }
}
