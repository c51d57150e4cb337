/*
 * Groups area options into five collapsible region rows, each listing its second-layer areas, for
 * a RecyclerView. The constructor sorts the options by layer and by numeric ranges of their code
 * into an insertion-ordered map, so adapter positions follow the order of the puts. Tapping an
 * area sends the listener its third-layer children, which are matched by name, plus an optional
 * "all" entry for the area itself. setmSelectedList stores per-area counts of selected children,
 * and each region header shows their total. layoutPos keeps which regions are expanded across
 * rebinds.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.api.data.JobPost.BaseOptionTypeKt;

import dorvovia.app1111.InterViewCallback.ListItemOnclickListener;
import dorvovia.app1111.R;
import dorvovia.app1111.core_lib.helper.LanguageHelper;
import dorvovia.app1111.view.CustomView.JobPositionItemView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JobAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list as given. It is only stored here; binding works from the split lists and the map.
     */
    ArrayList<BaseOptionType> baseOptionType;
    /**
     * Third-layer options in their input order. The click scan below expects children with the
     * same getNameB to sit next to each other.
     */
    ArrayList<BaseOptionType> baseOptionTypeA = new ArrayList<>();
    ArrayList<BaseOptionType> baseOptionTypeB = new ArrayList<>();
    ListItemOnclickListener listItemOnclickListener;
    /**
     * Expanded region positions, stored as strings. remove(String) removes by value, not by index.
     */
    ArrayList<String> layoutPos = new ArrayList<>();
    private final Map<String, List<BaseOptionType>> areaMap = new LinkedHashMap<>();
    private boolean isNeedAll = false;

    public JobAreaAdapter(ArrayList<BaseOptionType> list, boolean isNeedAll, ListItemOnclickListener listItemOnclickListener) {
        this.baseOptionType = list;
        this.listItemOnclickListener = listItemOnclickListener;
        this.isNeedAll = isNeedAll;

        ArrayList<BaseOptionType> taipeiList = new ArrayList<>();
        ArrayList<BaseOptionType> taoyuanList = new ArrayList<>();
        ArrayList<BaseOptionType> taichungList = new ArrayList<>();
        ArrayList<BaseOptionType> tainanList = new ArrayList<>();
        ArrayList<BaseOptionType> othersList = new ArrayList<>();

        // A null list leaves areaMap empty, so the adapter shows no rows.
        if (list != null) {
            for (BaseOptionType type : list) {
                int baseOptionNo = type.getNo();
                int baseOptionLayer = type.getLayer();
                // Only the last five decimal digits are used for grouping.
                int sub5B = baseOptionNo % 100000;
                if (baseOptionLayer == 2) {
                    baseOptionTypeB.add(type);
                } else if (baseOptionLayer == 3) {
                    baseOptionTypeA.add(type);
                }

                // Only options outside layer 1 whose code ends in 00 join a region. For example,
                // 100400 (sub5B 400) goes to tainanList through getYilanNo. 100800 goes to
                // taipeiList, 101200 to taoyuanList, 101500 to taichungList and 102200 to
                // tainanList. 102500 up to 109900 goes to othersList, and 10000 or more joins no
                // region.
                if ((baseOptionLayer != 1) && (baseOptionNo % 100 == 0)) {
                    if (getYilanNo(baseOptionNo)) {
                        tainanList.add(type);
                        continue;
                    }
                    if (sub5B < 900) {
                        taipeiList.add(type);
                        continue;
                    }
                    if (sub5B < 1400) {
                        taoyuanList.add(type);
                        continue;
                    }
                    if (sub5B < 2100) {
                        taichungList.add(type);
                        continue;
                    }
                    if (sub5B < 2300) {
                        tainanList.add(type);
                        continue;
                    }
                    if (sub5B < 10000) {
                        othersList.add(type);
                    }

                }
            }

            // The five lists are keyed by translated labels in this order, which fixes positions 0
            // to 4. If two labels translated the same, the later put would replace the earlier
            // list and there would be fewer rows.
            areaMap.put(getTranslatedText("北區"), taipeiList);
            areaMap.put(getTranslatedText("中區"), taoyuanList);
            areaMap.put(getTranslatedText("南區"), taichungList);
            areaMap.put(getTranslatedText("東區"), tainanList);
            areaMap.put(LanguageHelper.getINSTANCE().getTranslatedText(R.string.picker_outlyingIslands), othersList);

        }
    }

    private String getTranslatedText(String match) {
        return LanguageHelper.getINSTANCE().getTranslatedText(match);
    }

    /**
     * True when the last five digits fall in 400 to 499. It is checked before the range tests, so
     * those codes skip the taipeiList range.
     */
    private boolean getYilanNo(int baseOptionNo) {
        if (baseOptionNo % 100000 < 500 && baseOptionNo % 100000 >= 400) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return areaMap.size();
    }

    @SuppressLint({"DefaultLocale", "RecyclerView"})
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder parent, int position) {
        Context context = parent.itemView.getContext();
        MyHolder viewHolder = (MyHolder) parent;

        // The entries are copied into a list on every bind, because a map cannot be indexed by
        // position.
        List<Map.Entry<String, List<BaseOptionType>>> entryList = new ArrayList(areaMap.entrySet());
        Map.Entry<String, List<BaseOptionType>> data = entryList.get(position);

        viewHolder.itemText.setText(data.getKey());
        viewHolder.totalCount.setVisibility(View.GONE);
        // A recycled holder may still hold area views from another region, so they are cleared
        // before this region's views are added.
        viewHolder.linearLayout.removeAllViews();

        int areaCountTotal = 0;
        for (BaseOptionType baseOptionTypeAreaC : baseOptionTypeB) {
            // Region membership is tested with contains, which relies on equals, on the lists
            // built in the constructor.
            if (data.getValue().contains(baseOptionTypeAreaC)) {
                JobPositionItemView jobPositionItemView = new JobPositionItemView(context);
                jobPositionItemView.getPositionText().setText(baseOptionTypeAreaC.getNameB());

                ArrayList<BaseOptionType> mSelectedList = new ArrayList<>();
                // The displayed name is captured at bind time and used to match children in the
                // click handler.
                String areaText = jobPositionItemView.getPositionText().getText().toString();
                jobPositionItemView.getPositionLayout().setOnClickListener(view -> {
                    mSelectedList.clear();
                    // With isNeedAll, a copy of the area itself, with a translated "all" suffix on
                    // its name, comes first so the original option keeps its name.
                    if (isNeedAll) {
                        BaseOptionType model = BaseOptionTypeKt.newBaseOptionType(baseOptionTypeAreaC);
                        model.setName(model.getName() + " " + LanguageHelper.getINSTANCE().getTranslatedText(R.string.searchResult_all));
                        mSelectedList.add(model);
                    }
                    // The scan stops at the first mismatch once more than one entry has been
                    // collected. With isNeedAll, the "all" entry counts, so one matching child is
                    // enough to stop. Without it, two matching children are needed before a
                    // mismatch ends the scan.
                    for (int j = 0; j < baseOptionTypeA.size(); j++) {
                        if (baseOptionTypeA.get(j).getNameB().equals(areaText)) {
                            mSelectedList.add(baseOptionTypeA.get(j));
                        } else if (mSelectedList.size() > 1) {
                            break;
                        }
                    }
                    listItemOnclickListener.listItemOnclickListener(mSelectedList);
                });

                // This count comes from setmSelectedList. It is shown only when positive and is
                // added to the region total.
                int count = baseOptionTypeAreaC.getSelectedChildCount();
                if (count > 0) {
                    jobPositionItemView.getCountText().setText(String.format("%d", count));
                    areaCountTotal += count;
                }
                viewHolder.linearLayout.addView(jobPositionItemView);
            }
        }

        if (areaCountTotal > 0) {
            viewHolder.totalCount.setVisibility(View.VISIBLE);
            viewHolder.totalCount.setText(String.format("%d", areaCountTotal));
        }

        // Expansion is restored from layoutPos, not from the recycled view, so a rebound row keeps
        // its open or closed look.
        if (layoutPos.contains(String.valueOf(position))) {
            viewHolder.linearLayout.setVisibility(View.VISIBLE);
            viewHolder.itemImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_16_arrow_gray_up));
            viewHolder.backgroundLayout.setBackgroundResource(R.drawable.rounded_gray);
        } else {
            viewHolder.linearLayout.setVisibility(View.GONE);
            viewHolder.itemImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_16_arrow_gray_down));
            viewHolder.backgroundLayout.setBackgroundResource(R.drawable.recycle_item_layout_type_gray);
        }

        viewHolder.layout.setOnClickListener(view -> {
            // isShown also depends on the ancestors being visible. The toggle keeps layoutPos in
            // step with what is on screen.
            if (!viewHolder.linearLayout.isShown()) {
                viewHolder.itemImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_16_arrow_gray_up));
                viewHolder.backgroundLayout.setBackgroundResource(R.drawable.rounded_gray);
                viewHolder.linearLayout.setVisibility(View.VISIBLE);
                layoutPos.add(String.valueOf(position));
            } else {
                viewHolder.linearLayout.setVisibility(View.GONE);
                layoutPos.remove(String.valueOf(position));
                viewHolder.itemImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_16_arrow_gray_down));
                viewHolder.backgroundLayout.setBackgroundResource(R.drawable.recycle_item_layout_type_gray);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new MyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.job_position_item, viewGroup, false));
    }


    /**
     * list must not be null. For each second-layer area, it counts the entries in list with the
     * same getNameB and stores the count on the area. For example, two selected children named
     * under one area set that area's count to 2. The full refresh then redraws every badge and
     * region total.
     */
    public void setmSelectedList(ArrayList<BaseOptionType> list) {
        for (BaseOptionType baseB : baseOptionTypeB) {
            int count = (int) list.stream()
                    .filter(e -> e.getNameB().equals(baseB.getNameB()))
                    .count();
            baseB.setSelectedChildCount(count);
        }

        notifyDataSetChanged();
    }

    private class MyHolder extends RecyclerView.ViewHolder {

        ImageView itemImg;
        TextView itemText, totalCount;
        RelativeLayout layout, backgroundLayout;
        LinearLayout linearLayout;

        public MyHolder(View itemView) {
            super(itemView);
            itemText = (TextView) itemView.findViewById(R.id.job_positionC);
            totalCount = (TextView) itemView.findViewById(R.id.total_count);
            itemImg = (ImageView) itemView.findViewById(R.id.ic_switch);
            layout = (RelativeLayout) itemView.findViewById(R.id.position_bor);
            linearLayout = (LinearLayout) itemView.findViewById(R.id.job_positionB);
            backgroundLayout = (RelativeLayout) itemView.findViewById(R.id.background_layout);
        }
    }
}
