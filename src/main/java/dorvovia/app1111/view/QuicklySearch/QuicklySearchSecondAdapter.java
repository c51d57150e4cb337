/*
 * Backs a RecyclerView of option chips where the user can pick up to max items. The picked items
 * are kept in selectedItems and reported to the listener after every change. With max of 1 or less
 * each row shows getNameC, otherwise getNameA. A max of 1 works like a radio group, where a new
 * pick replaces the old one. A larger max stops accepting picks once full.
 */
package dorvovia.app1111.view.QuicklySearch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.BaseOptionType;

import dorvovia.app1111.InterViewCallback.QuicklySearchListClickListener;
import dorvovia.app1111.R;

import java.util.ArrayList;

public class QuicklySearchSecondAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    QuicklySearchListClickListener quicklySearchListClickListener;
    private LayoutInflater inflater = null;
    /**
     * The option rows in display order. indexOf on this list maps a deselected option back to its
     * adapter position.
     */
    ArrayList<BaseOptionType> BaseOptionType;
    /**
     * The current picks in the order they were made. Rows are matched against it with equals, so
     * it survives view recycling.
     */
    ArrayList<BaseOptionType> selectedItems = new ArrayList<>();
    int max;
    /**
     * Read only in onCreateViewHolder, so it must be set before the holders it should affect are
     * created.
     */
    boolean isResume = false;
    int[] image;

    public QuicklySearchSecondAdapter(Context c, ArrayList<BaseOptionType> baseOptionType, int[] i, int max, QuicklySearchListClickListener quicklySearchListClickListener) {
        this.BaseOptionType = baseOptionType;
        this.image = i;
        this.context = c;
        this.max = max;
        this.quicklySearchListClickListener = quicklySearchListClickListener;
        inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return BaseOptionType.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Holders are recycled, so the selected state is cleared first and then set again only if
        // this option is in selectedItems.
        MyHolder myHolder = (MyHolder) holder;
        BaseOptionType myList = BaseOptionType.get(position);
        if (max <= 1) {
            myHolder.itemText.setText(myList.getNameC());
        } else {
            myHolder.itemText.setText(myList.getNameA());
        }
        myHolder.itemText.setSelected(false);
        myHolder.layout.setSelected(false);

        int i = selectedItems.indexOf(myList);
        if (i != -1) {
            myHolder.itemText.setSelected(true);
            myHolder.layout.setSelected(true);
            // The listener also fires while a selected row is bound, so it can be called again on
            // scrolling without any tap.
            quicklySearchListClickListener.ItemOnClickListener(selectedItems);
        }
        myHolder.layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                if (!myHolder.itemText.isSelected()) {
                    // Picking is refused if the list is somehow over the limit. When it is exactly
                    // full, only max == 1 allows a swap. For example, with max 3 and three picks,
                    // a fourth tap does nothing. With max 1 and A picked, tapping B removes A,
                    // redraws A's row as unselected, then adds B. With max 0 nothing can be
                    // picked.
                    if (selectedItems.size() > max) return;
                    if (selectedItems.size() == max) {
                        if (max == 1) {
                            int posIndex = BaseOptionType.indexOf(selectedItems.remove(0));
                            notifyItemChanged(posIndex);
                        } else {
                            return;
                        }
                    }
                    selectedItems.add(myList);
                    myHolder.itemText.setSelected(true);
                    myHolder.layout.setSelected(true);
                } else {
                    myHolder.itemText.setSelected(false);
                    myHolder.layout.setSelected(false);
                    // Deselecting removes by equals, so any equal option left in the list goes as
                    // well.
                    selectedItems.remove(myList);
                }
                quicklySearchListClickListener.ItemOnClickListener(selectedItems);

            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Picks the item layout for every holder created while the flag holds. Both layouts must
        // contain the two view ids MyHolder looks up.
        if (isResume) {
            return new MyHolder(inflater.inflate(R.layout.resume_example_list_type, viewGroup, false));
        } else {
            return new MyHolder(inflater.inflate(R.layout.quickly_search_list_item_work_type, viewGroup, false));
        }
    }

    private class MyHolder extends RecyclerView.ViewHolder {
        TextView itemText;
        RelativeLayout layout;

        public MyHolder(View itemView) {
            super(itemView);
            itemText = (TextView) itemView.findViewById(R.id.quickly_search_list_item_text);
            layout = (RelativeLayout) itemView.findViewById(R.id.quickly_search_item_layout);
        }
    }

    public void setResumeLayout(boolean b) {
        isResume = b;
    }

    @Override
    public long getItemId(int position) {
        // The row's position doubles as its id.
        return position;
    }
}
