/*
 * Renders the message thread of one company notice, laying out each item by its sendkind: 1 fills
 * the member section, 0 the company section, and 5 a reduced company layout. Items with files get
 * a nested NoticeCompanyDetailFileAdapter. A company reply with a calendar template gets a
 * DateSelectAdapter grid, whose clicks go out through OnItemClickListener with the row position. A
 * date header appears where the first ten characters of datesend change from the previous item.
 * After showCloseLayout the last row also shows a closing message, and setSelectData pushes a
 * chosen date and refreshes the row that matches setMailDetailNo.
 */
package dorvovia.app1111.view.NoticeMessage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.api.data.JobData.CalendarSetList;
import com.lorderel.api.data.JobData.CompanyNoticeDetailItem;

import dorvovia.app1111.InterViewCallback.NoticeCompanyDetailCallBack;
import dorvovia.app1111.R;
import dorvovia.app1111.manager.DarkModeManager;
import dorvovia.app1111.view.NoticeMessage.CompanyNoticeType;

import java.util.ArrayList;
import java.util.Iterator;

public class NoticeCompanyDetailAdapter extends RecyclerView.Adapter<NoticeCompanyDetailAdapter.ViewHolder> {

    /**
     * Set by showCloseLayout; together with a non-empty isApplyAvailableMessage it makes the last
     * row show closeLayout.
     */
    private boolean isClose = false;
    /**
     * Set by setMailDetailNo; setSelectData uses it to find the one row to refresh.
     */
    private String mailDetailNo;
    private String isApplyAvailableMessage;
    private ArrayList<CompanyNoticeDetailItem> mData;
    private LayoutInflater inflater;
    private BaseActivity baseActivity;
    private NoticeCompanyDetailCallBack noticeCompanyDetailCallBack;
    /**
     * Selected date handed to each DateSelectAdapter built during bind; replaced by setSelectData.
     */
    private CalendarSetList selectData;
    private OnItemClickListener onItemClickListener;
    public NoticeCompanyDetailAdapter(BaseActivity baseActivity, ArrayList<CompanyNoticeDetailItem> mData, NoticeCompanyDetailCallBack noticeCompanyDetailCallBack) {
        try {
            inflater = (LayoutInflater) baseActivity
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.baseActivity = baseActivity;
            this.noticeCompanyDetailCallBack = noticeCompanyDetailCallBack;
            this.mData = mData;
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.company_notice_detail_item, parent, false);

        return new ViewHolder(view);
    }

    /**
     * GENERAL_NOTICE uses the local notice_msg string; any other type is looked up through
     * CompanyNoticeType.
     */
    private String getMessageTypeText(int notifyType){
        String msg;
        if(notifyType == CompanyNoticeType.GENERAL_NOTICE)
            msg = baseActivity.getString(R.string.notice_msg);
        else
            msg = CompanyNoticeType.getNotifyTypeString(notifyType);
        return msg;
    }

