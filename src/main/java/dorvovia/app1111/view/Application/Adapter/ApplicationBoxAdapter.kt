/*
 * Shows a list made of a select-all header row followed by one row per applied position, and keeps
 * it in step with lists submitted to the ListAdapter. DiffCallback decides which rows changed: a
 * header whose only change is its selectAll flag gets a payload bind that redraws just its
 * checkbox, and every other change gets a full bind. Checkbox taps do not set the boxes' final
 * state themselves; they report through listeners that are set after construction, and the state
 * shown afterwards comes from the next submitted list. Closed positions are drawn in grey and
 * their rows cannot be tapped.
 */
package dorvovia.app1111.view.Application.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.newapi.model.Quiz
import dorvovia.app1111.Data.ApplicationBoxItemData
import dorvovia.app1111.Data.ApplicationBoxViewData
import dorvovia.app1111.DataEnum.ApplicationBoxQuizState
import dorvovia.app1111.R
import dorvovia.app1111.Utils.ResourceUtils
import dorvovia.app1111.databinding.ViewApplicationBoxHeaderItemBinding
import dorvovia.app1111.databinding.ViewApplicationBoxItemBinding
import dorvovia.app1111.helper.JobViewHelper

/**
 * onDeleteButtonClicked and onItemClicked receive the row's positionId, while
 * onFillOutButtonClicked receives the whole item data.
 */
