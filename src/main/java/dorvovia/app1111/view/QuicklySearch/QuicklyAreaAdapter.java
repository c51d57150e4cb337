/*
 * Lists top-level areas for a quick area search and sends a tapped area and its sub-areas to a
 * callback. The full area list is read once from DataManager at construction. Its layer-2 entries
 * become the visible rows, and the full list is kept to look up each row's members by matching
 * nameB. setmSelectedList sets a per-row count of already selected sub-areas, drawn as a badge,
 * then redraws the whole list.
 */
package dorvovia.app1111.view.QuicklySearch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorderel.CustomLib.framework.DataManager;
import com.lorderel.api.data.JobPost.BaseOptionType;
import com.lorderel.api.data.JobPost.BaseOptionTypeKt;

import dorvovia.app1111.InterViewCallback.SearchAreaCallback;
import dorvovia.app1111.R;
import dorvovia.app1111.Utils.DataManagerKey;
import dorvovia.app1111.core_lib.helper.LanguageHelper;

import java.util.ArrayList;

public class QuicklyAreaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    private LayoutInflater inflater = null;
    /**
     * Every area entry as loaded, in source order.
     */
    ArrayList<BaseOptionType> areaArray = new ArrayList<BaseOptionType>();
    /**
     * Only the layer-2 entries, one per row, in source order; they are the same objects held in
     * areaArray, so counts set on them show there too.
     */
    ArrayList<BaseOptionType> areaArrayB = new ArrayList<BaseOptionType>();
    SearchAreaCallback searchAreaCallback;
    int changePos = 0;
    public QuicklyAreaAdapter(Context context, SearchAreaCallback searchAreaCallback) {
        this.context = context;
        this.searchAreaCallback = searchAreaCallback;
        setAreaArray();
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    // 處理地區選擇內容
    private void setAreaArray(){
        ArrayList<BaseOptionType> areaTarget = new ArrayList<BaseOptionType>();
        // Expects an ArrayList of BaseOptionType stored under this key, or the cast fails.
        areaTarget = (ArrayList<BaseOptionType>)DataManager.getInstance(context).getData(DataManagerKey.AREA_ARRAY);
        for(int i = 0;i<areaTarget.size();i++) {
            if(areaTarget.get(i).getLayer() == 2) {
                areaArrayB.add(areaTarget.get(i));
            }
        }
        areaArray.addAll(areaTarget);
    }

    @Override
    public int getItemCount() {
        return areaArrayB.size();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MyHolder myHolder = (MyHolder) holder;
        myHolder.itemText.setText(areaArrayB.get(position).getNameB());
        int selectedCount = areaArrayB.get(position).getSelectedChildCount();
        // A zero count hides the badge, so a recycled row does not keep another row's number.
        if(selectedCount > 0) {
            myHolder.totalCount.setVisibility(View.VISIBLE);
            myHolder.totalCount.setText(""+selectedCount);
        }else {
            myHolder.totalCount.setVisibility(View.GONE);
        }

        myHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<BaseOptionType> selectedArea = new ArrayList<BaseOptionType>();
                // Collects every entry whose nameB equals the tapped row's, including the row's
                // own layer-2 entry.
                for(int i = 0; i< areaArray.size(); i++){
                    if(areaArrayB.get(position).getNameB().equals(areaArray.get(i).getNameB())) {

                        // The layer-2 entry stands for the whole area, so it is sent with a space
                        // and the translated word for all added to nameA. setNameA is called on
                        // the object from newBaseOptionType, not on the entry in areaArray.
                        if(areaArray.get(i).getLayer() == 2) {
                            BaseOptionType baseOptionType = BaseOptionTypeKt.newBaseOptionType(areaArray.get(i));
                            baseOptionType.setNameA(baseOptionType.getNameA()+" " +
                                    LanguageHelper.getINSTANCE().getTranslatedText(R.string.searchResult_all));
                            selectedArea.add(baseOptionType);
                        }else {
                            selectedArea.add(areaArray.get(i));
                        }
                    }
                }
                searchAreaCallback.searchTaiwanAreaCallback(selectedArea);
                changePos = position;
            }
        });
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(inflater.inflate(R.layout.quickly_area_item, parent, false));
    }

    private class MyHolder extends RecyclerView.ViewHolder
    {
        TextView itemText;
        TextView totalCount;
        RelativeLayout layout;
        public MyHolder(View itemView) {
            super(itemView);

            itemText = (TextView) itemView.findViewById(R.id.positionB);
            totalCount = (TextView) itemView.findViewById(R.id.total_count);
            layout = (RelativeLayout) itemView.findViewById(R.id.position_bor);
        }
    }

    public void setmSelectedList(ArrayList<BaseOptionType> mSelectedList) {
        // Example: selected entries with nameB X, X and Y give row X a count of 2, row Y a count
        // of 1 and every other row 0, so only X and Y show a badge.
        for(int i =0; i < areaArrayB.size(); i++) { // 大類別
            int countB = 0;
            for(int j=0;j<mSelectedList.size();j++) { // 已經被選中小類別
                if(mSelectedList.get(j).getNameB().equals(areaArrayB.get(i).getNameB())) {
                    countB++;
                }
            }
            areaArrayB.get(i).setSelectedChildCount(countB);
        }
        // A full refresh, because any number of rows may have changed counts.
        notifyDataSetChanged();
    }
}
