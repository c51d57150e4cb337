/*
 * Shows one row per hot keyword, using the hot_keyword_item layout, and reports a tapped row's
 * position to a HotKeyListener. The array is held as given, and a null array shows no rows.
 * Binding only attaches the click listener, so each row shows whatever the layout itself provides.
 */
package dorvovia.app1111.view.Search.SearchAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.TopKeywordData;

import dorvovia.app1111.InterViewCallback.HotKeyListener;
import dorvovia.app1111.R;

public class HotKeyAdapter extends RecyclerView.Adapter<HotKeyAdapter.ViewHolder> {

    private LayoutInflater inflater;
    private HotKeyListener itemLstener;
    private TopKeywordData[] topKeywordData;

    public HotKeyAdapter(Context context, TopKeywordData[] topKeywordData, HotKeyListener onItemListener) {
        this.topKeywordData = topKeywordData;
        this.itemLstener = onItemListener;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        // A null array counts as empty, so no row is created or bound.
        return topKeywordData == null? 0 : topKeywordData.length;
    }

    @Override
    public void onBindViewHolder(@NonNull HotKeyAdapter.ViewHolder viewHolder, int i) {
        // The listener captures the bind-time index i, and the receiver looks up the keyword by
        // that position.
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemLstener.HotKeyListener(i);
            }
        });
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = null;
        view = inflater.inflate(R.layout.hot_keyword_item, viewGroup, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The row's single text view is the click target, so taps elsewhere in the row are not
            // reported.
            textView = itemView.findViewById(R.id.hot_keyword);
        }
    }
}
