/*
 * Shows up to five workplace items in a RecyclerView, followed by one extra "more" row when
 * hasMore is set. Every row inflates the same layout, which holds both an item view and a more
 * view, and onBindViewHolder picks which one is visible from the position. Clicks are forwarded to
 * the HomeTabChildClickListener: the more row calls onHomeMoreClick and item rows call
 * onWorkplaceInfoClick with their bound item.
 */
package dorvovia.app1111.view.home.WorkPlace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.api.data.JobData.ContentItemNew;

import dorvovia.app1111.R;
import dorvovia.app1111.view.CustomView.CustomImageView;
import dorvovia.app1111.view.home.HomeTab.HomeTabChildClickListener;

import java.util.ArrayList;

public class WorkplaceInfoAdapter extends RecyclerView.Adapter<WorkplaceInfoAdapter.ViewHolder> {
    /**
     * Caches the child views of one row so binding does not repeat findViewById lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private LinearLayout mainLayout;
        private TextView title;
        private CustomImageView imageView;
        private ImageView videoImage;
        private LinearLayout moreLayout;
        public ViewHolder(View itemView) {
            super(itemView);
            mainLayout = itemView.findViewById(R.id.work_place_item_main);
            title = itemView.findViewById(R.id.work_place_item_text);
            imageView = itemView.findViewById(R.id.work_place_item_image);
            videoImage = itemView.findViewById(R.id.video_image);
            moreLayout = itemView.findViewById(R.id.more_layout);
        }
    }
    /**
     * Cap on item rows; with 8 items and hasMore the adapter reports 5 + 1 = 6 rows, and with 3
     * items and no hasMore it reports 3.
     */
    private static final int pageCount = 5;
    private LayoutInflater inflater;
    private BaseActivity mContext;
    private ArrayList<ContentItemNew> mDataList;
    private HomeTabChildClickListener homeTabChildClickListener;
    private boolean hasMore;
    public WorkplaceInfoAdapter(BaseActivity context, ArrayList<ContentItemNew> dataList, HomeTabChildClickListener homeTabChildClickListener, boolean has) {
        this.mContext = context;
        this.mDataList = dataList;
        this.homeTabChildClickListener = homeTabChildClickListener;
        hasMore = has;
        // The inflater is taken from the activity passed in, so rows inflate with that activity's
        // theme.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // Takes the smaller of the list size and pageCount, so items past the fifth are never
        // bound.
        int count = mDataList.size() <= pageCount ? mDataList.size() : pageCount;
        if(hasMore)
            count += 1;
        return count;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // When hasMore is set, the last position is the more row: it shows moreLayout and hides
        // mainLayout, and every other row does the opposite.
        holder.moreLayout.setVisibility(hasMore && position == getItemCount() -1 ? View.VISIBLE : View.GONE);
        holder.mainLayout.setVisibility(hasMore && position == getItemCount() -1 ? View.GONE : View.VISIBLE);
        // The listener is attached on every bind, but it can only be clicked where moreLayout is
        // visible.
        holder.moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeTabChildClickListener.onHomeMoreClick();
            }
        });
        // the trailing "more" item only exists when hasMore is set
        ContentItemNew data = (position >= 0 && position < getItemCount() - (hasMore ? 1 : 0)) ? mDataList.get(position) : null;
        // On the more row data is null, so the item fields are left untouched; they stay hidden
        // because mainLayout is GONE.
        if(data == null)
            return;
        // The video marker is shown only for a non-null, non-empty video value, and it is reset on
        // each bind.
        if(data.getVideo() != null && !data.getVideo().isEmpty())
            holder.videoImage.setVisibility(View.VISIBLE);
        else
            holder.videoImage.setVisibility(View.GONE);
        try {
            if(data.getImage() != null && !data.getImage().isEmpty()){
                // The image is loaded only when an image string is present; the third argument is
                // "leave_update_" followed by the title.
                ImageUtils.getInstance(mContext).display(holder.imageView, data.getImage(), "leave_update_"+data.getTitle());
            }
            // The title is set on every bind, so a recycled holder never keeps the previous
            // item's text.
            holder.title.setText(data.getTitle());
            holder.mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click passes the item captured at bind time, not one looked up again by
                    // position.
                    homeTabChildClickListener.onWorkplaceInfoClick(data);
                }
            });

        }catch (Exception e ){
            // Any exception is printed and swallowed, so a failed bind leaves the row partly
            // filled instead of crashing the list.
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(inflater.inflate(R.layout.workplace_info_item, parent, false));
    }
}