    /**
     * Lays out a sendkind 5 item. Only the company type section is shown, with the type text, send
     * time and content, and every other company and member part is hidden. wishText is cleared
     * because a reused holder may still carry a reply-by line from an earlier row.
     */
    private void showRemoteInterviewMessage(ViewHolder holder, CompanyNoticeDetailItem item){
        holder.companyLayout.setVisibility(View.VISIBLE);
        holder.coTypeLayout.setVisibility(View.VISIBLE);
        holder.coReplyValueLayout.setVisibility(View.GONE);
        holder.memberLayout.setVisibility(View.GONE);
        holder.coFileLayout.setVisibility(View.GONE);
        holder.rvDate.setVisibility(View.GONE);
        holder.expiredText.setVisibility(View.GONE);
        holder.closeLayout.setVisibility(View.GONE);
        holder.wishText.setText("");
        holder.coStyle.setText(getMessageTypeText(item.getNotify_type()));
        holder.coReplyTime.setText(item.getDatesend());
        holder.coTypeContent.setText(item.getMailcontent());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // An empty list returns before any view is touched.
        if(mData.size() == 0)
            return;
        CompanyNoticeDetailItem item = mData.get(position);
        switch(item.getSendkind()){
            case 1: //來函
                holder.companyLayout.setVisibility(View.GONE);
                holder.memberLayout.setVisibility(View.VISIBLE);
                holder.replyValue.setText(item.getMailcontent());
                holder.replyTime.setText(item.getDatesend());
                // The read marker shows only when oviewdate is non-null and non-empty.
                if(item.getOviewdate() != null && !item.getOviewdate().isEmpty()) {
                    holder.textRead.setVisibility(View.VISIBLE);
                }else{
                    holder.textRead.setVisibility(View.GONE);
                }
                // When there are no files, the member file layout is hidden.
                if(item.getDownloadFile() != null && item.getDownloadFile().size() > 0) {
                    holder.fileLayout.setVisibility(View.VISIBLE);
                    holder.rvAttaches.setLayoutManager(new LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false));
                    // The file adapter gets 1 here and 0 in the company branch below.
                    NoticeCompanyDetailFileAdapter noticeCompanyDetailFileAdapter = new NoticeCompanyDetailFileAdapter(baseActivity, item.getDownloadFile(), 1, noticeCompanyDetailCallBack);
                    holder.rvAttaches.setAdapter(noticeCompanyDetailFileAdapter);
                } else {
                    holder.fileLayout.setVisibility(View.GONE);
                }
                showApplyAvailableMessage(position, holder);
                break;
            case 0: //回函
                holder.memberLayout.setVisibility(View.GONE);
                holder.companyLayout.setVisibility(View.VISIBLE);
                String replyType = getMessageTypeText(item.getNotify_type());

                // A non-empty type label switches to the typed layout with a reply-by line. A null
                // or empty label falls back to plain content in coReplyValueLayout.
                if(replyType != null && !replyType.isEmpty()){
                    holder.coReplyValueLayout.setVisibility(View.GONE);
                    holder.coTypeLayout.setVisibility(View.VISIBLE);
                    holder.coStyle.setText(replyType);

                    String wishMessage = "";
                    // A recorded reply date takes precedence over a requested one. With neither,
                    // wishText is set to empty so a reused holder shows no old text.
                    if(item.getReplydatein() != null && !item.getReplydatein().isEmpty()){
                        wishMessage = baseActivity.getString(R.string.is) + item.getReplydatein() + baseActivity.getString(R.string.is_reply_done);
                    }else if (item.getWishreplydate() != null && !item.getWishreplydate().isEmpty()){
                        wishMessage = baseActivity.getString(R.string.please) + item.getWishreplydate() + baseActivity.getString(R.string.reply);
                    }
                    holder.wishText.setText(wishMessage);
                    if(item.isTimeoverdue()){
                        holder.expiredText.setVisibility(View.VISIBLE);
                    }else{
                        holder.expiredText.setVisibility(View.GONE);
                    }

                    holder.coTypeContent.setText(item.getMailcontent());
                } else {
                    holder.coTypeLayout.setVisibility(View.GONE);
                    holder.coReplyValueLayout.setVisibility(View.VISIBLE);
                    holder.coReplyValue.setText(item.getMailcontent());
                }

                if(item.getDownloadFile() != null && item.getDownloadFile().size() > 0) {
                    holder.coFileLayout.setVisibility(View.VISIBLE);
                    holder.coRvAttaches.setLayoutManager(new LinearLayoutManager(baseActivity, RecyclerView.VERTICAL, false));
                    NoticeCompanyDetailFileAdapter noticeCompanyDetailFileAdapter = new NoticeCompanyDetailFileAdapter(baseActivity, item.getDownloadFile(), 0, noticeCompanyDetailCallBack);
                    holder.coRvAttaches.setAdapter(noticeCompanyDetailFileAdapter);
                } else {
                    holder.coFileLayout.setVisibility(View.GONE);
                }

                //時間選擇
                if(item.getCalendar_set() != null && item.getCalendar_set().size() > 0 && item.getTemplate().getKind() == 3){
                    holder.rvDate.setVisibility(View.VISIBLE);
                    holder.rvDate.setLayoutManager(new GridLayoutManager(baseActivity,2));
                    ArrayList<CalendarSetList> datalist = item.getCalendar_set();
                    // The item's own calendar list is changed in place, so every entry with
                    // calendarno "0" is removed before one is appended; without this, each rebind
                    // would add another choose-other-date entry. Example: entries A, B and a 0
                    // from a prior bind become A, B and a single new 0. Removing through the
                    // iterator avoids ConcurrentModificationException.
                    Iterator<CalendarSetList> iterator = datalist.iterator();
                    while(iterator.hasNext()){
                        if(iterator.next().getCalendarno().equals("0")){
                            iterator.remove();
                        }
                    }
                    datalist.add(new CalendarSetList("0", baseActivity.getString(R.string.chose_other_date)));
                    DateSelectAdapter dateSelectAdapter = new DateSelectAdapter(baseActivity,datalist, selectData);
                    // Reports the row position captured at bind time and the tapped index in
                    // datalist, where the last index is the appended choose-other-date entry.
                    dateSelectAdapter.setOnDateClickListener(index -> {
                        if (onItemClickListener != null) {
                            onItemClickListener.onDateClick(position, index);
                        }
                    });
                    holder.rvDate.setAdapter(dateSelectAdapter);
                } else {
                    holder.rvDate.setVisibility(View.GONE);
                }

                //reply time
                holder.coReplyTime.setText(item.getDatesend());

                showApplyAvailableMessage(position, holder);
                break;
            case 5://線上面試
                showRemoteInterviewMessage(holder, item);
                break;
        }
        // The header text is the first ten characters of datesend, so datesend must be at least
        // ten characters long.
        if (isItemHeader(position)) {
            holder.date_layout.setVisibility(View.VISIBLE);
            holder.date.setText(mData.get(position).getDatesend().substring(0, 10));
        }else{
            holder.date_layout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the first ten characters of this item's datesend. The branch that matches the
     * previous item returns an equal string, so the result is the same either way.
     */
    public String getGroupName(int index) {
        String date = mData.get(index).getDatesend().substring(0,10);
        if(index > 0){
            String beforeDateData = mData.get(index - 1).getDatesend().substring(0,10);
            if (beforeDateData.equals(date)) {
                return beforeDateData;
            }
        }
        return date;


    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Position 0 always returns false, so the first item never gets a date header. Later positions
     * get one when their ten-character date prefix differs from the previous item's. Example:
     * prefixes X, X, Y put a header only at index 2.
     */
    public boolean isItemHeader(int position) {
        if(mData == null || position >= mData.size()){
            return false;
        }
        if(position > 0){
            return !mData.get(position - 1).getDatesend().substring(0,10).equals(mData.get(position).getDatesend().substring(0, 10));
        }
        return false;
    }

    public void setMailDetailNo(String mailDetailNo) {
        this.mailDetailNo = mailDetailNo;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    /**
     * Stores the selection for the next DateSelectAdapter and rebinds only the first item whose
     * maildetailno equals mailDetailNo. With no mailDetailNo set, or no match, the value is stored
     * but no row is refreshed.
     */
    public void setSelectData(CalendarSetList data){
        selectData = data;
        if(mailDetailNo != null && !mailDetailNo.isEmpty()){
            for(int i=0; i<mData.size(); i++){
                if(mData.get(i).getMaildetailno().equals(mailDetailNo)){
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Shows the closing message only on the last row, only after showCloseLayout, and only when
     * the message is non-empty. isClose is tested first, so the message is not read before
     * showCloseLayout has set it. Every other row hides closeLayout so a reused holder does not
     * keep it.
     */
    public void showApplyAvailableMessage(int position, ViewHolder holder) {
        if(position == mData.size() - 1 && isClose && !isApplyAvailableMessage.isEmpty()){
            holder.closeLayout.setVisibility(View.VISIBLE);
            // Dark mode uses alpha 0.87 and light mode uses 0.5.
            if(DarkModeManager.Companion.isDarkMode(baseActivity)){
                holder.closeLayout.setAlpha(0.87f);
            }else{
                holder.closeLayout.setAlpha(0.5f);
            }
            
            holder.tvReplyMsg.setText(isApplyAvailableMessage);
        }else{
            holder.closeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the flag and message; they appear when the last row is next bound.
     */
    public void showCloseLayout(String msg) {
        this.isClose = true;
        isApplyAvailableMessage = msg;
    }

    /**
     * Holds the views for all three sections of company_notice_detail_item; onBindViewHolder
     * toggles which of them show.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        // company_reply_item
        TextView coReplyTime, coReplyValue, date;
        LinearLayout date_layout, closeLayout, coFileLayout;
        TextView tvReplyMsg, textRead;
        // company_reply_type
        TextView coStyle, coTypeContent;
        RecyclerView rvDate;
        LinearLayout coTypeLayout, companyLayout;
        RelativeLayout coReplyValueLayout;
        RecyclerView coRvAttaches;
        // member_reply_item
        LinearLayout memberLayout;
        TextView replyValue, replyTime;
        RecyclerView rvAttaches;
        LinearLayout fileLayout;
        TextView wishText, expiredText;

        public ViewHolder(View itemView) {
            super(itemView);
            coReplyTime = itemView.findViewById(R.id.timeText);
            coReplyValue = itemView.findViewById(R.id.company_normal_contentText);
            date = itemView.findViewById(R.id.date);
            date_layout = itemView.findViewById(R.id.date_layout);
            closeLayout = itemView.findViewById(R.id.close_layout);
            tvReplyMsg = itemView.findViewById(R.id.tvReplyMsg);
            coFileLayout = itemView.findViewById(R.id.company_file_layout);
            textRead = itemView.findViewById(R.id.text_read);

            coStyle = itemView.findViewById(R.id.notice_message_style);
            coTypeContent = itemView.findViewById(R.id.notice_first_message);
            rvDate = itemView.findViewById(R.id.time_date_recyclerview);
            coTypeLayout = itemView.findViewById(R.id.company_type_layout);

            companyLayout = itemView.findViewById(R.id.company_layout);
            coReplyValueLayout = itemView.findViewById(R.id.company_normal_layout);
            coRvAttaches = itemView.findViewById(R.id.company_attaches);


            memberLayout = itemView.findViewById(R.id.member_layout);
            replyValue = itemView.findViewById(R.id.contentText);
            replyTime = itemView.findViewById(R.id.member_timeText);
            rvAttaches = itemView.findViewById(R.id.attaches);
            fileLayout = itemView.findViewById(R.id.file_layout);

            wishText = itemView.findViewById(R.id.wish_date_text);
            expiredText = itemView.findViewById(R.id.expired_text);

        }
    }
    /**
     * Receives the position of the message row and the index of the tapped entry in that row's
     * date grid.
     */
    public interface OnItemClickListener {
        void onDateClick(int position, int index);
    }
}
