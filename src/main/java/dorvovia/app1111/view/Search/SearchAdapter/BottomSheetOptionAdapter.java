/*
 * Shows a bottom-sheet list of BaseOptionType rows, each with a checkbox. des holds the whole
 * selection passed in plus later changes. nowDes holds only the entries of des that belong to this
 * list, so clearing or picking "all" removes just this list's picks and leaves the rest of des
 * intact. mMaxCount sets the mode: 1 means single pick with a hidden checkbox, -1 means no limit,
 * and other values mean multi pick. The first bind fills nowDes and isCheckCount; after that every
 * change goes through setItemSelection, which updates the views, both lists and the count, then
 * reports to the optional BottomSheetCountListener.
 */
package dorvovia.app1111.view.Search.SearchAdapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.BaseOptionType;

import dorvovia.app1111.InterViewCallback.BottomSheetCountListener;
import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.helper.LanguageHelper;

import java.util.ArrayList;

public class BottomSheetOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Filled with addAll, so later changes to the caller's list do not alter the rows.
     */
    private ArrayList<BaseOptionType> baseOptionTypes = new ArrayList<>();
    private LayoutInflater inflater = null;

    //用於設定被選中的項目 - 總結果
    private ArrayList<BaseOptionType> des = new ArrayList<>();
    //用於更改UI選中項目 - 只包括UI所顯示的項目
    private ArrayList<BaseOptionType> nowDes = new ArrayList<>();
    //只是用與設定被選中的項目
    boolean isFirst = true;
    private Context context;

    /**
     * Number of picks from this list, raised and lowered together with nowDes.
     */
    private int isCheckCount = 0;
    /**
     * 1 means single pick, -1 means unlimited (reported with a zero remainder), and any other
     * value is a multi-pick cap.
     */
    private int mMaxCount = 0;
    /**
     * May stay null when the shorter constructor is used, so every report is guarded.
     */
    private BottomSheetCountListener bottomSheetCountListener;


    public BottomSheetOptionAdapter(Context mcontext, ArrayList<BaseOptionType> o1, ArrayList<BaseOptionType> des, int mMaxCount, BottomSheetCountListener countListener) {
        this.baseOptionTypes.addAll(o1);
        this.context = mcontext;
        this.des.addAll(des);

        this.mMaxCount = mMaxCount;
        this.bottomSheetCountListener = countListener;

        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Same as the first constructor but without a listener, so no counts are ever reported.
     */
    public BottomSheetOptionAdapter(Context mcontext, ArrayList<BaseOptionType> o1, ArrayList<BaseOptionType> des, int mMaxCount) {
        this.baseOptionTypes.addAll(o1);
        this.context = mcontext;
        this.des.addAll(des);

        this.mMaxCount = mMaxCount;

        inflater = (LayoutInflater) mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Goes through the LanguageHelper singleton; the result is used to spot the "all" row by its
     * text.
     */
    private String getTranslatedText(@StringRes int resId) {
        return LanguageHelper.getINSTANCE().getTranslatedText(resId);
    }

    @Override
    public int getItemCount() {
        return baseOptionTypes.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.bottom_sheet_item_one, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        MyHolder holder = (MyHolder) viewHolder;
        //resume holder
        BaseOptionType type = baseOptionTypes.get(position);

        holder.itemText.setText(type.getNameA());

        // Reset because recycled holders keep the checked state of their previous row.
        holder.itemText.setSelected(false);
        holder.layout.setSelected(false);
        holder.checkBox.setChecked(false);

        //若是單選，隱藏checkBox
        if (mMaxCount == 1) {
            // mMaxCount is only set in the constructors, so every row of a single-pick adapter
            // hides its checkbox.
            holder.checkBox.setVisibility(View.GONE);
        }

        //僅處理第一次onBind
        if (isFirst) {
            // Runs once per adapter, on whichever row binds first. Example: des numbers {3, 7, 9}
            // with rows 3 and 9 gives nowDes [3, 9] and isCheckCount 2, while 7 stays in des only.
            // With mMaxCount 5 the listener gets (false, 2, 3 - 5 = -2).
            isFirst = false;
            for (int i = 0; i < des.size(); i++) {
                for (int j = 0; j < baseOptionTypes.size(); j++) {
                    if (des.get(i).getNo() == baseOptionTypes.get(j).getNo()) {
                        nowDes.add(des.get(i));
                        isCheckCount++;
                        break;
                    }
                }
            }

            if (bottomSheetCountListener != null) {
                // Single mode (mMaxCount 1) sends no first report.
                if (mMaxCount == -1) bottomSheetCountListener.BottomSheetCountListener(false, isCheckCount, 0);
                else if (mMaxCount > 1)
                    bottomSheetCountListener.BottomSheetCountListener(false, isCheckCount, des.size() - mMaxCount);
            }
        }

        // Highlights by comparing numbers with all of des, including entries from other lists.
        for (int i = 0; i < des.size(); i++) {
            if (des.get(i).getNo() == type.getNo()) {
                holder.itemText.setSelected(true);
                holder.layout.setSelected(true);
                holder.checkBox.setChecked(true);
                break;
            }
        }

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                if (nowDes == null) return;

                // Picking the "all" row first empties this list's picks and selects it; the next
                // check then sees "all" at nowDes[0], clears again and re-adds the same item,
                // ending with one pick. Picking another row while "all" heads nowDes replaces it
                // the same way.
                if (!holder.checkBox.isChecked()) {
                    //單選，做清除
                    if (mMaxCount == 1) {
                        //清除後，重新賦值
                        des.clear();
                        nowDes.clear();
                        isCheckCount = 0;
                        // Single mode clears the whole of des, including picks from other lists,
                        // before adding this item.
                        setItemSelection(type, holder, true);
                        notifyDataSetChanged();
                    } else {
                        //如果點選「全部」，則移除所有選擇項，只留下「全部」
                        if (holder.itemText.getText().toString().toLowerCase().contains(getTranslatedText(R.string.searchResult_all).toLowerCase())) {
                            // 從 des 移除所有在 nowDes 中的項目
                            des.removeAll(nowDes);
                            // 清空 nowDes
                            nowDes.clear();
                            // 重設 isCheckCount
                            isCheckCount = 0;
                            // 將「全部」設為選擇項
                            setItemSelection(type, holder, true);
                            // 通知 adapter 更新
                            notifyDataSetChanged();
                        }

                        // 如果 nowDes 中第一個項目是「全部」(或其 NameA 與 NameB 相同)，則清除後只留下本次點選的項目
                        if (nowDes.size() > 0 && nowDes.get(0).getNameA().toLowerCase().contains(getTranslatedText(R.string.searchResult_all).toLowerCase()) ||
                            nowDes.size() > 0 && nowDes.get(0).getNameA().equals(nowDes.get(0).getNameB())) {
                            // 從 des 移除所有在 nowDes 中的項目
                            des.removeAll(nowDes);
                            // 清空 nowDes
                            nowDes.clear();
                            // 重設 isCheckCount
                            isCheckCount = 0;
                            // 將本次點選的項目設為選擇項
                            setItemSelection(type, holder, true);
                            // 通知 adapter 更新
                            notifyDataSetChanged();
                        } else {
                            // Plain multi pick, e.g. nowDes [A] plus a click on B gives [A, B],
                            // raises the count to 2 and changes only this row.
                            setItemSelection(type, holder, true);
                        }
                    }
                } else {
                    // The checkbox is already checked, so this click deselects the row.
                    setItemSelection(type, holder, false);
                }
            }

        });
    }

    /**
     * The one place where a pick or unpick is applied. Removal searches des by number and then
     * removes that same object from nowDes and des.
     */
    private void setItemSelection(BaseOptionType type, MyHolder holder, boolean isSelected) {
        try {
            holder.itemText.setSelected(isSelected);
            holder.layout.setSelected(isSelected);
            if (isSelected) {
                isCheckCount++;
                holder.checkBox.setChecked(true);
                nowDes.add(type);
                des.add(type); //最主要是要把用戶做的選擇變動加回到大清單內
            } else if (holder.checkBox.isChecked()) {
                // 在 des 中找到該項目並移除
                for (BaseOptionType optionType : des) {
                    if (optionType.getNo() == type.getNo()) {
                        isCheckCount--;
                        holder.checkBox.setChecked(false);
                        nowDes.remove(optionType);
                        des.remove(optionType); // 在主清單中也要同步移除該項目
                        // Stopping right after the removal is required, because the for-each would
                        // fail on its next step once des has changed.
                        break;
                    }
                }
                // 確保 CheckBox 取消勾選
                holder.checkBox.setChecked(false);
            }

            // The remainder is des.size() - mMaxCount; for example, 4 picks with a cap of 3 report
            // 1. The first argument is true only in single mode.
            if (bottomSheetCountListener != null) {
                if (mMaxCount == -1) bottomSheetCountListener.BottomSheetCountListener(false, isCheckCount, 0);
                else
                    bottomSheetCountListener.BottomSheetCountListener(mMaxCount == 1, isCheckCount, des.size() - mMaxCount);
            }
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }

    /**
     * Drops only this list's picks from des, resets the count, reports zero and rebinds all rows
     * as unchecked.
     */
    public void clear() {
        this.des.removeAll(this.nowDes);
        this.nowDes.clear();

        isCheckCount = 0;

        if (bottomSheetCountListener != null) {
            if (mMaxCount == -1) bottomSheetCountListener.BottomSheetCountListener(false, 0, 0);
            else
                bottomSheetCountListener.BottomSheetCountListener(mMaxCount == 1, 0, des.size() - mMaxCount);
        }

        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so later clicks keep changing what the caller holds.
     */
    public ArrayList<BaseOptionType> getDes() {
        return des;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * checkBox stays in the layout even when it is hidden, because its checked state drives the
     * toggle in the click handler.
     */
    private class MyHolder extends RecyclerView.ViewHolder {
        TextView itemText;
        RelativeLayout layout;
        CheckBox checkBox;

        public MyHolder(View view) {
            super(view);
            itemText = view.findViewById(R.id.item_text);
            layout = view.findViewById(R.id.item_layout);
            checkBox = view.findViewById(R.id.item_done);
        }
    }
}
