/*
 * Lists contact actions in a RecyclerView. mItemArray holds each row's action label, and mNumber,
 * read at the same position, holds the text shown on that row. Binding picks the icon by comparing
 * the label with three string resources, each paired with its own icon. A click passes the row's
 * label to the handle.
 */
package dorvovia.app1111.view.JobDetail.DetailAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dorvovia.app1111.InterViewCallback.JobInterViewBottomHandle;
import dorvovia.app1111.R;

import java.util.ArrayList;

public class JobInterViewAdapter extends RecyclerView.Adapter<JobInterViewAdapter.viewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<String> mItemArray = new ArrayList<String>();
    private ArrayList<String> mNumber = new ArrayList<String>();
    private JobInterViewBottomHandle mHandle;

    /**
     * Keeps both lists as given. mNumber needs an entry at every position whose label matches one
     * of the three resources.
     */
    public JobInterViewAdapter(Context context, ArrayList<String> strings, ArrayList<String> familyList, JobInterViewBottomHandle handle) {
        mInflater = (LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        mItemArray = strings;
        mNumber = familyList;
        mContext = context;
        mHandle = handle;
    }


    public class viewHolder extends RecyclerView.ViewHolder {
        RelativeLayout relativeLayout;
        ImageView imageView;
        TextView textView;

        viewHolder(View itemView) {
            super(itemView);

            relativeLayout = itemView.findViewById(R.id.item_layout);
            imageView = itemView.findViewById(R.id.img_resume);
            textView = itemView.findViewById(R.id.text_resume);

        }
    }

    @NonNull
    @Override
    public JobInterViewAdapter.viewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new JobInterViewAdapter.viewHolder((mInflater.inflate(R.layout.item_job_interview, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull final JobInterViewAdapter.viewHolder holder, final int position) {


        // Labels are matched against strings loaded from mContext on each bind. A label that
        // matches none of them leaves the row's image and text untouched.
        if (mItemArray.get(position).equals(mContext.getString(R.string.resume_btn_send_email))) {
            holder.imageView.setImageResource(R.drawable.icon_inputs_mail);
            holder.textView.setText(mNumber.get(position));
        } else if (mItemArray.get(position).equals(mContext.getString(R.string.resume_btn_tel_call))) {
            holder.imageView.setImageResource(R.drawable.ic_telphone);
            holder.textView.setText(mNumber.get(position));
        } else if (mItemArray.get(position).equals(mContext.getString(R.string.resume_btn_phone_call))) {
            holder.imageView.setImageResource(R.drawable.icon_inputs_phone);
            holder.textView.setText(mNumber.get(position));
        }

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time and gives the handle the label rather
                // than the index.
                mHandle.OnBottomItemClick(mItemArray.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows mItemArray alone.
        return mItemArray.size();
    }


}
