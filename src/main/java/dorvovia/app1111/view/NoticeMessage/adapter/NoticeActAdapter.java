/*
 * Binds notice rows into a RecyclerView with sticky group headers and an edit mode for
 * multi-selection. Each row comes from a SystemActData list held by reference. Binding sets the
 * text, icon, read styling and click handler, and opening a row outside edit mode marks it read.
 * Selection is kept as a list of unique IDs rather than positions, so it survives view recycling,
 * and every change is reported back through NoticeActionCallBack.onActionReadBack. Group headers
 * come from isItemHeader and getGroupName, which bucket each row by the gap count between its
 * parsed time and now.
 */
package dorvovia.app1111.view.NoticeMessage.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.SystemActData;

import dorvovia.app1111.InterViewCallback.NoticeActionCallBack;
import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomImageView;
import dorvovia.app1111.view.CustomView.LogoView;
import dorvovia.app1111.view.Search.SearchAdapter.StickyViewAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class NoticeActAdapter extends StickyViewAdapter {
    private ArrayList<SystemActData> dataList;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * Unique IDs of the rows currently selected in edit mode; every add path checks contains
     * first, so an ID appears at most once. setAll replaces the list object, so a reference taken
     * earlier from getUniqeIDList stops tracking the selection.
     */
    private ArrayList<String> uniqeIDList = new ArrayList();
    private NoticeActionCallBack mCallBack;
    /**
     * When true, rows show their checkbox and a click toggles selection instead of opening the
     * notice.
     */
    private boolean isEdit = false;
    /**
     * Action form value that sends a click to onActionDeclartCallBack instead of onActionCallBack.
     */
    private final static int DECLART = 3;

    public NoticeActAdapter(Context context, ArrayList<SystemActData> data, NoticeActionCallBack callback) {
        this.mContext = context;
        this.dataList = data;
        this.mCallBack = callback;
        inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public ArrayList<String> getUniqeIDList(){
        if(uniqeIDList == null){
            uniqeIDList = new ArrayList<String>();
        }
        return uniqeIDList;
    }

    /**
     * Syncs the selection list with the checkbox state, which the caller has already changed, then
     * reports the whole list. Checked adds the row's ID only if it is absent; unchecked removes it
     * and does nothing if it was not there.
     */
    private void setUniqeIDList(ViewHolder holder, SystemActData data) {
        if(ViewHolder.getCheckBox(holder).isChecked()){
            if(!uniqeIDList.contains(data.getUniqeID())){
                uniqeIDList.add(data.getUniqeID());
            }
        } else {
            uniqeIDList.remove(data.getUniqeID());
        }
        if(mCallBack != null){
            mCallBack.onActionReadBack(uniqeIDList);
        }
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view ;
        view = inflater.inflate(R.layout.notice_message_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onDataBindViewHolder((ViewHolder) holder, position);
    }

    /**
     * Binds one row. Every visibility, check state, style and listener is set on each call because
     * holders are reused across positions and would otherwise keep the previous row's state. Any
     * exception thrown while binding is caught below and not rethrown.
     */
    public void onDataBindViewHolder(@NonNull ViewHolder viewHoler, int position) {
        if(dataList == null){
            return;
        }
        try {
            SystemActData data = dataList.get(position);

            ViewHolder.getBlockLayout(viewHoler).setVisibility(View.GONE);
            ViewHolder.getPositionText(viewHoler).setVisibility(View.GONE);

            // In edit mode the main layout gets a right padding of -130 and the checkbox column is
            // shown. Leaving edit mode unchecks the box, though the selection check below sets it
            // again from uniqeIDList.
            if (isEdit) {
                ViewHolder.getMainLayout(viewHoler).setPadding(0, 0, -130, 0);
                ViewHolder.getCheckboxLayout(viewHoler).setVisibility(View.VISIBLE);
            } else {
                ViewHolder.getMainLayout(viewHoler).setPadding(0, 0, 0, 0);
                ViewHolder.getCheckboxLayout(viewHoler).setVisibility(View.GONE);
                ViewHolder.getCheckBox(viewHoler).setChecked(false);
            }

            // position == 0 already makes isItemHeader true; a header row shows the group label of
            // its own position.
            if (position == 0 || isItemHeader(position)) {
                ViewHolder.getTitleLayout(viewHoler).setVisibility(View.VISIBLE);
                ViewHolder.getTitleText(viewHoler).setText(getGroupName(position));
            } else {
                ViewHolder.getTitleLayout(viewHoler).setVisibility(View.GONE);
            }

            // The checked state comes from uniqeIDList, not from the view, so a recycled holder
            // shows the selection of the row it now holds.
            if (uniqeIDList.contains(data.getUniqeID())) {
                ViewHolder.getCheckBox(viewHoler).setChecked(true);
            } else {
                ViewHolder.getCheckBox(viewHoler).setChecked(false);
            }


            ViewHolder.getMailTypeText(viewHoler).setText(data.getTitle());
            ViewHolder.getCompanyNameText(viewHoler).setText(data.getContent());
            ViewHolder.getDateText(viewHoler).setText(data.getTime());

            //logo
            ViewHolder.getImage(viewHoler).setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.background_button_color));
            // Only a type equal to the notice_system string gets the alarm icon; every other type
            // gets the bell, including a null type.
            if (mContext.getResources().getString(R.string.notice_system).equals(data.getType())) {
                ViewHolder.getImage(viewHoler).setImageResource(R.drawable.icon_30_alarm);
            } else {
                ViewHolder.getImage(viewHoler).setImageResource(R.drawable.icon_30_menu_bell);
            }
            // Unread rows get a white background and a bold title; rows with isLocalRead true get
            // read_background and normal weight.
            ViewHolder.getBackgroundLayout(viewHoler).setBackgroundColor(
                    !data.isLocalRead() ? ContextCompat.getColor(mContext, R.color.white)
                            : ContextCompat.getColor(mContext, R.color.read_background)
            );
            ViewHolder.getMailTypeText(viewHoler).setTypeface(
                    !data.isLocalRead()
                            ? Typeface.defaultFromStyle(Typeface.BOLD)
                            : Typeface.defaultFromStyle(Typeface.NORMAL)
            );
            // The checkbox has already toggled itself when this runs, so setUniqeIDList sees the
            // new state.
            ViewHolder.getCheckBox(viewHoler).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCheckBoxClick(NoticeActAdapter.this, viewHoler, data);
                }
            });

            // In edit mode the whole row acts as the checkbox: it flips the box first and then
            // syncs the list, in the same order as the checkbox's own click.
            ViewHolder.getMainLayout(viewHoler).setOnClickListener(view -> {
                if (isEdit) {
                    ViewHolder.getCheckBox(viewHoler).setChecked(!ViewHolder.getCheckBox(viewHoler).isChecked());
                    setUniqeIDList(viewHoler, data);
                } else {
                    // A null action list fires no callback but still marks the row read. An empty
                    // list, or a first action whose form equals DECLART (3), goes to
                    // onActionDeclartCallBack; otherwise the full action list and the row's unique
                    // ID go to onActionCallBack.
                    if(data.getActions() != null){
                        if(data.getActions().size() == 0 || (data.getActions().get(0).getForm() == DECLART)){
                            mCallBack.onActionDeclartCallBack(data);
                        } else {
                            mCallBack.onActionCallBack(data.getActions(), data.getUniqeID());
                        }
                    }
                    // Marks the item read in the shared data and rebinds only this position so the
                    // background and title weight switch to read. The position is the one captured
                    // when this listener was set.
                    data.setLocalRead(true);
                    notifyItemChanged(position);
                }
            });
        } catch(Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Selects every row when isAll is true, or clears the selection when it is false. A fresh list
     * is built and repeated IDs in dataList are added once. All rows are then rebound to show the
     * new check states, and the result is reported to the callback.
     */
    public void setAll(boolean isAll) {
        uniqeIDList = new ArrayList<String>();
        if (isAll) {
            for (int i = 0; i < dataList.size(); i++) {
                if (!uniqeIDList.contains(dataList.get(i).getUniqeID())) {
                    uniqeIDList.add(dataList.get(i).getUniqeID());
                }
            }
        }
        notifyDataSetChanged();
        if(mCallBack != null){
            mCallBack.onActionReadBack(uniqeIDList);
        }
    }

    /**
     * Switching edit mode in either direction drops the current selection, then rebinds all rows
     * so the checkboxes appear or hide. Unlike setAll, this does not call onActionReadBack.
     */
    public void setEdit(Boolean bol) {
        isEdit = bol;
        uniqeIDList.clear();
        notifyDataSetChanged();
    }


    /**
     * Static bridge that lets the checkbox listener reach the private setUniqeIDList.
     */
    static void onCheckBoxClick(NoticeActAdapter noticeAdapter, ViewHolder viewHolder, SystemActData data){
        noticeAdapter.setUniqeIDList(viewHolder, data);
    }

    /**
     * A row starts a group when it is the first row or when its label differs from the previous
     * row's. Example: rows with gap counts 0, 0 and 3 get labels first, first and second, so
     * headers show at positions 0 and 2. Positions past the end return false.
     */
    @Override
    public boolean isItemHeader(int position) {
        if(dataList == null || position >= dataList.size()){
            return false;
        }
        if(position == 0){
            return true;
        }
        return !getGroupName(position - 1).equals(getGroupName(position));
    }

    /**
     * Returns one of three fixed labels, picked by the getGapCount result between the row's parsed
     * time and the current time. A count below 1 picks the first label, 1 to 6 picks the second,
     * and 7 or more picks the third. Example: a count of 3 gives the second label.
     */
    @Override
    public String getGroupName(int position) {
        String name;
        // Only the year/month/day prefix of the time text is read. A new formatter is made on each
        // call. On a parse failure the stack trace is printed and startdate is passed on as null.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");//设置日期格式
        Date nowDate = new Date(System.currentTimeMillis());
        Date startdate = null;
        try {
            startdate = sdf.parse(dataList.get(position).getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int count = getGapCount(startdate, nowDate);

        if (count < 1) {
            name = "\u4eca\u5929";
        } else if (count < 7) {
            name = "\u672c\u9031";
        } else {
            name = "\u66f4\u4e45\u4ee5\u524d";
        }
        return name;
    }

    /**
     * Holds the views of one notice_message_item row, looked up once when the holder is created.
     * The outer adapter reads each view through the static accessors.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {

        private ConstraintLayout mainLayout;
        private RelativeLayout checkboxLayout;
        private LogoView imageLogo;
        private CustomImageView image;
        private TextView mailTypeText,positionText, companyNameText, statusText, dateText;
        private ImageView reIcon;
        private LinearLayout blockLayout, backgroundLayout;
        private RelativeLayout titleLayout;
        private TextView titleText;
        private CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.notice_company_mainlayout);
            checkboxLayout = itemView.findViewById(R.id.checkbox_layout);
            imageLogo = itemView.findViewById(R.id.notice_message_logo);
            image = itemView.findViewById(R.id.notice_message_image);
            mailTypeText = itemView.findViewById(R.id.notice_message_mailtype);
            positionText = itemView.findViewById(R.id.notice_message_position);
            companyNameText = itemView.findViewById(R.id.notice_message_companyname);
            statusText = itemView.findViewById(R.id.notice_message_status);
            dateText = itemView.findViewById(R.id.notice_message_date);
            reIcon = itemView.findViewById(R.id.notice_report_icon);
            blockLayout = itemView.findViewById(R.id.notice_block_layout);
            titleLayout = itemView.findViewById(R.id.title_view);
            titleText = itemView.findViewById(R.id.title_text);
            backgroundLayout = itemView.findViewById(R.id.act_main_view);
            checkBox = itemView.findViewById(R.id.check_box);

        }

        static ConstraintLayout getMainLayout(ViewHolder viewHolder) {
            return viewHolder.mainLayout;
        }
        static RelativeLayout getCheckboxLayout(ViewHolder viewHolder) {
            return viewHolder.checkboxLayout;
        }

        static CustomImageView getImage(ViewHolder viewHolder) {
            return viewHolder.image;
        }

        static TextView getMailTypeText(ViewHolder viewHolder) {
            return viewHolder.mailTypeText;
        }
        static TextView getPositionText(ViewHolder viewHolder) {
            return viewHolder.positionText;
        }
        static TextView getCompanyNameText(ViewHolder viewHolder) {
            return viewHolder.companyNameText;
        }
        static TextView getDateText(ViewHolder viewHolder) {
            return viewHolder.dateText;
        }

        static LinearLayout getBlockLayout(ViewHolder viewHolder) {
            return viewHolder.blockLayout;
        }
        static RelativeLayout getTitleLayout(ViewHolder viewHolder) {
            return viewHolder.titleLayout;
        }
        static TextView getTitleText(ViewHolder viewHolder) {
            return viewHolder.titleText;
        }
        static LinearLayout getBackgroundLayout(ViewHolder viewHolder) {
            return viewHolder.backgroundLayout;
        }
        static CheckBox getCheckBox(ViewHolder viewHolder) {
            return viewHolder.checkBox;
        }
    }
}
