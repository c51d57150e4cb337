package dorvovia.app1111.view.newResume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.EducationInfo;

import java.util.List;

import dorvovia.app1111.InterViewCallback.EducationListener;
import dorvovia.app1111.databinding.ItemEducationShortdesBinding;

/**
 * The education entries of a resume (EducationDetailFragment): level, school and dates a row; a
 * tap opens the entry, and in delete mode (edit(true)) the row's delete icon removes it.
 */
public class EducationAdapter extends RecyclerView.Adapter<EducationAdapter.ViewHolder> {
    private final Context context;
    private List<EducationInfo> educationList;
    private EducationListener listener;
    private boolean isEdit = false;

    public EducationAdapter(Context context, List<EducationInfo> educationList, EducationListener listener) {
        this.context = context;
        this.educationList = educationList;
        this.listener = listener;
    }

    /** Delete mode: the delete icon replaces the arrow and a tap on the row does nothing. */
    public void edit(boolean isEdit) {
        this.isEdit = isEdit;
        notifyDataSetChanged();
    }

    /** Points the adapter at a new list; a null listener keeps the current one. */
    public void reSetAdapter(List<EducationInfo> educationList, EducationListener listener) {
        this.educationList = educationList;
        if (listener != null) this.listener = listener;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemEducationShortdesBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        EducationInfo info = educationList.get(position);
        String level = info.getEducationN() == null ? "" : info.getEducationN();
        if (info.getEducationUpN() != null && !info.getEducationUpN().isEmpty()) {
            level += " (" + info.getEducationUpN() + ")";
        }
        holder.binding.educationLevelTitle.setText(level);
        holder.binding.educationSchoolname.setText(info.getSchool());
        holder.binding.educationDaterange.setText(dateRange(info.getEducation_sdate(), info.getEducation_edate()));
        holder.binding.educationItemDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        holder.binding.educationItemRight.setVisibility(isEdit ? View.GONE : View.VISIBLE);
        holder.binding.educationItemDelete.setOnClickListener(v -> {
            if (listener != null) listener.EducationDeleteListener(info);
        });
        holder.binding.educationLayout.setOnClickListener(v -> {
            if (!isEdit && listener != null) listener.EducationListener(info, holder.getAdapterPosition());
        });
    }

    /** The year and month as stored: "2016/9/1" and "2020/6/30" give "2016/9 ~ 2020/6"; a missing date leaves the line empty. */
    static String dateRange(String start, String end) {
        if (start == null || end == null || start.length() < 7 || end.length() < 7) return "";
        return start.replaceFirst("^(\\d+/\\d+).*", "$1") + " ~ " + end.replaceFirst("^(\\d+/\\d+).*", "$1");
    }

    @Override
    public int getItemCount() {
        return educationList == null ? 0 : educationList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemEducationShortdesBinding binding;

        ViewHolder(ItemEducationShortdesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
