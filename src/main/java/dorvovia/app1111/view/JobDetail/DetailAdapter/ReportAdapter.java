/*
 * Shows report reasons as a single-choice list in a RecyclerView and remembers the chosen reason's
 * text in reportDes, where "" means none is chosen. Each bind resets the recycled row and shows
 * the tick image when its text equals reportDes; the checkbox stays hidden. A click either selects
 * this reason and redraws every row, or clears the choice on this row alone. Either way it then
 * notifies the listener with the row position.
 */
package dorvovia.app1111.view.JobDetail.DetailAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dorvovia.app1111.InterViewCallback.ItemLstener;
import dorvovia.app1111.R;

import java.util.ArrayList;

public class ReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<String> reportList;//設定選項
    private Context context;
    private LayoutInflater inflater = null;
    /**
     * This field is package-private, so other classes in the package can read the chosen text.
     * Matching is by text, so duplicate reasons both show as selected.
     */
    String reportDes = "";//紀錄選項

    private ItemLstener itemLstener;

    public ReportAdapter(Context context, ArrayList<String> reportList, ItemLstener itemLstener) {
        this.context = context;
        this.reportList = reportList;
        this.itemLstener = itemLstener;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.bottom_sheet_item_one, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final MyHolder myHolder = (MyHolder) holder;
        final String des = reportList.get(position);

        myHolder.itemText.setText(des);
        myHolder.itemText.setSelected(false);
        myHolder.layout.setSelected(false);
        myHolder.singleChecked.setVisibility(View.GONE);
        myHolder.checkBox.setVisibility(View.GONE);

        if (reportDes.equals(des)) {
            myHolder.itemText.setSelected(true);
            myHolder.layout.setSelected(true);
            myHolder.singleChecked.setVisibility(View.VISIBLE);
        }

        myHolder.layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // The selected state set during bind decides the toggle. Picking a new reason
                // refreshes all rows so the old tick goes away.
                if (!myHolder.itemText.isSelected()) {
                    reportDes = des;
                    notifyDataSetChanged();
                } else {
                    // Deselecting updates only this row, because at most one row can be selected
                    // at a time.
                    reportDes = "";
                    myHolder.itemText.setSelected(false);
                    myHolder.layout.setSelected(false);
                    myHolder.singleChecked.setVisibility(View.GONE);
                }
                // Runs on both select and deselect, with the bind-time position and an empty
                // string, so the choice itself is not passed to the listener.
                itemLstener.ItemListener(position, "");
            }
        });


    }

    @Override
    public int getItemCount() {
        return reportList.size();
    }


    private class MyHolder extends RecyclerView.ViewHolder {

        TextView itemText;
        RelativeLayout layout;
        CheckBox checkBox;
        ImageView singleChecked;

        public MyHolder(View view) {
            super(view);
            itemText = (TextView) view.findViewById(R.id.item_text);
            layout = (RelativeLayout) view.findViewById(R.id.item_layout);
            singleChecked = (ImageView) view.findViewById(R.id.single_checked);
            checkBox = (CheckBox) view.findViewById(R.id.item_done);
        }

    }
}
