/*
 * Adapter that shows CompanyDetail.Place entries in a RecyclerView as image tiles. With isMore
 * false it shows at most five entries using the image_item layout; with isMore true it shows all
 * of them using company_place_adapter. onBindViewHolder picks each tile's behavior from its
 * LinkKind. Image entries report clicks to an OnImageClickListener, while video entries open a
 * YoutubeFragment through FragmentSwitchManager, which needs the context to be a BaseActivity.
 * Images load through ImageUtils with a key prefixed "chosen_recommend_".
 */
package dorvovia.app1111.view.CompanyDetail.DetailAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.BaseActivity;
import com.lorderel.CustomLib.utils.ImageUtils;
import com.lorderel.api.data.JobData.CompanyDetail;

import dorvovia.app1111.R;
import dorvovia.app1111.UtilsView.YoutubeFragment;
import dorvovia.app1111.manager.FragmentSwitchManager;
import dorvovia.app1111.view.CustomView.CustomImageView;

import java.util.ArrayList;

public class CompanyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Backs both the item count and binding. getItemCount treats null as an empty list.
     */
    ArrayList<CompanyDetail.Place> mImgarraylist;
    Context mConText;
    private LayoutInflater mInflater;
    /**
     * Chooses the item layout and whether the list is capped at five tiles.
     */
    private boolean isMore;
    private OnImageClickListener onImageClickListener;

    public CompanyAdapter(final Context mConText, final ArrayList<CompanyDetail.Place> mImgarraylist, final boolean isMore) {
        this.mConText = mConText;
        this.mImgarraylist = mImgarraylist;
        this.isMore = isMore;
        this.mInflater = (LayoutInflater)mConText.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Example: with isMore false, 8 places give 5 tiles and 3 places give 3.
     */
    public int getItemCount() {
        if (this.mImgarraylist == null) {
            return 0;
        }
        if (this.isMore) {
            return this.mImgarraylist.size();
        }
        int min;
        if (this.mImgarraylist.size() < 5) {
            min = this.mImgarraylist.size();
        }
        else {
            min = 5;
        }
        return min;
    }

    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int n) {
        final MyViewHolder myViewHolder = (MyViewHolder)viewHolder;
        final CompanyDetail.Place place = this.mImgarraylist.get(n);
        // LinkKind decides the rendering: "Image" hides the play button and passes clicks to the
        // listener; the video kinds show the button and open YoutubeFragment. Any other kind shows
        // its image with no play button and no click handler.
        if (place.getLinkKind().equals("Image")) {
            myViewHolder.mVideoButton.setVisibility(View.GONE);
            ImageUtils.getInstance(this.mConText).display(myViewHolder.mImageView, place.getLinkImg(), ("chosen_recommend_" + place.getLinkImg()));
            myViewHolder.mImageView.setOnClickListener(v -> {
                if (this.onImageClickListener != null) {
                    this.onImageClickListener.onImageClick(place);
                }
            });
        }
        else if (place.getLinkKind().equals("Youtube") || place.getLinkKind().equals(this.mConText.getString(R.string.job_video)) || place.getLinkKind().equals(this.mConText.getString(R.string.company_video))) {
            myViewHolder.mVideoButton.setVisibility(View.VISIBLE);
            // Video tiles build the image key from the link string rather than the image URL.
            ImageUtils.getInstance(this.mConText).display(myViewHolder.mImageView, place.getLinkImg(), ("chosen_recommend_" + place.getLinkStr()));
            myViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                public void onClick(final View view) {
                    // The cast only succeeds when the adapter was built with a BaseActivity
                    // context; any other context throws ClassCastException on the first click.
                    final BaseActivity activity = (BaseActivity)CompanyAdapter.this.mConText;
                    final String linkStr = place.getLinkStr();
                    // For job and company video kinds, everything after "&v=" or "?v=" is passed on,
                    // for example "...&v=abc" gives "abc"; if both are missing, the string loses
                    // its first 2 characters. "Youtube" links are passed through as they are.
                    FragmentSwitchManager.gotoNextPage(activity, YoutubeFragment.newInstance(place.getLinkKind().equals(CompanyAdapter.this.mConText.getString(R.string.job_video)) || place.getLinkKind().equals(CompanyAdapter.this.mConText.getString(R.string.company_video)) ? videoIdOf(linkStr) : linkStr), true);
                }
            });
        }
        else {
            myViewHolder.mVideoButton.setVisibility(View.GONE);
            ImageUtils.getInstance(this.mConText).display(myViewHolder.mImageView, place.getLinkImg(), ("chosen_recommend_" + place.getLinkImg()));
            myViewHolder.mImageView.setOnClickListener(null);
        }
    }

    private static String videoIdOf(final String link) {
        int i = link.indexOf("&v=");
        if (i < 0) {
            i = link.indexOf("?v=");
        }
        return link.substring(i + 3);
    }

    /**
     * The layout depends only on isMore, not on the view type. Binding uses company_image and
     * video_Image without null checks, so both layouts need those ids.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        RecyclerView.ViewHolder viewHolder;
        if (this.isMore) {
            viewHolder = new MyViewHolder(this.mInflater.inflate(R.layout.company_place_adapter, viewGroup, false));
        }
        else {
            viewHolder = new MyViewHolder(this.mInflater.inflate(R.layout.image_item, viewGroup, false));
        }
        return viewHolder;
    }

    /**
     * The click lambda reads this field when the click happens, so the listener can be set before
     * or after items are bound.
     */
    public void setOnImageClickListener(final OnImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }

    public interface OnImageClickListener
    {
        void onImageClick(final CompanyDetail.Place place);
    }

    /**
     * Holds the child views found once per inflated item, so binding does not search the view tree
     * again.
     */
    private class MyViewHolder extends RecyclerView.ViewHolder
    {
        CustomImageView mImageView;
        ImageView mVideoButton;
        TextView imageTitle;

        public MyViewHolder(final View view) {
            super(view);
            this.mImageView = view.findViewById(R.id.company_image);
            this.mVideoButton = view.findViewById(R.id.video_Image);
            this.imageTitle = view.findViewById(R.id.image_title);
        }
    }
}
