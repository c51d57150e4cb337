package dorvovia.app1111.view.newResume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobData.ResumeData;

import java.util.List;

import dorvovia.app1111.InterViewCallback.MatchCallback;
import dorvovia.app1111.InterViewCallback.ResumeListListener;
import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.databinding.BottomSheetItemBinding;

/**
 * The "add a match" sheet of ResumePairFragmentNew: an entry without a name stands for a new empty
 * condition set, the others for the resume or condition set to copy; a tap hands the entry to the
 * ResumeListListener (the MatchCallback is the page's, for its own list).
 */
public class NewMatchAdapter extends RecyclerView.Adapter<NewMatchAdapter.ViewHolder> {
    private final Context context;
    private final List<ResumeData> resumeList;
    private final ResumeListListener resumeListListener;

    public NewMatchAdapter(Context context, List<ResumeData> resumeList, ResumeListListener resumeListListener, MatchCallback matchCallback) {
        this.context = context;
        this.resumeList = resumeList;
        this.resumeListListener = resumeListListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(BottomSheetItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResumeData data = resumeList.get(position);
        String name = data.getResumeName();
        holder.binding.itemText.setText(name == null || name.isEmpty()
                ? LanguageHelper.getINSTANCE().getTranslatedText(R.string.resume_emptyResume) : name);
        holder.binding.itemLayout.setOnClickListener(v -> resumeListListener.onDataCallback(data));
    }

    @Override
    public int getItemCount() {
        return resumeList == null ? 0 : resumeList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final BottomSheetItemBinding binding;

        ViewHolder(BottomSheetItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
