/*
 * Shows company notices in a RecyclerView as data rows plus an optional trailing loading row, with
 * star toggling and a selection mode for batch deletion. Positions below the data size bind a
 * notice; when mNextFlag is 1, one more position binds the loading row, and binding it asks the
 * delete callback to load more. Selection lives in mailIdList, matched by mail number, and changes
 * through the row checkboxes, row taps in setting mode, setAll and clearMailIdLIst. The checkbox
 * path and setAll report the selected count through NoticeMessageDeleteCallback; the checkbox path
 * and each bind also report whether every row is selected. Type and status labels are looked up in
 * CompanyNoticeType tables.
 */
package dorvovia.app1111.view.NoticeMessage.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.CompanyMailNo;
import com.lorderel.api.data.JobData.CompanyNoticeData;
import com.lorderel.api.data.JobPost.BaseMenuType;

import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback;
import dorvovia.app1111.InterViewCallback.OnCompanyNoticeCallback;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.Utils;
import dorvovia.app1111.view.NoticeMessage.CompanyNoticeType;
import dorvovia.app1111.view.Search.SearchAdapter.StickyViewAdapter;

import java.util.ArrayList;

public class NoticeCompanyMessageAdapter extends StickyViewAdapter {
    private static final int TYPE_DATA = 0;
    private static final int TYPE_LOADING = 1;

    private ArrayList<CompanyNoticeData> dataList;
    private NoticeMessageDeleteCallback noticeMessageDeleteCallback;
    private boolean isSetting = false;
    private Context mContext;
    private ArrayList<CompanyMailNo> mailIdList = new ArrayList<>();
    private OnCompanyNoticeCallback callback;
    /**
     * Either 0 or 1 and added to the data size in getItemCount, so at most one loading row follows
     * the notices.
     */
    private int mNextFlag = 0;
    /**
     * When true, opening a row does not mark it read, and valid rows draw their type label in
     * black instead of blue.
     */
    private boolean isFilter;

