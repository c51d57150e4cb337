/*
 * Shows a user's saved companies in a RecyclerView: data rows plus an optional trailing loading
 * row, with an edit mode for selecting several rows. The constructor or setListData supplies
 * mDataList. onCreateViewHolder picks a holder by view type, and JobViewHolder.bind restyles each
 * row from its CollectCompanyData flags and attaches the click handlers. mSelectList is shared
 * state that setAll, the isEditMode setter and edit-mode row clicks all rebuild, and bind reads it
 * to check each row's box. Selection changes are reported through mSearchRecordCallback, and
 * paging is requested through mHandle when the loading row is bound.
 */
package dorvovia.app1111.view.Collection.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.CollectCompanyData

import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchRecordCallback
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ListSearchCompanyItemBinding

import java.util.ArrayList

/**
 * Row taps, collect taps and job-count taps go to mHandle. The new-job switch reports its state
 * and the company ID through onNewJobNotificationSwitchClickListener, and the handpicked banner
 * passes the whole item to handpickedClickListener.
 */
class MyCompanyCollectionAdapter(mDataList: ArrayList<CollectCompanyData>, private var editMode: Boolean,
                                 private val mSearchRecordCallback: SearchRecordCallback, private val mHandle: OnJobListHandle?,
                                 private val onNewJobNotificationSwitchClickListener:(Boolean, String)->Unit,
                                 private val handpickedClickListener:(CollectCompanyData)->Unit): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Positions below mDataList.size use TYPE_DATA, and any position past the end uses
         * TYPE_LOADING.
         */
        private const val TYPE_DATA = 0
        private const val TYPE_LOADING = 1
    }
    /**
     * Number of extra trailing rows, either 0 or 1, added to the data count in getItemCount.
     */
    private var mNextFlag = 0
    private var mDataList = ArrayList<CollectCompanyData>()
    private var mSelectList = ArrayList<CollectCompanyData>()

    /**
     * The passed list is kept as the same reference, not copied, and the adapter starts with no
     * loading row.
     */
    init {
        this.mDataList = mDataList
        setNextFlag(false)
    }

    /**
     * Returns the current list object. Each rebuild assigns a new ArrayList, so a caller that
     * keeps an earlier reference will not see later selections.
     */
    fun getmSelectList(): ArrayList<CollectCompanyData> {
        return mSelectList
    }

    /**
     * Leaving or entering edit mode clears every isSelect flag and empties mSelectList, so no old
     * entries carry over into the next edit session.
     */
    var isEditMode: Boolean
        get() = editMode
        set(flag) {
            editMode = flag
            for (i in mDataList.indices) {
                mDataList[i].isSelect = false
            }
            mSelectList = ArrayList()
            notifyDataSetChanged()
        }

    /**
     * Example: with 5 items and mNextFlag 1, positions 0 to 4 are data rows and position 5 is the
     * loading row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position < mDataList.size) {
            TYPE_DATA
        } else {
            TYPE_LOADING
        }
    }

    override fun getItemCount(): Int {
        return mDataList.size + mNextFlag
    }
    /**
     * Any holder that is not a JobViewHolder is cast to LoadingViewHolder, so only these two
     * holder types may come from onCreateViewHolder.
     */
    override fun onBindViewHolder(mHolder: RecyclerView.ViewHolder, position: Int) {
        if (mHolder is JobViewHolder){
            onItemBindViewHolder(mHolder, position)
        }else{
            onLoadingBindViewHolder(mHolder as LoadingViewHolder)
        }
    }
    /**
     * Data rows are built through view binding, and every other view type inflates the
     * list_error_item layout.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return if (viewType == TYPE_DATA){
            val binding = ListSearchCompanyItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup,false)
            JobViewHolder(binding)
        }else{
            val view = inflater.inflate(R.layout.list_error_item, viewGroup, false)
            LoadingViewHolder(view)
        }
    }

    private fun onItemBindViewHolder(holder: JobViewHolder, position: Int){
        val data = mDataList[position]
        holder.bind(data)
    }
    /**
     * Binding this row is what requests the next page. It shows the progress part and hides the
     * error part, and it asks for more data each time the row is bound again.
     */
    private fun onLoadingBindViewHolder(holder: LoadingViewHolder){
        holder.nextLayout.visibility = View.VISIBLE
        holder.errorLayout.visibility = View.GONE

         mHandle?.onLoadMoreLHandle()
    }

    /**
     * Replaces the list reference only. mSelectList and the items' isSelect flags are left as they
     * are.
     */
    fun setListData(data: ArrayList<CollectCompanyData>){
        mDataList = data
        notifyDataSetChanged()
    }
    private fun setNextFlag(flag: Boolean) {
        mNextFlag = if (flag){
            1
        }else{
            0
        }
    }

    /**
     * With true, every item is flagged and added to mSelectList in list order. With false, the
     * flags are cleared and the list stays empty. The callback is then told with position 0, and
     * every row is redrawn.
     */
    fun setAll(isAll:Boolean){
        mSelectList = ArrayList()
        for (i in mDataList.indices){
            mDataList[i].isSelect = isAll
            if(isAll) mSelectList.add(mDataList[i])
        }
        mSearchRecordCallback.SearchRecordCallback(0)
        notifyDataSetChanged()
    }

    /**
     * Tints the checkbox by state: the line color when unchecked and blue_green when checked. bind
     * calls this for every row.
     */
    private fun setCheckBox(context: Context, checkBox: CheckBox){
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked),  // unchecked
            intArrayOf(android.R.attr.state_checked)    // checked
        )


        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.line),  // unchecked color
            ContextCompat.getColor(context, R.color.blue_green)    // checked color
        )

        checkBox.buttonTintList = ColorStateList(states, colors)
    }

    /**
     * The lookups are cast to concrete types, so the layout must contain these IDs with matching
     * view types, or creating the holder throws.
     */
    private inner class LoadingViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var mainLayout = itemView.findViewById<View>(R.id.mainLayout) as FrameLayout
        var nextLayout = itemView.findViewById<View>(R.id.nextLayout) as ViewGroup
        var errorLayout = itemView.findViewById<View>(R.id.errorLayout) as ViewGroup
    }


    inner class JobViewHolder(private val binding: ListSearchCompanyItemBinding): RecyclerView.ViewHolder(binding.root) {
        val listLayout = binding.listlayout
        val scienceText = binding.science
        val companyNameText = binding.companyNameText
        val locationText = binding.companyArea
        val tradeText = binding.descriptionText
        val collectButton = binding.collectButton
        val jobCount = binding.companyJobCount
        val titleLayout = binding.titleView
        val countLayout = binding.companyJobCountLayout

        /**
         * Views are recycled, so each branch below sets every visibility and color it touches
         * rather than relying on defaults.
         */
        fun bind(data: CollectCompanyData){
            val context = binding.root.context

            //推薦職缺
            binding.handpickedLayout.text.text = LanguageHelper.INSTANCE.getTranslatedText(R.string.home_handPickJob)

            companyNameText.text = data.companyName
            locationText.text = data.district
            tradeText.text = data.trade
            jobCount.text = String.format("%s %s", LanguageHelper.INSTANCE.getTranslatedText(R.string.searchResult_jobVacancy), data.totalCount.toString())
            titleLayout.visibility = View.GONE
            binding.tvClose.visibility = View.GONE
            binding.newJobSwitch.visibility = View.VISIBLE
            // The badge container shows only if at least one flag is true, and then each badge is
            // switched on or off by its own flag.
            if (data.isLtd || data.isHappiness || data.isForeign || data.isScience || data.isTop) {
                binding.typeLayout.visibility = View.VISIBLE
                if (data.isLtd) {
                    binding.ltdText.visibility = View.VISIBLE
                } else {
                    binding.ltdText.visibility = View.GONE
                }
                if (data.isHappiness) {
                    binding.rinitiativeText.visibility = View.VISIBLE
                } else {
                    binding.rinitiativeText.visibility = View.GONE
                }
                if (data.isForeign) {
                    binding.foreignText.visibility = View.VISIBLE
                } else {
                    binding.foreignText.visibility = View.GONE
                }
                if (data.isScience) {
                    scienceText.visibility = View.VISIBLE
                } else {
                    scienceText.visibility = View.GONE
                }
                if (data.isTop){
                    binding.topText.visibility = View.VISIBLE
                }else{
                    binding.topText.visibility = View.GONE
                }
            } else {
                binding.typeLayout.visibility = View.GONE
            }
            binding.collectButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_24_list_like))

            // Order matters: a closed company (isValid false) gets the gray style and the closed
            // label even if it is also read. Read rows get the read background, and all other rows
            // the notice color.
            if ((!data.isValid)) {
                binding.tvClose.visibility = View.VISIBLE
                countLayout.visibility = View.INVISIBLE
                listLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                companyNameText.setTextColor(ContextCompat.getColor(context, R.color.gray))
                locationText.setTextColor(ContextCompat.getColor(context, R.color.line_gray))
                tradeText.setTextColor(ContextCompat.getColor(context, R.color.line_gray))
                binding.newJobSwitch.setTextColor(ContextCompat.getColor(context, R.color.line_gray))
            } else if ((data.isRead)) {
                binding.tvClose.visibility = View.GONE
                countLayout.visibility = View.VISIBLE
                listLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.read_background_2))
                companyNameText.setTextColor(ContextCompat.getColor(context, R.color.black))
                locationText.setTextColor(ContextCompat.getColor(context, R.color.normal_text_color))
                tradeText.setTextColor(ContextCompat.getColor(context, R.color.normal_text_color))
                binding.newJobSwitch.setTextColor(ContextCompat.getColor(context, R.color.normal_text_color))
            } else {
                binding.tvClose.visibility = View.GONE
                countLayout.visibility = View.VISIBLE
                listLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.notice_bar_color))
                companyNameText.setTextColor(ContextCompat.getColor(context, R.color.black))
                locationText.setTextColor(ContextCompat.getColor(context, R.color.normal_text_color))
                tradeText.setTextColor(ContextCompat.getColor(context, R.color.normal_text_color))
                binding.newJobSwitch.setTextColor(ContextCompat.getColor(context, R.color.normal_text_color))
            }
            // The count area is marked selected only when there are jobs. Its click handler below
            // also does nothing when totalCount is 0.
            countLayout.isSelected = data.totalCount > 0
            // Edit mode swaps the switch and collect button for the checkbox. The button is made
            // INVISIBLE rather than GONE, so it keeps its space in the row.
            if (editMode) {
                binding.newJobSwitch.visibility = View.GONE
                binding.collectCheckBox.visibility = View.VISIBLE
                binding.collectButton.visibility = View.INVISIBLE
            } else {
                binding.newJobSwitch.visibility = View.VISIBLE
                binding.collectCheckBox.visibility = View.GONE
                binding.collectButton.visibility = View.VISIBLE
            }
            // bindingAdapterPosition is read when the click happens, so it reflects the row's
            // position at that moment, not at bind time.
            binding.collectButton.setOnClickListener { mHandle!!.onClickCollect(bindingAdapterPosition, data) }
            if (!editMode) {
                // Outside edit mode, a tap opens the company only if it is valid. Closed companies
                // show a toast instead.
                listLayout.setOnClickListener {
                    if (data.isValid) {
                        mHandle!!.onClickJobItem(bindingAdapterPosition, data)
                    } else {
                        Toast.makeText(context, context.getString(R.string.tips_company_is_closed), Toast.LENGTH_LONG).show()
                    }
                }
            } else {
                // The tap flips the checkbox and isSelect, then rebuilds mSelectList from every
                // isSelect flag. The list therefore follows mDataList order, not click order. The
                // callback gets the position captured when the row was bound.
                listLayout.setOnClickListener {
                    binding.collectCheckBox.isChecked = !binding.collectCheckBox.isChecked
                    data.isSelect = !data.isSelect
                    mSelectList = ArrayList()
                    for (i in mDataList.indices) {
                        if (mDataList[i].isSelect) mSelectList.add(mDataList[i])
                    }
                    mSearchRecordCallback.SearchRecordCallback(position)
                }
            }

            // The switch reflects whether new-job notifications are on for this company.
            if (data.isNewPosition){
                binding.newJobSwitch.isChecked = true
            }else{
                binding.newJobSwitch.isChecked = false
            }


            // The click listener runs after the switch has toggled, so the value passed is the new
            // state.
            binding.newJobSwitch.setOnClickListener {
                onNewJobNotificationSwitchClickListener.invoke(binding.newJobSwitch.isChecked, data.companyID)
            }


            setCheckBox(context, binding.collectCheckBox)
            // Checked state comes from mSelectList, not from data.isSelect, so the box matches the
            // list as it was last rebuilt by setAll, a row click or an edit mode change.
            binding.collectCheckBox.isChecked = mSelectList.contains(data)
            // Opens the company's job list only when totalCount is above 0.
            countLayout.setOnClickListener { if (data.totalCount > 0) mHandle!!.onClickJobMore(bindingAdapterPosition, data) }

            // The handpicked banner appears only for valid companies with a non-empty
            // handpickedUrl, and it is hidden otherwise.
            if(data.isValid&&!data.handpickedUrl.isNullOrEmpty()){
                binding.handpickedLayout.root.visibility = View.VISIBLE

                binding.handpickedLayout.root.setOnClickListener {
                    handpickedClickListener.invoke(data)
                }
            }else{
                binding.handpickedLayout.root.visibility = View.GONE
            }

        }
    }

}
