/*
 * Shows each ExtraExpInfo from the caller's list using the education short-description row layout.
 * The experience name goes in the title, the position in the school-name field, and ResumeHelper
 * turns expMonths into the date line. The isEdit flag, set by edit(), is read on every bind to
 * swap the arrow for the delete icon and to stop taps from opening the entry. reSetAdapter
 * replaces the whole list and rebinds.
 */
package dorvovia.app1111.view.newResume.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.ExtraExpInfo;

import java.util.List;

import dorvovia.app1111.InterViewCallback.ExtraExpListener;
import dorvovia.app1111.databinding.ItemEducationShortdesBinding;
import dorvovia.app1111.helper.ResumeHelper;

/**
 * The school clubs and activities of a resume (SchoolDetailFragment): name, position and time a
 * row. A tap edits the entry; in delete mode the delete icon asks to remove it.
 */
public class SchoolExperienceAdapter extends RecyclerView.Adapter<SchoolExperienceAdapter.ViewHolder> {
    /**
     * Not final: reSetAdapter can point it at a different list.
     */
    private List<ExtraExpInfo> extraExpList;
    private final ExtraExpListener listener;
    private boolean isEdit = false;

    public SchoolExperienceAdapter(List<ExtraExpInfo> extraExpList, ExtraExpListener listener) {
        this.extraExpList = extraExpList;
        this.listener = listener;
    }

    /**
     * Rebinds all rows, since the icons and tap handling of each row depend on this flag.
     */
    public void edit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /**
     * Replaces the reference and redraws every row at once; a null list shows nothing.
     */
    public void reSetAdapter(List<ExtraExpInfo> extraExpList) {
        this.extraExpList = extraExpList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The adapter keeps no Context, so the inflater comes from the parent's Context.
        return new ViewHolder(ItemEducationShortdesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ExtraExpInfo info = extraExpList.get(position);
        holder.binding.educationLevelTitle.setText(info.getExpName());
        holder.binding.educationSchoolname.setText(info.getExpPositionName());
        // The time text comes entirely from ResumeHelper, given this entry's expMonths.
        holder.binding.educationDaterange.setText(ResumeHelper.getDateRangeText(info.getExpMonths()));
        holder.binding.educationItemDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // The delete icon and the arrow are never shown together.
        holder.binding.educationItemRight.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        // The listener method named EducationDeleteListener receives only the entry, with no
        // position.
        holder.binding.educationItemDelete.setOnClickListener(v -> listener.EducationDeleteListener(info));
        holder.binding.educationLayout.setOnClickListener(v -> {
            // Opening passes the row's position as read at tap time, and only while not in delete
            // mode.
            if (!isEdit) listener.ExtraExpListener(info, holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return extraExpList == null ? 0 : extraExpList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemEducationShortdesBinding binding;

        ViewHolder(ItemEducationShortdesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