    public NoticeCompanyMessageAdapter(Context mContext, ArrayList<CompanyNoticeData> dataList, boolean isFilter, OnCompanyNoticeCallback callback, NoticeMessageDeleteCallback noticeMessageDeleteCallback) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.isFilter = isFilter;
        this.callback = callback;
        this.noticeMessageDeleteCallback = noticeMessageDeleteCallback;
        setNextFlag(false);
    }

    /**
     * Returns the description of the first table entry whose number equals notifyType, skipping
     * entries numbered -1, so type -1 and any unknown type give "".
     */
    private String getNotifyType(int notifyType) {
        for (BaseMenuType item : CompanyNoticeType.getInstance(mContext).getNotifyTypes()) {
            if (item.getNo() == notifyType && item.getNo() != -1) {
                return item.getDes();
            }
        }
        return "";
    }

    /**
     * Same linear lookup over the status table, but with no -1 exclusion; an unknown status gives
     * "", which leaves the status part off the label.
     */
    private String getStatus(int replyStatus) {
        for (BaseMenuType Item : CompanyNoticeType.getInstance(mContext).getNotifyStatus()) {
            if (Item.getNo() == replyStatus) {
                return Item.getDes();
            }
        }
        return "";
    }

    /**
     * Binding this row is what triggers the next page: each time it is bound, the spinner part is
     * shown, the error part is hidden, and LoadingMore is called.
     */
    private void onLoadingBindViewHolder(LoadingViewHolder holder, int pos) {
        holder.nextLayout.setVisibility(View.VISIBLE);
        holder.errorLayout.setVisibility(View.GONE);
        if (noticeMessageDeleteCallback != null)
            noticeMessageDeleteCallback.LoadingMore();
    }

    @SuppressLint("SetTextI18n")
    public void onDataBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (dataList == null) {
            return;
        }

        try {
            final CompanyNoticeData data = dataList.get(position);
            // The tap updates the icon first, then tells the callback the new state (the opposite
            // of the current flag), and only then flips the stored flag; Utils.canClickAgain drops
            // taps that come too quickly.
            holder.btStar.setOnClickListener(v -> {
                if (!Utils.canClickAgain()) {
                    return;
                }

                holder.btStar.setImageDrawable(!data.isStar() ? ContextCompat.getDrawable(mContext, R.drawable.star_on) : ContextCompat.getDrawable(mContext, R.drawable.star_off));
                callback.OnMailStarUpdate(position, data.getMailno(), data.getOrganNo(), !data.isStar());
                data.setStar(!data.isStar());
            });
            holder.btStar.setImageDrawable(data.isStar() ? ContextCompat.getDrawable(mContext, R.drawable.star_on) : ContextCompat.getDrawable(mContext, R.drawable.star_off));

            // In setting mode the row gets -110 right padding and its checkbox is shown; leaving
            // the mode hides the checkbox and unchecks it, although the selection list itself is
            // not cleared here.
            if (isSetting) {
                holder.mainLayout.setPadding(0, 0, -110, 0);
                holder.checkboxLayout.setVisibility(View.VISIBLE);
            } else {
                holder.mainLayout.setPadding(0, 0, 0, 0);
                holder.checkboxLayout.setVisibility(View.GONE);
                holder.checkBox.setChecked(false);
            }

            //隱藏所有的視覺Title
            holder.titleLayout.setVisibility(View.GONE);

            // Unread notices (tviewed false) get the notice bar background and read ones get
            // read_background_2, so marking a row read and rebinding changes its color.
            if (!data.isTviewed()) {
                holder.mainLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.notice_bar_color));
            } else {
                holder.mainLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.read_background_2));
            }

            // The label is built by appending: the type description, then "：" and either the
            // expiry text or the status. The status part is left out for NOT_SUCCESS or when
            // getStatus finds no match.
            holder.mailTypeText.setText("");
            // Example: a type that maps to "A" with a status that maps to "B" reads "A：B"; if the
            // notice is overdue it reads "A：" followed by the expired string.
            if (!getNotifyType(data.getNotifyType()).isEmpty()) {
                holder.mailTypeText.setText(holder.mailTypeText.getText() + getNotifyType(data.getNotifyType()));
                if (!getStatus(data.getReplyStatus()).isEmpty() && data.getNotifyType() != CompanyNoticeType.NOT_SUCCESS) {
                    if (data.isTimeoverdue()) {
                        holder.mailTypeText.setText(holder.mailTypeText.getText() + "：" + mContext.getString(R.string.invitation_has_expired));
                    } else {
                        holder.mailTypeText.setText(holder.mailTypeText.getText() + "：" + getStatus(data.getReplyStatus()));
                    }
                }
            } else {
                // GENERAL_NOTICE with no matching description falls back to the generic notice
                // label, followed by the expiry text when overdue.
                if (data.getNotifyType() == CompanyNoticeType.GENERAL_NOTICE) {
                    holder.mailTypeText.setText(mContext.getString(R.string.notice_msg));
                    if (data.isTimeoverdue()) {
                        holder.mailTypeText.setText(holder.mailTypeText.getText() + "：" + mContext.getString(R.string.invitation_has_expired));
                    } else {
                        String text = holder.mailTypeText.getText().toString();
                        if (text != null && !text.isEmpty()) {
                            if (!text.equals(mContext.getString(R.string.notice_msg))) {
                                holder.mailTypeText.setText(holder.mailTypeText.getText() + "：" + getStatus(data.getReplyStatus()));
                            }
                        }
                    }
                }
            }

            // Black is set first so every bind starts from one color; the validity branch below
            // sets the final color.
            holder.mailTypeText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.positionText.setText(data.getJobName());
            holder.companyNameText.setText(data.getOrganName());
            holder.dateText.setText(data.getDate());
            // The block overlay appears unless both the position and the company are still valid.
            holder.blockLayout.setVisibility(data.isEmpvalid() && data.isCorpvalid() ? View.GONE : View.VISIBLE);

            if (data.isEmpvalid() && data.isCorpvalid()) {
                if (isFilter) {
                    holder.mailTypeText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                } else {
                    holder.mailTypeText.setTextColor(ContextCompat.getColor(mContext, R.color.blue_text_color_2));
                }
                holder.positionText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
                holder.companyNameText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            } else {
                holder.mailTypeText.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                holder.positionText.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                holder.companyNameText.setTextColor(ContextCompat.getColor(mContext, R.color.gray));
                // When both are invalid, the company message wins because it is set last.
                if (!data.isEmpvalid()) {
                    holder.tvClose.setText(mContext.getString(R.string.notice_position_close));
                }
                if (!data.isCorpvalid()) {
                    holder.tvClose.setText(mContext.getString(R.string.notice_company_close));
                }
            }

            // The checkbox is restored from mailIdList by mail number on each bind, because
            // recycled rows would otherwise keep the last row's checked state.
            boolean isHave = false;
            for (CompanyMailNo mailNo : mailIdList) {
                if (mailNo.getMailno().equals(data.getMailno())) {
                    isHave = true;
                    break;
                }
            }
            holder.checkBox.setChecked(isHave);
            // Each bind reports whether every row is selected; this is a size comparison, so it is
            // true once the selection holds at least as many entries as there are notices.
            if (dataList != null && mailIdList != null) {
                if (isFilter) {
                    noticeMessageDeleteCallback.AllCheckBox(dataList.size() <= mailIdList.size());
                } else {
                    noticeMessageDeleteCallback.AllCheckBox(dataList.size() <= mailIdList.size());
                }
            }

            // CheckBox toggles itself before onClick runs, so setMailIdList reads the new checked
            // state.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setMailIdList(holder, data);
                }
            });

            // Outside setting mode a tap opens the notice and, unless filtered, marks it read and
            // rebinds the row; in setting mode a tap toggles the checkbox by hand and updates the
            // selection the same way a checkbox tap would.
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isSetting) {
                        if (!Utils.canClickAgain()) {
                            return;
                        }

                        callback.OnCompanyNoticeClick(data);
                        if (!isFilter) {
                            data.setTviewed(true);
                            notifyItemChanged(position);
                        }
                    } else {
                        holder.checkBox.setChecked(!holder.checkBox.isChecked());
                        setMailIdList(holder, data);
                    }
                }
            });
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Keeps at most one entry per mail number: unchecking removes the first match, and checking
     * adds an entry only when none matches. Both paths then report the count and whether all rows
     * are selected.
     */
    private void setMailIdList(ViewHolder holder, CompanyNoticeData data) {
        if (!holder.checkBox.isChecked()) {
            for (CompanyMailNo mailNo : mailIdList) {
                if (mailNo.getMailno().equals(data.getMailno())) {
                    // The loop must stop right after the removal, since continuing a for-each over
                    // an ArrayList after removing from it throws ConcurrentModificationException.
                    mailIdList.remove(mailNo);
                    break;
                }
            }
        } else {
            boolean isHave = false;
            for (CompanyMailNo mailNo : mailIdList) {
                if (mailNo.getMailno().equals(data.getMailno())) {
                    isHave = true;
                    break;
                }
            }
            if (!isHave) mailIdList.add(new CompanyMailNo(data.getMailno(), data.getOrganNo()));
        }

        noticeMessageDeleteCallback.deleteCallback(mailIdList.size());

        if (dataList != null && mailIdList != null) {
            noticeMessageDeleteCallback.AllCheckBox(dataList.size() <= mailIdList.size());
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the loading row.
        if (dataList == null) {
            return 0;
        } else {
            return dataList.size() + mNextFlag;
        }
    }

    /**
     * Only swaps the reference; the caller must notify the adapter for the rows to change.
     */
    public void setData(ArrayList<CompanyNoticeData> dataList) {
        this.dataList = dataList;
    }

    /**
     * Every row is rebound so that padding and checkbox visibility follow the new mode.
     */
    public void settingCompanyMail(boolean isSetting) {
        this.isSetting = isSetting;
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made by the caller change the selection too.
     */
    public ArrayList<CompanyMailNo> getMailIdList() {
        if (mailIdList == null) {
            return new ArrayList<>();
        }

        return mailIdList;
    }

    public void clearMailIdLIst() {
        if (mailIdList != null) {
            mailIdList.clear();
        }
    }

    /**
     * Replaces the selection with a new list, which holds every notice when flag is true and is
     * empty otherwise. All rows are then rebound and the count is reported. Example: with 5
     * notices, setAll(true) reports 5 and setAll(false) reports 0. The contains check relies on
     * CompanyMailNo equality.
     */
    public void setAll(boolean flag) {
        mailIdList = new ArrayList<>();
        if (flag && dataList != null) {
            for (int i = 0; i < dataList.size(); i++) {
                CompanyMailNo mailNo = new CompanyMailNo(dataList.get(i).getMailno(), dataList.get(i).getOrganNo());
                if (!mailIdList.contains(mailNo)) {
                    mailIdList.add(mailNo);
                }
            }
        }

        notifyDataSetChanged();
        noticeMessageDeleteCallback.deleteCallback(mailIdList.size());
    }

    /**
     * Does not notify; the item count only changes on the next refresh that the caller triggers.
     */
    public void setNextFlag(boolean enable) {
        mNextFlag = enable ? 1 : 0;
    }

    /**
     * Every position has the same empty group name, so isItemHeader is true only at position 0.
     */
    @Override
    public String getGroupName(int position) {
        return "";
    }

    /**
     * The loading row and positions past the data are never headers; otherwise a row is a header
     * when its group name differs from the row before it.
     */
    @Override
    public boolean isItemHeader(int position) {
        if (dataList == null || position >= dataList.size()) {
            return false;
        } else if (position == 0) {
            return true;
        }

        String name = getGroupName(position - 1);
        String nextName = getGroupName(position);
        return !name.equals(nextName);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The data type inflates a notice row; any other type uses list_error_item, whose spinner
        // and error parts LoadingViewHolder toggles.
        if (viewType == TYPE_DATA) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notice_company_item_new, parent, false));
        } else {
            return new LoadingViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_error_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ViewHolder) {
            onDataBindViewHolder((ViewHolder) viewHolder, position);
        } else {
            onLoadingBindViewHolder((LoadingViewHolder) viewHolder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the data size is the loading row. Example: with 10 notices and
        // mNextFlag 1, position 10 is TYPE_LOADING.
        if (position < dataList.size()) {
            return TYPE_DATA;
        } else {
            return TYPE_LOADING;
        }
    }

    /**
     * Flips the stored star flag and rebinds the row, so calling it after a star tap returns the
     * row to its earlier state.
     */
    public void reSetStar(int position) {
        dataList.get(position).setStar(!dataList.get(position).isStar());
        notifyItemChanged(position);
    }

    /**
     * Row views are looked up once here; bind code changes their text, colors, visibility and
     * listeners on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout mainLayout;
        private TextView mailTypeText, positionText, companyNameText, dateText, tvClose, titleText;
        private LinearLayout blockLayout;
        private RelativeLayout titleLayout, mailLayout, checkboxLayout;
        private CheckBox checkBox;
        private ImageView btStar;

        public ViewHolder(View view) {
            super(view);
            mainLayout = view.findViewById(R.id.deliver_notice_main_layout);
            mailTypeText = view.findViewById(R.id.notice_deliver_mailtype);
            positionText = view.findViewById(R.id.notice_deliver_position);
            companyNameText = view.findViewById(R.id.notice_deliver_companyname);
            dateText = view.findViewById(R.id.notice_deliver_date);
            blockLayout = view.findViewById(R.id.notice_block_layout);
            tvClose = view.findViewById(R.id.close_text);
            titleLayout = view.findViewById(R.id.title_view);
            titleText = view.findViewById(R.id.title_text);
            mailLayout = view.findViewById(R.id.deliver_layout);
            checkboxLayout = view.findViewById(R.id.checkbox_layout);
            checkBox = view.findViewById(R.id.check_box);
            btStar = view.findViewById(R.id.star_btn);
        }
    }

    /**
     * Holds the two parts of the loading row, the spinner part and the error part, which
     * onLoadingBindViewHolder switches between.
     */
    private class LoadingViewHolder extends RecyclerView.ViewHolder {
        public FrameLayout mainLayout;
        public ViewGroup nextLayout;
        public ViewGroup errorLayout;

        public LoadingViewHolder(View view) {
            super(view);
            mainLayout = view.findViewById(R.id.mainLayout);
            nextLayout = view.findViewById(R.id.nextLayout);
            errorLayout = view.findViewById(R.id.errorLayout);
        }
    }
}
