/*
 * Shows at most the first four jobs of a list as rows of the job_choice_item layout, each with
 * position, salary, company name and district. Every row except the last shown has a divider under
 * it. Tapping a row passes that job's position ID to the choice callback.
 */
package dorvovia.app1111.view.home.CompanyChoice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.JobData;

import dorvovia.app1111.InterViewCallback.OnChoiceItemCallback;
import dorvovia.app1111.R;

import java.util.ArrayList;

public class JobChoiceAdapter extends RecyclerView.Adapter<JobChoiceAdapter.ViewHolder> {
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Kept as given; only indexes below getItemCount are ever read.
     */
    private ArrayList<JobData> mDataList;
    private OnChoiceItemCallback mCallBack;

    /**
     * Row cap used by getItemCount; entries at this index and beyond are never bound.
     */
    private static final int pageCount = 4;

    public JobChoiceAdapter(Context context, ArrayList<JobData> dataList
            , OnChoiceItemCallback itemCallback) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mCallBack = itemCallback;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // Shows the smaller of the size and 4: 10 jobs give 4 rows, 3 jobs give 3 rows, and an
        // empty list gives none.
        return mDataList.size() <= pageCount ? mDataList.size() : pageCount;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final JobData data = mDataList.get(position);

        // A null entry returns early, so the holder keeps the text, divider and click from its
        // last bind.
        if(data == null){
            return;
        }

        // Every field is set, an empty one too, so a recycled holder never shows an earlier job's
        // text.
        holder.title.setText(data.getPosition());
        holder.salary.setText(data.getSalary());
        holder.value.setText(data.getCompanyName());
        holder.location.setText(data.getDistrict());

        // Hides the divider on the last shown row and shows it on every other row.
        if (position == getItemCount() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        // Set again on each bind so the captured job is the one this holder now shows.
        holder.mainLayout.setOnClickListener(view -> mCallBack.onChoiceJobItemCallback(data.getPositionID()));
    }

    @NonNull
    @Override
    public JobChoiceAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.job_choice_item, parent, false));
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

            // Its visibility is set on every bind, depending on whether the row is the last shown.
            line = itemView.findViewById(R.id.choice_line);
        }
    }

}
