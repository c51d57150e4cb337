/*
 * Shows menu options in a RecyclerView as a single- or multi-choice sheet and keeps the chosen
 * options in des, which is the list object the caller passes in and getDes hands back. Each bind
 * resets the recycled row and marks it chosen when its label text matches an entry in des. In
 * multi mode each bind also reports the count, and how far it exceeds maxCount, to the listener.
 * Row clicks edit des: single mode replaces it, a "no matter" or "all" label replaces it in multi
 * mode, and any other pick first drops such a leading entry. Deselecting removes the first entry
 * with the same No.
 */
package dorvovia.app1111.view.JobDetail.DetailAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.BaseMenuType;

import dorvovia.app1111.InterViewCallback.BottomSheetCountListener;
import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.helper.LanguageHelper;

import java.util.ArrayList;

public class BottomSheetCheckBoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<BaseMenuType> baseMenuTypes;//設定選項
    private boolean isSingle;//設定是否單選
    private BottomSheetCountListener bottomSheetCountListener;
    private Context context;
    private LayoutInflater inflater = null;
    /**
     * The empty list is only a placeholder: every constructor replaces it with the caller's list,
     * so selections are written straight into that list.
     */
    private ArrayList<BaseMenuType> des = new ArrayList<>();//紀錄選項
    /**
     * -1 means no limit. overCount is only computed when maxCount is above zero, so any value of
     * zero or less leaves overCount at 0.
     */
    private static int NOTSETMAXVALUE = -1;
    private int maxCount = NOTSETMAXVALUE;//設定最多可選幾項。
    private int defultSelect = 0;
    /**
     * When true, binding never pre-selects the first option. Only the third constructor and
     * setNoDefult set it; otherwise it stays false.
     */
    private boolean noDefult;

    /**
     * Both labels are looked up once per adapter, at construction, through LanguageHelper. Binding
     * and clicks compare option labels against them to spot the catch-all choices.
     */
    private final String noMatterText = getTranslatedText(R.string.resume_nomatter);
    private final String allText = getTranslatedText(R.string.searchResult_all);

    /**
     * 這會為除單選之外的任何 限制數量 無限選項
     *
     * @param context
     * @param baseMenuTypes
     * @param des
     * @param isSingle
     * @param bottomSheetCountListener
     */
    public BottomSheetCheckBoxAdapter(Context context, ArrayList<BaseMenuType> baseMenuTypes, ArrayList<BaseMenuType> des, boolean isSingle, BottomSheetCountListener bottomSheetCountListener) {
        // Delegates with maxCount -1, so no limit applies and noDefult keeps its default of false.
        this(context, baseMenuTypes, des, isSingle, NOTSETMAXVALUE, bottomSheetCountListener);

    }

    /**
     * 可以設定限制選項數量
     *
     * @param context
     * @param baseMenuTypes
     * @param des
     * @param isSingle
     * @param maxCount                 選項限制數量
     * @param bottomSheetCountListener
     */
    public BottomSheetCheckBoxAdapter(Context context, ArrayList<BaseMenuType> baseMenuTypes, ArrayList<BaseMenuType> des, boolean isSingle, int maxCount, BottomSheetCountListener bottomSheetCountListener) {
        this.baseMenuTypes = baseMenuTypes;
        this.context = context;
        this.isSingle = isSingle;
        this.maxCount = maxCount;
        this.bottomSheetCountListener = bottomSheetCountListener;
        // Stores the caller's list itself, not a copy.
        this.des = des;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * 可以選擇是否 預設預選第一個
     *
     * @param context
     * @param baseMenuTypes
     * @param des
     * @param isSingle
     * @param noDefult                 是否 不要預選第一個
     * @param bottomSheetCountListener
     */
    public BottomSheetCheckBoxAdapter(Context context, ArrayList<BaseMenuType> baseMenuTypes, ArrayList<BaseMenuType> des, boolean isSingle, boolean noDefult, BottomSheetCountListener bottomSheetCountListener) {
        // Works like the limited constructor but with no limit. Passing true stops row 0 from
        // being added to an empty selection during binding.
        this.noDefult = noDefult;
        this.baseMenuTypes = baseMenuTypes;
        this.context = context;
        this.isSingle = isSingle;
        this.maxCount = NOTSETMAXVALUE;
        this.bottomSheetCountListener = bottomSheetCountListener;
        this.des = des;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }


    /**
     * Ids are plain positions, so an option's id changes if the list order changes.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Empties the shared selection and redraws every row. With noDefult false and a first option
     * whose No is 0, the next bind puts that option back into des.
     */
    public void clear() {
        des.clear();
        notifyDataSetChanged();
    }


    /**
     * Returns the live list, so later clicks keep changing what the caller holds.
     */
    public ArrayList<BaseMenuType> getDes() {
        return des;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.bottom_sheet_item_one, parent, false));
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final MyHolder myHolder = (MyHolder) holder;
        final BaseMenuType baseMenuType = baseMenuTypes.get(position);
        // This is an exact match against the translated catch-all labels; the click path below
        // checks the existing first entry with contains instead.
        boolean isNoMatterOrAll = baseMenuType.getDes().equals(noMatterText) || baseMenuType.getDes().equals(allText);

        myHolder.itemText.setText(baseMenuType.getDes());
        // Runs on every bind: while des is empty, the first item list has No 0 and noDefult is
        // false, row 0 is added whichever row binds first.
        if (des.size() == 0 && baseMenuTypes.get(0).getNo() == 0 && !noDefult) {
            des.add(baseMenuTypes.get(0));
        }

        // Rows are recycled, so every selected look is cleared before the match loop below
        // reapplies it.
        myHolder.singleImg.setVisibility(View.GONE);
        myHolder.itemText.setSelected(false);
        myHolder.layout.setSelected(false);
        myHolder.checkBox.setChecked(false);


        // For example, maxCount 3 with five entries gives overCount 2, and with two entries gives
        // -1; with no limit it stays 0. The listener hears this on every bind of a multi-choice
        // row.
        int overCount = 0;
        if (!isSingle) {
            if (maxCount > 0) {
                overCount = des.size() - maxCount;
            }
            if (bottomSheetCountListener != null) {
                bottomSheetCountListener.BottomSheetCountListener(isSingle, des.size(), overCount);
            }
        } else {
            // Single mode never shows the checkbox; singleCheck shows the tick image instead.
            myHolder.checkBox.setVisibility(View.GONE);
        }
        // Selection is matched by label text, so two options with the same label both show as
        // chosen.
        for (BaseMenuType menuType : des) {
            if (baseMenuType.getDes().equals(menuType.getDes())) {
                singleCheck(myHolder);
            }
        }
        myHolder.layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {

                int overCount = 0;
                // The row's selected state, set during bind or by singleCheck, decides whether
                // this click adds or removes the option.
                if (!myHolder.itemText.isSelected()) {
                    if (isSingle) {
                        // Single mode keeps exactly one entry and redraws all rows so the old
                        // choice loses its tick.
                        des.clear();
                        des.add(baseMenuType);
                        notifyDataSetChanged();
                    } else {
                        // Picking a catch-all label clears every other choice.
                        if (isNoMatterOrAll) {
                            des.clear();
                            des.add(baseMenuType);
                            notifyDataSetChanged();
                        } else {
                            if (des.size() > 0) {
                                // Only the first entry is checked. A leading entry with No 0, or
                                // one whose label contains a catch-all text, is dropped before the
                                // new pick is added.
                                if (des.get(0).getNo() == 0 || des.get(0).getDes().contains(getAllText(BottomSheetCheckBoxAdapter.this)) || des.get(0).getDes().contains(getNoMatterText(BottomSheetCheckBoxAdapter.this))) {
                                    des.remove(0);
                                    // Refreshes all rows, so the removed entry's row is redrawn
                                    // wherever it sits.
                                    notifyDataSetChanged();
                                }
                            }
                            des.add(baseMenuType);
                            // Only this row is refreshed to show the new pick.
                            notifyItemChanged(myHolder.getBindingAdapterPosition());

                        }
                    }

                } else {
                    // Removes only the first entry whose No matches, then resets this row by hand
                    // without notifying the adapter.
                    if (des.size() > 0) {
                        for (int i = 0; i < des.size(); i++) {
                            if (des.get(i).getNo() == baseMenuType.getNo()) {
                                des.remove(i);
                                break;
                            }
                        }
                        myHolder.singleImg.setVisibility(View.GONE);
                        myHolder.itemText.setSelected(false);
                        myHolder.layout.setSelected(false);
                        myHolder.checkBox.setChecked(false);
                    }
                }
                // Recomputes overCount from the updated des, using the same rule as binding, so
                // the listener also hears about single-mode clicks.
                if (maxCount > 0) {
                    overCount = des.size() - maxCount;
                }
                if (bottomSheetCountListener != null) {
                    bottomSheetCountListener.BottomSheetCountListener(isSingle, des.size(), overCount);
                }

            }
        });

    }

    /**
     * These static accessors return the catch-all labels of the given adapter; the click listener
     * calls them with the enclosing instance.
     */
    private static String getNoMatterText(BottomSheetCheckBoxAdapter bottomSheetCheckBoxAdapter) {
        return bottomSheetCheckBoxAdapter.noMatterText;
    }

    private static String getAllText(BottomSheetCheckBoxAdapter bottomSheetCheckBoxAdapter) {
        return bottomSheetCheckBoxAdapter.allText;
    }

    private class MyHolder extends RecyclerView.ViewHolder {

        TextView itemText;
        RelativeLayout layout;
        CheckBox checkBox;
        ImageView singleImg;

        public MyHolder(View view) {
            super(view);
            itemText = (TextView) view.findViewById(R.id.item_text);
            layout = (RelativeLayout) view.findViewById(R.id.item_layout);
            checkBox = (CheckBox) view.findViewById(R.id.item_done);
            singleImg = (ImageView) view.findViewById(R.id.single_checked);

        }
    }

    /**
     * Applies the chosen look to a row. Single mode shows the tick and hides the checkbox. Multi
     * mode ticks the checkbox and leaves its visibility as binding set it.
     */
    private void singleCheck(MyHolder myHolder) {
        myHolder.itemText.setSelected(true);
        myHolder.layout.setSelected(true);
        if (isSingle) {
            myHolder.singleImg.setVisibility(View.VISIBLE);
            myHolder.checkBox.setVisibility(View.GONE);
        } else {
            myHolder.singleImg.setVisibility(View.GONE);
            myHolder.checkBox.setChecked(true);
        }

    }

    /**
     * Resolves the resource through the LanguageHelper singleton rather than through context.
     */
    private String getTranslatedText(@StringRes int resourceId) {
        return LanguageHelper.getINSTANCE().getTranslatedText(resourceId);
    }


    @Override
    public int getItemCount() {
        return baseMenuTypes.size();
    }

    /**
     * Takes effect on the next bind; rows that are already bound are not redrawn here.
     */
    public void setNoDefult(boolean noDefult) {
        this.noDefult = noDefult;
    }
}
