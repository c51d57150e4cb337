/*
 * Binds each ResumeData to a row inflated from BottomSheetItemBinding, styled by its selected
 * flag. The adapter keeps no selection of its own, so what shows as chosen depends only on the
 * list the callback passes back through setData. The list is held by reference, so changes made to
 * it elsewhere appear only after a notify.
 */
package dorvovia.app1111.view.Match;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.ResumeData;

import java.util.ArrayList;

import dorvovia.app1111.InterViewCallback.MatchReplaceCallback;
import dorvovia.app1111.R;
import dorvovia.app1111.databinding.BottomSheetItemBinding;

/**
 * The "replace a condition set" list of MatchConditionSetFragment: one row a saved condition set,
 * the chosen one marked; a tap hands its position to the MatchReplaceCallback, which marks it and
 * gives the list back through setData.
 */
public class MatchAdapter extends RecyclerView.Adapter<MatchAdapter.ViewHolder> {
    private final Context context;
    private ArrayList<ResumeData> dataList;
    private final MatchReplaceCallback callback;

    public MatchAdapter(Context context, ArrayList<ResumeData> dataList, MatchReplaceCallback callback) {
        this.context = context;
        this.dataList = dataList;
        this.callback = callback;
    }

    /**
     * Replaces the whole list and redraws every row; a null list is accepted and shows nothing,
     * since getItemCount then returns 0.
     */
    public void setData(ArrayList<ResumeData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(BottomSheetItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResumeData data = dataList.get(position);
        // Boolean.TRUE.equals treats a null selected value as not chosen instead of throwing on
        // unboxing.
        boolean selected = Boolean.TRUE.equals(data.getSelected());
        holder.binding.itemText.setText(data.getResumeName());
        holder.binding.itemText.setTextColor(ContextCompat.getColor(context, selected ? R.color.home_blue_color : R.color.black));
        holder.binding.itemLayout.setSelected(selected);
        // The position is read at click time, not captured from the bind, so it stays correct if
        // rows shift after binding; while the row is being removed it can be NO_POSITION (-1).
        holder.binding.itemLayout.setOnClickListener(v -> callback.callback(holder.getBindingAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final BottomSheetItemBinding binding;

        ViewHolder(BottomSheetItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
