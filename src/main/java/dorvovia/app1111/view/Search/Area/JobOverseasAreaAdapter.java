/*
 * Builds an expandable list of area groups for a RecyclerView from a flat option list, and reports
 * the options a tap picks back to a ListItemOnclickListener. The constructor sorts options by
 * layer into three lists: layer-1 entries become the rows, layer-2 entries become the child rows
 * under the row with the same nameC, and other layers are only used to fill the dialog list a
 * child tap sends out. onBindViewHolder rebuilds each row's children and restores its expanded
 * state from layoutPos. setmSelectedList writes selection counts into the row and child entries,
 * then redraws the list.
 */
package dorvovia.app1111.view.Search.Area;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.api.data.JobPost.BaseOptionTypeKt;

import dorvovia.app1111.InterViewCallback.ListItemOnclickListener;
import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.view.CustomView.JobPositionItemView;

import java.util.ArrayList;

public class JobOverseasAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<BaseOptionType> baseOptionType;
    /**
     * Layer-1 entries; one row per entry, in input order, and the source of the counts shown in
     * each row header.
     */
    ArrayList<BaseOptionType> baseOptionTypeC = new ArrayList<>();
    /**
     * Layer-2 entries plus, when showCountry is on, one entry built from each layer-1 entry, so
     * each row gets an extra child for its whole group; children are matched to rows by nameC.
     */
    ArrayList<BaseOptionType> baseOptionTypeB = new ArrayList<>(); //周邊
    /**
     * Entries of any layer other than 1 or 2; never shown directly, only searched by getDialogList
     * when a child is tapped.
     */
    ArrayList<BaseOptionType> baseOptionTypeA = new ArrayList<>(); //國際
    private LayoutInflater inflater = null;
    private boolean showCountry;
    private boolean isNeedAll;
    ListItemOnclickListener listItemOnclickListener;
    /**
     * Positions of expanded rows, stored as strings; needed because holders are recycled, so a
     * row's open or closed state must be restored from here on every bind.
     */
    ArrayList<String> layoutPos = new ArrayList<>();

    public JobOverseasAreaAdapter(Context context, ArrayList<BaseOptionType> baseOptionType, boolean showCountry, boolean isNeedAll, ListItemOnclickListener listItemOnclickListener) {
        this.baseOptionType = baseOptionType;
        this.context = context;
        this.listItemOnclickListener = listItemOnclickListener;
        this.isNeedAll = isNeedAll;
        this.showCountry = showCountry; // 搜尋顯示決定
        //分大類中類
        for (int i = 0; i < baseOptionType.size() ; i++){
            int no = baseOptionType.get(i).getNo();
            // Entries numbered below 110000 go into none of the three lists, so they never appear
            // as rows, children or dialog items.
            if (no < 110000) {
                continue;
            }

            if (baseOptionType.get(i).getLayer() == 1) {
                baseOptionTypeC.add(baseOptionType.get(i));
                if (showCountry) {
                    baseOptionTypeB.add(BaseOptionTypeKt.newBaseOptionType(baseOptionType.get(i)));
                }
            } else if (baseOptionType.get(i).getLayer() == 2)
                baseOptionTypeB.add(baseOptionType.get(i));
            else
                baseOptionTypeA.add(baseOptionType.get(i));
        }
        inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    }


    /**
     * Returns only the first unbroken run of entries whose nameB equals the key. For example, with
     * nameB values [X, Y, Y, Z, Y] and key Y, it returns the second and third entries and ignores
     * the last one. It returns an empty list when nothing matches.
     */
    private ArrayList<BaseOptionType> getDialogList(ArrayList<BaseOptionType> baseOptionType, String nameB) {
        ArrayList<BaseOptionType> baseOptionTypeInsert = new ArrayList<>(); //插入baseOptionTypeB中(dialog最大組合)
        for (int i = 0; i < baseOptionType.size() ; i++){
            if (baseOptionType.get(i).getNameB().equals(nameB))
                baseOptionTypeInsert.add(baseOptionType.get(i));
            else if (baseOptionTypeInsert.size() > 0) // 有相符資料而且陣列順序又不是連續的時,在這裡判斷正確分組進入(跑了這個就直接return不再跑下一輪)
                return baseOptionTypeInsert;
        }
        return baseOptionTypeInsert;
    }

    private String getTranslatedText(@StringRes int textId) {
        return LanguageHelper.getINSTANCE().getTranslatedText(textId);
    }

    @Override
    public int getItemCount() {
        // Only layer-1 entries count as rows; children are drawn inside a row, not as separate
        // items.
        return baseOptionTypeC.size();
    }

    @SuppressLint({"DefaultLocale", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int pos) {
        final MyHolder myHolder = (MyHolder) holder;
        if (pos == baseOptionTypeC.size())
            return;

        myHolder.layout.setVisibility(View.VISIBLE);

        myHolder.itemText.setText(baseOptionTypeC.get(pos).getNameC());
        myHolder.totalCount.setVisibility(View.GONE);
        // The header count is hidden unless setmSelectedList has set a positive count for this
        // row; zero leaves it hidden.
        if (baseOptionTypeC.get(pos).getSelectedChildCount() > 0) {
            myHolder.totalCount.setVisibility(View.VISIBLE);
            myHolder.totalCount.setText( String.format("%d", baseOptionTypeC.get(pos).getSelectedChildCount() ));
        }

        // Children are cleared and rebuilt on every bind, because a recycled holder may still hold
        // the children of another row.
        myHolder.linearLayout.removeAllViews();
        for (final BaseOptionType dataB: baseOptionTypeB) { // 根據體型分類插入ViewGroup中
            // A child goes under this row only when its nameC equals the row's nameC, so a B entry
            // whose nameC matches no row is never shown.
            if(dataB.getNameC().equals(baseOptionTypeC.get(pos).getNameC())){
                JobPositionItemView itemView = new JobPositionItemView(context);

                // A child with an empty nameB is shown as the row's nameC plus the translated
                // "all" text; this only happens when showCountry is on.
                if (showCountry && dataB.getNameB().isEmpty())
                    itemView.getPositionText().setText(dataB.getNameC() + " " + getTranslatedText(R.string.searchResult_all));
                else
                    itemView.getPositionText().setText(dataB.getNameB());

                final ArrayList<BaseOptionType> baseOptionTypes = new ArrayList<>();
                // The label text is captured here and later used as the nameB key for
                // getDialogList, so the label and nameB must agree for the lookup to find
                // anything.
                final String positionText = itemView.getPositionText().getText().toString();
                itemView.getPositionLayout().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The same list object is reused on every tap of this child, so it is
                        // emptied first to drop the previous tap's result.
                        baseOptionTypes.clear();
                        // 中類能直接過去
                        if (dataB.getLayer() == 1)
                            baseOptionTypes.add(dataB);
                        else {
                            // 周邊全部用大類的名稱帶入dialog
                            BaseOptionType baseOptionType = BaseOptionTypeKt.newBaseOptionType(dataB);
                            baseOptionType.setName(baseOptionType.getName() + " " + getTranslatedText(R.string.searchResult_all));
                            // Looks in A first and falls back to B only if A has no run for this
                            // nameB. The "all" entry (a copy of the tapped child with the
                            // translated "all" text appended to its name) is put first only when A
                            // matched and isNeedAll is on.
                            baseOptionTypes.addAll(getDialogList(baseOptionTypeA, positionText));
                            if (baseOptionTypes.size() == 0)
                                baseOptionTypes.addAll(getDialogList(baseOptionTypeB, positionText));
                            else if (isNeedAll)
                                baseOptionTypes.add(0, baseOptionType);
                        }
                        listItemOnclickListener.listItemOnclickListener(baseOptionTypes);
                    }
                });
                int count = dataB.getSelectedChildCount();
                // Each child view is created fresh, so leaving the count text unset for zero needs
                // no reset.
                if (count > 0)
                    itemView.getCountText().setText(String.format("%d", count));
                myHolder.linearLayout.addView(itemView);
            }
        }

        // Expanded rows show their children on a rounded gray background; collapsed rows hide them
        // and use the list-item background.
        if (layoutPos.indexOf(String.valueOf(pos)) != -1) {
            myHolder.linearLayout.setVisibility(View.VISIBLE);
            myHolder.backgroundLayout.setBackgroundResource(R.drawable.rounded_gray);
        } else {
            myHolder.linearLayout.setVisibility(View.GONE);
            myHolder.backgroundLayout.setBackgroundResource(R.drawable.recycle_item_layout_type_gray);
        }
        myHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myHolder.linearLayout.getVisibility() == View.GONE) {
                    myHolder.linearLayout.setVisibility(View.VISIBLE);
                    myHolder.backgroundLayout.setBackgroundResource(R.drawable.rounded_gray);
                    // pos is the position captured at bind time, so the stored key is that row's
                    // position until the next bind.
                    layoutPos.add(String.valueOf(pos));
                } else {
                    myHolder.linearLayout.setVisibility(View.GONE);
                    myHolder.backgroundLayout.setBackgroundResource(R.drawable.recycle_item_layout_type_gray);
                    // With a String argument this removes the matching element, not an index, and
                    // only the first equal entry.
                    layoutPos.remove(String.valueOf(pos));
                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return  new JobOverseasAreaAdapter.MyHolder(inflater.inflate(R.layout.job_position_item,parent,false));
    }


    private class MyHolder extends RecyclerView.ViewHolder {
        TextView itemText, totalCount;
        ImageView itemImg;
        RelativeLayout layout, backgroundLayout;
        LinearLayout linearLayout;
        public MyHolder(View view) {
            super(view);
            itemText = view.findViewById(R.id.job_positionC);
            totalCount = view.findViewById(R.id.total_count);
            itemImg = view.findViewById(R.id.ic_switch);
            layout = view.findViewById(R.id.position_bor);
            linearLayout = view.findViewById(R.id.job_positionB);
            backgroundLayout = view.findViewById(R.id.background_layout);
        }
    }

    /**
     * Recounts every row and child from the given selection and redraws the list. Children built
     * from a layer-1 entry get a 0/1 flag for any selection sharing their nameA. Other children
     * get the number of selected entries sharing their nameB. Rows get the number sharing their
     * nameC.
     */
    public void setmSelectedList(ArrayList<BaseOptionType> mSelectedList) {
        // baseOptionTypeB 代表的是已選的周邊與國際
        for (int i = 0; i < baseOptionTypeB.size(); i++) {

            int count = 0;

            // 判斷如果是國際就直接每個大類當父類別 去prefobj找是否有值 有的話就count
            if (baseOptionTypeB.get(i).getLayer() == 1) {
                for (int j = 0; j < mSelectedList.size(); j++) {
                    if (mSelectedList.get(j).getNameA().equals(baseOptionTypeB.get(i).getNameA()))
                        count = 1;
                }
            } else {
                // Each match adds one, so repeated entries count more than once. For example,
                // selections with nameB [P, P, Q] give the P child 2 and the Q child 1.
                for (int j = 0; j < mSelectedList.size(); j++) {//同類別都會累計重複次
                    if (mSelectedList.get(j).getNameB().equals(baseOptionTypeB.get(i).getNameB()))
                        count ++;
                }
            }

            baseOptionTypeB.get(i).setSelectedChildCount(count);
        }

        // baseOptionTypeC 代表所有大類
        for (int i = 0; i < baseOptionTypeC.size(); i++) {
            int count = 0;
            for (int j = 0; j < mSelectedList.size(); j++) {
                if (mSelectedList.get(j).getNameC().equals(baseOptionTypeC.get(i).getNameC()))
                    count ++;
            }
            baseOptionTypeC.get(i).setSelectedChildCount(count);
        }

        // One redraw covers both passes, since row headers and child counts both change.
        notifyDataSetChanged();
    }
}
