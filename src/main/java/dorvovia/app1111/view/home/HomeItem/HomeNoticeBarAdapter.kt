/*
 * Draws a fixed list of shortcut items and keeps one unread counter, which only the
 * job-notifications item shows. setUnReadWork stores the count and redraws just that item, which
 * it finds by its title resource. Binding then turns the count into a badge.
 */
package dorvovia.app1111.view.home.HomeItem

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.InterViewCallback.ItemLstener
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.view.home.homeNotice.HomeNoticeDataModel

/**
 * The full-time home's row of shortcuts (the items the member chose in the home notice editor):
 * icon and title; the job-notice shortcut carries the count of unread job notices while logged in.
 * A tap reports the item's position to the listener.
 */
class HomeNoticeBarAdapter(
    private val context: Context,
    private val dataList: List<HomeNoticeDataModel>,
    private val isLogin: Boolean,
    private val listener: ItemLstener,
) : RecyclerView.Adapter<HomeNoticeBarAdapter.ViewHolder>() {

    private var unReadWork = 0

    fun setUnReadWork(count: Int) {
        unReadWork = count
        // If the member's shortcuts do not include job notifications, the count is still stored
        // but no row is redrawn.
        val position = dataList.indexOfFirst { it.titleRes == R.string.home_jobNotifications }
        if (position >= 0) notifyItemChanged(position)
    }

    override fun getItemCount(): Int = dataList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_notice_bar, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.icon.setImageResource(item.imageRes)
        holder.title.text = LanguageHelper.INSTANCE.getTranslatedText(item.titleRes)
        // When logged out, or on any other item, the count is treated as 0 and the badge is
        // hidden.
        val count = if (isLogin && item.titleRes == R.string.home_jobNotifications) unReadWork else 0
        holder.badge.visibility = if (count > 0) View.VISIBLE else View.GONE
        // Counts above 99 are capped in the text: 150 shows as 99+, and 42 shows as 42.
        holder.badge.text = if (count > 99) "99+" else count.toString()
        // The position is read at tap time, so it follows the row if the list has changed since
        // binding.
        holder.itemView.setOnClickListener { listener.ItemListener(holder.bindingAdapterPosition, "") }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.notice_bar_icon)
        val title: TextView = view.findViewById(R.id.notice_bar_title)
        val badge: TextView = view.findViewById(R.id.notice_bar_badge)
    }
}
