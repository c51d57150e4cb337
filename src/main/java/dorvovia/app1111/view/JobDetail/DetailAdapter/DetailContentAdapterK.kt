package dorvovia.app1111.view.JobDetail.DetailAdapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.InterViewCallback.DetailConentCallback
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.DP
import dorvovia.app1111.view.JobDetail.JobDetailContentView

/**
 * The ways a job takes applications outside the app (Utils.getDeliveryList), one row each, in the "how to apply"
 * sheet. A tap on a row reports its type to the callback ("MAIL", "TEL", "MOBILE", "FAX", "MAP_VISIT",
 * "MAP_MAIL", "WEB"); an e-mail row also hands over its address.
 */
class DetailContentAdapterK : RecyclerView.Adapter<DetailContentAdapterK.ViewHolder>() {
    private var mContext: Context? = null
    private var mDataList: ArrayList<JobDetailContentData> = arrayListOf()
    private var isDeliver = false
    private var mCallBack: DetailConentCallback? = null

    /**
     * The setup call, made before the adapter is shown. With isDeliver the contents are drawn as links.
     */
    fun DetailContentAdapter(
        context: Context?,
        dataList: ArrayList<JobDetailContentData>?,
        isDeliver: Boolean,
        callBack: DetailConentCallback?
    ) {
        mContext = context
        mDataList = dataList ?: arrayListOf()
        this.isDeliver = isDeliver
        mCallBack = callBack
        notifyDataSetChanged()
    }

    class ViewHolder(val contentView: JobDetailContentView) : RecyclerView.ViewHolder(contentView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = JobDetailContentView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val padding = 16.DP
            setPadding(padding, padding / 2, padding, padding / 2)
            setImageGone(true)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mDataList[position]
        holder.contentView.apply {
            setTitle(data.title.orEmpty())
            setContent(data.content.orEmpty())
            setSubContent(data.content2)
            setContentUnderLineVisible(isDeliver)
            if (isDeliver) setContentColor(ContextCompat.getColor(context, R.color.link_text_color))
            val onClick = View.OnClickListener {
                if (data.type == "MAIL") {
                    mCallBack?.DetailContentMailCallback(data.content.orEmpty())
                } else {
                    mCallBack?.DetailConentCallback(data.type.orEmpty())
                }
            }
            setOnClickListener(onClick)
            setOnContentViewClickListener(onClick)
        }
    }

    override fun getItemCount(): Int = mDataList.size
}
