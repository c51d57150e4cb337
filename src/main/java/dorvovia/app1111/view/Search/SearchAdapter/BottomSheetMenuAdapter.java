/*
 * Shows a bottom-sheet list of BaseMenuType entries by their description and keeps the chosen
 * entries in des, which is a copy of the caller's list. Binding highlights each row whose number
 * matches an entry in des. A click toggles the row. In single mode, or when the clicked row or the
 * first chosen entry carries the job_no_matter text, des is reset to just the clicked item and
 * every row is rebound. Otherwise the item is appended. Callers read the result through getDes.
 */
package dorvovia.app1111.view.Search.SearchAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.BaseMenuType;

import dorvovia.app1111.R;

import java.util.ArrayList;

public class BottomSheetMenuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The rows to show, kept as the caller's own list rather than a copy.
     */
    private ArrayList<BaseMenuType> baseMenuTypes;
    //用於設定被選中的項目
    private ArrayList<BaseMenuType> des = new ArrayList<>();

    /**
     * Only used to look up the job_no_matter string when a row is clicked.
     */
    private Context context;

    private LayoutInflater inflater = null;

    /**
     * When true, each new pick replaces everything in des instead of adding to it.
     */
    private boolean isSingle;

    /**
     * des is copied with addAll, so edits made in the sheet do not reach the caller's list until
     * getDes is read.
     */
    public BottomSheetMenuAdapter(Context mcontext, ArrayList<BaseMenuType> o1, ArrayList<BaseMenuType> des, boolean isSingle) {
        this.baseMenuTypes = o1;
        context = mcontext;
        this.des.addAll(des);

        this.isSingle = isSingle;

        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemCount() {
        return baseMenuTypes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.bottom_sheet_item_one_black, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyHolder holder = (MyHolder) viewHolder;
        //resume holder
        BaseMenuType type = baseMenuTypes.get(position);

        holder.itemText.setText(type.getDes());

        // Cleared first because a recycled holder still carries the highlight of the row it showed
        // before.
        holder.itemText.setSelected(false);
        holder.layout.setSelected(false);

        // 設定被選中的項目
        if (des.size() == 0) {
            // With nothing chosen, the first item becomes the default pick; this changes des
            // during binding, so getDes returns it even if the user never clicks.
            des.add(baseMenuTypes.get(0));
        }
        for (int i = 0; i < des.size(); i++) {
            // Matching is by getNo, not by object, so entries from the caller count as chosen when
            // their numbers match.
            if (des.get(i).getNo() == type.getNo()) {
                holder.itemText.setSelected(true);
                holder.layout.setSelected(true);
            }
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // Example in multi mode: des is [A] and B is clicked; A is not the job_no_matter
                // entry, so B is appended, giving [A, B], and only B's row changes.
                if (!holder.itemText.isSelected()) {
                    holder.itemText.setSelected(true);
                    holder.layout.setSelected(true);

                    //點選後，檢測來源清單是否有「不拘」
                    if (des.size() > 0 && des.get(0).getDes().equals(context.getString(R.string.job_no_matter))) {

                        des.clear();
                        des.add(type);
                        // A full rebind is needed so the previously highlighted rows lose their
                        // selection.
                        notifyDataSetChanged();
                    } else {
                        //根據單、複選addItem
                        if (isSingle || holder.itemText.getText().equals(context.getString(R.string.job_no_matter))) {
                            des.clear();
                            des.add(type);
                            notifyDataSetChanged();
                        } else
                            des.add(type);
                    }

                } else {
                    if (des.size() > 0) {
                        // Removes only the first entry with the same number; the other rows keep
                        // their state, so no rebind is done.
                        for (int i = 0; i < des.size(); i++) {
                            if (des.get(i).getNo() == type.getNo()) {
                                des.remove(i);
                                break;
                            }
                        }
                        holder.itemText.setSelected(false);
                        holder.layout.setSelected(false);
                    }
                }
            }

        });

    }

    public ArrayList<BaseMenuType> getDes() {
        return des;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so ids shift when the list changes.
        return position;
    }

    /**
     * Caches the text and the layout that carries both the highlight and the click listener.
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        TextView itemText;
        RelativeLayout layout;

        public MyHolder(View view) {
            super(view);
            itemText = view.findViewById(R.id.item_text);
            layout = view.findViewById(R.id.item_layout);
        }
    }
}
