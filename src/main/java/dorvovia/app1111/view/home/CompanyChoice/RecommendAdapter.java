/*
 * Shows up to four recommended jobs from a HomeRecommedDataNew record, using the same
 * job_choice_item layout and fields as JobChoiceAdapter. Every row except the last shown has a
 * divider under it. The record is asked for its recommend list on every count and bind, so the
 * rows follow that list's current contents. A tap reports the job's position ID to the choice
 * callback.
 */
package dorvovia.app1111.view.home.CompanyChoice;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.HomeRecommedDataNew;

import dorvovia.app1111.InterViewCallback.OnChoiceItemCallback;
import dorvovia.app1111.R;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {
    /**
     * Holds the whole record rather than a list; the rows come from its recommend list.
     */
    private HomeRecommedDataNew mDataList;
    private OnChoiceItemCallback mCallBack;

    public RecommendAdapter(HomeRecommedDataNew dataList
            , OnChoiceItemCallback itemCallback) {
        this.mDataList = dataList;
        this.mCallBack = itemCallback;
    }


    @Override
    public int getItemCount() {
        // Caps the count at four rows: a list of 6 gives 4 and a list of 2 gives 2. With 6 items
        // the last shown row is position 3, not 5.
        return mDataList.getRecommendlist().size() <= 4 ? mDataList.getRecommendlist().size() : 4;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final HomeRecommedDataNew.RecommedItem item = mDataList.getRecommendlist().get(position);

        // A null item returns early, so the holder stays as it was last bound.
        if(item == null){
            return;
        }

        // Every field is set, an empty one too, so a recycled holder never shows an earlier job's
        // text.
        holder.title.setText(item.getPosition());
        holder.salary.setText(item.getSalary());
        holder.value.setText(item.getCompanyName());
        holder.location.setText(item.getDistrict());


        // Compares against the shown row count, so the last shown row hides its divider and
        // every other row shows it.
        if (position == getItemCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        holder.mainLayout.setOnClickListener(view -> mCallBack.onChoiceJobItemCallback(item.getPositionID()));
    }

    @NonNull
    @Override
    public RecommendAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater comes from the parent's context, so the constructor needs no Context.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.job_choice_item, parent, false));
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout mainLayout;
        private TextView title;
        private TextView value;
        private TextView salary;
        private TextView location;

        private View line;

        public ViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.recent_main_layout);
            title = itemView.findViewById(R.id.recent_item_title);
            value = itemView.findViewById(R.id.recent_item_value);
            salary = itemView.findViewById(R.id.recent_item_salary);
            location = itemView.findViewById(R.id.recent_item_location);

            line = itemView.findViewById(R.id.choice_line);
        }
    }
}
