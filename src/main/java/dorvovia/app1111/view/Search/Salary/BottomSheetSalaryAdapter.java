/*
 * Lists salary types as selectable rows in a bottom sheet and keeps exactly one row marked as
 * selected, tracked by lastPos. Binding the selected row reports its position to
 * SalaryTypeCallback. Clicking another row moves lastPos and redraws every row, which clears the
 * old highlight and triggers the callback for the new row.
 */
package dorvovia.app1111.view.Search.Salary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.SalaryTypeData;

import dorvovia.app1111.R;

import java.util.ArrayList;

public class BottomSheetSalaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater = null;
    ArrayList<SalaryTypeData> salaryTypeData;
    Context context;
    SalaryTypeCallback salaryTypeCallback;

    public BottomSheetSalaryAdapter(Context context, ArrayList<SalaryTypeData> salaryTypeData, SalaryTypeCallback salaryTypeCallback) {
        this.context = context;
        this.salaryTypeData = salaryTypeData;
        this.salaryTypeCallback = salaryTypeCallback;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return salaryTypeData.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the row index as its id, so ids change whenever the list is reordered.
        return position;
    }

    /**
     * Index of the selected row. It starts at 0, so the first row is selected until setLastPos or
     * a click changes it.
     */
    int lastPos = 0;


    public void setLastPos(int lastPos) {
        this.lastPos = lastPos;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.itemText.setText(salaryTypeData.get(position).getDes());

        // Rows are recycled, so the selection is cleared first and then set again only for
        // lastPos.
        myHolder.itemText.setSelected(false);
        myHolder.layout.setSelected(false);

        if (position == lastPos) {
            myHolder.itemText.setSelected(true);
            myHolder.layout.setSelected(true);
            // Runs every time the selected row is bound, including redraws and scrolling back into
            // view, not only after a click.
            salaryTypeCallback.salaryTypeCallback(position);
        }

        myHolder.layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // Clicks on the row that is already selected do nothing. Any other row becomes
                // lastPos, and the full redraw moves the highlight there.
                if (!myHolder.itemText.isSelected()) {
                    myHolder.itemText.setSelected(true);
                    myHolder.layout.setSelected(true);
                    lastPos = position;
                    notifyDataSetChanged();
                }
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.salary_type_item, parent, false));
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

}
