/*
 * Binds application records into sticky-header rows grouped by send day. Each row's buttons depend
 * on the record's send time and on selection mode. setData replaces the records wholesale, and the
 * selection lives in deliverIdList as ApplyRecordNo copies holding each record's sid and eno. Row
 * actions go to callBack, while counts, the all-checked state and the request for more pages go to
 * deleteCallback. Send times are parsed from datesend with the pattern yyyy-MM-dd HH:mm:ss, and a
 * record whose text fails to parse falls into an empty group and counts as already sent.
 */
package dorvovia.app1111.view.NoticeMessage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.ApplyRecordData
import com.lorderel.api.data.JobData.ApplyRecordNo
import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback
import dorvovia.app1111.InterViewCallback.OnDeliverCallBack
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.NoticeDeliverItemBinding
import dorvovia.app1111.view.Search.SearchAdapter.StickyViewAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The application records, grouped by the day they were sent (today, or the date). A row opens the record,
 * applies again or cancels a delivery that hasn't gone out yet through [callBack]; in selection mode its check
 * box adds the record to [deliverIdList] and [deleteCallback] hears the count.
 */
class NoticeDeliverAdapter(
    private val context: Context,
    records: ArrayList<ApplyRecordData>?,
    private val callBack: OnDeliverCallBack,
    private val deleteCallback: NoticeMessageDeleteCallback
) : StickyViewAdapter() {

    companion object {
        /** The count [NoticeMessageDeleteCallback.deleteCallback] gets for a record of today, which can't go yet. */
        const val ISTODAY = -1
        private const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    }

    /**
     * A null list from the constructor or from setData becomes empty, so the other methods index
     * records without null checks.
     */
    private var records: ArrayList<ApplyRecordData> = records ?: ArrayList()
    private var showCheckBox = false
    /**
     * Stays set until setNextFlag changes it; while true, each bind of the last row calls
     * LoadingMore.
     */
    private var hasNext = false

    /** The records chosen in selection mode. */
    val deliverIdList: ArrayList<ApplyRecordNo> = ArrayList()

    fun setData(records: ArrayList<ApplyRecordData>?) {
        this.records = records ?: ArrayList()
        // deliverIdList is left alone, so choices made before a reload stay chosen and are matched
        // again by sid.
        notifyDataSetChanged()
    }

    /** Selection mode on or off; leaving it drops the choices. */
    fun settingDeliver(showCheckBox: Boolean) {
        this.showCheckBox = showCheckBox
        if (!showCheckBox) deliverIdList.clear()
        notifyDataSetChanged()
    }

    fun setNextFlag(hasNext: Boolean) {
        this.hasNext = hasNext
    }

    /** Chooses every record, or none. */
    fun setAll(checked: Boolean) {
        deliverIdList.clear()
        // Each record is copied into an ApplyRecordNo; only the count is reported, and AllCheckBox
        // is not called here.
        if (checked) records.forEach { deliverIdList.add(it.toRecordNo()) }
        deleteCallback.deleteCallback(deliverIdList.size)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = records.size

    /**
     * A header starts each group: with groups today, today and a date, rows 0 and 2 get headers,
     * and positions past the end never do.
     */
    override fun isItemHeader(position: Int): Boolean =
        position < records.size && (position == 0 || getGroupName(position - 1) != getGroupName(position))

    override fun getGroupName(position: Int): String {
        // A datesend that fails to parse gives an empty group, so such rows share one header.
        val sent = parse(records[position].datesend) ?: return ""
        // The current time is taken on each call, so a record gets the translated today label when
        // getGapCount to now is under 1 and its date part before the space otherwise; the label
        // depends on when the row is bound.
        return if (getGapCount(sent, Date()) < 1) LanguageHelper.INSTANCE.getTranslatedText(R.string.today)
        else records[position].datesend.orEmpty().substringBefore(' ')
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        Holder(NoticeDeliverItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = records[position]
        val text = LanguageHelper.INSTANCE
        with((holder as Holder).binding) {
            titleView.visibility = if (isItemHeader(position)) View.VISIBLE else View.GONE
            titleText.text = getGroupName(position)
            noticeDeliverPosition.text = item.position0.orEmpty()
            noticeDeliverCompanyname.text = item.organ.orEmpty()
            noticeDeliverDate.text = item.datesend.orEmpty()
            noticeDeliverMailtype.text = text.getTranslatedText(R.string.notice_application)
            noticeDeliverCount.visibility = View.GONE
            newNotice.visibility = if (item.isReaded) View.GONE else View.VISIBLE
            deliverNoticeMainLayout.setBackgroundColor(
                ContextCompat.getColor(context, if (item.isReaded) R.color.read_background else R.color.white)
            )
            // A delivery whose send time is still ahead can be taken back.
            val pending = (parse(item.datesend)?.time ?: 0L) > System.currentTimeMillis()
            // Example: with a send time an hour ahead, pending is true, so outside selection mode
            // the cancel text shows and the resume button hides; after that time a rebind swaps
            // them.
            cancelText.visibility = if (pending && !showCheckBox) View.VISIBLE else View.GONE
            cancelText.text = text.getTranslatedText(R.string.cancel_send_resume)
            closeText.visibility = View.GONE
            // The resume button shows only for a sent record outside selection mode, so no row
            // shows it together with the cancel text.
            btResume.visibility = if (pending || showCheckBox) View.GONE else View.VISIBLE

            checkboxLayout.visibility = if (showCheckBox) View.VISIBLE else View.GONE
            // Cleared before isChecked is set, so a recycled holder's earlier listener does not
            // change deliverIdList during binding.
            checkBox.setOnCheckedChangeListener(null)
            // Matched by sid rather than by object because deliverIdList holds copies; records
            // sharing a sid check and uncheck together.
            checkBox.isChecked = deliverIdList.any { it.sid == item.sid }
            checkBox.setOnCheckedChangeListener { _, checked ->
                deliverIdList.removeAll { it.sid == item.sid }
                if (checked) deliverIdList.add(item.toRecordNo())
                deleteCallback.deleteCallback(deliverIdList.size)
                deleteCallback.AllCheckBox(deliverIdList.size == records.size)
            }

            deliverLayout.setOnClickListener {
                // Toggling the box runs its listener, so row taps and box taps update the
                // selection the same way.
                if (showCheckBox) checkBox.isChecked = !checkBox.isChecked else callBack.deliverCallBackJobPage(item)
            }
            btResume.setOnClickListener { callBack.deliverCallBackResume(item) }
            // The position is read at tap time for the receiver to find the row; it can be
            // RecyclerView.NO_POSITION for a row no longer bound.
            cancelText.setOnClickListener { callBack.deliverCancel(item, holder.bindingAdapterPosition) }
        }
        // The next-page request goes through deleteCallback, not callBack.
        if (hasNext && position == records.size - 1) deleteCallback.LoadingMore()
    }

    private fun ApplyRecordData.toRecordNo() = ApplyRecordNo().also {
        it.sid = sid
        it.eno = eno
    }

    private fun parse(date: String?): Date? =
        runCatching { SimpleDateFormat(DATE_FORMAT, Locale.TAIWAN).parse(date.orEmpty()) }.getOrNull()

    private class Holder(val binding: NoticeDeliverItemBinding) : RecyclerView.ViewHolder(binding.root)
}
