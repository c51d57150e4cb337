/*
 * Turns a list of map search entries into tappable rows of the address_layout_item layout, each
 * showing a title and a value. onCreateViewHolder inflates a row, and its ViewHolder records the
 * row's default background and text colors. onBindViewHolder then applies either the green
 * highlight or those saved defaults, and wires the row's click to report the entry's type to the
 * callback. The adapter keeps the caller's list object, so the rows follow that list.
 */
package dorvovia.app1111.view.Search.SearchAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import dorvovia.app1111.InterViewCallback.MapSearchItemCallBack;
import dorvovia.app1111.R;
import dorvovia.app1111.view.Search.Data.MapSearchData;

import java.util.ArrayList;

public class MapSearchAdapter extends RecyclerView.Adapter<MapSearchAdapter.ViewHolder> {
    /**
     * The same list object the caller passed in; edits the caller makes to it appear once
     * RecyclerView is told of the change.
     */
    private ArrayList<MapSearchData> mapSearchData;
    private Context context;
    private MapSearchItemCallBack callBack;
    private LayoutInflater inflater;

    public MapSearchAdapter(Context context, ArrayList<MapSearchData> mapSearchData,
                            MapSearchItemCallBack callBack) {
        this.mapSearchData = mapSearchData;
        this.context = context;
        this.callBack = callBack;
        // Taken once from the given context and reused for every row created.
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // One row per entry with no cap; an empty list shows no rows.
        return mapSearchData.size();
    }

    @NonNull
    @Override
    public MapSearchAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.address_layout_item, parent, false));
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull MapSearchAdapter.ViewHolder holder, int position) {
        final MapSearchData data = mapSearchData.get(position);
        // Only the row whose title matches the address filter string gets the green styling; other
        // rows get the holder's original styling back, so a recycled holder does not keep it.
        if (data.getTitle().equals(context.getString(R.string.map_filter_address))) {
            holder.mainLayout.setBackground(ContextCompat.getDrawable(context,
                    R.drawable.background_member_account_green));
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.radar_green));
            holder.value.setTextColor(ContextCompat.getColor(context, R.color.radar_purple_deep_new));
        } else {
            holder.mainLayout.setBackground(holder.defaultBackground);
            holder.title.setTextColor(holder.defaultTitleColors);
            holder.value.setTextColor(holder.defaultValueColors);
        }
        holder.title.setText(data.getTitle());
        holder.value.setText(data.getValue());
        // A new listener is set on each bind so it captures this bind's entry; an older listener
        // would report the type of whatever the holder showed before.
        holder.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.SearchItemCallback(data.getType());
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout mainLayout;
        TextView title;
        TextView value;
        Drawable defaultBackground;
        ColorStateList defaultTitleColors;
        ColorStateList defaultValueColors;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            this.mainLayout = itemView.findViewById(R.id.main_layout);
            this.title = itemView.findViewById(R.id.title);
            this.value = itemView.findViewById(R.id.value);
            // Read in the constructor, before any bind can apply the green styling, so these hold
            // the layout's own look for restoring on non-matching rows.
            this.defaultBackground = mainLayout.getBackground();
            this.defaultTitleColors = title.getTextColors();
            this.defaultValueColors = value.getTextColors();
        }
    }

}
