/*
 * Adapts a home-screen job list for a RecyclerView. Each item becomes a full-time card, a
 * part-time card, a subtitle, an empty-state panel or a trailing loading/error row. Before any
 * list reaches the ListAdapter diff, submitList copies it and splices placeholder rows in at every
 * fifth index, and the matching holder fills those rows with one of the externally supplied
 * populateViews. Card taps, favorite taps and application-box taps go to the constructor lambdas,
 * the OnJobEventHandle and the application-box listener, each with the row's position at tap time.
 * The flags canLazyLoad and isLoadMoreError decide whether a footer row is added and how it looks.
 */
package dorvovia.app1111.view.home.HomeTab

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.newapi.element.Role
import dorvovia.app1111.Data.HomeJobViewData
import dorvovia.app1111.InterViewCallback.OnApplicationBoxButtonClickListener
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.HomeFullJobItemBinding
import dorvovia.app1111.databinding.ItemHomeEmptyBinding
import dorvovia.app1111.databinding.ItemHomeListSubtitleBinding
import dorvovia.app1111.databinding.ListErrorItemBinding
import dorvovia.app1111.helper.JobViewHelper
import dorvovia.app1111.helper.TestHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder

/**
 * Colors, drawables, texts and the scale animation are given once at construction and shared by
 * every bound row; homeCustomTabType is fixed per instance, so the empty panel always uses one
 * branch of its when.
 */
