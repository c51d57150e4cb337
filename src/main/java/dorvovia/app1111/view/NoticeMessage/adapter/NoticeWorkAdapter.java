/*
 * Shows subscription notices in a RecyclerView list, grouped under sticky section headers, with
 * each row giving a title, a date and a read or unread background. getGroupName puts each item in
 * one of two groups by its type. isItemHeader marks a row as the first of its group by comparing
 * its group with the row above, so items of one group must sit next to each other to form a single
 * section. Binding fills the row and shows the title bar only on header rows. A tap marks the item
 * read and passes it to the listener.
 */
package dorvovia.app1111.view.NoticeMessage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.SubscribeData;

import dorvovia.app1111.InterViewCallback.NoticeWorkListener;
import dorvovia.app1111.R;
import dorvovia.app1111.view.Search.SearchAdapter.StickyViewAdapter;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NoticeWorkAdapter extends StickyViewAdapter {

    /**
     * Backing list from the caller; it may be null, and then the list shows no rows.
     */
    private ArrayList<SubscribeData> subscribeList;

    private Context mContext;

    public NoticeWorkAdapter(Context context , ArrayList<SubscribeData> subscribes, NoticeWorkListener listener) {
        this.subscribeList = subscribes;
        this.mContext = context;
        this.noticeWorkListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_word_item, parent, false);
        return new NoticeWorkAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as this adapter's own ViewHolder, so the cast
        // holds.
        onDataBindViewHolder((NoticeWorkAdapter.ViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        if(null == subscribeList)
            return 0;
        return subscribeList.size();
    }

    @Override
    public String getGroupName(int position) {
        // Only a type exactly equal to "AJNP" goes in the new-job group; every other type falls in
        // the pair group.
        if (subscribeList.get(position).getType().equals("AJNP")) {
            return mContext.getResources().getString(R.string.new_job_notice);
        }

        return mContext.getResources().getString(R.string.pair_notice);
    }

    @Override
    public boolean isItemHeader(int position) {
        if (subscribeList == null || position >= subscribeList.size()) {
            return false;
        }
        // Example: types AJNP, AJNP, OTHER give headers at positions 0 and 2, because only
        // position 2 has a group name different from the row before it.
        if (position == 0) {
            return true;
        } else {
            String lastGroupName = getGroupName(position - 1);
            String itemName = getGroupName(position);
            return !lastGroupName.equals(itemName);
        }
    }

    /**
     * Builds the row's time label from a date string in yyyy-MM-dd form, measured against the
     * current time through getGapCount.
     */
    private String getTime(String timeStr) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd") ;
        Date date = new Date(System.currentTimeMillis());
        Date updateTime = null;
        try {
            updateTime = dateFormat.parse(timeStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        int returnDay = getGapCount(updateTime , date);
        // The gap check runs before the null check, so an unparsed date gives an empty label only
        // when getGapCount returns 1 or more for it; any other date at least a day old is shown as
        // the original string.
        if(returnDay < 1)
            return "今天";
        else if(updateTime == null)
            return "";

        return timeStr;
    }

    private NoticeWorkListener noticeWorkListener;

    public void onDataBindViewHolder(@NonNull ViewHolder holder, int position) {

        if(subscribeList == null) {
            return;
        }
        SubscribeData subscribeData = subscribeList.get(position);
        holder.contextView.setText(subscribeData.getTitle());
        holder.timeView.setText(getTime(subscribeData.getUpdateTime()));

        // The title bar is set both ways because rows are recycled; otherwise a bar left visible
        // by a header row would show on a non-header row.
        if (position == 0 || isItemHeader(position)) {
            holder.titleLayout.setVisibility(View.VISIBLE);
            holder.titleText.setText(getGroupName(position));
        } else {
            holder.titleLayout.setVisibility(View.GONE);
        }

        // Set on every bind for the same reason, so a recycled row does not keep another item's
        // read colour.
        holder.itemLayout.setBackgroundColor(subscribeData.isRead() ? ContextCompat.getColor(mContext, R.color.read_background) : ContextCompat.getColor(mContext, R.color.white));

        holder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the item in the backing list and repaints at once without a rebind; the
                // listener then gets the item captured at bind time.
                subscribeList.get(position).setRead(true);
                holder.itemLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.read_background));
                noticeWorkListener.NoticeWorkListener(subscribeData);
            }
        });
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView contextView;
        private TextView timeView;

        private ConstraintLayout itemLayout;
        private RelativeLayout titleLayout;
        private TextView titleText;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            contextView = itemView.findViewById(R.id.context);
            timeView = itemView.findViewById(R.id.time);
            itemLayout = itemView.findViewById(R.id.item_layout);
            titleLayout = itemView.findViewById(R.id.title_view);
            titleText = itemView.findViewById(R.id.title_text);
        }
    }
}
