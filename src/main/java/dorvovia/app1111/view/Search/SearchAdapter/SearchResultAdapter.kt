/*
 * Shows job search results in a RecyclerView as compact or large job cards, plus loading/retry
 * rows. The only list is held by an AsyncListDiffer and is filled through submitList.
 * getItemViewType picks a card type or a loading row from nextFlag and itemChangeType,
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder dispatches to that
 * holder's bind. Card holders pass user actions to the constructor callbacks, and the loading row
 * asks for the next page and watches list updates to switch to a retry layout. Sticky group titles
 * come from isItemHeader and getGroupName, driven by sortGroupFlag, by comparing each row's
 * district or post-age bucket with the row before it.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.newapi.element.Role
import dorvovia.app1111.Data.SearchResultViewData
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ListErrorItemBinding
import dorvovia.app1111.databinding.ListSearchWorkItemBinding
import dorvovia.app1111.databinding.ListSearchWorkItemLargeBinding
import dorvovia.app1111.helper.JobViewHelper
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.TestHelper
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheet
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The constructor callbacks receive every action taken on the rows. forceMenuButtonInvisible hides
 * the menu button on all cards with INVISIBLE, so the button's space stays in the layout.
 */
class SearchResultAdapter(
    val addJobListHandleListener : OnJobListHandle,
    val addMenuBottomSheetIDListener: MenuBottomSheetIDListener,
    val addJobSearchListButtonListener : JobSearchListButtonCallback,
    val onApplicationBoxButtonClickListener: OnApplicationBoxButtonClickListener,
    val forceMenuButtonInvisible: Boolean = false
) : StickyViewDiffAdapter() {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; any id other
     * than the two data types inflates a loading row.
     */
    companion object {
        const val TYPE_DATA_ITEM = 0
        const val TYPE_DATA_ITEM_LARGE = 1
        const val TYPE_LOADING_VIEW = 2

        /**
         * Because it lives in the companion object, one provider is shared by every instance of
         * this adapter. Its value shifts where data rows end in getItemViewType: with 10 items and
         * a provider returning 1, positions 0–8 are cards and position 9 is a loading row. When it
         * is unset it counts as 0, and no row is a loading row.
         */
        var nextFlag : (() -> Int)? = null
    }

    /**
     * 如果items的型態有兩種型態時切換使用
     * TYPE_DATA_ITEM,TYPE_DATA_ITEM_LARGE
     * */
    var itemChangeType : (() -> Int)? = null
    /**
     * Invoked on every bind and every header check rather than cached, so a new sort takes effect
     * at the next bind. Only WORK_AREA and UPDATE_TIME_NEW_TO_OLD ever produce group titles.
     */
    var sortGroupFlag : (() -> SearchResultViewData.SortGroupType)? = null
    /**
     * Every position lookup in this class reads its currentList, which changes only after a
     * submitted list finishes diffing.
     */
    private val asyncListDiffer = AsyncListDiffer(this, DiffItemCallback())
    /**
     * Reports (true, group name) when the row starts a new group under one of the two grouping
     * sorts, otherwise (false, ""), so every bind sets the title bar's visibility again. For
     * WORK_AREA the name is the item's district; for UPDATE_TIME_NEW_TO_OLD it is the age bucket
     * from getGroupName.
     */
    private fun getShowGroupTitle(
        context: Context,
        sortType: SearchResultViewData.SortGroupType?,
        position: Int,
        data: JobData,
        callback: (Boolean, String) -> Unit
    ){
        val isItemHeader = isItemHeader(context, position)
        if(sortType == SearchResultViewData.SortGroupType.WORK_AREA
            || sortType == SearchResultViewData.SortGroupType.UPDATE_TIME_NEW_TO_OLD) {
            if(isItemHeader){
                // The outer check admits only the two grouping sorts, so the empty else branch
                // never runs.
                when(sortType){
                    SearchResultViewData.SortGroupType.WORK_AREA -> callback(true, data.getDistrict())
                    SearchResultViewData.SortGroupType.UPDATE_TIME_NEW_TO_OLD -> callback(true, getGroupName(context, position))
                    else -> {

                    }
                }
            }else{
                callback(false, "")
            }
        }else{
            callback(false, "")
        }
    }

    /**
     * Binds the compact card. Each bind reassigns every listener, because a holder is reused for
     * other items and each lambda captures the data of its own bind.
     */
    private inner class ItemViewHolder(
        val binding: ListSearchWorkItemBinding
    ) : DiffViewHolder(binding) {
        /**
         * bindingAdapterPosition is NO_POSITION while the item is removed or adapter updates are
         * pending. Clicks at that moment are dropped instead of indexing the list with -1.
         */
        private fun callOnPositionValid(
            position: Int,
            callbackWithPosition: (Int) -> Unit
        ) {
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            callbackWithPosition(position)
        }

        val context: Context = itemView.context
        private fun setupItemView(binding: ListSearchWorkItemBinding, data: JobData) {
            // Elevation and layout params come from setupItemMargin, keyed by the job's
            // positionID.
            setupItemMargin(data.positionID, { value ->
                binding.layoutItem.elevation = value
            }, { params ->
                binding.layoutItem.layoutParams = params
            })
            getShowGroupTitle(itemView.context, sortGroupFlag?.invoke(), bindingAdapterPosition, data){ isShow: Boolean, groupName: String ->
                binding.titleView.isVisible = isShow
                binding.titleText.text = groupName
            }
            binding.topBadge.isVisible = data.isTop

            // Forced INVISIBLE keeps the button's width. Pinned (isTop) jobs get GONE, which
            // removes it from the layout, and all other jobs get VISIBLE.
            if(forceMenuButtonInvisible){
                binding.menuButton.visibility = View.INVISIBLE
            }else{
                binding.menuButton.visibility = if (data.isTop) View.GONE else View.VISIBLE
            }
        }

        /**
         * Title, company name and date come from the object that setupItemCompanyInfo builds. The
         * title is parsed as HTML in compact mode, and test accounts get a company name
         * reformatted by TestHelper using deliveryType.
         */
        private fun setupItemInfo(binding: ListSearchWorkItemBinding, data: JobData){
            val itemData = setupItemCompanyInfo(data)
            binding.positionText.text =
                Html.fromHtml(
                    Utils.getHtmlFromTitle(itemData.jobVacancyTitle),
                    Html.FROM_HTML_MODE_COMPACT
                )
            if (TestHelper.isTestAccount()){
                val companyName =
                    TestHelper.formatTestCompanyName(itemData.companyName, data.deliveryType)
                binding.companyNameText.text = companyName
            }else {
                binding.companyNameText.text = itemData.companyName
            }
            // A resource id of 0 in setCompoundDrawablesWithIntrinsicBounds means no drawable, so
            // the left photo icon shows only when isShowLinkPlaceImage is true.
            binding.companyNameText.setCompoundDrawablesWithIntrinsicBounds(
                if (data.isShowLinkPlaceImage) R.drawable.icon_photo else 0, 0, 0, 0
            )
            binding.companySalaryText.text =
                JobViewHelper.getWorkLocationAndWorkTreatmentText(
                    context,
                    data.district,
                    data.salary,
                    ContextCompat.getColor(context, R.color.blue_color),
                    data.salaryCommit
                )
            binding.postTimeText.text = itemData.date
        }

        private fun setupItemClickEvent(binding: ListSearchWorkItemBinding, data: JobData){
            binding.menuButton.setOnClickListener {
                callOnPositionValid(bindingAdapterPosition) {
                    // The sheet's isTop comes from the data captured at bind, while its listener
                    // gets the item read from currentList at the click-time position.
                    MenuBottomSheet(
                        itemView.context, data.isTop,
                        onMenuBottomSheetListener(addMenuBottomSheetIDListener, asyncListDiffer.currentList[it] ),
                    ).show()
                }
            }
            binding.contentLayout.setOnClickListener {
                callOnPositionValid(bindingAdapterPosition) {
                    // isRead is set after the callback, so onClickJobItem still sees the item's
                    // earlier read state.
                    addJobListHandleListener.onClickJobItem(it, data)
                    data.isRead = true
                }
            }
            binding.contentLayout.setOnLongClickListener {
                callOnPositionValid(bindingAdapterPosition) { position ->
                    addJobListHandleListener.onClickJobMore(position, data)
                }
                // Returning true consumes the long press, so the release doesn't also click the
                // row.
                true
            }
            // The icon reflects isDeliverFolder as of this bind. The click passes the card's
            // layoutItem as the view, along with the item.
            if (data.isDeliverFolder) {
                binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box_selected)
            } else {
                binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box)
            }
            binding.applicationBoxButton.setOnClickListener {
                onApplicationBoxButtonClickListener.onApplicationButtonBoxClick(bindingAdapterPosition,data,binding.layoutItem)
            }
        }

        private fun setupItemDeliverState(binding: ListSearchWorkItemBinding, data: JobData){
            // Only the background colour resource reported by getJobDeliverState is applied to the
            // card.
            getJobDeliverState(data){ isDelivered, backgroundResId ->
                binding.layoutItem.run {
                    setCardBackgroundColor(ContextCompat.getColor(itemView.context, backgroundResId))
                }
            }
            // changeCollectButtonView sets the collect button's look from isCollected at each
            // bind.
            changeCollectButtonView(itemView.context, data.isCollected, binding.collectButton)
            binding.collectButton.setOnClickListener {
                callOnPositionValid(bindingAdapterPosition) {
                    // The collect callback runs first, then the scale animation starts on the
                    // button.
                    addJobListHandleListener.onClickCollect(it, data)
                    val collectClick = AnimationUtils.loadAnimation(itemView.context, R.anim.collect_click) as? ScaleAnimation
                    binding.collectButton.startAnimation(collectClick)
                }
            }
        }

        /**
         * Order of setup: hint text, layout and title, texts, click listeners, delivered and
         * collect state, then tags and the one-time hint.
         */
        fun bind(jobDataList: List<JobData>, position: Int) {
            if (jobDataList.size < position) {
                return
            }
            val data = jobDataList[position]
            val binding = binding
            binding.applicationBoxHint.tvAddApplicationBox.text = getTranslatedText(R.string.searchResult_addToApplicationsBox)
            setupItemView(binding, data)
            setupItemInfo(binding, data)
            setupItemClickEvent(binding, data)
            setupItemDeliverState(binding, data)

            // The handpicked tag is on when handpickedUrl is non-empty, and the fast-on-job tag is
            // on when the role code maps to Role.FAST_ON_JOB.
            JobViewHelper.setTagLayout(
                binding.tagLayout,
                data.isRemind,
                data.isRinitiative,
                data.experience,
                !data.handpickedUrl.isNullOrEmpty(),
                Role.fromCode(data.role) == Role.FAST_ON_JOB,
                data.searchConditionInfo,
                data.fastOnJobTime
            )
            // The SearchHelper flag is global and flips on the first compact-card bind made while
            // it is false. The hint shows only if that bind is at position 0: if the first bind is
            // at position 3, the flag is used up and the hint stays hidden until the flag is
            // cleared. Every later bind hides it.
            if(!SearchHelper.searchResultApplicationBoxHintWatched){
                binding.applicationBoxHint.root.isVisible = (position == 0)
                SearchHelper.searchResultApplicationBoxHintWatched = true
            }else
                binding.applicationBoxHint.root.isVisible = false
        }
    }

    /**
     * Binds the large card. It has the compact card's layout, text, click and collect handling,
     * plus the job's description text and an apply button. It does not show the application-box
     * hint.
     */
    private inner class LargeItemViewHolder(
        val binding: ListSearchWorkItemLargeBinding
    ) : DiffViewHolder(binding) {
        private val context = itemView.context

        /**
         * Compares epoch milliseconds with 24*60*60*1000 = 86,400,000. A time 25 hours ago differs
         * by 90,000,000 and gives false. A future time gives a negative difference and returns
         * true.
         */
        private fun isIn24hour(date: Date): Boolean {
            val now = Calendar.getInstance().time
            return now.time - date.time < 24 * 60 * 60 * 1000
        }

        /**
         * Later blocks override earlier ones: an application sent more than 24 hours ago turns
         * "applied" into "apply again", and a job that is not recruiting always shows "contact
         * company". Only "applied" leaves the button unclickable; null (no status data) counts as
         * not applied. It runs after the click listener is set, which would make the button
         * clickable again.
         */
        private fun setLargeItemButtonText(binding: ListSearchWorkItemLargeBinding, isApply: Boolean?, data: JobData){
            binding.resumeInterview.text = if (isApply == true) {
                getTranslatedText(R.string.searchResult_applied)
            } else {
                getTranslatedText(R.string.searchResult_directApplication)
            }
            binding.resumeInterview.setTextColor(
                ContextCompat.getColor(
                    context, if (isApply == true) R.color.black_text_color_4
                    else R.color.only_white
                )
            )
            binding.resumeInterview.background = ContextCompat.getDrawable(
                context,
                if (isApply == true) R.drawable.keyword_background else R.drawable.btn_secondary_2
            )
            binding.resumeInterview.alpha = if (isApply == true) 0.3F else 1.0F
            binding.resumeInterview.isClickable = isApply != true

            if (data.firstMailTime != null) {
                // firstMailTime has to match yyyy/MM/dd HH:mm:ss. On a ParseException the stack
                // trace is printed and the button keeps the state set above.
                val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                try {
                    val startDate = format.parse(data.firstMailTime!!)
                    if(startDate != null && !isIn24hour(startDate)){
                        binding.resumeInterview.text = getTranslatedText(R.string.searchResult_applyAgain)
                        binding.resumeInterview.setTextColor(ContextCompat.getColor(context, R.color.only_white))
                        binding.resumeInterview.background = ContextCompat.getDrawable(context, R.drawable.btn_secondary_2)
                        binding.resumeInterview.alpha = 1.0F
                        binding.resumeInterview.isClickable = true
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            if (!data.isRecruitFlag) {
                binding.resumeInterview.text = getTranslatedText(R.string.searchResult_contactCompany)
                binding.resumeInterview.setTextColor(ContextCompat.getColor(itemView.context, R.color.only_white))
                binding.resumeInterview.background = ContextCompat.getDrawable(itemView.context, R.drawable.btn_secondary_2)
                binding.resumeInterview.isClickable = true
            }
        }

        private fun setupItemApplyWorkState(binding: ListSearchWorkItemLargeBinding, data: JobData){
            // true only when status data exists and its jobDeliverHashSet holds this positionID.
            // It is false when the set lacks the id, and null when the data or the set is absent.
            val isJobInterview = getCropAndJobStatusData()?.jobDeliverHashSet?.contains(data.positionID)
            binding.resumeInterview.setOnClickListener {
                // The branch is chosen at click time from the captured data. Recruiting jobs send
                // JobInterviewed a JobDetailData copied from the item, with HTML stripped from
                // position; a null position stays null. Other jobs send only the positionID to
                // RecruitFlag.
                if (data.isRecruitFlag) {
                    var outText: String? = null
                    if (data.position != null) {
                        outText = Utils.clearHtml(data.position)
                    }
                    val store: JobDetailData = JobDetailData().apply {
                        positionID = data.positionID
                        position = outText
                        companyName = data.companyName
                        deliveryType = data.deliveryType
                        isMultiApply = data.isMultiApply
                        district = data.district
                        salary = data.salary
                    }
                    addJobSearchListButtonListener.JobInterviewed(store)
                } else {
                    val positionID = data.positionID
                    addJobSearchListButtonListener.RecruitFlag(positionID)
                }
            }
            setLargeItemButtonText(binding, isJobInterview, data)
        }

        private fun setupItemInfo(binding: ListSearchWorkItemLargeBinding, data: JobData){
            val itemData = setupItemCompanyInfo(data)
            binding.positionText.text =
                Html.fromHtml(
                    Utils.getHtmlFromTitle(itemData.jobVacancyTitle),
                    Html.FROM_HTML_MODE_COMPACT
                )
            if (TestHelper.isTestAccount()){
                val companyName =
                    TestHelper.formatTestCompanyName(itemData.companyName, data.deliveryType)
                binding.companyNameText.text = companyName
            }else {
                binding.companyNameText.text = itemData.companyName
            }
            binding.companyNameText.setCompoundDrawablesWithIntrinsicBounds(
                if (data.isShowLinkPlaceImage) R.drawable.icon_photo else 0, 0, 0, 0
            )
            binding.companySalaryText.text =
                JobViewHelper.getWorkLocationAndWorkTreatmentText(
                    context,
                    data.district,
                    data.salary,
                    ContextCompat.getColor(context, R.color.blue_color),
                    data.salaryCommit
                )
            // Only the large card shows jobVacancyContent from setupItemCompanyInfo.
            binding.detailContentText.text = itemData.jobVacancyContent
            binding.postTimeText.text = itemData.date
        }

        /**
         * Same guard as the compact card: clicks made while the position is NO_POSITION are
         * ignored.
         */
        private fun callOnPositionValid(
            position: Int,
            callbackWithPosition: (Int) -> Unit
        ) {
            if (position == RecyclerView.NO_POSITION) {
                return
            }
            callbackWithPosition(position)
        }

        /**
         * Same margin, title, badge and menu-button rules as the compact card's setupItemView.
         */
        private fun setupItemView(binding: ListSearchWorkItemLargeBinding, data: JobData) {
            setupItemMargin(data.positionID, { value ->
                binding.layoutItem.elevation = value
            }, { params ->
                binding.layoutItem.layoutParams = params
            })
            getShowGroupTitle(itemView.context, sortGroupFlag?.invoke(), bindingAdapterPosition, data){ isShow: Boolean, groupName: String ->
                binding.titleView.isVisible = isShow
                binding.titleText.text = groupName
            }
            binding.topBadge.isVisible = data.isTop

            if(forceMenuButtonInvisible){
                binding.menuButton.visibility = View.INVISIBLE
            }else{
                binding.menuButton.visibility = if (data.isTop) View.GONE else View.VISIBLE
            }
        }

        private fun setupItemClickEvent(binding: ListSearchWorkItemLargeBinding, data: JobData){
            binding.menuButton.setOnClickListener {
                callOnPositionValid(bindingAdapterPosition) {
                    MenuBottomSheet(
                        itemView.context, data.isTop,
                        onMenuBottomSheetListener(addMenuBottomSheetIDListener, asyncListDiffer.currentList[it] ),
                    ).show()
                }
            }

            // As on the compact card, isRead is set only after onClickJobItem has run.
            binding.contentLayout.setOnClickListener {
                callOnPositionValid(bindingAdapterPosition) {
                    addJobListHandleListener.onClickJobItem(it, data)
                    data.isRead = true
                }
            }
            binding.contentLayout.setOnLongClickListener{
                callOnPositionValid(bindingAdapterPosition) { position ->
                    addJobListHandleListener.onClickJobMore(position, data)
                }
                true
            }
            if (data.isDeliverFolder) {
                binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box_selected)
            } else {
                binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box)
            }
            binding.applicationBoxButton.setOnClickListener {
                onApplicationBoxButtonClickListener.onApplicationButtonBoxClick(bindingAdapterPosition,data,binding.layoutItem)
            }
        }

        private fun setupItemDeliverState(binding: ListSearchWorkItemLargeBinding, data: JobData){
            getJobDeliverState(data){ isDelivered, backgroundResId ->
                binding.layoutItem.run {
                    setCardBackgroundColor(ContextCompat.getColor(itemView.context, backgroundResId))
                }
            }

            changeCollectButtonView(itemView.context, data.isCollected, binding.collectButton)
            binding.collectButton.setOnClickListener {
                callOnPositionValid(bindingAdapterPosition) {
                    addJobListHandleListener.onClickCollect(it, data)
                    val collectClick = AnimationUtils.loadAnimation(itemView.context, R.anim.collect_click) as? ScaleAnimation
                    binding.collectButton.startAnimation(collectClick)
                }
            }
        }

        /**
         * Same steps as the compact bind, with the apply button set up after the collect state and
         * the tags set last.
         */
        fun bind(jobDataList: List<JobData>, position: Int) {
            if (jobDataList.size < position) {
                return
            }
            val data = jobDataList[position]
            val binding = binding

            setupItemView(binding, data)
            setupItemInfo(binding, data)
            setupItemClickEvent(binding, data)
            setupItemDeliverState(binding, data)
            setupItemApplyWorkState(binding, data)

            JobViewHelper.setTagLayout(
                binding.tagLayout,
                data.isRemind,
                data.isRinitiative,
                data.experience,
                !data.handpickedUrl.isNullOrEmpty(),
                Role.fromCode(data.role) == Role.FAST_ON_JOB,
                data.searchConditionInfo,
                data.fastOnJobTime
            )
        }
    }

    /**
     * Row shown wherever getItemViewType returns TYPE_LOADING_VIEW. It shows either a loading
     * spinner (nextLayout) or a tap-to-retry layout (errorLayout).
     */
    private inner class LoadingViewHolder(
        val binding: ListErrorItemBinding
    ) : DiffViewHolder(binding) {
        /**
         * Kept so the next bind of this holder can unregister the listener; this class removes it
         * nowhere else.
         */
        private var listListener: AsyncListDiffer.ListListener<JobData>? = null

        fun bind() {
            val itemBinding = binding
            itemBinding.tvHint.text = getTranslatedText(R.string.searchResult_unableToConnectTapToRetry)
            itemBinding.nextLayout.tvLoading.text = getTranslatedText(R.string.searchResult_loading)
            val list = asyncListDiffer.currentList
            // With a non-empty list, each bind of this row shows the spinner and calls
            // onLoadMoreLHandle. With an empty list no request is made and both layouts keep their
            // previous visibility.
            if(list.isNotEmpty()){
                itemBinding.nextLayout.root.visibility = View.VISIBLE
                itemBinding.errorLayout.visibility = View.GONE
                addJobListHandleListener.onLoadMoreLHandle()
            }

            // Each bind replaces this row's earlier listener, so a row holds one at a time. A
            // submit that keeps the list size unchanged is read as a failed page load and swaps
            // the spinner for the tap-to-retry layout.
            listListener?.let { asyncListDiffer.removeListListener(it) }
            listListener = AsyncListDiffer.ListListener<JobData> { previousList, currentList ->
                if(previousList.size == currentList.size){
                    itemBinding.nextLayout.root.visibility = View.GONE
                    itemBinding.errorLayout.visibility = View.VISIBLE
                    // A retry tap only reports to onErrorClickHandle; the row goes back to the
                    // spinner on a later bind.
                    itemBinding.errorLayout.setOnClickListener {
                        addJobListHandleListener.onErrorClickHandle()
                    }
                }
            }.also { asyncListDiffer.addListListener(it) }

        }
    }

    /**
     * Every label text set in this adapter is fetched through this function from the
     * LanguageHelper singleton.
     */
    private fun getTranslatedText(@StringRes strRes: Int) = LanguageHelper.INSTANCE.getTranslatedText(strRes)

    /**
     * Returns a row's group name. For UPDATE_TIME_NEW_TO_OLD, a pinned row takes the name of the
     * row before it by recursion. For example, if row 0 is not pinned and rows 1 and 2 are pinned,
     * both resolve to row 0's bucket. A pinned row at position 0 gets the within12Days label.
     */
    override fun getGroupName(context: Context, position: Int) : String{
        super.getGroupName(context, position)
        return when(sortGroupFlag?.invoke()){
            SearchResultViewData.SortGroupType.WORK_AREA -> asyncListDiffer.currentList[position].district
            SearchResultViewData.SortGroupType.UPDATE_TIME_NEW_TO_OLD -> {
                // Positions at or past the end give "", and isItemHeader treats "" as no header.
                if(asyncListDiffer.currentList.size <= position){
                    ""
                }else {
                    val data = asyncListDiffer.currentList[position]
                    if (data.isTop){
                        if(position == 0) getTranslatedText(R.string.searchResult_within12Days)
                        else getGroupName(context, position -1)
                    } else {
                        val postTime = data.postTime
                        // If getDateFormat returns null for postTime, the name is "", so the row
                        // never starts a group.
                        val date = getDateFormat(postTime)
                        if(date != null){
                            // Buckets use getGapCount against the current time: ≤2, ≤7, ≤30, ≤60,
                            // then longer. A gap of 5 gives the 3DaysToWeekAgo label. Because the
                            // time is read at each call, a row's bucket can change between binds.
                            val gap = getGapCount(date, Date(System.currentTimeMillis()))
                            when {
                                gap <= 2 -> getTranslatedText(R.string.searchResult_within12Days)
                                gap <= 7 -> getTranslatedText(R.string.searchResult_3DaysToWeekAgo)
                                gap <= 30 -> getTranslatedText(R.string.searchResult_weekAgo)
                                gap <= 60 -> getTranslatedText(R.string.searchResult_monthAgo)
                                else -> getTranslatedText(R.string.searchResult_longerAgo)
                            }
                        }else
                            ""
                    }
                }
            }
            else -> ""
        }
    }

    /**
     * Counts every list item, including any at positions that getItemViewType turns into loading
     * rows.
     */
    override fun getItemCount() = asyncListDiffer.currentList.size

    override fun getItemViewType(position: Int): Int {
        return if((nextFlag?.invoke() ?: 0) + position < asyncListDiffer.currentList.size){
            // Falls back to TYPE_DATA_ITEM when itemChangeType is unset; any value other than
            // TYPE_DATA_ITEM or TYPE_DATA_ITEM_LARGE is inflated as a loading row by
            // onCreateViewHolder.
            itemChangeType?.invoke() ?: TYPE_DATA_ITEM
        }else
            TYPE_LOADING_VIEW
    }



    /**
     * Out-of-range positions, other sorts and an empty group name give false, and row 0 gives
     * true. Any other row is a header only when its district or age bucket differs from the
     * previous row's. For example, buckets [within, within, week] give headers at rows 0 and 2.
     * Under UPDATE_TIME_NEW_TO_OLD each call computes getGroupName twice, and each call can
     * recurse back through pinned rows.
     */
    override fun isItemHeader(context: Context, position: Int): Boolean {
        super.isItemHeader(context, position)
        val sortType = sortGroupFlag?.invoke()
        return when{
            (position >= asyncListDiffer.currentList.size || (sortType != SearchResultViewData.SortGroupType.WORK_AREA &&
                    sortType != SearchResultViewData.SortGroupType.UPDATE_TIME_NEW_TO_OLD)
            ) -> false
            getGroupName(context, position).isEmpty() -> false
            position == 0 -> true
            sortType == SearchResultViewData.SortGroupType.WORK_AREA -> {
                asyncListDiffer.currentList[position].district != asyncListDiffer.currentList[position-1].district
            }
            sortType == SearchResultViewData.SortGroupType.UPDATE_TIME_NEW_TO_OLD -> {
                getGroupName(context, position) != getGroupName(context, position -1)
            }
            else -> false
        }
    }

    /**
     * AsyncListDiffer diffs off the main thread and swaps currentList later, so until then
     * getItemCount and all positions refer to the old list. Passing null clears the list. When the
     * swap finishes, the loading row's ListListener is called.
     */
    fun submitList(list: List<JobData>?) {
        asyncListDiffer.submitList(list)
    }

    /**
     * TYPE_DATA_ITEM and TYPE_DATA_ITEM_LARGE get card holders, and any other view type gets a
     * loading row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiffViewHolder {
        return when (viewType) {
            TYPE_DATA_ITEM -> {
                val binding = ListSearchWorkItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ItemViewHolder(binding)
            }
            TYPE_DATA_ITEM_LARGE -> {
                val binding = ListSearchWorkItemLargeBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LargeItemViewHolder(binding)
            }
            else -> {
                val binding =  ListErrorItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LoadingViewHolder(binding)
            }
        }
    }

    /**
     * Card holders receive the whole current list and look up their item by position themselves.
     */
    override fun onBindViewHolder(viewHolder: DiffViewHolder, position: Int) {
        when (viewHolder) {
            is ItemViewHolder -> viewHolder.bind(asyncListDiffer.currentList, position)
            is LargeItemViewHolder -> viewHolder.bind(asyncListDiffer.currentList, position)
            is LoadingViewHolder -> viewHolder.bind()
        }
    }
    /**
     * Reports a tap on a card's application-box button. It passes bindingAdapterPosition as read
     * at tap time, the item as of the last bind, and the card view.
     */
    interface OnApplicationBoxButtonClickListener{
        fun onApplicationButtonBoxClick(position : Int,jobData: JobData, itemView: View)
    }
}