class HomeJobAdapter(
    private val populateViews: List<View>,
    private val pixelConvertor: PixelConvertor,
    private val todayConvertor: TodayConvertor,
    private val corpAndJobStatusProvider: CorpAndJobStatusProvider,
    @param:ColorInt private val salaryColor: Int,
    @param:ColorInt private val noticeBarColor: Int,
    @param:ColorInt private val readBGColor: Int,
    private val filledHeartDrawable: Drawable?,
    private val outlinedHeartDrawable: Drawable?,
    private val replyDayText: String,
    private val emergencyNeedText: String,
    private val scaleAnimation: ScaleAnimation,
    private val homeCustomTabType:HomeCustomTabType = HomeCustomTabType.HOME_RESUME_PAIR_TYPE,
    private val onEmptyButtonClick: (() -> Unit)? = null,
    private val onItemClick: ((position: Int, jobData: JobData) -> Unit)? = null,
    private val onFavoriteButtonClick: ((position: Int, jobData: JobData) -> Unit)? = null,
) : ListAdapter<HomeJobViewData, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * When true, getItemCount adds one footer row past the data, which getItemViewType maps to the
     * loading view; no notify call is made here, so the footer only changes on the next refresh.
     */
    private var canLazyLoad = false
    /**
     * Read by onBindViewHolder for the footer row only, choosing between the spinner layout and
     * the tap-to-retry layout.
     */
    private var isLoadMoreError = false
    private var onJobEventHandle: OnJobEventHandle? = null
    /**
     * Pool of placeholder rows kept across submissions: the n-th inserted slot always reuses the
     * n-th entry, so repeated submissions hand the diff the same placeholder objects at the same
     * slots.
     */
    private var populateDataList: MutableList<HomeJobViewData> = mutableListOf()
    private var onApplicationBoxButtonClickListener: OnApplicationBoxButtonClickListener? = null
    private var onLoadMoreErrorClick: (() -> Unit)? = null

    companion object {
        const val TYPE_FULL_JOB_ITEM = 0
        const val TYPE_PART_JOB_ITEM = 1
        const val TYPE_LOADING_VIEW = 2
        const val TYPE_NO_DATA = 3
        const val TYPE_SUBTITLE = 4
        /**
         * Both callbacks compare with ==, so an item counts as the same row only when it is also
         * equal in content; any field change is treated as a removal plus an insertion rather than
         * an in-place change.
         */
        val diffCallback =
            object : DiffUtil.ItemCallback<HomeJobViewData>() {
                override fun areItemsTheSame(
                    oldItem: HomeJobViewData,
                    newItem: HomeJobViewData
                ): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: HomeJobViewData,
                    newItem: HomeJobViewData
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }

    fun setCanLazyLoad(canLazyLoad: Boolean) {
        this.canLazyLoad = canLazyLoad
    }

    fun setIsLoadMoreError(isLoadMoreError: Boolean) {
        this.isLoadMoreError = isLoadMoreError
    }

    fun setOnApplicationBoxButtonClickListener(onApplicationBoxButtonClickListener: OnApplicationBoxButtonClickListener?) {
        this.onApplicationBoxButtonClickListener = onApplicationBoxButtonClickListener
    }

    fun setOnJobEventHandle(onJobEventHandle: OnJobEventHandle) {
        this.onJobEventHandle = onJobEventHandle
    }

    fun setOnLoadMoreErrorClick(onLoadMoreErrorClick: (() -> Unit)?) {
        this.onLoadMoreErrorClick = onLoadMoreErrorClick
    }

    /**
     * Sets [view]'s click listener to [onClick] with the holder's position when tapped, not the one
     * captured at bind time; a tap on a row that has left the list does nothing.
     */
    private fun RecyclerView.ViewHolder.onTap(view: View, onClick: (currentPosition: Int) -> Unit) {
        view.setOnClickListener {
            bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let(onClick)
        }
    }

    private fun collectButton(isCollect: Boolean, button: ImageView) {
        if (isCollect) {
            button.setImageDrawable(filledHeartDrawable)
        } else {
            button.setImageDrawable(outlinedHeartDrawable)
        }
    }

    private fun getTranslatedText(@StringRes strRes: Int): String {
        return LanguageHelper.INSTANCE.getTranslatedText(strRes)
    }

    private fun isCustomView(jobData: JobData): Boolean {
        return jobData.positionID == null || jobData.positionID.isEmpty()
    }

    /**
     * The size comes from currentList, which already includes the inserted placeholder rows.
     */
    override fun getItemCount(): Int {
        val size = currentList.size
        return if (canLazyLoad) {
            size + 1
        } else {
            size
        }
    }

    /**
     * The first check must come before getItem, because the footer position is one past the end of
     * currentList and getItem would fail there.
     */
    override fun getItemViewType(position: Int): Int {
        val size = currentList.size
        return when {
            canLazyLoad && position >= size -> TYPE_LOADING_VIEW
            position >= size -> TYPE_NO_DATA
            getItem(position) is HomeJobViewData.FullJob -> TYPE_FULL_JOB_ITEM
            getItem(position) is HomeJobViewData.PartJob -> TYPE_PART_JOB_ITEM
            getItem(position) is HomeJobViewData.Empty -> TYPE_NO_DATA
            getItem(position) is HomeJobViewData.Subtitle -> TYPE_SUBTITLE
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Holders are matched by runtime class, so each cast below relies on getItemViewType having
     * picked the holder for that item's subclass.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FullJobViewHolder -> {
                // The whole item is passed, and FullJobViewHolder unwraps it itself, returning
                // without binding if it is not a FullJob.
                holder.bind(getItem(position), position)
            }
            is PartJobViewHolder -> {
                holder.bind((getItem(position) as HomeJobViewData.PartJob).jobData, position)
            }
            is LoadingViewHolder -> {
                holder.bind(isLoadMoreError)
            }
            is EmptyViewHolder -> {
                holder.bind()
            }
            is SubtitleViewHolder -> {
                holder.bind((getItem(position) as HomeJobViewData.Subtitle).title)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Part-time rows inflate the same card layout as full-time rows and differ only in how
        // PartJobViewHolder fills it; unknown view types fall back to a full-time card.
        return when (viewType) {
            TYPE_FULL_JOB_ITEM -> {
                FullJobViewHolder(
                    HomeFullJobItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            TYPE_PART_JOB_ITEM -> {
                PartJobViewHolder(
                    HomeFullJobItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            TYPE_LOADING_VIEW -> {
                LoadingViewHolder(
                    ListErrorItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            TYPE_NO_DATA -> {
                EmptyViewHolder(
                    ItemHomeEmptyBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            TYPE_SUBTITLE -> {
                SubtitleViewHolder(
                    ItemHomeListSubtitleBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
            else -> {
                FullJobViewHolder(
                    HomeFullJobItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    /**
     * The list is copied into a mutable list so placeholders can be inserted without touching the
     * caller's list; null is passed through unchanged, since populateCustomViews returns at once
     * on null or empty input.
     */
    override fun submitList(list: List<HomeJobViewData>?) {
        val mutableList = list?.toMutableList()
        populateCustomViews(mutableList)
        super.submitList(mutableList)
    }

    override fun submitList(list: List<HomeJobViewData>?, commitCallback: Runnable?) {
        val mutableList = list?.toMutableList()
        populateCustomViews(mutableList)
        super.submitList(mutableList, commitCallback)
    }

    /**
     * Updates the collected and application-box flags on each job's JobData object directly, so
     * the same objects in the caller's list change too, before submitting the list.
     */
    fun updateList(list: List<HomeJobViewData>, collectJob: List<String>?, commitCallback: Runnable? = null) {
        for (i in list.indices) {
            if (list[i] is HomeJobViewData.FullJob) {
                val jobData = (list[i] as HomeJobViewData.FullJob).jobData
                // A null collectJob marks every job as not collected.
                jobData.isCollected = collectJob?.contains(jobData.positionID) ?: false
                jobData.isDeliverFolder =
                    ApplicationBoxDataHolder.INSTANCE.containsJobId(jobData.positionID.toIntOrNull())
            }
            if (list[i] is HomeJobViewData.PartJob) {
                val jobData = (list[i] as HomeJobViewData.PartJob).jobData
                jobData.isCollected = collectJob?.contains(jobData.positionID) ?: false
                jobData.isDeliverFolder =
                    ApplicationBoxDataHolder.INSTANCE.containsJobId(jobData.positionID.toIntOrNull())
            }
        }
        // Both branches go through the overridden submitList, so the placeholders are inserted
        // either way.
        if (commitCallback != null) {
            submitList(list, commitCallback)
        } else {
            submitList(list)
        }
    }

    // Inserts a placeholder item every fifth position (before the first subtitle) to host the custom views
    private fun populateCustomViews(list: MutableList<HomeJobViewData>?) {
        if (list.isNullOrEmpty()) {
            return
        }
        // Placeholders are only inserted when the list starts with a full-time job, so a list
        // headed by a part-time job, subtitle or empty item gets none.
        if (list[0] is HomeJobViewData.FullJob) {
            var refIndex = 0
            // Hands out the next pooled placeholder, adding a fresh FullJob(JobData()) to the pool
            // only when this submission needs more slots than any earlier one.
            val function = {
                if (refIndex >= populateDataList.size) {
                    populateDataList.add(HomeJobViewData.FullJob(JobData()))
                }
                populateDataList[refIndex++]
            }
            // allHomeJobViewData holds the index of the first subtitle, or the list size if there
            // is none. It is the boundary placeholders may not pass, and it moves up by one after
            // each insert because the subtitle shifts right.
            var allHomeJobViewData = list.indexOfFirst { (it is HomeJobViewData.Subtitle) }
            if (allHomeJobViewData==-1) allHomeJobViewData = list.size
            for (index in populateViews.indices) {
                // Target indices are 4, 9, 14, …, one per populateView. Because each earlier
                // insert already shifted the list, these land as every fifth row. Example: 9 jobs
                // and no subtitle gives an insert at 4 (size 10), an insert at 9 (size 11), then a
                // stop at 14.
                val i = (index + 1) * 5 - 1
                // An insert exactly at the list end or just before the subtitle is still allowed,
                // since only a strictly smaller size or boundary stops it. With 7 jobs, one
                // placeholder goes in at 4, then the list holds 8 and 8 < 9 ends the loop.
                if (list.size < i || allHomeJobViewData < i) {
                    return
                }
                list.add(i, function())
                allHomeJobViewData+=1
            }
        }
    }

    /**
     * Binds either a full-time job card or, for a placeholder row, one of the populateViews. Every
     * branch resets visibilities, because recycled holders may have shown the other kind of row
     * before.
     */
    inner class FullJobViewHolder(private val binding: HomeFullJobItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context

        fun bind(homeJobViewData: HomeJobViewData, position: Int) {
            val jobData = (homeJobViewData as? HomeJobViewData.FullJob)?.jobData ?: return
            // Placeholders are recognized by a null or empty positionID, not by their position.
            if (isCustomView(jobData)) {
                // Maps the row back to its populateView: placeholders sit at 4, 9, 14…, so 4/5=0,
                // 9/5=1 and 14/5=2 pick views 0, 1 and 2.
                val index = position / 5
                if (populateViews.size > index) {
                    // An Android View can have only one parent, so the view is first detached from
                    // whatever holder showed it last, before being added here.
                    val parentViewGroup = populateViews[index].parent
                    if (parentViewGroup is ViewGroup) {
                        parentViewGroup.removeView(populateViews[index])
                    }
                    val lp = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    lp.setMargins(
                        0, 0, 0,
                        pixelConvertor.convertDpToPixel(12f)
                    )
                    binding.itemMainLayout.visibility = View.GONE
                    // Clears any view this recycled holder hosted earlier, so only the current
                    // populateView is shown.
                    binding.otherViewLayout.removeAllViews()
                    binding.otherViewLayout.addView(populateViews[index], lp)
                    binding.otherViewLayout.visibility = View.VISIBLE
                    binding.topBadge.visibility=View.GONE
                }
                // If the index has no populateView, the holder is left as it was, with no reset of
                // its visible layouts.
                return
            }

            binding.itemMainLayout.visibility = View.VISIBLE
            binding.otherViewLayout.visibility = View.GONE
            binding.contentLayout.visibility = View.VISIBLE
            // The HTML in the position title is parsed and then flattened to plain text, so markup
            // is stripped rather than styled.
            binding.positionText.text =
                Html.fromHtml(jobData.position, Html.FROM_HTML_MODE_COMPACT)
                    .toString()

            binding.companyNameText.text = jobData.companyName

            // Sets only the start drawable; 0 clears it, so a recycled row does not keep the icon.
            binding.companyNameText.setCompoundDrawablesWithIntrinsicBounds(
                if (jobData.isShowLinkPlaceImage) {
                    R.drawable.icon_photo
                } else {
                    0
                },
                0, 0, 0
            )

            binding.postTimeText.text = todayConvertor.convertDateToToday(jobData.postTime)

            // Whether or not the provider returns status data, the card background is chosen the
            // same way: readBGColor for read jobs, noticeBarColor otherwise. A non-null result is
            // additionally set up first.
            val corpAndJobStatus = corpAndJobStatusProvider.provideCorpAndJobStatus()
            if (corpAndJobStatus != null) {
                corpAndJobStatus.setup()
                if (jobData.isRead) {
                    binding.listlayout.setCardBackgroundColor(readBGColor)
                } else {
                    binding.listlayout.setCardBackgroundColor(noticeBarColor)
                }
            } else if (jobData.isRead) {
                binding.listlayout.setCardBackgroundColor(readBGColor)
            } else {
                binding.listlayout.setCardBackgroundColor(noticeBarColor)
            }
            if (jobData?.isTop == true) {
                binding.topBadge.visibility = View.VISIBLE
            } else {
                binding.topBadge.visibility = View.GONE
            }
            // Marks the job read on the shared JobData object and rebinds the row, so the read
            // background shows without a new list submission.
            onTap(binding.contentLayout) { currentPosition ->
                onItemClick?.invoke(currentPosition, jobData)
                onJobEventHandle?.onClickJobItem(jobData)
                jobData.isRead = true
                notifyItemChanged(currentPosition)
            }

            // Passes the negated current state as the requested new one. isCollected is not
            // changed here, so the heart icon changes only when the row is bound again.
            onTap(binding.collectButton) { currentPosition ->
                onFavoriteButtonClick?.invoke(currentPosition, jobData)
                onJobEventHandle?.onClickCollect(!jobData.isCollected, currentPosition,jobData)
                binding.collectButton.startAnimation(scaleAnimation)
            }
            collectButton(jobData.isCollected, binding.collectButton)

            if (jobData.isDeliverFolder) {
                binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box_selected)
            } else {
                binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box)
            }
            // The listener receives the JobData captured at this bind, and a later bind of the
            // same holder replaces the listener.
            onTap(binding.applicationBoxButton) { currentPosition ->
                onApplicationBoxButtonClickListener?.onApplicationButtonBoxClick(currentPosition, jobData)
            }
            // Full-time cards pass blue_color as the salary highlight; part-time cards pass
            // part_time_blue_color.
            binding.companySalaryText.text = JobViewHelper.getWorkLocationAndWorkTreatmentText(
                context,
                jobData.district,
                jobData.salary,
                ContextCompat.getColor(context, R.color.blue_color),
                jobData.salaryCommit
            )

            JobViewHelper.setTagLayout(
                binding.tagLayout,
                jobData.isRemind,
                jobData.isRinitiative,
                jobData.experience,
                !jobData.handpickedUrl.isNullOrEmpty(),
                Role.fromCode(jobData.role) == Role.FAST_ON_JOB,
                jobData.searchConditionInfo,
                jobData.fastOnJobTime
            )
        }
    }

    /**
     * Fills the same card layout for part-time jobs. Compared with full-time, it keeps the title's
     * HTML styling, renders read state through title weight and color as well as the card
     * background, and tints the application-box icon.
     */
    inner class PartJobViewHolder(private val binding: HomeFullJobItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(jobData: JobData, position: Int) {
            val context = binding.root.context
            // Uses the same placeholder handling as FullJobViewHolder, so populateViews are also
            // shown at positions 4, 9, 14 in part-time lists.
            if (isCustomView(jobData)) {
                val index = position / 5
                if (populateViews.size > index) {
                    val parentViewGroup = populateViews[index].parent
                    if (parentViewGroup is ViewGroup) {
                        parentViewGroup.removeView(populateViews[index])
                    }
                    val lp = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    lp.setMargins(
                        0, 0, 0,
                        pixelConvertor.convertDpToPixel(12f)
                    )
                    binding.itemMainLayout.visibility = View.GONE
                    binding.otherViewLayout.removeAllViews()
                    binding.otherViewLayout.addView(populateViews[index], lp)
                    binding.otherViewLayout.visibility = View.VISIBLE
                    binding.topBadge.visibility=View.GONE
                }
                return
            }
            binding.itemMainLayout.visibility = View.VISIBLE
            binding.otherViewLayout.visibility = View.GONE

            // This background is overwritten by the read/unread branch further down, which decides
            // the final card color.
            binding.listlayout.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.notice_bar_color
                )
            )
            // Unlike the full-time card, the parsed HTML is kept as styled text rather than
            // flattened.
            binding.positionText.text =
                Html.fromHtml(
                    Utils.getHtmlFromTitle(jobData.position),
                    Html.FROM_HTML_MODE_COMPACT
                )
            // Test accounts get a company name built from the name and delivery type; other
            // accounts get the plain company name.
            if (TestHelper.isTestAccount()) {
                binding.companyNameText.text =
                    TestHelper.formatTestCompanyName(jobData.companyName, jobData.deliveryType)
            } else {
                binding.companyNameText.text = jobData.companyName
            }

            binding.companyNameText.setCompoundDrawablesWithIntrinsicBounds(
                if (jobData.isShowLinkPlaceImage) {
                    R.drawable.icon_photo
                } else {
                    0
                },
                0, 0, 0
            )
            if (jobData?.isTop == true) {
                binding.topBadge.visibility = View.VISIBLE
            } else {
                binding.topBadge.visibility = View.GONE
            }

            // Unread titles are bold and black, read ones normal weight in black_text_color_2. The
            // card background follows the same read state.
            if (jobData.isRead) {
                binding.positionText.setTypeface(null, Typeface.NORMAL)
                binding.positionText.setTextColor(
                    ContextCompat.getColor(
                        binding.positionText.context,
                        R.color.black_text_color_2
                    )
                )
                binding.listlayout.setCardBackgroundColor(readBGColor)
            } else {
                binding.positionText.setTypeface(null, Typeface.BOLD)
                binding.positionText.setTextColor(
                    ContextCompat.getColor(
                        binding.positionText.context,
                        R.color.black
                    )
                )
                binding.listlayout.setCardBackgroundColor(noticeBarColor)
            }

            // Here the whole card is the tap target, while the full-time card uses contentLayout.
            onTap(binding.listlayout) { currentPosition ->
                onItemClick?.invoke(currentPosition, jobData)
                onJobEventHandle?.onClickJobItem(jobData)
                jobData.isRead = true
                notifyItemChanged(currentPosition)
            }

            onTap(binding.collectButton) { currentPosition ->
                onFavoriteButtonClick?.invoke(currentPosition, jobData)
                onJobEventHandle?.onClickCollect(!jobData.isCollected, currentPosition, jobData)
                binding.collectButton.startAnimation(scaleAnimation)
            }

            collectButton(jobData.isCollected, binding.collectButton)
            if (jobData.isDeliverFolder) {
                binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box_selected)
                // The tint is cleared in the other branch; otherwise a recycled row would keep the
                // blue tint on the unselected icon.
                binding.applicationBoxButton.imageTintList =
                    ColorStateList.valueOf(ContextCompat.getColor(context, R.color.part_time_blue_color))
            } else {
                binding.applicationBoxButton.setImageResource(R.drawable.icon_list_application_box)
                binding.applicationBoxButton.imageTintList = null
            }

            onTap(binding.applicationBoxButton) { currentPosition ->
                onApplicationBoxButtonClickListener?.onApplicationButtonBoxClick(currentPosition, jobData)
            }
            binding.companySalaryText.text = JobViewHelper.getWorkLocationAndWorkTreatmentText(
                context,
                jobData.district,
                jobData.salary,
                ContextCompat.getColor(context, R.color.part_time_blue_color),
                jobData.salaryCommit
            )

            JobViewHelper.setTagLayout(
                binding.tagLayout,
                jobData.isRemind,
                jobData.isRinitiative,
                jobData.experience,
                !jobData.handpickedUrl.isNullOrEmpty(),
                Role.fromCode(jobData.role) == Role.FAST_ON_JOB,
                jobData.searchConditionInfo,
                jobData.fastOnJobTime
            )

            binding.postTimeText.text = todayConvertor.convertDateToToday(jobData.postTime)
        }
    }

    private inner class SubtitleViewHolder(val binding: ItemHomeListSubtitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String) {
            binding.subtitleText.text = title
        }
    }

    private inner class EmptyViewHolder(val binding: ItemHomeEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            val context = binding.root.context
            // Each tab type sets its own tip text, illustration and button label.
            // PART_TIME_HOME_TYPE hides the button and never shows it again, which holds because
            // the type is fixed for the adapter.
            when (homeCustomTabType) {
                HomeCustomTabType.HOME_RESUME_PAIR_TYPE -> {
                    binding.searchNullText.setText(getTranslatedText(R.string.home_oopsNoMatchingTips))
                    binding.searchNullImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_ill_10_invite))
                    binding.searchNullBtn.setText(getTranslatedText(R.string.home_switchResume))
                }
                HomeCustomTabType.HOME_SEARCH_RECORD_TYPE -> {
                    binding.searchNullText.setText(getTranslatedText(R.string.home_oopsNoMatchingTips2))
                    binding.searchNullImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_search))
                    binding.searchNullBtn.setText(getTranslatedText(R.string.home_switchSearchCriteria))
                }
                HomeCustomTabType.PART_TIME_HOME_TYPE -> {
                    binding.searchNullText.setText(getTranslatedText(R.string.home_resetConditionsTryAgain))
                    binding.searchNullImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_ill_4_search))
                    binding.searchNullBtn.visibility = View.GONE
                }
            }

            // The button calls onEmptyButtonClick, which defaults to null, so the tap does nothing
            // unless a callback was supplied.
            binding.searchNullBtn.setOnClickListener {
                onEmptyButtonClick?.invoke()
            }
        }
    }

    /**
     * Called only with 12f, to get the bottom margin placed under each hosted populateView.
     */
    fun interface PixelConvertor {
        fun convertDpToPixel(px: Float): Int
    }

    fun interface TodayConvertor {
        /**
         * Turns a job's postTime, which may be null, into the text shown on both card kinds.
         */
        fun convertDateToToday(date: String?): String
    }

    fun interface CorpAndJobStatusProvider {
        /**
         * May return null; FullJobViewHolder calls setup on the result only when it is non-null.
         */
        fun provideCorpAndJobStatus(): CropAndJobStatusData?
    }

    interface OnJobEventHandle {
        /**
         * isCollect is the state being requested, the negation of the job's current isCollected,
         * not its current value.
         */
        fun onClickCollect(isCollect: Boolean, position: Int,jobData:JobData)
        fun onClickJobItem(jobData:JobData)
    }

    private inner class LoadingViewHolder(val binding: ListErrorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(isError: Boolean = false) {
            // Both texts are set on every bind, so the retry and loading labels come from
            // LanguageHelper at bind time.
            binding.tvHint.setText(getTranslatedText(R.string.searchResult_unableToConnectTapToRetry))
            binding.nextLayout.tvLoading.setText(getTranslatedText(R.string.searchResult_loading))
            // Only the error state gets a click listener; the listener set in an earlier error
            // bind stays on errorLayout while it is hidden.
            if (isError) {
                binding.nextLayout.root.visibility = View.GONE
                binding.errorLayout.visibility = View.VISIBLE
                binding.errorLayout.setOnClickListener {
                    onLoadMoreErrorClick?.invoke()
                }
            } else {
                binding.nextLayout.root.visibility = View.VISIBLE
                binding.errorLayout.visibility = View.GONE
            }
        }
    }
}
