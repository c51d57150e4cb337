/*
 * Binds each LanguageInfo in the caller's list to a row. The language goes in one field and the
 * comma-separated langLevelN string is split across the listening, speaking, reading and writing
 * fields; the labels come from LanguageHelper translations. The isEdit flag, set by edit(), is
 * read on every bind to show the delete icon and to mute taps on the five fields. The list is held
 * by reference, so the caller must notify the adapter after changing it.
 */
package dorvovia.app1111.view.newResume.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.LanguageInfo;

import java.util.List;

import dorvovia.app1111.InterViewCallback.LanguageListener;
import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.databinding.ItemLanguageBinding;

/**
 * The foreign languages of a resume (ResumeLanguageDetailFragment): the language and its four
 * levels (listening, speaking, reading, writing, as langLevelN lists them). A tap edits the entry;
 * in delete mode the delete icon asks to remove it.
 */
public class LanguageDetailAdapter extends RecyclerView.Adapter<LanguageDetailAdapter.ViewHolder> {
    private final Context context;
    private final List<LanguageInfo> languageList;
    private final LanguageListener listener;
    /**
     * Starts false, so the first bind shows no delete icons and taps open entries.
     */
    private boolean isEdit = false;

    public LanguageDetailAdapter(Context context, List<LanguageInfo> languageList, LanguageListener listener) {
        this.context = context;
        this.languageList = languageList;
        this.listener = listener;
    }

    public void edit(boolean isEdit) {
        this.isEdit = isEdit;
        // Rebinds all rows so each one picks up the new icon visibility and tap behaviour.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemLanguageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LanguageInfo info = languageList.get(position);
        ItemLanguageBinding b = holder.binding;
        LanguageHelper lang = LanguageHelper.getINSTANCE();
        b.titleLanguage.setText(lang.getTranslatedText(R.string.resume_foreignLanguage));
        b.inputLanguage.setText(info.getLangN());
        b.tvListen.setText(lang.getTranslatedText(R.string.resume_listeningLevel));
        b.tvSpeak.setText(lang.getTranslatedText(R.string.resume_speakingLevel));
        b.tvRead.setText(lang.getTranslatedText(R.string.resume_readingLevel));
        b.tvWrite.setText(lang.getTranslatedText(R.string.resume_writingLevel));
        // For example, "Good,Fair,Poor,Fair" fills all four fields, while "Good,Fair" leaves
        // reading and writing blank. A null string leaves all four blank. String.split drops
        // trailing empty parts, so "Good,,," yields a single element.
        String[] levels = info.getLangLevelN() == null ? new String[0] : info.getLangLevelN().split(",");
        b.inputListen.setText(levels.length > 0 ? levels[0] : "");
        b.inputSpeak.setText(levels.length > 1 ? levels[1] : "");
        b.inputRead.setText(levels.length > 2 ? levels[2] : "");
        b.inputWrite.setText(levels.length > 3 ? levels[3] : "");
        // The clear button is always hidden in this list.
        b.itemClear.setVisibility(View.GONE);
        b.deleteLanguage.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // The position is taken at tap time, so it is still correct after earlier rows have been
        // removed.
        b.deleteLanguage.setOnClickListener(v -> listener.LanguageDelete(info, holder.getAdapterPosition()));
        // The language field and the four level fields share this handler; while in delete mode
        // their taps are ignored.
        View.OnClickListener open = v -> {
            if (!isEdit) listener.LanguageContent(info);
        };
        b.itemChooselanguage.setOnClickListener(open);
        b.itemListen.setOnClickListener(open);
        b.itemSpeak.setOnClickListener(open);
        b.itemRead.setOnClickListener(open);
        b.itemWrite.setOnClickListener(open);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return languageList == null ? 0 : languageList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemLanguageBinding binding;

        ViewHolder(ItemLanguageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
