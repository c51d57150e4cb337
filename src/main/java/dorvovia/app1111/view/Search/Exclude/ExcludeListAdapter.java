/*
 * Shows each string of dataList as a row with a name and a delete button. The adapter never
 * changes the list itself: a delete tap only passes the row's position on. The row goes away once
 * the owner hands a new list to setDataList, which rebinds every row.
 */
package dorvovia.app1111.view.Search.Exclude;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dorvovia.app1111.InterViewCallback.NoticeMessageDeleteCallback;
import dorvovia.app1111.R;

import java.util.ArrayList;

/**
 * The hidden companies or industries of ExcludeFragment, a row each with a delete button; a delete
 * is told to the callback with the row's position, and the fragment hands the new list back
 * through setDataList.
 */
public class ExcludeListAdapter extends RecyclerView.Adapter<ExcludeListAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final NoticeMessageDeleteCallback callback;
    private ArrayList<String> dataList;

    public ExcludeListAdapter(Context context, ArrayList<String> dataList, NoticeMessageDeleteCallback callback) {
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        this.callback = callback;
    }

    public void setDataList(ArrayList<String> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.exclude_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(dataList.get(position));
        // deleteCallback carries a row index here, not a count; it is read at tap time and can be
        // RecyclerView.NO_POSITION for a row no longer bound.
        holder.delete.setOnClickListener(v -> callback.deleteCallback(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        // A null list from the constructor or from setDataList shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView delete;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.exclude_name);
            delete = itemView.findViewById(R.id.exclude_delete);
        }
    }
}
