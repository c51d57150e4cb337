/*
 * Shows the jobs in a map cluster as a list, one row per JobData, with the title, company, salary
 * and district. A tap on a row passes its data and position to a JobMapClusterHandle. Callers can
 * rebind a row by notifying it with the CHANGE_COLLECT_STATUS payload. Every bind path ends in the
 * same full field binding.
 */
package dorvovia.app1111.view.Search.SearchAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.JobData;

import dorvovia.app1111.InterViewCallback.JobMapClusterHandle;
import dorvovia.app1111.R;

import java.util.ArrayList;
import java.util.List;

public class MapClusterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context mContext;
    private LayoutInflater mInflater;
    private JobMapClusterHandle mHandle;
    private ArrayList<JobData> mJobDataList;
    /**
     * Payload value that callers pass with notifyItemChanged to mark a change in collect status;
     * it is compared with the first payload element.
     */
    public static final int CHANGE_COLLECT_STATUS = 1;
    private ArrayList<String> collectJobArraylist;

    public MapClusterAdapter(Context context, ArrayList<JobData> jobDataList, JobMapClusterHandle handle) {
        mContext = context;
        this.mJobDataList= jobDataList;
        this.mHandle=handle;
        mInflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @SuppressLint("SetTextI18n")
    private void onItemBindViewHolder(ClusterViewHoldernew holdernew, final int position) {
        // Any exception during binding, such as a position outside the list, is caught, and the
        // row keeps whatever it showed before.
        try {
            final JobData data  = mJobDataList.get(position);

            holdernew.mJobTitle.setText(data.getPosition());
            holdernew.mCompanyTitle.setText(data.getCompanyName());
            holdernew.mJobSalary.setText(data.getSalary());
            holdernew.mJobArea.setText(data.getDistrict());
            // The listener captures this bind's data and position, so a tap reports the job as it
            // was bound.
            holdernew.mMainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mHandle.onClickJobClusterItem(data, position);
                }
            });
        }catch (Exception e){
            e.getStackTrace();
        }
    }



    @Override
    public int getItemCount() {
        // The count is the list size with no footer; the list must not be null.
        return mJobDataList.size();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Only ClusterViewHoldernew is ever created, so this check always passes for holders from
        // this adapter.
        if (viewHolder instanceof ClusterViewHoldernew) {
            ClusterViewHoldernew holdernew = (ClusterViewHoldernew) viewHolder;
            onItemBindViewHolder(holdernew, position);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View view = mInflater.inflate(R.layout.map_cluster_item,viewGroup,false);
        return new ClusterViewHoldernew(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, @NonNull List<Object> payload) {
        // RecyclerView's default three-argument bind delegates to the two-argument one, so every
        // call here already rebinds all fields whatever the payload.
        super.onBindViewHolder(viewHolder, position, payload);
        if (payload == null || payload.isEmpty()) {
            onBindViewHolder(viewHolder, position);
        }else {
            final JobData data = mJobDataList.get(position);
            // The first payload element must be an Integer, such as CHANGE_COLLECT_STATUS; any
            // other type throws a ClassCastException during unboxing.
            int signal = (int) payload.get(0);
            ClusterViewHoldernew holdernew = (ClusterViewHoldernew) viewHolder;
            if (signal == CHANGE_COLLECT_STATUS){
                if(data.isCollected()){

                }else{

                }
            }

        }

    }


    public class ClusterViewHoldernew extends RecyclerView.ViewHolder {

        TextView mJobTitle;
        TextView mCompanyTitle;
        TextView mJobSalary;
        TextView mJobArea;
        ConstraintLayout mMainLayout;

        public ClusterViewHoldernew(View itemView) {
            super(itemView);
            // The whole row layout is the click target, and the four text views are only
            // displayed.
            mMainLayout = itemView.findViewById(R.id.map_main_layout_item);
            mJobTitle= (TextView) itemView.findViewById(R.id.map_title_item);
            mCompanyTitle=(TextView)itemView.findViewById(R.id.map_companyname_item);
            mJobSalary=(TextView)itemView.findViewById(R.id.map_salary_item);
            mJobArea=(TextView)itemView.findViewById(R.id.map_company_area_item);

        }
    }
}
