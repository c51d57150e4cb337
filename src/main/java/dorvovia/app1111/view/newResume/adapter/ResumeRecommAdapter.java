/*
 * Shows each ReferenceData in the caller's list as a row with the referee's name and organisation.
 * There are two flags. isClickable is fixed at construction and decides whether rows can be opened
 * at all. isEdit is toggled by edit() and swaps the arrow for the delete icon. Both flags are read
 * on every bind, and every action goes to the ReferenceDataListener together with the row's
 * current position.
 */
package dorvovia.app1111.view.newResume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.ReferenceData;

import java.util.List;

import dorvovia.app1111.InterViewCallback.ReferenceDataListener;
import dorvovia.app1111.databinding.ResumeRecommLayoutBinding;

/**
 * The referees of a resume (ResumeRefererFragment): name and organisation a row. When clickable,
 * a tap opens the referee for editing; in delete mode the delete icon asks to remove it.
 */
public class ResumeRecommAdapter extends RecyclerView.Adapter<ResumeRecommAdapter.ViewHolder> {
    private final Context context;
    private List<ReferenceData> referenceData;
    private final ReferenceDataListener listener;
    /**
     * When false, rows never show the arrow and never open, but they can still be deleted in
     * delete mode.
     */
    private final boolean isClickable;
    private boolean isEdit = false;

    public ResumeRecommAdapter(Context context, List<ReferenceData> referenceData, ReferenceDataListener listener, boolean isClickable) {
        this.context = context;
        this.referenceData = referenceData;
        this.listener = listener;
        this.isClickable = isClickable;
    }

    /**
     * Only swaps the reference; nothing is redrawn until the caller notifies the adapter.
     */
    public void setReferenceData(List<ReferenceData> referenceData) {
        this.referenceData = referenceData;
    }

    public void edit(boolean isEdit) {
        this.isEdit = isEdit;
        // Every row depends on the flag, so the whole list is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ResumeRecommLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ReferenceData data = referenceData.get(position);
        ResumeRecommLayoutBinding b = holder.binding;
        b.resumeRecommName.setText(data.getProposeName());
        b.companyName.setText(data.getProposeOrgan());
        b.itemDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // Delete mode shows only the delete icon. View mode shows the arrow only when clickable; a
        // view-only list shows neither.
        b.itemRight.setVisibility(!isEdit && isClickable ? View.VISIBLE : View.GONE);
        // This handler is set whatever isClickable is, so deletion relies only on the icon being
        // visible in delete mode.
        b.itemDelete.setOnClickListener(v -> listener.ReferenceDataDelete(data, holder.getAdapterPosition()));
        b.resumeRecommLayout.setOnClickListener(v -> {
            // Opening needs both conditions: not in delete mode and clickable.
            if (!isEdit && isClickable) listener.ReferenceDataUpdate(data, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return referenceData == null ? 0 : referenceData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ResumeRecommLayoutBinding binding;

        ViewHolder(ResumeRecommLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
