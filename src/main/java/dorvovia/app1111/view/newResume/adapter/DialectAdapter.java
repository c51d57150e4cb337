/*
 * Binds each DialectInfo in the caller's list to an inflated row, with the labels taken from
 * LanguageHelper translations and the values from the entry. The isEdit flag is read on every
 * bind: it decides whether the delete icon shows and whether taps on the dialect or level fields
 * reach the LanguageListener. The list is kept by reference, so the caller must notify the adapter
 * after it adds or removes entries.
 */
package dorvovia.app1111.view.newResume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.DialectInfo;

import java.util.List;

import dorvovia.app1111.InterViewCallback.LanguageListener;
import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.databinding.ItemDialectBinding;

/**
 * The dialects of a resume (ResumeLanguageDetailFragment): the dialect and its level. A tap edits
 * the entry; in delete mode the delete icon asks to remove it.
 */
public class DialectAdapter extends RecyclerView.Adapter<DialectAdapter.ViewHolder> {
    private final Context context;
    private final List<DialectInfo> dialectList;
    private final LanguageListener listener;
    /**
     * Rows start in view mode: no delete icon, and taps open the entry.
     */
    private boolean isEdit = false;

    public DialectAdapter(Context context, List<DialectInfo> dialectList, LanguageListener listener) {
        this.context = context;
        this.dialectList = dialectList;
        this.listener = listener;
    }

    public void edit(boolean isEdit) {
        this.isEdit = isEdit;
        // Rebinds every row, because each visible row's icon and click handling depend on the
        // flag.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDialectBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DialectInfo info = dialectList.get(position);
        ItemDialectBinding b = holder.binding;
        LanguageHelper lang = LanguageHelper.getINSTANCE();
        b.titleDialect.setText(lang.getTranslatedText(R.string.resume_dialect));
        b.inputDialect.setText(info.getDialectN());
        b.tvLevel.setText(lang.getTranslatedText(R.string.resume_dialectLevel));
        b.inputLevel.setText(info.getDialectLevelN());
        // The clear button is hidden on every row, so this list offers no clear action.
        b.itemClear.setVisibility(View.GONE);
        b.deleteDialect.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // The position is read when the icon is tapped, not when the row is bound, so it stays
        // right after earlier rows are removed. RecyclerView gives -1 if the row is already
        // leaving.
        b.deleteDialect.setOnClickListener(v -> listener.LialectDelete(info, holder.getAdapterPosition()));
        // The dialect field and the level field share this one handler; in delete mode it does
        // nothing, so only the delete icon responds.
        View.OnClickListener open = v -> {
            if (!isEdit) listener.LialectContent(info);
        };
        b.itemChoosedialect.setOnClickListener(open);
        b.itemLevel.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows.
        return dialectList == null ? 0 : dialectList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemDialectBinding binding;

        ViewHolder(ItemDialectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