class ApplicationBoxAdapter(
    @ColorInt
    private val primaryColor: Int,
    @ColorInt
    private val filledOutBackgroundColor: Int,
    private val onDeleteButtonClicked: (Int) -> Unit,
    private val onFillOutButtonClicked: (ApplicationBoxItemData) -> Unit,
    private val onItemClicked: (Int) -> Unit,
) : ListAdapter<ApplicationBoxViewData, RecyclerView.ViewHolder>(
    DiffCallback()
) {
    /**
     * Runs on every header and item bind, so recycled checkboxes always get the tint built from
     * primaryColor and the gray checkbox color.
     */
    private fun setCheckBoxButtonTintList(context: Context, checkBox: CheckBox) {
        checkBox.buttonTintList = ResourceUtils.createColorStateList(
            primaryColor,
            ContextCompat.getColor(context, R.color.checkbox_gray_color)
        )
    }

    /**
     * Payload markers, matched with == in the payload overload of onBindViewHolder.
     */
    companion object {
        private const val UPDATE_HEADER_CHECK_BOX = "update_header_check_box"
        private const val UPDATE_ITEM_CHECK_BOX = "update_item_check_box"
    }

    enum class ViewType {
        HEADER,
        ITEM
    }

    /**
     * The enum ordinal is the view type, so onCreateViewHolder can compare against
     * ViewType.HEADER.ordinal.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ApplicationBoxViewData.Header -> ViewType.HEADER.ordinal
            is ApplicationBoxViewData.Item -> ViewType.ITEM.ordinal
        }
    }

    /**
     * The casts are safe only because getItemViewType created the holder from the same item type:
     * Header items get a HeaderViewHolder and Item items get an ItemViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.bind(getItem(position) as ApplicationBoxViewData.Header)
        } else if (holder is ItemViewHolder) {
            holder.bind((getItem(position) as ApplicationBoxViewData.Item).data, onDeleteButtonClicked)
        }
    }

    /**
     * Any view type other than the header ordinal inflates an item row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewType.HEADER.ordinal) {
            HeaderViewHolder(
                ViewApplicationBoxHeaderItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ItemViewHolder(
                ViewApplicationBoxItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Kept as nullable vars and read only when a tap happens, so a listener set or cleared after
     * rows are bound takes effect without a rebind; with null, taps report nothing.
     */
    private var onItemCheckBoxChanged: ((ApplicationBoxItemData, Boolean) -> Unit)? = null
    private var onSelectAllCheckBoxChanged: ((Boolean) -> Unit)? = null

    fun setOnItemCheckBoxChangeListener(onItemCheckBoxChanged: ((ApplicationBoxItemData, Boolean) -> Unit)?) {
        this.onItemCheckBoxChanged = onItemCheckBoxChanged
    }

    fun setOnSelectAllCheckBoxChangeListener(onSelectAllCheckBoxChanged: ((Boolean) -> Unit)?) {
        this.onSelectAllCheckBoxChanged = onSelectAllCheckBoxChanged
    }

    /**
     * With no payload, the call goes through super to the full two-argument bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            return super.onBindViewHolder(holder, position, payloads)
        }
        // Only the first payload is read; any others queued for the same bind are ignored.
        val payload = payloads[0]
        if (payload == UPDATE_HEADER_CHECK_BOX) {
            (holder as HeaderViewHolder).updateCheckBox((getItem(position) as ApplicationBoxViewData.Header).selectAll)
        } else if (payload == UPDATE_ITEM_CHECK_BOX) {
            (holder as ItemViewHolder).updateCheckBox(
                (getItem(position) as ApplicationBoxViewData.Item).data
            )
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<ApplicationBoxViewData>() {
        /**
         * There is a single header, so any header matches any other; item rows are matched by
         * positionId.
         */
        override fun areItemsTheSame(
            oldItem: ApplicationBoxViewData,
            newItem: ApplicationBoxViewData
        ) =
            when (oldItem) {
                is ApplicationBoxViewData.Header -> newItem is ApplicationBoxViewData.Header
                is ApplicationBoxViewData.Item -> newItem is ApplicationBoxViewData.Item && oldItem.data.positionId == newItem.data.positionId
            }

        /**
         * Compares element by element in order, so the same quizzes in a different order count as
         * changed, for example [A, B] against [B, A].
         */
        private fun areQuizzesTheSame(oldQuizzes: List<Quiz>, newQuizzes: List<Quiz>): Boolean {
            if (oldQuizzes.size != newQuizzes.size) return false
            for (index in oldQuizzes.indices) {
                if (oldQuizzes[index] != newQuizzes[index]) {
                    return false
                }
            }
            return true
        }

        /**
         * Only isChecked, quizState and quizzes are compared for items; a change only in fields
         * such as positionName, isClosed or updatedAt leaves the row as it was bound.
         */
        override fun areContentsTheSame(
            oldItem: ApplicationBoxViewData,
            newItem: ApplicationBoxViewData
        ) =
            when (oldItem) {
                is ApplicationBoxViewData.Header -> newItem is ApplicationBoxViewData.Header && oldItem.selectAll == newItem.selectAll
                is ApplicationBoxViewData.Item -> newItem is ApplicationBoxViewData.Item && oldItem.data.isChecked == newItem.data.isChecked && // NOTE: showCheckBox 不參與 diff
                oldItem.data.quizState == newItem.data.quizState &&
                areQuizzesTheSame(
                    oldItem.data.quizzes,
                    newItem.data.quizzes
                )
            }

        /**
         * Item changes return null, so a changed item row is rebound in full through bind.
         */
        override fun getChangePayload(
            oldItem: ApplicationBoxViewData,
            newItem: ApplicationBoxViewData
        ): Any? {
            if (oldItem is ApplicationBoxViewData.Header && newItem is ApplicationBoxViewData.Header) {
                return if (oldItem.selectAll != newItem.selectAll) UPDATE_HEADER_CHECK_BOX else null
            } else {
                return null
            }
        }
    }

    /**
     * Inner so it can reach the adapter's tint helper and the select-all listener.
     */
    private inner class HeaderViewHolder(private var binding: ViewApplicationBoxHeaderItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        private val context = itemView.context

        fun bind(data: ApplicationBoxViewData.Header) {
            setCheckBoxButtonTintList(context, binding.checkBox)
            updateCheckBox(data.selectAll)
        }

        @SuppressLint("ClickableViewAccessibility")
        fun updateCheckBox(isChecked: Boolean) {
            binding.checkBox.isChecked = isChecked
            // Returns true only for ACTION_UP, so the lift is consumed and the box never toggles
            // itself; it is redrawn only when a new selectAll arrives through the payload bind.
            // The callback reports the next value only on ACTION_UP, once per tap.
            binding.checkBox.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // isChecked is the value captured by the latest updateCheckBox call; each call
                    // installs a new listener, so the reported next value follows the last
                    // selectAll that was bound.
                    val nextChecked = !isChecked
                    onSelectAllCheckBoxChanged?.invoke(nextChecked)
                }

                // 攔截 ACTION_UP，勾選狀態由外部更新
                event.action == MotionEvent.ACTION_UP
            }
        }
    }

    /**
     * Inner so it can read primaryColor, filledOutBackgroundColor and the adapter's callbacks.
     */
    private inner class ItemViewHolder(private var binding: ViewApplicationBoxItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        private val context = itemView.context

        fun bind(
            data: ApplicationBoxItemData,
            onDeleteButtonClicked: (Int) -> Unit
        ) {
            setPositionName(data.positionName, data.isClosed)
            setCompanyName(data.companyName, data.isClosed)
            setOtherInfo(context, data.workLocation, data.workTreatment, data.isClosed)
            // The updated date is set only when it parses as yyyy-MM-dd. Otherwise the text is
            // cleared.
            binding.updatedAt.text = ""
            JobViewHelper.stringToTimestamp(data.updatedAt, "yyyy-MM-dd")?.toLong()?.let { timeMills ->
                binding.updatedAt.text =
                    JobViewHelper.timestampToFormattedDate(timeMills, "yyyy/MM/dd")
            }

            updateCheckBox(data)
            setDeleteButton(onDeleteButtonClicked, data)
            setFillOutButton(data, onFillOutButtonClicked)
            // The listener is cleared explicitly because a recycled holder would otherwise keep
            // the click listener from the previous open row.
            if (data.isClosed) {
                itemView.setOnClickListener(null)
            } else {
                itemView.setOnClickListener {
                    onItemClicked(data.positionId)
                }
            }
        }

        private fun setPositionName(positionName: String, isClosed: Boolean) {
            binding.positionName.apply {
                if (isClosed) {
                    text = this.context.getString(R.string.job_closed) + positionName
                    setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.list_disabled_text
                        )
                    )
                } else {
                    text = positionName
                    setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.black_text_color
                        )
                    )
                }
            }
        }

        private fun setCompanyName(companyName: String, isClosed: Boolean) {
            binding.companyName.apply {
                text = companyName
                setTextColor(
                    ContextCompat.getColor(
                        this.context,
                        if (isClosed) R.color.list_disabled_text else R.color.system_grey_600
                    )
                )
            }
        }

        /**
         * The closed case wraps the already spanned text in a new SpannableString and adds a grey
         * span over its full length.
         */
        private fun setOtherInfo(context: Context, workLocation: String, salary: String, isClosed: Boolean) {
            binding.otherInfo.apply {
                text = getOtherInfoText(workLocation, salary)

                if (isClosed) {
                    val spannable = SpannableString(text)
                    spannable.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                context,
                                R.color.list_disabled_text
                            )
                        ),
                        0,
                        this.text.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text = spannable
                }
            }
        }

        /**
         * For example, location "Taipei" and treatment "40k" give "Taipei  |  40k"; indexOf
         * returns 11 (6 characters plus the 5-character delimiter), so the span covers 11 to 14.
         */
        fun getOtherInfoText(workLocation: String, workTreatment: String): CharSequence {
            val delimiter = "  " + "|" + "  "
            val result = listOf(workLocation, workTreatment)
                .joinToString(delimiter)

            val spannable = SpannableString(result)
            // The span starts at the first match of the treatment text anywhere in the joined
            // string.
            val start = spannable.indexOf(workTreatment)
            spannable.setSpan(
                ForegroundColorSpan(primaryColor),
                start,
                start + workTreatment.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return spannable
        }

        fun updateCheckBox(data: ApplicationBoxItemData) {
            setCheckBoxButtonTintList(context, binding.checkBox)
            // The old checked-change listener is removed before isChecked is set, so setting the
            // state here does not trigger a listener left from an earlier bind.
            binding.checkBox.setOnCheckedChangeListener(null)
            if (data.showCheckBox) {
                binding.checkBox.visibility = View.VISIBLE
                // CheckBox toggles itself before its click listener runs. For an UNFILLED quiz,
                // the listener reports false and unchecks the box again, so such a row cannot stay
                // checked. Any other state reports the inverse of the bound isChecked.
                binding.checkBox.setOnClickListener {
                    if (data.quizState == ApplicationBoxQuizState.UNFILLED) {
                        onItemCheckBoxChanged?.invoke(data, false)
                        binding.checkBox.isChecked = false
                    } else {
                        onItemCheckBoxChanged?.invoke(data, !data.isChecked)
                    }
                }
                binding.checkBox.isChecked = data.isChecked
            } else {
                // INVISIBLE keeps the box's space in the layout, so rows line up whether or not
                // the box is shown, and the box is unchecked so a recycled view shows no leftover
                // tick.
                binding.checkBox.visibility = View.INVISIBLE
                binding.checkBox.isChecked = false
            }
        }

        private fun setDeleteButton(
            onDeleteButtonClicked: (Int) -> Unit,
            data: ApplicationBoxItemData
        ) {
            // The stroke and text color are reset on every bind, and the click reports this row's
            // positionId.
            binding.deleteButton.background =
                ResourceUtils.createHollowCircleDrawable(
                    strokeColor = primaryColor
                )
            binding.deleteButton.setTextColor(primaryColor)
            binding.deleteButton.setOnClickListener { onDeleteButtonClicked(data.positionId) }
        }

        private fun setFillOutButton(
            data: ApplicationBoxItemData,
            onFillOutButtonClicked: (ApplicationBoxItemData) -> Unit
        ) {
            // The primary background is reset first on every bind because only FILLED replaces it;
            // without the reset, a recycled view would keep the filled color.
            binding.fillOutButton.background =
                ResourceUtils.createSolidCircleDrawable(primaryColor)
            binding.fillOutButton.apply {
                when (data.quizState) {
                    // NO_QUIZ only hides the button; the click listener set below is still
                    // attached.
                    ApplicationBoxQuizState.NO_QUIZ -> {
                        visibility = View.GONE
                    }
                    ApplicationBoxQuizState.UNFILLED -> {
                        visibility = View.VISIBLE
                        text = context.getString(R.string.application_box_unfilled)
                    }
                    ApplicationBoxQuizState.FILLED -> {
                        background =
                            ResourceUtils.createSolidCircleDrawable(filledOutBackgroundColor)
                        visibility = View.VISIBLE
                        text = context.getString(R.string.application_box_filled)
                    }
                }
            }.setOnClickListener { onFillOutButtonClicked(data) }
        }
    }
}
